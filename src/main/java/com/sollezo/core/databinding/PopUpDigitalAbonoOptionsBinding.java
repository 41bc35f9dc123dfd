/*
 * Wraps an inflated pop_up_digital_abono_options layout in an object that holds direct references
 * to seventeen views below its ConstraintLayout root. Either inflate overload inflates the layout
 * and hands the root to bind. Callers can also call bind themselves on a view already inflated
 * from that layout. bind looks every view up by id in a fixed order and calls the private
 * constructor only when all are present; otherwise it throws, naming the first missing id. All
 * fields are final and set once.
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

public final class PopUpDigitalAbonoOptionsBinding implements ViewBinding {
  /**
   * Kept private and returned only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field below is final and non-null by construction, because bind refuses to
   * call the constructor while any lookup returned null.
   */
  @NonNull
  public final ConstraintLayout clCancel;

  @NonNull
  public final ImageButton ivCancel;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivSecondaryMarket;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final ImageView ivTransferPass;

  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final LinearLayout llSecondaryMarket;

  @NonNull
  public final LinearLayout llTransfer;

  @NonNull
  public final LinearLayout llTransferPass;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvSecondaryMarket;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvTransferPass;

  @NonNull
  public final View vDetails;

  @NonNull
  public final View vTransfer;

  @NonNull
  public final View vTransferPass;

  /**
   * Private so that instances come only from bind, after all seventeen lookups succeeded;
   * arguments are stored as given with no further checks.
   */
  private PopUpDigitalAbonoOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCancel, @NonNull ImageButton ivCancel, @NonNull ImageView ivInfo,
      @NonNull ImageView ivSecondaryMarket, @NonNull ImageView ivTransfer,
      @NonNull ImageView ivTransferPass, @NonNull LinearLayout llDetails,
      @NonNull LinearLayout llSecondaryMarket, @NonNull LinearLayout llTransfer,
      @NonNull LinearLayout llTransferPass, @NonNull TextView tvDetails,
      @NonNull TextView tvSecondaryMarket, @NonNull TextView tvTransfer,
      @NonNull TextView tvTransferPass, @NonNull View vDetails, @NonNull View vTransfer,
      @NonNull View vTransferPass) {
    this.rootView = rootView;
    this.clCancel = clCancel;
    this.ivCancel = ivCancel;
    this.ivInfo = ivInfo;
    this.ivSecondaryMarket = ivSecondaryMarket;
    this.ivTransfer = ivTransfer;
    this.ivTransferPass = ivTransferPass;
    this.llDetails = llDetails;
    this.llSecondaryMarket = llSecondaryMarket;
    this.llTransfer = llTransfer;
    this.llTransferPass = llTransferPass;
    this.tvDetails = tvDetails;
    this.tvSecondaryMarket = tvSecondaryMarket;
    this.tvTransfer = tvTransfer;
    this.tvTransferPass = tvTransferPass;
    this.vDetails = vDetails;
    this.vTransfer = vTransfer;
    this.vTransferPass = vTransferPass;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent and the caller must add it to a hierarchy.
   */
  @NonNull
  public static PopUpDigitalAbonoOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpDigitalAbonoOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout params; attaching is
    // done by hand below, which lets bind always receive the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.pop_up_digital_abono_options, parent, false);
    // Passing attachToParent true with a null parent reaches parent.addView and throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order and stop at the first view that is absent.
   */
  @NonNull
  public static PopUpDigitalAbonoOptionsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // The labeled block turns every failed lookup into a jump past the return statement, leaving
    // id set to the view that was missing.
    missingId: {
      id = R.id.clCancel;
      // ViewBindings.findChildViewById searches the children of rootView, so a match on rootView's
      // own id does not count, and a root that is not a ViewGroup finds nothing.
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

      id = R.id.ivSecondaryMarket;
      ImageView ivSecondaryMarket = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondaryMarket == null) {
        break missingId;
      }

      id = R.id.ivTransfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.ivTransferPass;
      ImageView ivTransferPass = ViewBindings.findChildViewById(rootView, id);
      if (ivTransferPass == null) {
        break missingId;
      }

      id = R.id.llDetails;
      LinearLayout llDetails = ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.llSecondaryMarket;
      LinearLayout llSecondaryMarket = ViewBindings.findChildViewById(rootView, id);
      if (llSecondaryMarket == null) {
        break missingId;
      }

      id = R.id.llTransfer;
      LinearLayout llTransfer = ViewBindings.findChildViewById(rootView, id);
      if (llTransfer == null) {
        break missingId;
      }

      id = R.id.llTransferPass;
      LinearLayout llTransferPass = ViewBindings.findChildViewById(rootView, id);
      if (llTransferPass == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tvSecondaryMarket;
      TextView tvSecondaryMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondaryMarket == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tvTransferPass;
      TextView tvTransferPass = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferPass == null) {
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

      id = R.id.vTransferPass;
      View vTransferPass = ViewBindings.findChildViewById(rootView, id);
      if (vTransferPass == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException after all lookups passed.
      return new PopUpDigitalAbonoOptionsBinding((ConstraintLayout) rootView, clCancel, ivCancel,
          ivInfo, ivSecondaryMarket, ivTransfer, ivTransferPass, llDetails, llSecondaryMarket,
          llTransfer, llTransferPass, tvDetails, tvSecondaryMarket, tvTransfer, tvTransferPass,
          vDetails, vTransfer, vTransferPass);
    }
    // Example: if llTransfer is absent, the eight lookups before it succeed, id still equals
    // R.id.llTransfer, and the name resolved here ends in id/llTransfer; later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException rather than returning null, so callers never get a partially
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
