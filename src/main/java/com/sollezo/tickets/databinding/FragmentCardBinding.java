/*
 * Wraps an inflated fragment_card layout: a ConstraintLayout root with sixteen child views, namely
 * text inputs and their layouts, a check box, a nested ConstraintLayout, a drop-down text field
 * and two labels. Both inflate overloads create the tree and call bind. bind looks up every child
 * by id in declaration order and throws at the first one that is absent. The constructor takes the
 * views in that same order, and the final fields keep the references fixed once the binding
 * exists.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentCardBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot. It is a separate view from clMSI, even though both are
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AutoCompleteTextView autoCompleteTextView;

  @NonNull
  public final MaterialCheckBox cbSaveCard;

  @NonNull
  public final ConstraintLayout clMSI;

  @NonNull
  public final TextInputEditText tiCardHolder;

  @NonNull
  public final TextInputEditText tiCardNumber;

  @NonNull
  public final TextInputEditText tiCvv;

  @NonNull
  public final TextInputEditText tiExpiration;

  @NonNull
  public final TextInputEditText tiLastnameHolder;

  @NonNull
  public final TextInputLayout tilCardHolder;

  @NonNull
  public final TextInputLayout tilCardNumber;

  @NonNull
  public final TextInputLayout tilCvv;

  @NonNull
  public final TextInputLayout tilExpiration;

  @NonNull
  public final TextInputLayout tilLastnameHolder;

  @NonNull
  public final TextInputLayout ttlMain;

  @NonNull
  public final TextView tvLabelMSI;

  @NonNull
  public final TextView tvMessage;

  /**
   * Takes all sixteen views in the order bind finds them. Several parameters share a type, so a
   * swapped argument in bind would still compile but leave a field pointing at the wrong view.
   */
  private FragmentCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AutoCompleteTextView autoCompleteTextView, @NonNull MaterialCheckBox cbSaveCard,
      @NonNull ConstraintLayout clMSI, @NonNull TextInputEditText tiCardHolder,
      @NonNull TextInputEditText tiCardNumber, @NonNull TextInputEditText tiCvv,
      @NonNull TextInputEditText tiExpiration, @NonNull TextInputEditText tiLastnameHolder,
      @NonNull TextInputLayout tilCardHolder, @NonNull TextInputLayout tilCardNumber,
      @NonNull TextInputLayout tilCvv, @NonNull TextInputLayout tilExpiration,
      @NonNull TextInputLayout tilLastnameHolder, @NonNull TextInputLayout ttlMain,
      @NonNull TextView tvLabelMSI, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.autoCompleteTextView = autoCompleteTextView;
    this.cbSaveCard = cbSaveCard;
    this.clMSI = clMSI;
    this.tiCardHolder = tiCardHolder;
    this.tiCardNumber = tiCardNumber;
    this.tiCvv = tiCvv;
    this.tiExpiration = tiExpiration;
    this.tiLastnameHolder = tiLastnameHolder;
    this.tilCardHolder = tilCardHolder;
    this.tilCardNumber = tilCardNumber;
    this.tilCvv = tilCvv;
    this.tilExpiration = tilExpiration;
    this.tilLastnameHolder = tilLastnameHolder;
    this.ttlMain = ttlMain;
    this.tvLabelMSI = tvLabelMSI;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrower than the View that ViewBinding
    // declares, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params and must be attached by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives correct layout params and returns the
    // layout root. Attaching by hand afterwards needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so it is the view reported when the root contains none of the expected ids.
      id = R.id.autoCompleteTextView;
      AutoCompleteTextView autoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (autoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.cbSaveCard;
      MaterialCheckBox cbSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (cbSaveCard == null) {
        break missingId;
      }

      id = R.id.clMSI;
      ConstraintLayout clMSI = ViewBindings.findChildViewById(rootView, id);
      if (clMSI == null) {
        break missingId;
      }

      // Each edit text and its text input layout are found by their own ids. bind does not check
      // that the edit text sits inside the matching layout.
      id = R.id.tiCardHolder;
      TextInputEditText tiCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (tiCardHolder == null) {
        break missingId;
      }

      id = R.id.tiCardNumber;
      TextInputEditText tiCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiCardNumber == null) {
        break missingId;
      }

      // R.id.tiCvv is the same constant used by FragmentBmCardSecurityCodeBinding. The search runs
      // only beneath this rootView, so each binding gets the view from its own layout.
      id = R.id.tiCvv;
      TextInputEditText tiCvv = ViewBindings.findChildViewById(rootView, id);
      if (tiCvv == null) {
        break missingId;
      }

      id = R.id.tiExpiration;
      TextInputEditText tiExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tiExpiration == null) {
        break missingId;
      }

      id = R.id.tiLastnameHolder;
      TextInputEditText tiLastnameHolder = ViewBindings.findChildViewById(rootView, id);
      if (tiLastnameHolder == null) {
        break missingId;
      }

      id = R.id.tilCardHolder;
      TextInputLayout tilCardHolder = ViewBindings.findChildViewById(rootView, id);
      if (tilCardHolder == null) {
        break missingId;
      }

      id = R.id.tilCardNumber;
      TextInputLayout tilCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilCardNumber == null) {
        break missingId;
      }

      id = R.id.tilCvv;
      TextInputLayout tilCvv = ViewBindings.findChildViewById(rootView, id);
      if (tilCvv == null) {
        break missingId;
      }

      id = R.id.tilExpiration;
      TextInputLayout tilExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tilExpiration == null) {
        break missingId;
      }

      id = R.id.tilLastnameHolder;
      TextInputLayout tilLastnameHolder = ViewBindings.findChildViewById(rootView, id);
      if (tilLastnameHolder == null) {
        break missingId;
      }

      id = R.id.ttlMain;
      TextInputLayout ttlMain = ViewBindings.findChildViewById(rootView, id);
      if (ttlMain == null) {
        break missingId;
      }

      id = R.id.tvLabelMSI;
      TextView tvLabelMSI = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelMSI == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast requires the root element of fragment_card to be a ConstraintLayout.
      return new FragmentCardBinding((ConstraintLayout) rootView, autoCompleteTextView, cbSaveCard,
          clMSI, tiCardHolder, tiCardNumber, tiCvv, tiExpiration, tiLastnameHolder, tilCardHolder,
          tilCardNumber, tilCvv, tilExpiration, tilLastnameHolder, ttlMain, tvLabelMSI, tvMessage);
    }
    // Example: with tilExpiration missing, the eleven lookups before it succeed, id is left at
    // R.id.tilExpiration, and that name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
