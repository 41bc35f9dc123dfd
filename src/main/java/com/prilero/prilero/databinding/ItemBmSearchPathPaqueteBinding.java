/*
 * Wraps the views of the item_bm_search_path_paquete layout, a MaterialCardView root with ten
 * required child views, in one object with typed fields. Both inflate methods end in bind. bind
 * looks up each child by id, stops at the first one that is absent and reports that child's
 * resource name in a NullPointerException. Callers then use the public final fields and getRoot,
 * so no further view lookups are needed after bind returns.
 */
package com.prilero.prilero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilero.prilero.R;

public final class ItemBmSearchPathPaqueteBinding implements ViewBinding {
  /**
   * Kept private and typed as MaterialCardView, which matches the cast in bind; callers reach it
   * only through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ConstraintLayout clWrapper;

  @NonNull
  public final ImageView ivEvents;

  @NonNull
  public final MaterialCardView statusCard;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEventsQty;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Declared as plain View, so the lookup in bind accepts any view class that carries the vDivider
   * id.
   */
  @NonNull
  public final View vDivider;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has found
   * and checked for null.
   */
  private ItemBmSearchPathPaqueteBinding(@NonNull MaterialCardView rootView,
      @NonNull CardView cardView, @NonNull ConstraintLayout clWrapper,
      @NonNull ImageView ivEvents, @NonNull MaterialCardView statusCard, @NonNull TextView tvDate,
      @NonNull TextView tvEventsQty, @NonNull TextView tvLocation, @NonNull TextView tvName,
      @NonNull TextView tvStatus, @NonNull View vDivider) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.clWrapper = clWrapper;
    this.ivEvents = ivEvents;
    this.statusCard = statusCard;
    this.tvDate = tvDate;
    this.tvEventsQty = tvEventsQty;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmSearchPathPaqueteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmSearchPathPaqueteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params for the root while
    // the inflater still returns the root itself rather than parent; attaching happens by hand
    // below.
    View root = inflater.inflate(R.layout.item_bm_search_path_paquete, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmSearchPathPaqueteBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    // Lookups run in a fixed order. For example, if cardView, clWrapper, ivEvents and statusCard
    // are found but tvDate is not, id still holds R.id.tvDate when the block is left, so the error
    // names tvDate and the last five lookups never run.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.clWrapper;
      ConstraintLayout clWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clWrapper == null) {
        break missingId;
      }

      id = R.id.ivEvents;
      ImageView ivEvents = ViewBindings.findChildViewById(rootView, id);
      if (ivEvents == null) {
        break missingId;
      }

      id = R.id.statusCard;
      MaterialCardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEventsQty;
      TextView tvEventsQty = ViewBindings.findChildViewById(rootView, id);
      if (tvEventsQty == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.vDivider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      // This cast throws ClassCastException if rootView is not a MaterialCardView, even when all
      // ten children were found.
      return new ItemBmSearchPathPaqueteBinding((MaterialCardView) rootView, cardView, clWrapper,
          ivEvents, statusCard, tvDate, tvEventsQty, tvLocation, tvName, tvStatus, vDivider);
    }
    // This line is reached only through a break, so id is the id of the first child that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
