/*
 * Binds the item_pre_sale_ticket layout, a ConstraintLayout with three text views. The inflate
 * methods build the layout and pass its root to bind. bind finds the three texts by id and throws
 * naming the first missing one; otherwise it returns an instance holding them.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

public final class ItemPreSaleTicketBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvAvailableTickets;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvEventName;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvSeatInfo;

  /**
   * Reached only from bind, after all three lookups have returned non-null views.
   */
  private ItemPreSaleTicketBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.TextView tvAvailableTickets,
      @androidx.annotation.NonNull android.widget.TextView tvEventName,
      @androidx.annotation.NonNull android.widget.TextView tvSeatInfo) {
    this.rootView = rootView;
    this.tvAvailableTickets = tvAvailableTickets;
    this.tvEventName = tvEventName;
    this.tvSeatInfo = tvSeatInfo;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemPreSaleTicketBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no parent and no
    // LayoutParams from one.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemPreSaleTicketBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for LayoutParams and false for attaching, so it returns the
    // item's root. addView then attaches it when asked, and throws NullPointerException if parent
    // is null.
    android.view.View root = inflater.inflate(R.layout.item_pre_sale_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order tvAvailableTickets, tvEventName, tvSeatInfo. If the first two are
   * both missing, only tvAvailableTickets is reported.
   */
  @androidx.annotation.NonNull
  public static ItemPreSaleTicketBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tvAvailableTickets;
      android.widget.TextView tvAvailableTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableTickets == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      android.widget.TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvSeatInfo;
      android.widget.TextView tvSeatInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatInfo == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every child was found.
      return new ItemPreSaleTicketBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
          tvAvailableTickets, tvEventName, tvSeatInfo);
    }
    // If, say, tvSeatInfo alone is absent, the message ends in
    // "com.sollezo.tickets:id/tvSeatInfo".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, which leaves id set to the view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
