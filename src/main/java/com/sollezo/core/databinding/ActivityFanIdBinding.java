/*
 * Binds the activity_fan_id layout into one object: public fields hold its twelve required child
 * views, and getRoot returns the ConstraintLayout root. Callers either call inflate, which builds
 * the view tree and hands its root to bind, or pass an already inflated root straight to bind.
 * bind looks up each id in a fixed order and builds the object only once all twelve are found.
 * Otherwise it throws, so a binding never holds a null view.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityFanIdBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed as ConstraintLayout because bind
   * casts the view it receives to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPay;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgMain;

  @NonNull
  public final ImageView imgQrFanId;

  @NonNull
  public final ImageView ivFanIdCard;

  @NonNull
  public final LinearLayout llLearMoreFanID;

  @NonNull
  public final LinearLayout llMakeOne;

  @NonNull
  public final MaterialCardView llQrWrapper;

  @NonNull
  public final TextView tvLinkFanId;

  @NonNull
  public final TextView tvQuestionFanID;

  @NonNull
  public final TextView tvSelectFanID;

  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind, after every view has been checked non-null.
   */
  private ActivityFanIdBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnPay,
      @NonNull ImageView imgBack, @NonNull ImageView imgMain, @NonNull ImageView imgQrFanId,
      @NonNull ImageView ivFanIdCard, @NonNull LinearLayout llLearMoreFanID,
      @NonNull LinearLayout llMakeOne, @NonNull MaterialCardView llQrWrapper,
      @NonNull TextView tvLinkFanId, @NonNull TextView tvQuestionFanID,
      @NonNull TextView tvSelectFanID, @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.imgBack = imgBack;
    this.imgMain = imgMain;
    this.imgQrFanId = imgQrFanId;
    this.ivFanIdCard = ivFanIdCard;
    this.llLearMoreFanID = llLearMoreFanID;
    this.llMakeOne = llMakeOne;
    this.llQrWrapper = llQrWrapper;
    this.tvLinkFanId = tvLinkFanId;
    this.tvQuestionFanID = tvQuestionFanID;
    this.tvSelectFanID = tvSelectFanID;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFanIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root therefore gets no layout params from a container and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFanIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from parent without adding it. The call then returns the layout's own root rather than
    // parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_fan_id, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFanIdBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in the listed order, so when several views are absent only the first is
      // reported. For example, with both btnPay and imgBack missing, the message names btnPay.
      id = R.id.btnPay;
      MaterialButton btnPay = ViewBindings.findChildViewById(rootView, id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.imgMain;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.imgQrFanId;
      ImageView imgQrFanId = ViewBindings.findChildViewById(rootView, id);
      if (imgQrFanId == null) {
        break missingId;
      }

      id = R.id.ivFanIdCard;
      ImageView ivFanIdCard = ViewBindings.findChildViewById(rootView, id);
      if (ivFanIdCard == null) {
        break missingId;
      }

      id = R.id.llLearMoreFanID;
      LinearLayout llLearMoreFanID = ViewBindings.findChildViewById(rootView, id);
      if (llLearMoreFanID == null) {
        break missingId;
      }

      id = R.id.llMakeOne;
      LinearLayout llMakeOne = ViewBindings.findChildViewById(rootView, id);
      if (llMakeOne == null) {
        break missingId;
      }

      id = R.id.llQrWrapper;
      MaterialCardView llQrWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llQrWrapper == null) {
        break missingId;
      }

      id = R.id.tvLinkFanId;
      TextView tvLinkFanId = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkFanId == null) {
        break missingId;
      }

      id = R.id.tvQuestionFanID;
      TextView tvQuestionFanID = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionFanID == null) {
        break missingId;
      }

      id = R.id.tvSelectFanID;
      TextView tvSelectFanID = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFanID == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout. Any other root type
      // throws ClassCastException here, even after all twelve views were found.
      return new ActivityFanIdBinding((ConstraintLayout) rootView, btnPay, imgBack, imgMain,
          imgQrFanId, ivFanIdCard, llLearMoreFanID, llMakeOne, llQrWrapper, tvLinkFanId,
          tvQuestionFanID, tvSelectFanID, viewLine);
    }
    // Reached only through a break, so id still holds the last id tried. getResourceName turns it
    // into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
