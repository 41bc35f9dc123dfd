/*
 * Wraps an inflated fragment_bm_card_security_code layout: a ConstraintLayout root holding a
 * submit button, a text input with its layout, and three text views. Callers get an instance from
 * either inflate overload, or by calling bind on a root that already exists. bind checks the six
 * children in declaration order and stops at the first one that is absent. The fields are final,
 * so the view references stay fixed for the life of the binding.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentBmCardSecurityCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText tiCvv;

  @NonNull
  public final TextInputLayout tilCvv;

  @NonNull
  public final TextView tvCardNumber;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSecurityCode;

  /**
   * Private, so the only way to get an instance is through bind, which supplies every argument
   * non-null.
   */
  private FragmentBmCardSecurityCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSubmit, @NonNull TextInputEditText tiCvv,
      @NonNull TextInputLayout tilCvv, @NonNull TextView tvCardNumber, @NonNull TextView tvMessage,
      @NonNull TextView tvSecurityCode) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tiCvv = tiCvv;
    this.tilCvv = tilCvv;
    this.tvCardNumber = tvCardNumber;
    this.tvMessage = tvMessage;
    this.tvSecurityCode = tvSecurityCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmCardSecurityCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root has no layout params from a container, and the caller is
    // responsible for attaching it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmCardSecurityCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply layout params while inflate still
    // returns the layout root. The manual addView that follows requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bm_card_security_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmCardSecurityCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // tiCvv and tilCvv are looked up separately by their own ids; bind does not check that one
      // sits inside the other.
      id = R.id.tiCvv;
      TextInputEditText tiCvv = ViewBindings.findChildViewById(rootView, id);
      if (tiCvv == null) {
        break missingId;
      }

      id = R.id.tilCvv;
      TextInputLayout tilCvv = ViewBindings.findChildViewById(rootView, id);
      if (tilCvv == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSecurityCode;
      TextView tvSecurityCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSecurityCode == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout for this cast to succeed.
      return new FragmentBmCardSecurityCodeBinding((ConstraintLayout) rootView, btnSubmit, tiCvv,
          tilCvv, tvCardNumber, tvMessage, tvSecurityCode);
    }
    // Because id is overwritten before every lookup, it names the lookup that ended the chain. If
    // both tilCvv and tvMessage are absent, only tilCvv is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
