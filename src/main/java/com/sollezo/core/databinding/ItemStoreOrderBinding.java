/*
 * Binds the store order item layout to typed fields: a plain View used as a header divider and six
 * text views for the date, reference, status and total, plus the status and total headers. inflate
 * reads R.layout.item_store_order and passes the root to bind. bind resolves the seven children in
 * field order and returns an instance only when none is missing; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

public final class ItemStoreOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any view class in the layout satisfies this lookup.
   */
  @NonNull
  public final View headerDivider;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusHeader;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalHeader;

  /**
   * Private, so instances come only from bind, after every child has been checked non-null.
   */
  private ItemStoreOrderBinding(@NonNull ConstraintLayout rootView, @NonNull View headerDivider,
      @NonNull TextView tvDate, @NonNull TextView tvReference, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusHeader, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalHeader) {
    this.rootView = rootView;
    this.headerDivider = headerDivider;
    this.tvDate = tvDate;
    this.tvReference = tvReference;
    this.tvStatus = tvStatus;
    this.tvStatusHeader = tvStatusHeader;
    this.tvTotal = tvTotal;
    this.tvTotalHeader = tvTotalHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoreOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoreOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent here only shapes the root's layout params; attachToRoot stays false, so
    // the returned view is the item root that bind expects.
    View root = inflater.inflate(R.layout.item_store_order, parent, false);
    if (attachToParent) {
      // parent must not be null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoreOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // With tvStatus and tvTotal both missing, the search stops at tvStatus because it is looked up
    // first, and only that name is reported.
    missingId: {
      id = R.id.headerDivider;
      View headerDivider = ViewBindings.findChildViewById(rootView, id);
      if (headerDivider == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvReference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusHeader;
      TextView tvStatusHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusHeader == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalHeader;
      TextView tvTotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalHeader == null) {
        break missingId;
      }

      // Fields are passed in declaration order; the root cast requires a ConstraintLayout top
      // element.
      return new ItemStoreOrderBinding((ConstraintLayout) rootView, headerDivider, tvDate,
          tvReference, tvStatus, tvStatusHeader, tvTotal, tvTotalHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
