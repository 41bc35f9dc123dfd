/*
 * Binds the views of the fragment_conekta_spei_confirmation layout to typed fields so callers
 * reach them without their own id lookups. Either inflate overload builds the layout and hands its
 * root to bind. bind looks up every required child by id, in a fixed order, and stops at the first
 * one it cannot find. If all are present, it passes them to the private constructor. The resulting
 * object keeps no other state, and each field is fixed once it is built.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

/**
 * Instances come only from bind, called directly or through either inflate overload, because the
 * constructor is private.
 */
public final class FragmentConektaSpeiConfirmationBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object that bind also stores in oxxoScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View amountContainer;

  /**
   * Filled not by a child lookup but by casting the root view itself, so this field and getRoot
   * return one and the same ScrollView.
   */
  @NonNull
  public final ScrollView oxxoScrollView;

  @NonNull
  public final View referenceContainer;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountHeader;

  @NonNull
  public final TextView tvExpiration;

  @NonNull
  public final TextView tvHeader;

  @NonNull
  public final TextView tvHeaderMessage;

  @NonNull
  public final TextView tvOxxoPay;

  @NonNull
  public final TextView tvPaymentInfoHeader;

  @NonNull
  public final TextView tvReference;

  @NonNull
  public final TextView tvReferenceHeader;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStep4;

  @NonNull
  public final TextView tvStep5;

  /**
   * Stores each argument unchanged; bind is the only caller and has already checked that no
   * looked-up view is null.
   */
  private FragmentConektaSpeiConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull View amountContainer, @NonNull ScrollView oxxoScrollView,
      @NonNull View referenceContainer, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountHeader, @NonNull TextView tvExpiration,
      @NonNull TextView tvHeader, @NonNull TextView tvHeaderMessage, @NonNull TextView tvOxxoPay,
      @NonNull TextView tvPaymentInfoHeader, @NonNull TextView tvReference,
      @NonNull TextView tvReferenceHeader, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvStep4, @NonNull TextView tvStep5) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.oxxoScrollView = oxxoScrollView;
    this.referenceContainer = referenceContainer;
    this.tvAmount = tvAmount;
    this.tvAmountHeader = tvAmountHeader;
    this.tvExpiration = tvExpiration;
    this.tvHeader = tvHeader;
    this.tvHeaderMessage = tvHeaderMessage;
    this.tvOxxoPay = tvOxxoPay;
    this.tvPaymentInfoHeader = tvPaymentInfoHeader;
    this.tvReference = tvReference;
    this.tvReferenceHeader = tvReferenceHeader;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStep4 = tvStep4;
    this.tvStep5 = tvStep5;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to anything.
   */
  @NonNull
  public static FragmentConektaSpeiConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConektaSpeiConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a non-null parent still lets the inflater build layout
    // params suited to it, while attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_conekta_spei_confirmation, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout and fails at once if its tree lacks one of
   * the expected ids.
   */
  @NonNull
  public static FragmentConektaSpeiConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // A break out of this labeled block skips the return and falls through to the error path, with
    // id still holding the lookup that failed.
    missingId: {
      id = R.id.amountContainer;
      View amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      // The root must be a ScrollView or this cast throws ClassCastException, so none of the
      // lookups after amountContainer runs.
      ScrollView oxxoScrollView = (ScrollView) rootView;

      id = R.id.referenceContainer;
      View referenceContainer = ViewBindings.findChildViewById(rootView, id);
      if (referenceContainer == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountHeader;
      TextView tvAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountHeader == null) {
        break missingId;
      }

      id = R.id.tvExpiration;
      TextView tvExpiration = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiration == null) {
        break missingId;
      }

      id = R.id.tvHeader;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      id = R.id.tvHeaderMessage;
      TextView tvHeaderMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvHeaderMessage == null) {
        break missingId;
      }

      id = R.id.tvOxxoPay;
      TextView tvOxxoPay = ViewBindings.findChildViewById(rootView, id);
      if (tvOxxoPay == null) {
        break missingId;
      }

      id = R.id.tvPaymentInfoHeader;
      TextView tvPaymentInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPaymentInfoHeader == null) {
        break missingId;
      }

      id = R.id.tvReference;
      TextView tvReference = ViewBindings.findChildViewById(rootView, id);
      if (tvReference == null) {
        break missingId;
      }

      id = R.id.tvReferenceHeader;
      TextView tvReferenceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceHeader == null) {
        break missingId;
      }

      // The five step views are as mandatory as the rest: if tvStep3 is absent, id stays at
      // R.id.tvStep3, tvStep4 and tvStep5 are never searched, and the error names tvStep3.
      id = R.id.tvStep1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tvStep2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tvStep3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tvStep4;
      TextView tvStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep4 == null) {
        break missingId;
      }

      id = R.id.tvStep5;
      TextView tvStep5 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep5 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned a view; the root is cast again and is
      // passed both as rootView and as oxxoScrollView.
      return new FragmentConektaSpeiConfirmationBinding((ScrollView) rootView, amountContainer,
          oxxoScrollView, referenceContainer, tvAmount, tvAmountHeader, tvExpiration, tvHeader,
          tvHeaderMessage, tvOxxoPay, tvPaymentInfoHeader, tvReference, tvReferenceHeader, tvStep1,
          tvStep2, tvStep3, tvStep4, tvStep5);
    }
    // getResourceName returns the full package:type/entry form, so a missing tvStep3 is reported
    // by its id/tvStep3 entry under the app package.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly bound object with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
