/*
 * Binds the item_bm_seat_extra layout: a ConstraintLayout root with a CheckBox, a RecyclerView, a
 * MaterialCardView and a TextView. inflate builds the tree and calls bind, which finds the four
 * children by ID in the order cbFillAll, rvSeatExtras, seatExtrasCard, tvSeatInfo. bind passes
 * them to the private constructor only if every one was found. The binding has no behavior of its
 * own; wiring up the check box or the list is left to whoever holds it.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBmSeatExtraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbFillAll;

  @NonNull
  public final RecyclerView rvSeatExtras;

  /**
   * Unlike the card in the promotion item binding, this card is a child found by ID rather than
   * the root, so it goes through the same presence check as the others.
   */
  @NonNull
  public final MaterialCardView seatExtrasCard;

  @NonNull
  public final TextView tvSeatInfo;

  private ItemBmSeatExtraBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbFillAll,
      @NonNull RecyclerView rvSeatExtras, @NonNull MaterialCardView seatExtrasCard,
      @NonNull TextView tvSeatInfo) {
    this.rootView = rootView;
    this.cbFillAll = cbFillAll;
    this.rvSeatExtras = rvSeatExtras;
    this.seatExtrasCard = seatExtrasCard;
    this.tvSeatInfo = tvSeatInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmSeatExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmSeatExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bm_seat_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmSeatExtraBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cbFillAll;
      CheckBox cbFillAll = ViewBindings.findChildViewById(rootView, id);
      if (cbFillAll == null) {
        break missingId;
      }

      id = R.id.rvSeatExtras;
      RecyclerView rvSeatExtras = ViewBindings.findChildViewById(rootView, id);
      if (rvSeatExtras == null) {
        break missingId;
      }

      // If seatExtrasCard is absent while the first two were found, the break leaves id at
      // R.id.seatExtrasCard, and tvSeatInfo is never checked.
      id = R.id.seatExtrasCard;
      MaterialCardView seatExtrasCard = ViewBindings.findChildViewById(rootView, id);
      if (seatExtrasCard == null) {
        break missingId;
      }

      id = R.id.tvSeatInfo;
      TextView tvSeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatInfo == null) {
        break missingId;
      }

      // The root is cast only after all four finds succeed; a root other than a ConstraintLayout
      // throws ClassCastException here.
      return new ItemBmSeatExtraBinding((ConstraintLayout) rootView, cbFillAll, rvSeatExtras,
          seatExtrasCard, tvSeatInfo);
    }
    // The message carries the full resource name, for example
    // "com.sollezo.tickets:id/cbFillAll" when the check box is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
