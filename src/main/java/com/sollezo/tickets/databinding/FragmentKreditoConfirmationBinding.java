/*
 * Binds the views of the fragment_kredito_confirmation layout: a scrolling root that holds five
 * containers (amount, bank, benefactor, clabe, concept), the value and header TextViews for each,
 * and header, expiration, tvOxxoPay and five step labels. Both inflate overloads end in bind. bind
 * can also be called directly on a view tree that is already inflated. bind resolves each required
 * child by id and passes them all to the private constructor. All fields are final and set once,
 * so a binding always reflects one fixed view tree. If any required id is absent, bind throws
 * rather than return a partial binding.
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

public final class FragmentKreditoConfirmationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind stores the same object in oxxoScrollView,
   * so both fields refer to one ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final View amountContainer;

  @NonNull
  public final View bankContainer;

  @NonNull
  public final View benefactorContainer;

  @NonNull
  public final View clabeContainer;

  @NonNull
  public final View conceptContainer;

  /**
   * Not a separate child view: bind casts the root itself into this field without an id lookup, so
   * it is always identical to rootView.
   */
  @NonNull
  public final ScrollView oxxoScrollView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvAmountHeader;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankHeader;

  @NonNull
  public final TextView tvBenefactor;

  @NonNull
  public final TextView tvBenefactorHeader;

  @NonNull
  public final TextView tvClabe;

  @NonNull
  public final TextView tvClabeHeader;

  @NonNull
  public final TextView tvConcept;

  @NonNull
  public final TextView tvConceptHeader;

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
   * Private, so instances come only from bind, which has already checked every view argument for
   * null before this runs.
   */
  private FragmentKreditoConfirmationBinding(@NonNull ScrollView rootView,
      @NonNull View amountContainer, @NonNull View bankContainer, @NonNull View benefactorContainer,
      @NonNull View clabeContainer, @NonNull View conceptContainer,
      @NonNull ScrollView oxxoScrollView, @NonNull TextView tvAmount,
      @NonNull TextView tvAmountHeader, @NonNull TextView tvBank, @NonNull TextView tvBankHeader,
      @NonNull TextView tvBenefactor, @NonNull TextView tvBenefactorHeader,
      @NonNull TextView tvClabe, @NonNull TextView tvClabeHeader, @NonNull TextView tvConcept,
      @NonNull TextView tvConceptHeader, @NonNull TextView tvExpiration,
      @NonNull TextView tvHeader, @NonNull TextView tvHeaderMessage, @NonNull TextView tvOxxoPay,
      @NonNull TextView tvPaymentInfoHeader, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvStep4, @NonNull TextView tvStep5) {
    this.rootView = rootView;
    this.amountContainer = amountContainer;
    this.bankContainer = bankContainer;
    this.benefactorContainer = benefactorContainer;
    this.clabeContainer = clabeContainer;
    this.conceptContainer = conceptContainer;
    this.oxxoScrollView = oxxoScrollView;
    this.tvAmount = tvAmount;
    this.tvAmountHeader = tvAmountHeader;
    this.tvBank = tvBank;
    this.tvBankHeader = tvBankHeader;
    this.tvBenefactor = tvBenefactor;
    this.tvBenefactorHeader = tvBenefactorHeader;
    this.tvClabe = tvClabe;
    this.tvClabeHeader = tvClabeHeader;
    this.tvConcept = tvConcept;
    this.tvConceptHeader = tvConceptHeader;
    this.tvExpiration = tvExpiration;
    this.tvHeader = tvHeader;
    this.tvHeaderMessage = tvHeaderMessage;
    this.tvOxxoPay = tvOxxoPay;
    this.tvPaymentInfoHeader = tvPaymentInfoHeader;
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
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent
   * container.
   */
  @NonNull
  public static FragmentKreditoConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentKreditoConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given. The parent then only supplies layout
    // params, and the call returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_kredito_confirmation, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKreditoConfirmationBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step, so after a break it still names the view that was
    // not found.
    int id;
    // Labeled block: each lookup breaks out on null, which skips the constructor and falls through
    // to the error below. Reaching the return means every lookup found a view.
    missingId: {
      id = R.id.amountContainer;
      // findChildViewById searches the root's descendants for the id and yields null when none
      // matches.
      View amountContainer = ViewBindings.findChildViewById(rootView, id);
      if (amountContainer == null) {
        break missingId;
      }

      id = R.id.bankContainer;
      View bankContainer = ViewBindings.findChildViewById(rootView, id);
      if (bankContainer == null) {
        break missingId;
      }

      id = R.id.benefactorContainer;
      View benefactorContainer = ViewBindings.findChildViewById(rootView, id);
      if (benefactorContainer == null) {
        break missingId;
      }

      id = R.id.clabeContainer;
      View clabeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clabeContainer == null) {
        break missingId;
      }

      id = R.id.conceptContainer;
      View conceptContainer = ViewBindings.findChildViewById(rootView, id);
      if (conceptContainer == null) {
        break missingId;
      }

      // The root must itself be a ScrollView, or this cast throws ClassCastException before the
      // remaining views are checked. It runs after the five container lookups, so a missing
      // container is reported first.
      ScrollView oxxoScrollView = (ScrollView) rootView;

      id = R.id.tvAmount;
      // The lookup is generic, so the result is cast to TextView on assignment. A view with this
      // id of an unrelated type would throw ClassCastException here rather than break out.
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountHeader;
      TextView tvAmountHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountHeader == null) {
        break missingId;
      }

      id = R.id.tvBank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tvBankHeader;
      TextView tvBankHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBankHeader == null) {
        break missingId;
      }

      id = R.id.tvBenefactor;
      TextView tvBenefactor = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefactor == null) {
        break missingId;
      }

      id = R.id.tvBenefactorHeader;
      TextView tvBenefactorHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefactorHeader == null) {
        break missingId;
      }

      id = R.id.tvClabe;
      TextView tvClabe = ViewBindings.findChildViewById(rootView, id);
      if (tvClabe == null) {
        break missingId;
      }

      id = R.id.tvClabeHeader;
      TextView tvClabeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvClabeHeader == null) {
        break missingId;
      }

      id = R.id.tvConcept;
      TextView tvConcept = ViewBindings.findChildViewById(rootView, id);
      if (tvConcept == null) {
        break missingId;
      }

      id = R.id.tvConceptHeader;
      TextView tvConceptHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvConceptHeader == null) {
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

      // The root is cast again for the rootView parameter. It is the same object already held in
      // oxxoScrollView.
      return new FragmentKreditoConfirmationBinding((ScrollView) rootView, amountContainer,
          bankContainer, benefactorContainer, clabeContainer, conceptContainer, oxxoScrollView,
          tvAmount, tvAmountHeader, tvBank, tvBankHeader, tvBenefactor, tvBenefactorHeader, tvClabe,
          tvClabeHeader, tvConcept, tvConceptHeader, tvExpiration, tvHeader, tvHeaderMessage,
          tvOxxoPay, tvPaymentInfoHeader, tvStep1, tvStep2, tvStep3, tvStep4, tvStep5);
    }
    // Only reached after a break. For example, if tvStep3 and tvStep5 are both absent, the block
    // exits at tvStep3 with id still equal to R.id.tvStep3, so tvStep5 is never checked and the
    // message names only tvStep3.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full resource name of the id, so the message points at the exact
    // entry the layout lacks. The lookup order above decides which missing view is reported first.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
