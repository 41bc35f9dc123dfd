/*
 * Binds fragment_store_orders, a ConstraintLayout whose one required child is the rvStoreOrders
 * list. Both inflate overloads funnel into bind, which fails fast if the list is missing and
 * otherwise returns a holder fixed for its lifetime.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

public final class FragmentStoreOrdersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStoreOrders;

  private FragmentStoreOrdersBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStoreOrders) {
    this.rootView = rootView;
    this.rvStoreOrders = rvStoreOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The root gets no layout params
    // from a container and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoreOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_store_orders, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreOrdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvStoreOrders;
      // The lookup returns null rather than throwing when the ID is absent. That is why the result
      // is checked before the holder is built, and why the failure is turned into an exception
      // that names the ID.
      RecyclerView rvStoreOrders = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreOrders == null) {
        break missingId;
      }

      return new FragmentStoreOrdersBinding((ConstraintLayout) rootView, rvStoreOrders);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
