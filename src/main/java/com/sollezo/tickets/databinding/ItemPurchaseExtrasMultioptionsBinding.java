/*
 * Binds the item_purchase_extras_multioptions layout: a ConstraintLayout with a label, a
 * TextInputLayout and an AutoCompleteTextView. bind looks the three up by id and throws naming the
 * first one missing. The inflate methods create the layout and route its root through bind.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.textfield.TextInputLayout;

public final class ItemPurchaseExtrasMultioptionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id as a descendant of the root, and checked first in bind.
   */
  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final TextInputLayout ttlMain;

  @NonNull
  public final TextView tvLabel;

  /**
   * Called only from bind, so all three fields are non-null once an instance exists.
   */
  private ItemPurchaseExtrasMultioptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull TextInputLayout ttlMain,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.ttlMain = ttlMain;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseExtrasMultioptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseExtrasMultioptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's root rather than parent. addView then
    // attaches it when attachToParent is true, and fails with NullPointerException on a null
    // parent.
    View root = inflater.inflate(R.layout.item_purchase_extras_multioptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order autoCompleteTextView, ttlMain, tvLabel. If ttlMain and tvLabel are
   * both missing, the block breaks at ttlMain and tvLabel is never searched.
   */
  @NonNull
  public static ItemPurchaseExtrasMultioptionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.ttlMain;
      TextInputLayout ttlMain = ViewBindings.findChildViewById(rootView, id);
      if (ttlMain == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      return new ItemPurchaseExtrasMultioptionsBinding((ConstraintLayout) rootView,
          autoCompleteTextView, ttlMain, tvLabel);
    }
    // The name read here, such as "com.sollezo.tickets:id/ttlMain", is what the exception
    // reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
