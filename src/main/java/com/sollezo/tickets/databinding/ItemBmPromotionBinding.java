/*
 * Binds the item_bm_promotion layout, whose root is a MaterialCardView holding the TextViews
 * tvPromo and tvPromoComment. inflate hands the new tree to bind, which finds the two text views
 * by ID. It returns the binding, or throws a NullPointerException naming the first one missing.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBmPromotionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView promoCard;

  @NonNull
  public final TextView tvPromo;

  @NonNull
  public final TextView tvPromoComment;

  private ItemBmPromotionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView promoCard, @NonNull TextView tvPromo,
      @NonNull TextView tvPromoComment) {
    this.rootView = rootView;
    this.promoCard = promoCard;
    this.tvPromo = tvPromo;
    this.tvPromoComment = tvPromoComment;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmPromotionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmPromotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bm_promotion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmPromotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // promoCard is the root itself, taken by cast rather than by lookup because
      // findChildViewById searches only below rootView and would never return it; promoCard and
      // rootView therefore refer to the same object. This step cannot fail on a missing ID, so id
      // is first assigned by the next lookup, before any break.
      MaterialCardView promoCard = (MaterialCardView) rootView;

      id = R.id.tvPromo;
      TextView tvPromo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromo == null) {
        break missingId;
      }

      id = R.id.tvPromoComment;
      TextView tvPromoComment = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoComment == null) {
        break missingId;
      }

      return new ItemBmPromotionBinding((MaterialCardView) rootView, promoCard, tvPromo,
          tvPromoComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
