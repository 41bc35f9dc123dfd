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

/**
 * Use the static factory methods to create instances.
 */
public final class ItemPurchaseTotalBinding implements ViewBinding {
  /**
   * Holds the child views of R.layout.item_purchase_total. bind sets every field once, so any
   * instance always has all three views.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountName;

  private ItemPurchaseTotalBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountName) {
    this.rootView = rootView;
    this.divider = divider;
    this.tvAmount = tvAmount;
    this.tvAmountName = tvAmountName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@code ItemPurchaseTotalBinding} from the given {@link LayoutInflater}.
   * A parent to attach the inflated layout is optional; use {@code inflate(LayoutInflater, ViewGroup, boolean)}
   * for more control.
   */
  @NonNull
  public static ItemPurchaseTotalBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no LayoutParams from a container. Its own layout_
    // attributes have no effect until something adds it with params.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code ItemPurchaseTotalBinding} from the given {@link LayoutInflater}.
   *
   * @param parent The ViewGroup to which this new instance is attached when {@code attachToParent} is true.
   */
  @NonNull
  public static ItemPurchaseTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the new root rather than parent, and bind needs
    // that root. parent still supplies LayoutParams. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_purchase_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@code ItemPurchaseTotalBinding}.
   * Use this method when the layout was inflated from a different {@code LayoutInflater}.
   */
  @NonNull
  public static ItemPurchaseTotalBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the id currently being looked up, so the exception below names the first missing
    // view, in the order divider, tvAmount, tvAmountName.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountName;
      TextView tvAmountName = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // all three children were found.
      return new ItemPurchaseTotalBinding((ConstraintLayout) rootView, divider, tvAmount,
          tvAmountName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
