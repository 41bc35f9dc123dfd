package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

/**
 * A view binding for item_store_order_product in res/layout/item_store_order_product.xml.
 */
public final class ItemStoreOrderProductBinding implements ViewBinding {
  /**
   * Root of item_store_order_product. All nine public views below are required, and bind fails if
   * any of them is absent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvBrand;

  @NonNull
  public final TextView tvOptions;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceHeader;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final View verticalDivider;

  @NonNull
  public final Guideline verticalGuideline;

  private ItemStoreOrderProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProduct, @NonNull TextView tvBrand, @NonNull TextView tvOptions,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceHeader, @NonNull TextView tvProduct,
      @NonNull TextView tvQuantity, @NonNull View verticalDivider,
      @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.ivProduct = ivProduct;
    this.tvBrand = tvBrand;
    this.tvOptions = tvOptions;
    this.tvPrice = tvPrice;
    this.tvPriceHeader = tvPriceHeader;
    this.tvProduct = tvProduct;
    this.tvQuantity = tvQuantity;
    this.verticalDivider = verticalDivider;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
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
  public static ItemStoreOrderProductBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static ItemStoreOrderProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value, so bind receives the layout root;
    // a non-null parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_store_order_product, parent, false);
    // Setting attachToParent with a null parent throws NullPointerException.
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
   * @throws NullPointerException if a required view is missing from the hierarchy.
   */
  @NonNull
  public static ItemStoreOrderProductBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup, so after a break it names the first view that was
    // not found.
    int id;
    // Every failed lookup breaks out of this block to the error path below. Success always leaves
    // through the return at its end.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first one in
      // this sequence is reported.
      id = R.id.ivProduct;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.tvBrand;
      TextView tvBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvBrand == null) {
        break missingId;
      }

      id = R.id.tvOptions;
      TextView tvOptions = ViewBindings.findChildViewById(rootView, id);
      if (tvOptions == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceHeader;
      TextView tvPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHeader == null) {
        break missingId;
      }

      id = R.id.tvProduct;
      TextView tvProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      // The Guideline is looked up like any other view and must stay in the layout, or binding
      // fails.
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      return new ItemStoreOrderProductBinding((ConstraintLayout) rootView, ivProduct, tvBrand,
          tvOptions, tvPrice, tvPriceHeader, tvProduct, tvQuantity, verticalDivider,
          verticalGuideline);
    }
    // getResourceName returns the full name, such as "package:id/tvPrice", which makes the
    // exception message point at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
