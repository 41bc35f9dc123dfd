/*
 * Binds the item_purchase_extras_input_text layout: a ConstraintLayout with a label, a
 * TextInputLayout and a TextInputEditText. The inflate methods create the layout and hand its root
 * to bind. bind finds the three views by id and throws for the first one missing.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemPurchaseExtrasInputTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText tiExtra;

  @NonNull
  public final TextInputLayout tilExtra;

  @NonNull
  public final TextView tvLabel;

  /**
   * Private so that only bind, having found all three views, can build an instance.
   */
  private ItemPurchaseExtrasInputTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText tiExtra, @NonNull TextInputLayout tilExtra,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tiExtra = tiExtra;
    this.tilExtra = tilExtra;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseExtrasInputTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseExtrasInputTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the item's root, which bind requires. When attaching is
    // asked for, it happens through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_purchase_extras_input_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * tiExtra and tilExtra are each found separately under rootView, not one through the other. They
   * are tried in the order tiExtra, tilExtra, tvLabel, so with tiExtra and tvLabel both missing
   * only tiExtra is reported.
   */
  @NonNull
  public static ItemPurchaseExtrasInputTextBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.tiExtra;
      TextInputEditText tiExtra = ViewBindings.findChildViewById(rootView, id);
      if (tiExtra == null) {
        break missingId;
      }

      id = R.id.tilExtra;
      TextInputLayout tilExtra = ViewBindings.findChildViewById(rootView, id);
      if (tilExtra == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after the three lookups succeed.
      return new ItemPurchaseExtrasInputTextBinding((ConstraintLayout) rootView, tiExtra, tilExtra,
          tvLabel);
    }
    // For example, the message ends in "com.sollezo.tickets:id/tilExtra" when that is the
    // first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
