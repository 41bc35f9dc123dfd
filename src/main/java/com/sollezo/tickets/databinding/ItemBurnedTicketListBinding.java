/*
 * Provides typed access to the item_burned_ticket_list layout, whose ConstraintLayout root holds
 * the barcode and order number TextViews. inflate builds the tree and passes it to bind. bind
 * finds both children by id, the barcode first, and throws a NullPointerException naming the first
 * id it cannot find.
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

public final class ItemBurnedTicketListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvOrderNumber;

  private ItemBurnedTicketListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvBarcode, @NonNull TextView tvOrderNumber) {
    this.rootView = rootView;
    this.tvBarcode = tvBarcode;
    this.tvOrderNumber = tvOrderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBurnedTicketListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBurnedTicketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so it must be non-null whenever attachToParent is
    // true, because the add happens on the next step.
    View root = inflater.inflate(R.layout.item_burned_ticket_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBurnedTicketListBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.tvBarcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      // Reached only if tvBarcode was found, so when both are missing the message names tvBarcode.
      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      // Built only when both lookups succeed; the cast throws if the root is not a
      // ConstraintLayout.
      return new ItemBurnedTicketListBinding((ConstraintLayout) rootView, tvBarcode, tvOrderNumber);
    }
    // Example: with tvOrderNumber absent, id still holds R.id.tvOrderNumber, and its full resource
    // name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
