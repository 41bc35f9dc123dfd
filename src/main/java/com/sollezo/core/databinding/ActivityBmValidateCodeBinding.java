/*
 * Maps the activity_bm_validate_code layout onto six typed fields: two MaterialButtons, a
 * FrameLayout, a PinView and two TextViews, with the ConstraintLayout root kept private. inflate
 * builds the tree and bind fills the fields. Because bind is public, a view tree obtained some
 * other way can be bound directly, as long as it carries this layout's IDs.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;
import com.sollezo.core.R;

/**
 * View binding for activity_bm_validate_code: the phone shown, the code entry, the next and
 * resend buttons, the error text and the fragment container. All are required.
 */
public final class ActivityBmValidateCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnResendCode;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final PinView pinView;

  @NonNull
  public final TextView tvErro;

  @NonNull
  public final TextView tvPhone;

  private ActivityBmValidateCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNext, @NonNull MaterialButton btnResendCode,
      @NonNull FrameLayout container, @NonNull PinView pinView, @NonNull TextView tvErro,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnResendCode = btnResendCode;
    this.container = container;
    this.pinView = pinView;
    this.tvErro = tvErro;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmValidateCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns only after a successful bind. If a required view is missing while attachToParent is
   * true, the root has already been added to parent when the exception is thrown.
   */
  @NonNull
  public static ActivityBmValidateCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, so it gets parent-derived layout params
    // before addView.
    View root = inflater.inflate(R.layout.activity_bm_validate_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six checks run in field-declaration order: btnNext, btnResendCode, container, pinView, tvErro,
   * tvPhone. Whichever absent view comes first in that list decides the message; for instance, a
   * layout missing both container and tvPhone reports container.
   */
  @NonNull
  public static ActivityBmValidateCodeBinding bind(@NonNull View rootView) {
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

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The generic lookup result is cast to PinView at this assignment. A view of another class
      // under this ID throws ClassCastException instead of taking the missing-view path.
      id = R.id.pinView;
      PinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.tvErro;
      TextView tvErro = ViewBindings.findChildViewById(rootView, id);
      if (tvErro == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      return new ActivityBmValidateCodeBinding((ConstraintLayout) rootView, btnNext, btnResendCode,
          container, pinView, tvErro, tvPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
