/*
 * Gives typed access to the six required child views of the fragment_bm_phone_validation layout.
 * Either inflate overload builds the view tree from that resource and passes its root to bind.
 * bind looks up each child by ID in a fixed order and calls the private constructor only when
 * every lookup succeeds. The first ID that finds nothing becomes a NullPointerException carrying
 * its resource name, so a returned binding never holds null fields.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;

public final class FragmentBmPhoneValidationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnResendCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPhone;

  private FragmentBmPhoneValidationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnResendCode,
      @NonNull ImageView ivBack, @NonNull PinView pinView, @NonNull TextView tvMessage,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnResendCode = btnResendCode;
    this.ivBack = ivBack;
    this.pinView = pinView;
    this.tvMessage = tvMessage;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout params from the XML cannot be applied, and the root is
   * left unattached.
   */
  @NonNull
  public static FragmentBmPhoneValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmPhoneValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for the root. Attaching is
    // left to addView below, which requires parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bm_phone_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmPhoneValidationBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnResendCode;
      MaterialButton btnResendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnResendCode == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      // Reached only when all six lookups have succeeded. The cast requires the layout's root to
      // be a ConstraintLayout and would throw ClassCastException instead of the missing-view
      // error.
      return new FragmentBmPhoneValidationBinding((ConstraintLayout) rootView, btnNext,
          btnResendCode, ivBack, pinView, tvMessage, tvPhone);
    }
    // id still holds the ID set just before the failed lookup: with btnNext found and
    // btnResendCode absent, the message names btnResendCode's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
