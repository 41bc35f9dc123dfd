/*
 * Maps the item_bm_venue_list layout, whose root is a MaterialCardView, to typed fields. inflate
 * creates the tree and passes the root to bind. bind looks up nine children in a fixed order: two
 * ImageViews, an inner ConstraintLayout, five TextViews and a Guideline. The first lookup that
 * returns null sends control past the constructor to a NullPointerException naming that id. A
 * returned binding therefore has all nine fields non-null, and callers read and change the card's
 * views through them.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBmVenueListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivLess;

  @NonNull
  public final ImageView ivMore;

  /**
   * Holds the child with id layout; the field name layout_2 and the constructor parameter layout2
   * do not match that id.
   */
  @NonNull
  public final ConstraintLayout layout_2;

  @NonNull
  public final TextView tvAvailability;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvZone;

  /**
   * Although it only positions other views, the guideline is a child view like the rest, so bind
   * fails if it is absent from the layout.
   */
  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Parameters arrive in the same order as the lookups in bind, and each is stored unchanged.
   */
  private ItemBmVenueListBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivLess,
      @NonNull ImageView ivMore, @NonNull ConstraintLayout layout2, @NonNull TextView tvAvailability,
      @NonNull TextView tvDescription, @NonNull TextView tvPrice, @NonNull TextView tvQuantity,
      @NonNull TextView tvZone, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.ivLess = ivLess;
    this.ivMore = ivMore;
    this.layout_2 = layout2;
    this.tvAvailability = tvAvailability;
    this.tvDescription = tvDescription;
    this.tvPrice = tvPrice;
    this.tvQuantity = tvQuantity;
    this.tvZone = tvZone;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmVenueListBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root without a parent, so the card gets no layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmVenueListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to size the root; adding it happens below, so attachToParent
    // true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.item_bm_venue_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmVenueListBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // Each step sets id before its lookup, so when the block breaks, id names exactly the child
      // that was not found.
      id = R.id.ivLess;
      ImageView ivLess = ViewBindings.findChildViewById(rootView, id);
      if (ivLess == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Searched under id layout; the local layout_ and the field layout_2 both refer to this
      // view.
      id = R.id.layout;
      ConstraintLayout layout_ = ViewBindings.findChildViewById(rootView, id);
      if (layout_ == null) {
        break missingId;
      }

      id = R.id.tvAvailability;
      TextView tvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailability == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // The last lookup; only if all nine succeed does control reach the constructor.
      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The cast to MaterialCardView throws ClassCastException if the layout's root is another
      // type.
      return new ItemBmVenueListBinding((MaterialCardView) rootView, ivLess, ivMore, layout_,
          tvAvailability, tvDescription, tvPrice, tvQuantity, tvZone, verticalGuideline);
    }
    // Example: if tvPrice is absent, ivLess through tvDescription are found, id stays at
    // R.id.tvPrice, and the later lookups are never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
