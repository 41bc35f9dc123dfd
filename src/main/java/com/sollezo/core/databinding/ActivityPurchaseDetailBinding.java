/*
 * Gathers the views of the activity_purchase_detail layout, whose root is a ScrollView, into one
 * object of non-null typed references. Both inflate overloads inflate the layout and pass the root
 * to bind, and bind can also be called directly on a root inflated elsewhere. bind checks each
 * required id in a fixed order, jumping to a NullPointerException that names the first missing
 * one. Otherwise it calls the private constructor, which only stores the found views, so every
 * field of a returned instance refers to a view inside the given root.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * Holds no logic beyond lookup; all fields are final and fixed once bind succeeds, so a new
 * binding is needed for every newly inflated root.
 */
public final class ActivityPurchaseDetailBinding implements ViewBinding {
  /**
   * Private and returned by getRoot with its concrete ScrollView type, which bind obtains by
   * casting the root it was given.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnPay;

  /**
   * A container looked up like any other view; the views inside it, such as ivCancel, are still
   * looked up from the root rather than from this layout, so their nesting does not matter to
   * bind.
   */
  @NonNull
  public final ConstraintLayout clCancel;

  /**
   * Typed as ImageButton, so a view of another class under this id fails the lookup's implied cast
   * with a ClassCastException instead of being reported as missing.
   */
  @NonNull
  public final ImageButton ivCancel;

  /**
   * This and the other line fields are bound as plain View, so any view class under those ids is
   * accepted.
   */
  @NonNull
  public final View lineBottom;

  @NonNull
  public final View lineComision;

  @NonNull
  public final View linePayments;

  @NonNull
  public final View lineSubTotal;

  @NonNull
  public final View lineTop;

  /**
   * Two separate lists are bound here and next; this class gives neither an adapter nor a layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvPays;

  @NonNull
  public final RecyclerView rvSeats;

  @NonNull
  public final TextView tvComision;

  @NonNull
  public final TextView tvComisionLayout;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentLayout;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateOfBuy;

  @NonNull
  public final TextView tvDateOfBuyLayout;

  @NonNull
  public final TextView tvDetailsOrder;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvOrderLayout;

  @NonNull
  public final TextView tvPayments;

  @NonNull
  public final TextView tvPendingPay;

  @NonNull
  public final TextView tvQuantityPays;

  @NonNull
  public final TextView tvQuantitySeats;

  @NonNull
  public final TextView tvSeats;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusLayout;

  @NonNull
  public final TextView tvSubTotal;

  @NonNull
  public final TextView tvSubTotalLayout;

  /**
   * Bound as a plain TextView; nothing here sets link handling or click behaviour on it.
   */
  @NonNull
  public final TextView tvTermsAndConditionsLink;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalLayout;

  @NonNull
  public final TextView tvTotalPay;

  @NonNull
  public final TextView tvTypeOfPay;

  @NonNull
  public final TextView tvTypeOfPayLayout;

