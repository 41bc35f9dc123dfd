/*
 * Binds the item_purchase_extras_checker layout, a ConstraintLayout holding one CheckBox. bind
 * finds the box by id and throws if it is absent, and the inflate methods create the layout and
 * send its root through bind.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

public final class ItemPurchaseExtrasCheckerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbOption;

  /**
   * Called only from bind, once the checkbox has been found.
   */
  private ItemPurchaseExtrasCheckerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbOption) {
    this.rootView = rootView;
    this.cbOption = cbOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseExtrasCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseExtrasCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the item's own root for bind. addView attaches it afterwards when
    // attachToParent is true, and fails on a null parent.
    View root = inflater.inflate(R.layout.item_purchase_extras_checker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child, the error can only name cbOption, as "com.sollezo.tickets:id/cbOption".
   */
  @NonNull
  public static ItemPurchaseExtrasCheckerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.cbOption;
      CheckBox cbOption = ViewBindings.findChildViewById(rootView, id);
      if (cbOption == null) {
        break missingId;
      }

      // The root cast runs only once the checkbox exists.
      return new ItemPurchaseExtrasCheckerBinding((ConstraintLayout) rootView, cbOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
