/*
 * Gives typed access to the views of the item_large_event layout, whose root CardView is also
 * exposed as cvEvent. inflate creates the tree and hands it to bind. bind checks the six required
 * children in order and returns a complete holder or throws for the first one absent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilero.prilero.R;

public final class ItemLargeEventBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvEvent;

  @NonNull
  public final ImageView ivEventImg;

  @NonNull
  public final LinearLayout llSeeDates;

  @NonNull
  public final MaterialButton mbBadge;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventPlace;

  @NonNull
  public final TextView tvEventTime;

  private ItemLargeEventBinding(@NonNull CardView rootView, @NonNull CardView cvEvent,
      @NonNull ImageView ivEventImg, @NonNull LinearLayout llSeeDates,
      @NonNull MaterialButton mbBadge, @NonNull TextView tvEventName,
      @NonNull TextView tvEventPlace, @NonNull TextView tvEventTime) {
    this.rootView = rootView;
    this.cvEvent = cvEvent;
    this.ivEventImg = ivEventImg;
    this.llSeeDates = llSeeDates;
    this.mbBadge = mbBadge;
    this.tvEventName = tvEventName;
    this.tvEventPlace = tvEventPlace;
    this.tvEventTime = tvEventTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLargeEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLargeEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attaching is done manually after inflate, a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.item_large_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLargeEventBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Breaking out leaves id at the absent view's id. If only tvEventTime is missing, all five
    // earlier lookups pass and id ends as R.id.tvEventTime.
    missingId: {
      // The cast runs before any lookup and before id is assigned, so a root of the wrong type
      // throws ClassCastException at once, before any child is checked.
      CardView cvEvent = (CardView) rootView;

      id = R.id.ivEventImg;
      ImageView ivEventImg = ViewBindings.findChildViewById(rootView, id);
      if (ivEventImg == null) {
        break missingId;
      }

      id = R.id.llSeeDates;
      LinearLayout llSeeDates = ViewBindings.findChildViewById(rootView, id);
      if (llSeeDates == null) {
        break missingId;
      }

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

      return new ItemLargeEventBinding((CardView) rootView, cvEvent, ivEventImg, llSeeDates, mbBadge,
          tvEventName, tvEventPlace, tvEventTime);
    }
    // Reached only via a break; the numeric id is turned into its resource name for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
