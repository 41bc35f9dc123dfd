/*
 * Wraps the item_event_category layout, whose root is itself a single MaterialButton, so bind has
 * no children to search and only checks and casts the root.
 */
package com.prilero.prilero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.prilero.prilero.R;

public final class ItemEventCategoryBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  /**
   * Same object as rootView: the button is the layout's root, not a child of it.
   */
  @NonNull
  public final MaterialButton btnEventCategoryName;

  private ItemEventCategoryBinding(@NonNull MaterialButton rootView,
      @NonNull MaterialButton btnEventCategoryName) {
    this.rootView = rootView;
    this.btnEventCategoryName = btnEventCategoryName;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so a null parent with attachToParent true throws
    // from addView.
    View root = inflater.inflate(R.layout.item_event_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventCategoryBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no child lookup exists here to fail first; a null root
    // is reported as a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    MaterialButton btnEventCategoryName = (MaterialButton) rootView;

    return new ItemEventCategoryBinding((MaterialButton) rootView, btnEventCategoryName);
  }
}
