/*
 * Binds the transfer screen layout used for choosing seats to twelve typed, final view fields plus
 * its ConstraintLayout root. Each inflate overload inflates the layout resource and hands the root
 * to bind. bind resolves each required descendant by ID in a fixed order, and only a complete set
 * reaches the private constructor. The binding stores references and nothing else: it sets no
 * text, listeners or adapters. All of that is left to whoever holds the binding.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityTransferAbonoSelectBinding implements ViewBinding {
  /**
   * Returned by getRoot as a ConstraintLayout; it is the same view that bind searched for the
   * twelve children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Titulo;

  @NonNull
  public final MaterialButton btnTransfer;

  @NonNull
  public final ImageButton clBack;

  @NonNull
  public final MaterialCardView cvInfo;

  @NonNull
  public final GifImageView imgsuccess;

  /**
   * Only located here. Its adapter and layout manager are not set by the binding, so the caller
   * must supply them before items can appear.
   */
  @NonNull
  public final RecyclerView rvSeats;

  @NonNull
  public final LinearLayout succeslayouttrasnsfer;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderLayout;

  @NonNull
  public final TextView tvTitleMain;

  @NonNull
  public final TextView tvTotalPay;

  private ActivityTransferAbonoSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Titulo, @NonNull MaterialButton btnTransfer, @NonNull ImageButton clBack,
      @NonNull MaterialCardView cvInfo, @NonNull GifImageView imgsuccess,
      @NonNull RecyclerView rvSeats, @NonNull LinearLayout succeslayouttrasnsfer,
      @NonNull TextView tvName, @NonNull TextView tvOrder, @NonNull TextView tvOrderLayout,
      @NonNull TextView tvTitleMain, @NonNull TextView tvTotalPay) {
    this.rootView = rootView;
    this.Titulo = Titulo;
    this.btnTransfer = btnTransfer;
    this.clBack = clBack;
    this.cvInfo = cvInfo;
    this.imgsuccess = imgsuccess;
    this.rvSeats = rvSeats;
    this.succeslayouttrasnsfer = succeslayouttrasnsfer;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvOrderLayout = tvOrderLayout;
    this.tvTitleMain = tvTitleMain;
    this.tvTotalPay = tvTotalPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferAbonoSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent and false means the root has no container-derived layout params and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferAbonoSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned view is this layout's
    // root and not the parent. The explicit addView then attaches it only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_transfer_abono_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferAbonoSelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block past the return, leaving id set to the view that
    // failed. With twelve checks in declaration order, a layout lacking both clBack and tvName
    // reports clBack. That lookup runs third, and the block is left before tvName, the eighth, is
    // ever tried.
    missingId: {
      id = R.id.Titulo;
      TextView Titulo = ViewBindings.findChildViewById(rootView, id);
      if (Titulo == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      MaterialButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.clBack;
      ImageButton clBack = ViewBindings.findChildViewById(rootView, id);
      if (clBack == null) {
        break missingId;
      }

      id = R.id.cvInfo;
      MaterialCardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.imgsuccess;
      GifImageView imgsuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgsuccess == null) {
        break missingId;
      }

      id = R.id.rvSeats;
      RecyclerView rvSeats = ViewBindings.findChildViewById(rootView, id);
      if (rvSeats == null) {
        break missingId;
      }

      id = R.id.succeslayouttrasnsfer;
      LinearLayout succeslayouttrasnsfer = ViewBindings.findChildViewById(rootView, id);
      if (succeslayouttrasnsfer == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderLayout;
      TextView tvOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLayout == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      id = R.id.tvTotalPay;
      TextView tvTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPay == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. A root that is not a ConstraintLayout
      // throws ClassCastException from this cast.
      return new ActivityTransferAbonoSelectBinding((ConstraintLayout) rootView, Titulo,
          btnTransfer, clBack, cvInfo, imgsuccess, rvSeats, succeslayouttrasnsfer, tvName, tvOrder,
          tvOrderLayout, tvTitleMain, tvTotalPay);
    }
    // The name comes from the root's own Resources, giving the package:type/entry form of the ID
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
