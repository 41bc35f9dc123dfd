/*
 * Binds the item_purchase_extras_dropdown layout, a ConstraintLayout with a LinearLayout and an
 * option text. bind finds both by id, llCheck first, and throws naming the first one missing. The
 * inflate methods create the layout and pass its root to bind.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

public final class ItemPurchaseExtrasDropdownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llCheck;

  @NonNull
  public final TextView tvOption;

  /**
   * Only bind calls this, after both lookups succeeded.
   */
  private ItemPurchaseExtrasDropdownBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llCheck, @NonNull TextView tvOption) {
    this.rootView = rootView;
    this.llCheck = llCheck;
    this.tvOption = tvOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseExtrasDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and without LayoutParams from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseExtrasDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the layout root, not parent, comes back for bind. Attaching
    // is done by addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_purchase_extras_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseExtrasDropdownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.llCheck;
      LinearLayout llCheck = ViewBindings.findChildViewById(rootView, id);
      if (llCheck == null) {
        break missingId;
      }

      id = R.id.tvOption;
      TextView tvOption = ViewBindings.findChildViewById(rootView, id);
      if (tvOption == null) {
        break missingId;
      }

      return new ItemPurchaseExtrasDropdownBinding((ConstraintLayout) rootView, llCheck, tvOption);
    }
    // For example, with llCheck present and tvOption missing, id holds R.id.tvOption and the
    // message ends in "com.sollezo.tickets:id/tvOption".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
