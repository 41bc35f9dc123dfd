/*
 * Binds the views of the fragment_confirmation layout, which has a NestedScrollView root, to typed
 * public fields. Both inflate overloads build the layout and then call bind. bind checks sixteen
 * ids one by one, and the first missing id aborts it with an exception naming that id. When all
 * ids are found, it hands the views to the private constructor. The binding keeps only these
 * references, and each one is final.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.card.MaterialCardView;

/**
 * Only bind can create an instance, because the constructor is private; every public field is then
 * guaranteed to hold a view.
 */
public final class FragmentConfirmationBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind does not check its type until after all child lookups have
   * succeeded.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final View bottomDivider;

  /**
   * Declared as a MaterialCardView rather than a button, so the layout must use that type under
   * this id.
   */
  @NonNull
  public final MaterialCardView btnAddPromoCode;

  @NonNull
  public final MaterialCardView emailCard;

  /**
   * The binding only references this field; it neither reads nor stores the entered text.
   */
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final View eventDivider;

  @NonNull
  public final View purchaseDetailsDivider;

  /**
   * bind sets no adapter or layout manager on this list; the caller has to supply them before
   * items can appear.
   */
  @NonNull
  public final RecyclerView rvPurchaseDetails;

  @NonNull
  public final TextView tvBalanceInfo;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvEmailHeader;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvPromoCode;

  @NonNull
  public final TextView tvPromoCodeHeader;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvVenue;

  @NonNull
  public final TextView tvZone;

  /**
   * Copies each view into its field without further checks, relying on bind to have rejected any
   * missing one.
   */
  private FragmentConfirmationBinding(@NonNull NestedScrollView rootView,
      @NonNull View bottomDivider, @NonNull MaterialCardView btnAddPromoCode,
      @NonNull MaterialCardView emailCard, @NonNull EditText etEmail, @NonNull View eventDivider,
      @NonNull View purchaseDetailsDivider, @NonNull RecyclerView rvPurchaseDetails,
      @NonNull TextView tvBalanceInfo, @NonNull TextView tvDateTime,
      @NonNull TextView tvEmailHeader, @NonNull TextView tvEvent, @NonNull TextView tvPromoCode,
      @NonNull TextView tvPromoCodeHeader, @NonNull TextView tvSection, @NonNull TextView tvVenue,
      @NonNull TextView tvZone) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.btnAddPromoCode = btnAddPromoCode;
    this.emailCard = emailCard;
    this.etEmail = etEmail;
    this.eventDivider = eventDivider;
    this.purchaseDetailsDivider = purchaseDetailsDivider;
    this.rvPurchaseDetails = rvPurchaseDetails;
    this.tvBalanceInfo = tvBalanceInfo;
    this.tvDateTime = tvDateTime;
    this.tvEmailHeader = tvEmailHeader;
    this.tvEvent = tvEvent;
    this.tvPromoCode = tvPromoCode;
    this.tvPromoCodeHeader = tvPromoCodeHeader;
    this.tvSection = tvSection;
    this.tvVenue = tvVenue;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can create fitting layout params; attaching is left
    // to the step below.
    View root = inflater.inflate(R.layout.fragment_confirmation, parent, false);
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing view tree of this layout, checking the ids in the order
   * their fields are declared.
   */
  @NonNull
  public static FragmentConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // Each failed lookup leaves the labeled block through break, with id holding the missing
    // view's id for the message below.
    missingId: {
      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btnAddPromoCode;
      // Assigning the result to MaterialCardView casts it, so a view of another type under this id
      // throws ClassCastException here instead of being reported as missing.
      MaterialCardView btnAddPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (btnAddPromoCode == null) {
        break missingId;
      }

      id = R.id.emailCard;
      MaterialCardView emailCard = ViewBindings.findChildViewById(rootView, id);
      if (emailCard == null) {
        break missingId;
      }

      id = R.id.etEmail;
      EditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.eventDivider;
      View eventDivider = ViewBindings.findChildViewById(rootView, id);
      if (eventDivider == null) {
        break missingId;
      }

      id = R.id.purchaseDetailsDivider;
      View purchaseDetailsDivider = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDetailsDivider == null) {
        break missingId;
      }

      id = R.id.rvPurchaseDetails;
      RecyclerView rvPurchaseDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchaseDetails == null) {
        break missingId;
      }

      id = R.id.tvBalanceInfo;
      TextView tvBalanceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceInfo == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvEmailHeader;
      TextView tvEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailHeader == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvPromoCode;
      TextView tvPromoCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCode == null) {
        break missingId;
      }

      id = R.id.tvPromoCodeHeader;
      TextView tvPromoCodeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoCodeHeader == null) {
        break missingId;
      }

      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; a root that is not a NestedScrollView fails at
      // this cast.
      return new FragmentConfirmationBinding((NestedScrollView) rootView, bottomDivider,
          btnAddPromoCode, emailCard, etEmail, eventDivider, purchaseDetailsDivider,
          rvPurchaseDetails, tvBalanceInfo, tvDateTime, tvEmailHeader, tvEvent, tvPromoCode,
          tvPromoCodeHeader, tvSection, tvVenue, tvZone);
    }
    // Converts the numeric id into its package:type/entry name, so the message shows which view is
    // absent, for example id/etEmail.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as a NullPointerException so that an incomplete layout fails at bind time, not later
    // on first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
