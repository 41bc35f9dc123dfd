/*
 * Binds the item_bm_ticket_pre_sale_option layout to typed fields for its two children: a
 * TextInputEditText and a TextInputLayout. Either inflate overload leads to bind, which looks up
 * both children under the root, casts the root to ConstraintLayout and returns the holder. If a
 * child is absent, no holder is built and bind throws instead.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemBmTicketPreSaleOptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText tiOption;

  @NonNull
  public final TextInputLayout tilOption;

  private ItemBmTicketPreSaleOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText tiOption, @NonNull TextInputLayout tilOption) {
    this.rootView = rootView;
    this.tiOption = tiOption;
    this.tilOption = tilOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmTicketPreSaleOptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmTicketPreSaleOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than through the inflater, which still uses
    // parent to size the root's layout params.
    View root = inflater.inflate(R.layout.item_bm_ticket_pre_sale_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmTicketPreSaleOptionBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // The edit text is looked up before its enclosing layout, so if both are missing, the error
      // names tiOption.
      id = R.id.tiOption;
      TextInputEditText tiOption = ViewBindings.findChildViewById(rootView, id);
      if (tiOption == null) {
        break missingId;
      }

      id = R.id.tilOption;
      TextInputLayout tilOption = ViewBindings.findChildViewById(rootView, id);
      if (tilOption == null) {
        break missingId;
      }

      // Reached only when both lookups found a view; the root must be a ConstraintLayout or the
      // cast throws.
      return new ItemBmTicketPreSaleOptionBinding((ConstraintLayout) rootView, tiOption, tilOption);
    }
    // id holds the id of whichever lookup failed, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
