/*
 * Wraps the views of the activity_order_details layout in one object of typed, non-null
 * references, so callers never look views up one by one. Callers either inflate the layout through
 * one of the two inflate overloads, both of which end in bind, or hand an already inflated root
 * straight to bind. bind finds each required view by id under the root in a fixed order and throws
 * on the first one it cannot find. The private constructor only stores the results, so a built
 * instance never holds a null view.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Instances are immutable: every field is final and is set once, from the views bind has already
 * found.
 */
public final class ActivityOrderDetailsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as the ConstraintLayout that
   * bind cast it to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Plain View fields such as this one are assigned from the generic lookup as View, so any widget
   * class under that id satisfies them, while the TextView and button fields need the matching
   * class.
   */
  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MaterialButton btnContact;

  @NonNull
  public final MaterialButton btnSendEmail;

  /**
   * Only the reference is bound here; this class sets no adapter or layout manager on the list.
   */
  @NonNull
  public final RecyclerView rvOrderProducts;

  @NonNull
  public final View statusContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final TextView tvPaymentProviderMethod;

  @NonNull
  public final TextView tvPaymentProviderMethodHeader;

  @NonNull
  public final TextView tvShippingFee;

  @NonNull
  public final TextView tvShippingFeeHeader;

  @NonNull
  public final TextView tvShippingInfo;

  @NonNull
  public final TextView tvShippingInfoHeader;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusHeader;

  @NonNull
  public final TextView tvStoreContactMessage;

  @NonNull
  public final TextView tvSubtotal;

  @NonNull
  public final TextView tvSubtotalHeader;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalHeader;

  @NonNull
  public final View verticalDivider;

  @NonNull
  public final View verticalDivider2;

  /**
   * Private so that bind is the only way to build an instance, and bind calls it only after every
   * lookup returned non-null; the arguments are stored without further checks.
   */
  private ActivityOrderDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View bottomDivider,
      @NonNull MaterialButton btnContact, @NonNull MaterialButton btnSendEmail,
      @NonNull RecyclerView rvOrderProducts, @NonNull View statusContainer,
      @NonNull Toolbar toolbar, @NonNull TextView tvDate, @NonNull TextView tvName,
      @NonNull TextView tvOrderNumber, @NonNull TextView tvPaymentProviderMethod,
      @NonNull TextView tvPaymentProviderMethodHeader, @NonNull TextView tvShippingFee,
      @NonNull TextView tvShippingFeeHeader, @NonNull TextView tvShippingInfo,
      @NonNull TextView tvShippingInfoHeader, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusHeader, @NonNull TextView tvStoreContactMessage,
      @NonNull TextView tvSubtotal, @NonNull TextView tvSubtotalHeader, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalHeader, @NonNull View verticalDivider, @NonNull View verticalDivider2) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomDivider = bottomDivider;
    this.btnContact = btnContact;
    this.btnSendEmail = btnSendEmail;
    this.rvOrderProducts = rvOrderProducts;
    this.statusContainer = statusContainer;
    this.toolbar = toolbar;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPaymentProviderMethod = tvPaymentProviderMethod;
    this.tvPaymentProviderMethodHeader = tvPaymentProviderMethodHeader;
    this.tvShippingFee = tvShippingFee;
    this.tvShippingFeeHeader = tvShippingFeeHeader;
    this.tvShippingInfo = tvShippingInfo;
    this.tvShippingInfoHeader = tvShippingInfoHeader;
    this.tvStatus = tvStatus;
    this.tvStatusHeader = tvStatusHeader;
    this.tvStoreContactMessage = tvStoreContactMessage;
    this.tvSubtotal = tvSubtotal;
    this.tvSubtotalHeader = tvSubtotalHeader;
    this.tvTotal = tvTotal;
    this.tvTotalHeader = tvTotalHeader;
    this.verticalDivider = verticalDivider;
    this.verticalDivider2 = verticalDivider2;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout; this is the top of the bound
   * hierarchy and the view to place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so nothing is attached and the layout root's layout_
   * attributes have no parent to build LayoutParams from.
   */
  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching: the parent is still passed so
    // LayoutInflater builds fitting LayoutParams for the root, while the attach is done by addView
    // below, so root is the inflated view itself and not the parent.
    View root = inflater.inflate(R.layout.activity_order_details, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityOrderDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The labelled block lets every failed lookup jump with one break to the throw after it; only
    // a full pass reaches the return inside.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both tvDate and tvTotal
      // were absent the message would name only tvDate.
      id = R.id.appBar;
      // The result type is inferred from the variable, so a view of another class under this id
      // fails with a ClassCastException here rather than being reported as missing.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btnContact;
      MaterialButton btnContact = ViewBindings.findChildViewById(rootView, id);
      if (btnContact == null) {
        break missingId;
      }

      id = R.id.btnSendEmail;
      MaterialButton btnSendEmail = ViewBindings.findChildViewById(rootView, id);
      if (btnSendEmail == null) {
        break missingId;
      }

      id = R.id.rvOrderProducts;
      RecyclerView rvOrderProducts = ViewBindings.findChildViewById(rootView, id);
      if (rvOrderProducts == null) {
        break missingId;
      }

      id = R.id.statusContainer;
      View statusContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderNumber;
      TextView tvOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tvPaymentProviderMethod;
      TextView tvPaymentProviderMethod = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentProviderMethod == null) {
        break missingId;
      }

      id = R.id.tvPaymentProviderMethodHeader;
      TextView tvPaymentProviderMethodHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentProviderMethodHeader == null) {
        break missingId;
      }

      id = R.id.tvShippingFee;
      TextView tvShippingFee = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFee == null) {
        break missingId;
      }

      id = R.id.tvShippingFeeHeader;
      TextView tvShippingFeeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingFeeHeader == null) {
        break missingId;
      }

      id = R.id.tvShippingInfo;
      TextView tvShippingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingInfo == null) {
        break missingId;
      }

      id = R.id.tvShippingInfoHeader;
      TextView tvShippingInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvShippingInfoHeader == null) {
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

      id = R.id.tvStoreContactMessage;
      TextView tvStoreContactMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreContactMessage == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      id = R.id.tvSubtotalHeader;
      TextView tvSubtotalHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalHeader == null) {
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

      id = R.id.verticalDivider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      id = R.id.verticalDivider2;
      View verticalDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider2 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityOrderDetailsBinding((ConstraintLayout) rootView, appBar, bottomDivider,
          btnContact, btnSendEmail, rvOrderProducts, statusContainer, toolbar, tvDate, tvName,
          tvOrderNumber, tvPaymentProviderMethod, tvPaymentProviderMethodHeader, tvShippingFee,
          tvShippingFeeHeader, tvShippingInfo, tvShippingInfoHeader, tvStatus, tvStatusHeader,
          tvStoreContactMessage, tvSubtotal, tvSubtotalHeader, tvTotal, tvTotalHeader, verticalDivider,
          verticalDivider2);
    }
    // getResourceName turns the numeric id into its package:type/name form, so when the toolbar
    // lookup fails the message ends in id/toolbar rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads that return its result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
