/*
 * Binds the views of the fragment_openpay_cash_pay_confirmation layout: a scrolling root holding
 * amount and reference containers, a payment-info ImageView, value and header TextViews, an
 * establishment header, expiration, tvOxxoPay and five step labels. Both inflate overloads end in
 * bind, which can also be called on an already inflated tree. bind looks up each required child by
 * id, stops at the first one missing and reports it by name, and otherwise hands all of them to
 * the private constructor. All fields are final, so one binding always reflects the same view
 * tree.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

public final class FragmentOpenpayCashPayConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as cashScrollView, since bind fills both from the
   * root passed in.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View amountContainer;

  /**
   * Filled by casting the root, not by an id lookup, so it always equals rootView.
   */
  @NonNull
  public final ScrollView cashScrollView;

  /**
   * The only ImageView here. bind's generic lookup casts the found view to ImageView on
   * assignment.
   */
  @NonNull
  public final ImageView ivPaymentInfo;

  @NonNull
  public final View referenceContainer;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountHeader;

  @NonNull
  public final TextView tvEstablishmentHeader;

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
   * Private; bind is the only caller and passes only views it has already checked for null.
   */
  private FragmentOpenpayCashPayConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull View amountContainer, @NonNull ScrollView cashScrollView,
      @NonNull ImageView ivPaymentInfo, @NonNull View referenceContainer,
      @NonNull TextView tvAmount, @NonNull TextView tvAmountHeader,
      @NonNull TextView tvEstablishmentHeader, @NonNull TextView tvExpiration,
      @NonNull TextView tvHeader, @NonNull TextView tvHeaderMessage, @NonNull TextView tvOxxoPay,
      @NonNull TextView tvPaymentInfoHeader, @NonNull TextView tvReference,
      @NonNull TextView tvReferenceHeader, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvStep4, @NonNull TextView tvStep5) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.cashScrollView = cashScrollView;
    this.ivPaymentInfo = ivPaymentInfo;
    this.referenceContainer = referenceContainer;
    this.tvAmount = tvAmount;
    this.tvAmountHeader = tvAmountHeader;
    this.tvEstablishmentHeader = tvEstablishmentHeader;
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
   * Inflates with no parent and no attachment, so the root carries no parent layout params.
   */
  @NonNull
  public static FragmentOpenpayCashPayConfirmationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOpenpayCashPayConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root even when a
    // parent is given. Attaching is done by hand below when requested.
    View root = inflater.inflate(R.layout.fragment_openpay_cash_pay_confirmation, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOpenpayCashPayConfirmationBinding bind(@NonNull View rootView) {
    // Keeps the id of the lookup in progress so the error after the block can name the view that
    // was not found.
    int id;
    // Any null lookup breaks out of this block, which skips the return and falls through to the
    // exception.
    missingId: {
      id = R.id.amountContainer;
      View amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      // The cast comes after the amountContainer lookup, so a layout missing amountContainer
      // reports that id before a non-ScrollView root could throw ClassCastException here.
      ScrollView cashScrollView = (ScrollView) rootView;

      id = R.id.ivPaymentInfo;
      // A view with this id that is not an ImageView makes the implicit generic cast throw
      // ClassCastException instead of breaking out of the block.
      ImageView ivPaymentInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivPaymentInfo == null) {
        break missingId;
      }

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

      id = R.id.tvEstablishmentHeader;
      TextView tvEstablishmentHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvEstablishmentHeader == null) {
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

      // The root is cast again for rootView. It is the same object passed as cashScrollView.
      return new FragmentOpenpayCashPayConfirmationBinding((ScrollView) rootView, amountContainer,
          cashScrollView, ivPaymentInfo, referenceContainer, tvAmount, tvAmountHeader,
          tvEstablishmentHeader, tvExpiration, tvHeader, tvHeaderMessage, tvOxxoPay,
          tvPaymentInfoHeader, tvReference, tvReferenceHeader, tvStep1, tvStep2, tvStep3, tvStep4,
          tvStep5);
    }
    // Reached only through a break, with id still holding the first id that failed. If
    // referenceContainer is missing, for example, none of the later TextView lookups run and the
    // message names referenceContainer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported as a NullPointerException carrying the full resource name of the
    // missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
