/*
 * Binds the views of the item_detailed_eventnew layout to typed fields. inflate builds the view
 * tree and hands its root to bind, and bind can also be called on a tree that already exists. bind
 * resolves the required children in a fixed order. It either returns a holder with every field set
 * or throws naming the first id it could not find.
 */
package com.prilero.prilero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilero.prilero.R;

public final class ItemDetailedEventnewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivEventImg;

  @NonNull
  public final LinearLayout llDates;

  @NonNull
  public final LinearLayoutCompat llTeam;

  @NonNull
  public final MaterialButton mbBadge;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventPlace;

  @NonNull
  public final TextView tvEventTime;

  @NonNull
  public final TextView tvEventTime2;

  private ItemDetailedEventnewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivEventImg, @NonNull LinearLayout llDates,
      @NonNull LinearLayoutCompat llTeam, @NonNull MaterialButton mbBadge,
      @NonNull TextView tvEventName, @NonNull TextView tvEventPlace, @NonNull TextView tvEventTime,
      @NonNull TextView tvEventTime2) {
    this.rootView = rootView;
    this.ivEventImg = ivEventImg;
    this.llDates = llDates;
    this.llTeam = llTeam;
    this.mbBadge = mbBadge;
    this.tvEventName = tvEventName;
    this.tvEventPlace = tvEventPlace;
    this.tvEventTime = tvEventTime;
    this.tvEventTime2 = tvEventTime2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailedEventnewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailedEventnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for the root's layout params, and attaching happens by hand below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_detailed_eventnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailedEventnewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A failed lookup breaks out with id still set to that view's id. For example, if ivEventImg
    // and llDates exist but mbBadge does not, id ends as R.id.mbBadge and the later views are not
    // checked.
    missingId: {
      id = R.id.ivEventImg;
      ImageView ivEventImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEventImg == null) {
        break missingId;
      }

      id = R.id.llDates;
      LinearLayout llDates = ViewBindings.findChildViewById(rootView, id);
      if (llDates == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root that is not a LinearLayoutCompat throws
      // ClassCastException before mbBadge is checked.
      LinearLayoutCompat llTeam = (LinearLayoutCompat) rootView;

      id = R.id.mbBadge;
      MaterialButton mbBadge = ViewBindings.findChildViewById(rootView, id);
      if (mbBadge == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvEventPlace;
      TextView tvEventPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvEventPlace == null) {
        break missingId;
      }

      id = R.id.tvEventTime;
      TextView tvEventTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime == null) {
        break missingId;
      }

      id = R.id.tvEventTime2;
      TextView tvEventTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEventTime2 == null) {
        break missingId;
      }

      return new ItemDetailedEventnewBinding((LinearLayoutCompat) rootView, ivEventImg, llDates,
          llTeam, mbBadge, tvEventName, tvEventPlace, tvEventTime, tvEventTime2);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
