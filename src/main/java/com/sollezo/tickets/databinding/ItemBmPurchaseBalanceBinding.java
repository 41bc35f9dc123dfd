/*
 * Binds the item_bm_purchase_balance layout: a ConstraintLayout root with a plain View named
 * divider and a TextView, tvBalanceAmount. inflate creates the tree and calls bind, which finds
 * both children by ID in that order. bind either returns the binding or throws a
 * NullPointerException naming the first one absent.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

public final class ItemBmPurchaseBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so a widget of any class carrying the divider ID satisfies the lookup
   * without a ClassCastException.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvBalanceAmount;

  private ItemBmPurchaseBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull TextView tvBalanceAmount) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvBalanceAmount = tvBalanceAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmPurchaseBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmPurchaseBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bm_purchase_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmPurchaseBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If divider is absent, the break comes here with id equal to R.id.divider, and
      // tvBalanceAmount is not searched even when it exists.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvBalanceAmount;
      TextView tvBalanceAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceAmount == null) {
        break missingId;
      }

      // The unchecked root cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemBmPurchaseBalanceBinding((ConstraintLayout) rootView, divider,
          tvBalanceAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
