/*
 * Holds references to sixteen views of the pop_up_purchase layout, whose root must be a
 * ConstraintLayout. Either inflate overload inflates that layout without attaching it, optionally
 * adds it to a parent, and passes the root to bind. bind can also be called directly on an already
 * inflated view. It resolves each id in turn and builds the binding only if none is missing;
 * otherwise it throws with the resource name of the first absent view.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

public final class PopUpPurchaseBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed read-only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public fields hold views found below the root; none can be null, because bind aborts
   * before construction when a lookup fails.
   */
  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ImageButton ivCancel;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final ImageView ivTransferSeassonPass;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llMap;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final LinearLayout llTransferSeassonPass;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvTransferSeassonPass;

  @NonNull
  public final View vDetails;

  @NonNull
  public final View vTransfer;

  /**
   * Reached only from bind, which supplies the root cast to ConstraintLayout and sixteen views
   * already checked for null.
   */
  private PopUpPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCancel, @NonNull ImageButton ivCancel, @NonNull ImageView ivInfo,
      @NonNull ImageView ivMap, @NonNull ImageView ivTransfer,
      @NonNull ImageView ivTransferSeassonPass, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llMap, @NonNull LinearLayout llTransfer,
      @NonNull LinearLayout llTransferSeassonPass, @NonNull TextView tvDetails,
      @NonNull TextView tvMap, @NonNull TextView tvTransfer,
      @NonNull TextView tvTransferSeassonPass, @NonNull View vDetails, @NonNull View vTransfer) {
    this.rootView = rootView;
    this.clCancel = clCancel;
    this.ivCancel = ivCancel;
    this.ivInfo = ivInfo;
    this.ivMap = ivMap;
    this.ivTransfer = ivTransfer;
    this.ivTransferSeassonPass = ivTransferSeassonPass;
    this.llDetails = llDetails;
    this.llMap = llMap;
    this.llTransfer = llTransfer;
    this.llTransferSeassonPass = llTransferSeassonPass;
    this.tvDetails = tvDetails;
    this.tvMap = tvMap;
    this.tvTransfer = tvTransfer;
    this.tvTransferSeassonPass = tvTransferSeassonPass;
    this.vDetails = vDetails;
    this.vTransfer = vTransfer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root has no parent and no layout
    // params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root itself, which bind
    // needs; a parent, when given, still sets the root's layout params.
    View root = inflater.inflate(R.layout.pop_up_purchase, parent, false);
    if (attachToParent) {
      // Requires a non-null parent; with attachToParent true and parent null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpPurchaseBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // Every break leaves this block with id naming the view just looked up; only completing all
    // sixteen lookups reaches the return, and when several views are missing only the first one is
    // reported.
    missingId: {
      id = R.id.clCancel;
      ConstraintLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageButton ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivMap;
      ImageView ivMap = ViewBindings.findChildViewById(rootView, id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.ivTransfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.ivTransferSeassonPass;
      // Example: a layout lacking ivTransferSeassonPass passes the five lookups above, breaks
      // here, and the exception message ends in id/ivTransferSeassonPass.
      ImageView ivTransferSeassonPass = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferSeassonPass == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llMap;
      LinearLayout llMap = ViewBindings.findChildViewById(rootView, id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.llTransfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.llTransferSeassonPass;
      LinearLayout llTransferSeassonPass = ViewBindings.findChildViewById(rootView, id);
      if (llTransferSeassonPass == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvMap;
      TextView tvMap = ViewBindings.findChildViewById(rootView, id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tvTransferSeassonPass;
      TextView tvTransferSeassonPass = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferSeassonPass == null) {
        break missingId;
      }

      id = R.id.vDetails;
      View vDetails = ViewBindings.findChildViewById(rootView, id);
      if (vDetails == null) {
        break missingId;
      }

      id = R.id.vTransfer;
      View vTransfer = ViewBindings.findChildViewById(rootView, id);
      if (vTransfer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if this view is not a ConstraintLayout, even though
      // every child lookup succeeded.
      return new PopUpPurchaseBinding((ConstraintLayout) rootView, clCancel, ivCancel, ivInfo, ivMap,
          ivTransfer, ivTransferSeassonPass, llDetails, llMap, llTransfer, llTransferSeassonPass,
          tvDetails, tvMap, tvTransfer, tvTransferSeassonPass, vDetails, vTransfer);
    }
    // getResourceName gives the full package:type/entry form of the id, which the next line
    // appends to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
