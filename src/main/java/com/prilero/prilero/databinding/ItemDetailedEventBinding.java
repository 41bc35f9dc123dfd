/*
 * Binds the item_detailed_event layout, whose CardView root is also exposed as cvEvent, together
 * with seven required children: an image, two linear layouts, a badge button and three TextViews.
 * Both inflate methods pass the inflated root to bind. bind casts the root, then looks up each
 * child in a fixed order and throws a NullPointerException with the resource name of the first one
 * missing.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilero.prilero.R;

public final class ItemDetailedEventBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the same object as cvEvent.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cvEvent;

  @NonNull
  public final ImageView ivEventImg;

  @NonNull
  public final LinearLayout llDates;

  /**
   * The lookup result is cast to LinearLayoutCompat when assigned. A child with the right id but
   * an unrelated class throws ClassCastException instead of being reported as missing.
   */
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

  private ItemDetailedEventBinding(@NonNull CardView rootView, @NonNull CardView cvEvent,
      @NonNull ImageView ivEventImg, @NonNull LinearLayout llDates,
      @NonNull LinearLayoutCompat llTeam, @NonNull MaterialButton mbBadge,
      @NonNull TextView tvEventName, @NonNull TextView tvEventPlace, @NonNull TextView tvEventTime) {
    this.rootView = rootView;
    this.cvEvent = cvEvent;
    this.ivEventImg = ivEventImg;
    this.llDates = llDates;
    this.llTeam = llTeam;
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
  public static ItemDetailedEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is involved, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailedEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.item_detailed_event, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailedEventBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // This is the first step in the block, so a root that is not a CardView fails with
      // ClassCastException before any child lookup runs.
      CardView cvEvent = (CardView) rootView;

      // For example, if ivEventImg is found but llDates is not, id becomes R.id.llDates and the
      // error names llDates.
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

      id = R.id.llTeam;
      LinearLayoutCompat llTeam = ViewBindings.findChildViewById(rootView, id);
      if (llTeam == null) {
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

      // The root is passed both as rootView and as cvEvent, which was cast from the same view
      // above.
      return new ItemDetailedEventBinding((CardView) rootView, cvEvent, ivEventImg, llDates, llTeam,
          mbBadge, tvEventName, tvEventPlace, tvEventTime);
    }
    // id is the id of the first missing child, since only a break reaches this line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
