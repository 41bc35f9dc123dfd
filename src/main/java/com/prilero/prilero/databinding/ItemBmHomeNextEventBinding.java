/*
 * Binds the eight child views of the item_bm_home_next_event layout: two cards, an image and five
 * text views. inflate builds the tree from the layout and hands its root to bind. bind checks each
 * id in a fixed order, throws on the first absent one, and otherwise passes all eight to the
 * private constructor. Fields are final and set once, so the binding always points at the views of
 * one inflation.
 */
package com.prilero.prilero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilero.prilero.R;

public final class ItemBmHomeNextEventBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a ConstraintLayout, the class bind casts the root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * imageCard and statusCard share the MaterialCardView type, so bind checks only that each id
   * exists with a compatible class; it would not notice the two ids placed on each other's cards.
   */
  @NonNull
  public final MaterialCardView imageCard;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final MaterialCardView statusCard;

  @NonNull
  public final TextView tvEventCity;

  @NonNull
  public final TextView tvEventInfo;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventPrice;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so every instance comes from bind with each view already checked for null.
   */
  private ItemBmHomeNextEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView imageCard, @NonNull ImageView ivEvent,
      @NonNull MaterialCardView statusCard, @NonNull TextView tvEventCity,
      @NonNull TextView tvEventInfo, @NonNull TextView tvEventName,
      @NonNull TextView tvEventPrice, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.imageCard = imageCard;
    this.ivEvent = ivEvent;
    this.statusCard = statusCard;
    this.tvEventCity = tvEventCity;
    this.tvEventInfo = tvEventInfo;
    this.tvEventName = tvEventName;
    this.tvEventPrice = tvEventPrice;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmHomeNextEventBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not applied as LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmHomeNextEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the parent, if any, only shapes LayoutParams before the flag is
    // checked below.
    View root = inflater.inflate(R.layout.item_bm_home_next_event, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmHomeNextEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The order runs imageCard, ivEvent, statusCard, then the five text views; when several
      // views are missing, the error reports the earliest one in that order.
      id = R.id.imageCard;
      MaterialCardView imageCard = ViewBindings.findChildViewById(rootView, id);
      if (imageCard == null) {
        break missingId;
      }

      id = R.id.ivEvent;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.statusCard;
      MaterialCardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.tvEventCity;
      TextView tvEventCity = ViewBindings.findChildViewById(rootView, id);
      if (tvEventCity == null) {
        break missingId;
      }

      id = R.id.tvEventInfo;
      TextView tvEventInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvEventInfo == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvEventPrice;
      TextView tvEventPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvEventPrice == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All eight lookups have succeeded by now, so only a root of the wrong class can fail, with
      // ClassCastException from this cast.
      return new ItemBmHomeNextEventBinding((ConstraintLayout) rootView, imageCard, ivEvent,
          statusCard, tvEventCity, tvEventInfo, tvEventName, tvEventPrice, tvStatus);
    }
    // Example: if tvEventPrice is absent, the six earlier checks pass, id is left as
    // R.id.tvEventPrice, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
