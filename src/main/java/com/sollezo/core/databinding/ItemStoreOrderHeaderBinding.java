package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollezo.core.R;

/**
 * A view binding for item_store_order_header in res/layout/item_store_order_header.xml.
 */
public final class ItemStoreOrderHeaderBinding implements ViewBinding {
  /**
   * The layout consists of this single TextView, so the root is also the only view this binding
   * holds.
   */
  @NonNull
  private final TextView rootView;

  private ItemStoreOrderHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified layout resource. This view hierarchy's
   * corresponding root is the root view of the layout.
   *
   * @param inflater The inflater to use to inflate the given layout.
   * @return A new view binding associated with the view hierarchy.
   */
  @NonNull
  public static ItemStoreOrderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy, optionally adding its root to the specified parent. This view
   * hierarchy's corresponding root is the root view of the layout.
   *
   * @param inflater The inflater to use to inflate the given layout.
   * @param parent The parent whose layout params are used, and to which the root is added if
   * attachToParent is set.
   * @param attachToParent Whether the inflated root is added to the parent.
   * @return A new view binding associated with the view hierarchy.
   */
  @NonNull
  public static ItemStoreOrderHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach: with true it would return the parent instead of the
    // layout root that bind needs. The parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_store_order_header, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a View hierarchy to ViewBinding class using the provided root.
   *
   * @param rootView The root of the View hierarchy
   * @return A new view binding associated with the view hierarchy.
   * @throws NullPointerException if the root view is null.
   */
  @NonNull
  public static ItemStoreOrderHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // There are no child lookups here; the cast throws ClassCastException if the layout root stops
    // being a TextView.
    return new ItemStoreOrderHeaderBinding((TextView) rootView);
  }
}
