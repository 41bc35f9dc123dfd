/*
 * Binds the transfer selection layout for tickets to thirteen typed, final view fields and its
 * ConstraintLayout root. The inflate overloads turn the layout resource into a view tree and pass
 * its root to bind. bind looks up every required descendant by ID in declaration order. Only when
 * all are present does it call the private constructor. It stores references only and configures
 * no view, so text, click handling and list contents come from the caller. A missing view raises
 * an exception naming the first absent ID.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityTransferSelectBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as ConstraintLayout so callers need no cast.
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
  public final CardView cvInfo;

  @NonNull
  public final GifImageView imgsuccess;

  /**
   * Located but not configured. No adapter or layout manager is attached here, so the list stays
   * empty until the caller provides them.
   */
  @NonNull
  public final RecyclerView rvTickets;

  @NonNull
  public final LinearLayout succeslayouttrasnsfer;

  @NonNull
  public final TextView tvDate;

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

  /**
   * Private, so the only path here is through bind, which has already rejected any null view.
   */
  private ActivityTransferSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Titulo,
      @NonNull MaterialButton btnTransfer, @NonNull ImageButton clBack, @NonNull CardView cvInfo,
      @NonNull GifImageView imgsuccess, @NonNull RecyclerView rvTickets,
      @NonNull LinearLayout succeslayouttrasnsfer, @NonNull TextView tvDate,
      @NonNull TextView tvName, @NonNull TextView tvOrder, @NonNull TextView tvOrderLayout,
      @NonNull TextView tvTitleMain, @NonNull TextView tvTotalPay) {
    this.rootView = rootView;
    this.Titulo = Titulo;
    this.btnTransfer = btnTransfer;
    this.clBack = clBack;
    this.cvInfo = cvInfo;
    this.imgsuccess = imgsuccess;
    this.rvTickets = rvTickets;
    this.succeslayouttrasnsfer = succeslayouttrasnsfer;
    this.tvDate = tvDate;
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
  public static ActivityTransferSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching. The root therefore has no container-supplied
    // layout params until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only informs layout params because attachToRoot is false. addView
    // below attaches on request, and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_transfer_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferSelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after this block, with id naming the view that was not
    // found. The thirteen lookups run in declaration order, so the error reports only the earliest
    // gap. If tvDate alone is missing, the seven lookups before it succeed, the eighth breaks, and
    // tvName through tvTotalPay are skipped.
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
      CardView cvInfo = ViewBindings.findChildViewById(rootView, id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.imgsuccess;
      GifImageView imgsuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgsuccess == null) {
        break missingId;
      }

      id = R.id.rvTickets;
      RecyclerView rvTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvTickets == null) {
        break missingId;
      }

      id = R.id.succeslayouttrasnsfer;
      LinearLayout succeslayouttrasnsfer = ViewBindings.findChildViewById(rootView, id);
      if (succeslayouttrasnsfer == null) {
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

      // Reached only after all thirteen views were found. The cast requires the layout root to be
      // a ConstraintLayout, else ClassCastException.
      return new ActivityTransferSelectBinding((ConstraintLayout) rootView, Titulo, btnTransfer,
          clBack, cvInfo, imgsuccess, rvTickets, succeslayouttrasnsfer, tvDate, tvName, tvOrder,
          tvOrderLayout, tvTitleMain, tvTotalPay);
    }
    // getResourceName turns the integer ID into its package:type/entry name, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