  /**
   * Private, so bind is the only caller, and it passes only references it has already checked for
   * null; the constructor itself checks nothing.
   */
  private ActivityPurchaseDetailBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnPay,
      @NonNull ConstraintLayout clCancel, @NonNull ImageButton ivCancel, @NonNull View lineBottom,
      @NonNull View lineComision, @NonNull View linePayments, @NonNull View lineSubTotal,
      @NonNull View lineTop, @NonNull RecyclerView rvPays, @NonNull RecyclerView rvSeats,
      @NonNull TextView tvComision, @NonNull TextView tvComisionLayout, @NonNull TextView tvComment,
      @NonNull TextView tvCommentLayout, @NonNull TextView tvDate, @NonNull TextView tvDateOfBuy,
      @NonNull TextView tvDateOfBuyLayout, @NonNull TextView tvDetailsOrder, @NonNull TextView tvName,
      @NonNull TextView tvOrder, @NonNull TextView tvOrderLayout, @NonNull TextView tvPayments,
      @NonNull TextView tvPendingPay, @NonNull TextView tvQuantityPays,
      @NonNull TextView tvQuantitySeats, @NonNull TextView tvSeats, @NonNull TextView tvStatus,
      @NonNull TextView tvStatusLayout, @NonNull TextView tvSubTotal,
      @NonNull TextView tvSubTotalLayout, @NonNull TextView tvTermsAndConditionsLink,
      @NonNull TextView tvTotal, @NonNull TextView tvTotalLayout, @NonNull TextView tvTotalPay,
      @NonNull TextView tvTypeOfPay, @NonNull TextView tvTypeOfPayLayout) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.clCancel = clCancel;
    this.ivCancel = ivCancel;
    this.lineBottom = lineBottom;
    this.lineComision = lineComision;
    this.linePayments = linePayments;
    this.lineSubTotal = lineSubTotal;
    this.lineTop = lineTop;
    this.rvPays = rvPays;
    this.rvSeats = rvSeats;
    this.tvComision = tvComision;
    this.tvComisionLayout = tvComisionLayout;
    this.tvComment = tvComment;
    this.tvCommentLayout = tvCommentLayout;
    this.tvDate = tvDate;
    this.tvDateOfBuy = tvDateOfBuy;
    this.tvDateOfBuyLayout = tvDateOfBuyLayout;
    this.tvDetailsOrder = tvDetailsOrder;
    this.tvName = tvName;
    this.tvOrder = tvOrder;
    this.tvOrderLayout = tvOrderLayout;
    this.tvPayments = tvPayments;
    this.tvPendingPay = tvPendingPay;
    this.tvQuantityPays = tvQuantityPays;
    this.tvQuantitySeats = tvQuantitySeats;
    this.tvSeats = tvSeats;
    this.tvStatus = tvStatus;
    this.tvStatusLayout = tvStatusLayout;
    this.tvSubTotal = tvSubTotal;
    this.tvSubTotalLayout = tvSubTotalLayout;
    this.tvTermsAndConditionsLink = tvTermsAndConditionsLink;
    this.tvTotal = tvTotal;
    this.tvTotalLayout = tvTotalLayout;
    this.tvTotalPay = tvTotalPay;
    this.tvTypeOfPay = tvTypeOfPay;
    this.tvTypeOfPayLayout = tvTypeOfPayLayout;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView so callers can use scrolling methods without
   * a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attach, so the root's layout_
   * attributes get no parent LayoutParams.
   */
  @NonNull
  public static ActivityPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false on purpose: the parent only supplies LayoutParams, and attaching is
    // left to addView below so that root is the inflated ScrollView and not the parent.
    View root = inflater.inflate(R.layout.activity_purchase_detail, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a layout with a missing view is already inside parent when
    // the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseDetailBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // break missingId skips the rest of this block, including the constructor call, and lands on
    // the lookup of the failing id's name below.
    missingId: {
      // A ScrollView holds a single direct child, so the views bound here sit deeper in the tree;
      // the lookup searches descendants of the root and still finds them.
      id = R.id.btnPay;
      // Each lookup assigns id first and only then searches, so at any break id already holds the
      // id that failed.
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.clCancel;
      // The generic result is cast to ConstraintLayout on assignment; a view with this id but
      // another class throws here instead of breaking out.
      ConstraintLayout clCancel = ViewBindings.findChildViewById(rootView, id);
      if (clCancel == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageButton ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.lineBottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      id = R.id.lineComision;
      View lineComision = ViewBindings.findChildViewById(rootView, id);
      if (lineComision == null) {
        break missingId;
      }

      id = R.id.linePayments;
      View linePayments = ViewBindings.findChildViewById(rootView, id);
      if (linePayments == null) {
        break missingId;
      }

      id = R.id.lineSubTotal;
      View lineSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (lineSubTotal == null) {
        break missingId;
      }

      id = R.id.lineTop;
      View lineTop = ViewBindings.findChildViewById(rootView, id);
      if (lineTop == null) {
        break missingId;
      }

      // Lookup order matches field order; when rvPays and rvSeats are both absent, only rvPays is
      // named, because the first miss ends the block.
      id = R.id.rvPays;
      RecyclerView rvPays = ViewBindings.findChildViewById(rootView, id);
      if (rvPays == null) {
        break missingId;
      }

      id = R.id.rvSeats;
      RecyclerView rvSeats = ViewBindings.findChildViewById(rootView, id);
      if (rvSeats == null) {
        break missingId;
      }

      id = R.id.tvComision;
      TextView tvComision = ViewBindings.findChildViewById(rootView, id);
      if (tvComision == null) {
        break missingId;
      }

      id = R.id.tvComisionLayout;
      TextView tvComisionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvComisionLayout == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentLayout;
      TextView tvCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentLayout == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDateOfBuy;
      TextView tvDateOfBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBuy == null) {
        break missingId;
      }

      id = R.id.tvDateOfBuyLayout;
      TextView tvDateOfBuyLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvDateOfBuyLayout == null) {
        break missingId;
      }

      id = R.id.tvDetailsOrder;
      TextView tvDetailsOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsOrder == null) {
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

      id = R.id.tvPayments;
      TextView tvPayments = ViewBindings.findChildViewById(rootView, id);
      if (tvPayments == null) {
        break missingId;
      }

      id = R.id.tvPendingPay;
      TextView tvPendingPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingPay == null) {
        break missingId;
      }

      id = R.id.tvQuantityPays;
      TextView tvQuantityPays = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityPays == null) {
        break missingId;
      }

      id = R.id.tvQuantitySeats;
      TextView tvQuantitySeats = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantitySeats == null) {
        break missingId;
      }

      id = R.id.tvSeats;
      TextView tvSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvSeats == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusLayout;
      TextView tvStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusLayout == null) {
        break missingId;
      }

      id = R.id.tvSubTotal;
      TextView tvSubTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotal == null) {
        break missingId;
      }

      id = R.id.tvSubTotalLayout;
      TextView tvSubTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTotalLayout == null) {
        break missingId;
      }

      id = R.id.tvTermsAndConditionsLink;
      TextView tvTermsAndConditionsLink = ViewBindings.findChildViewById(rootView, id);
      if (tvTermsAndConditionsLink == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tvTotalLayout;
      TextView tvTotalLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalLayout == null) {
        break missingId;
      }

      id = R.id.tvTotalPay;
      TextView tvTotalPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPay == null) {
        break missingId;
      }

      id = R.id.tvTypeOfPay;
      TextView tvTypeOfPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfPay == null) {
        break missingId;
      }

      // Last lookup: reaching past this check means every required view was found.
      id = R.id.tvTypeOfPayLayout;
      TextView tvTypeOfPayLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeOfPayLayout == null) {
        break missingId;
      }

      // Casts the root to ScrollView; a root of any other class throws ClassCastException here,
      // even though every child lookup succeeded.
      return new ActivityPurchaseDetailBinding((ScrollView) rootView, btnPay, clCancel, ivCancel,
          lineBottom, lineComision, linePayments, lineSubTotal, lineTop, rvPays, rvSeats,
          tvComision, tvComisionLayout, tvComment, tvCommentLayout, tvDate, tvDateOfBuy,
          tvDateOfBuyLayout, tvDetailsOrder, tvName, tvOrder, tvOrderLayout, tvPayments,
          tvPendingPay, tvQuantityPays, tvQuantitySeats, tvSeats, tvStatus, tvStatusLayout,
          tvSubTotal, tvSubTotalLayout, tvTermsAndConditionsLink, tvTotal, tvTotalLayout,
          tvTotalPay, tvTypeOfPay, tvTypeOfPayLayout);
    }
    // getResourceName turns the numeric id into its package:type/name form, so a missing btnPay
    // yields a message ending in id/btnPay.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the view's name keeps the @NonNull return contract of bind and
    // of both inflate overloads instead of handing back a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
