/*
 * Holds typed references to the views of the fragment_bm_ticket layout, whose root is a
 * ScrollView, so callers reach all 51 required child views through public final fields instead of
 * repeated ID lookups. Either inflate overload builds the view tree from that resource and passes
 * its root to bind. bind looks up each child by ID in the order the fields are declared and stops
 * at the first absent one. Only when every lookup succeeds does it call the private constructor,
 * which stores each view once. A missing ID ends in a NullPointerException naming that resource,
 * so no instance ever exists with an unset field.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentBmTicketBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, whose return type is narrowed to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field holds the child that bind found under the ID of the same name, and none can
   * be null once an instance exists.
   */
  @NonNull
  public final MaterialButton btnAcept;

  @NonNull
  public final MaterialButton btnMenor;

  @NonNull
  public final MaterialButton btnOtro;

  @NonNull
  public final MaterialButton btnYo;

  @NonNull
  public final ImageButton btnback;

  @NonNull
  public final MaterialCardView cardQR;

  @NonNull
  public final MaterialCardView circleView;

  @NonNull
  public final ConstraintLayout clGoogleWallet;

  @NonNull
  public final ConstraintLayout clHiddenCode;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clQR;

  @NonNull
  public final ConstraintLayout clSeat;

  @NonNull
  public final ConstraintLayout clSection;

  @NonNull
  public final ConstraintLayout clTicketTransferred;

  @NonNull
  public final ConstraintLayout clZone;

  @NonNull
  public final CardView cvMain;

  @NonNull
  public final TextView fullNameUser;

  @NonNull
  public final TextView fullNameUserLabel;

  /**
   * Guideline is stored like the other views, and bind treats it as required as well, so a layout
   * without it cannot be bound.
   */
  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivGoogleWallet;

  @NonNull
  public final ImageView ivMoreVertical;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final LinearLayout llButttons;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textHiddenQR;

  @NonNull
  public final TextView textSeat;

  @NonNull
  public final TextView textViewRow;

  @NonNull
  public final ConstraintLayout ticketConstrainLayout;

  @NonNull
  public final TextView tvAccess;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvConfirmation;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventDescriptionLayout;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventVenue;

  @NonNull
  public final TextView tvFanIDLayout;

  @NonNull
  public final TextView tvPurchaseNumber;

  @NonNull
  public final TextView tvRecoverTicket;

  @NonNull
  public final TextView tvRow;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvWhoUseLayout;

  @NonNull
  public final TextView tvZone;

  /**
   * Typed only as View, so bind's lookup applies no class check beyond View for this ID or for the
   * four that follow.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewCircleHiddenCode;

  @NonNull
  public final View viewDotGray;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineBottom;

  private FragmentBmTicketBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnAcept,
      @NonNull MaterialButton btnMenor, @NonNull MaterialButton btnOtro,
      @NonNull MaterialButton btnYo, @NonNull ImageButton btnback,
      @NonNull MaterialCardView cardQR, @NonNull MaterialCardView circleView,
      @NonNull ConstraintLayout clGoogleWallet, @NonNull ConstraintLayout clHiddenCode,
      @NonNull ConstraintLayout clMain, @NonNull ConstraintLayout clQR,
      @NonNull ConstraintLayout clSeat, @NonNull ConstraintLayout clSection,
      @NonNull ConstraintLayout clTicketTransferred, @NonNull ConstraintLayout clZone,
      @NonNull CardView cvMain, @NonNull TextView fullNameUser, @NonNull TextView fullNameUserLabel,
      @NonNull Guideline glVertical, @NonNull ImageView ivBarcode,
      @NonNull ImageView ivGoogleWallet, @NonNull ImageView ivMoreVertical,
      @NonNull ImageView ivTop, @NonNull ImageView ivTransfer, @NonNull LinearLayout llButttons,
      @NonNull ProgressBar progressBar, @NonNull TextView textHiddenQR, @NonNull TextView textSeat,
      @NonNull TextView textViewRow, @NonNull ConstraintLayout ticketConstrainLayout,
      @NonNull TextView tvAccess, @NonNull TextView tvBarcode, @NonNull TextView tvConfirmation,
      @NonNull TextView tvEventDate, @NonNull TextView tvEventDescriptionLayout,
      @NonNull TextView tvEventName, @NonNull TextView tvEventVenue,
      @NonNull TextView tvFanIDLayout, @NonNull TextView tvPurchaseNumber,
      @NonNull TextView tvRecoverTicket, @NonNull TextView tvRow, @NonNull TextView tvSeat,
      @NonNull TextView tvSection, @NonNull TextView tvType, @NonNull TextView tvWhoUseLayout,
      @NonNull TextView tvZone, @NonNull View view, @NonNull View viewCircleHiddenCode,
      @NonNull View viewDotGray, @NonNull View viewLine, @NonNull View viewLineBottom) {
    // Each final field is set exactly once here, so a binding keeps referring to the views of the
    // tree it was bound to. A newly inflated tree needs a new bind call.
    this.rootView = rootView;
    this.btnAcept = btnAcept;
    this.btnMenor = btnMenor;
    this.btnOtro = btnOtro;
    this.btnYo = btnYo;
    this.btnback = btnback;
    this.cardQR = cardQR;
    this.circleView = circleView;
    this.clGoogleWallet = clGoogleWallet;
    this.clHiddenCode = clHiddenCode;
    this.clMain = clMain;
    this.clQR = clQR;
    this.clSeat = clSeat;
    this.clSection = clSection;
    this.clTicketTransferred = clTicketTransferred;
    this.clZone = clZone;
    this.cvMain = cvMain;
    this.fullNameUser = fullNameUser;
    this.fullNameUserLabel = fullNameUserLabel;
    this.glVertical = glVertical;
    this.ivBarcode = ivBarcode;
    this.ivGoogleWallet = ivGoogleWallet;
    this.ivMoreVertical = ivMoreVertical;
    this.ivTop = ivTop;
    this.ivTransfer = ivTransfer;
    this.llButttons = llButttons;
    this.progressBar = progressBar;
    this.textHiddenQR = textHiddenQR;
    this.textSeat = textSeat;
    this.textViewRow = textViewRow;
    this.ticketConstrainLayout = ticketConstrainLayout;
    this.tvAccess = tvAccess;
    this.tvBarcode = tvBarcode;
    this.tvConfirmation = tvConfirmation;
    this.tvEventDate = tvEventDate;
    this.tvEventDescriptionLayout = tvEventDescriptionLayout;
    this.tvEventName = tvEventName;
    this.tvEventVenue = tvEventVenue;
    this.tvFanIDLayout = tvFanIDLayout;
    this.tvPurchaseNumber = tvPurchaseNumber;
    this.tvRecoverTicket = tvRecoverTicket;
    this.tvRow = tvRow;
    this.tvSeat = tvSeat;
    this.tvSection = tvSection;
    this.tvType = tvType;
    this.tvWhoUseLayout = tvWhoUseLayout;
    this.tvZone = tvZone;
    this.view = view;
    this.viewCircleHiddenCode = viewCircleHiddenCode;
    this.viewDotGray = viewDotGray;
    this.viewLine = viewLine;
    this.viewLineBottom = viewLineBottom;
  }

  /**
   * Narrows the View return of ViewBinding.getRoot to ScrollView, so callers can use scrolling
   * methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so no container is available to turn the root's layout attributes
   * into layout params, and the result is not attached anywhere.
   */
  @NonNull
  public static FragmentBmTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with attachToParent false, so the null parent is never dereferenced.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for building the root's layout params. Attaching is always done by
    // the addView call below instead of by the inflater.
    View root = inflater.inflate(R.layout.fragment_bm_ticket, parent, false);
    // parent must be non-null whenever attachToParent is true, or this call throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so a missing child view is reported only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view, including one not made by inflate, but needs it to be a ScrollView root with
   * every required ID below it. Lookups use ViewBindings.findChildViewById, which searches the
   * children of rootView and their descendants rather than rootView itself, so the root's own ID
   * never satisfies a lookup.
   */
  @NonNull
  public static FragmentBmTicketBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow the field order, which is sorted by ID name. When several views are absent,
      // the reported one is the first in that order: missing both tvZone and clQR yields clQR.
      id = R.id.btnAcept;
      MaterialButton btnAcept = ViewBindings.findChildViewById(rootView, id);
      if (btnAcept == null) {
        break missingId;
      }

      id = R.id.btnMenor;
      MaterialButton btnMenor = ViewBindings.findChildViewById(rootView, id);
      if (btnMenor == null) {
        break missingId;
      }

      id = R.id.btnOtro;
      MaterialButton btnOtro = ViewBindings.findChildViewById(rootView, id);
      if (btnOtro == null) {
        break missingId;
      }

      id = R.id.btnYo;
      MaterialButton btnYo = ViewBindings.findChildViewById(rootView, id);
      if (btnYo == null) {
        break missingId;
      }

      id = R.id.btnback;
      // The declared type of each local decides the checked cast on the generic result. A view
      // found under this ID that is not an ImageButton causes a ClassCastException here rather
      // than the missing-view error.
      ImageButton btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.cardQR;
      MaterialCardView cardQR = ViewBindings.findChildViewById(rootView, id);
      if (cardQR == null) {
        break missingId;
      }

      id = R.id.circleView;
      MaterialCardView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.clGoogleWallet;
      ConstraintLayout clGoogleWallet = ViewBindings.findChildViewById(rootView, id);
      if (clGoogleWallet == null) {
        break missingId;
      }

      id = R.id.clHiddenCode;
      ConstraintLayout clHiddenCode = ViewBindings.findChildViewById(rootView, id);
      if (clHiddenCode == null) {
        break missingId;
      }

      id = R.id.clMain;
      // Nesting makes no difference to the lookup: a view inside another bound container, or deep
      // in the tree, is found as long as its ID appears somewhere under rootView.
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, id);
      if (clMain == null) {
        break missingId;
      }

      id = R.id.clQR;
      ConstraintLayout clQR = ViewBindings.findChildViewById(rootView, id);
      if (clQR == null) {
        break missingId;
      }

      id = R.id.clSeat;
      ConstraintLayout clSeat = ViewBindings.findChildViewById(rootView, id);
      if (clSeat == null) {
        break missingId;
      }

      id = R.id.clSection;
      ConstraintLayout clSection = ViewBindings.findChildViewById(rootView, id);
      if (clSection == null) {
        break missingId;
      }

      id = R.id.clTicketTransferred;
      ConstraintLayout clTicketTransferred = ViewBindings.findChildViewById(rootView, id);
      if (clTicketTransferred == null) {
        break missingId;
      }

      id = R.id.clZone;
      ConstraintLayout clZone = ViewBindings.findChildViewById(rootView, id);
      if (clZone == null) {
        break missingId;
      }

      id = R.id.cvMain;
      // CardView is checked here, while cardQR and circleView were checked as MaterialCardView, a
      // subclass of it. A MaterialCardView under this ID would pass, but a plain CardView under
      // theirs would fail.
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.fullNameUser;
      TextView fullNameUser = ViewBindings.findChildViewById(rootView, id);
      if (fullNameUser == null) {
        break missingId;
      }

      id = R.id.fullNameUserLabel;
      TextView fullNameUserLabel = ViewBindings.findChildViewById(rootView, id);
      if (fullNameUserLabel == null) {
        break missingId;
      }

      id = R.id.glVertical;
      Guideline glVertical = ViewBindings.findChildViewById(rootView, id);
      if (glVertical == null) {
        break missingId;
      }

      id = R.id.ivBarcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.ivGoogleWallet;
      ImageView ivGoogleWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleWallet == null) {
        break missingId;
      }

      id = R.id.ivMoreVertical;
      ImageView ivMoreVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreVertical == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.ivTransfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      id = R.id.llButttons;
      // Each ID must exist in R under exactly the name referenced here. Renaming an ID in the
      // layout without changing this reference fails to compile, while removing the view from just
      // one variant of the layout fails only at run time.
      LinearLayout llButttons = ViewBindings.findChildViewById(rootView, id);
      if (llButttons == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textHiddenQR;
      TextView textHiddenQR = ViewBindings.findChildViewById(rootView, id);
      if (textHiddenQR == null) {
        break missingId;
      }

      id = R.id.textSeat;
      TextView textSeat = ViewBindings.findChildViewById(rootView, id);
      if (textSeat == null) {
        break missingId;
      }

      id = R.id.textViewRow;
      TextView textViewRow = ViewBindings.findChildViewById(rootView, id);
      if (textViewRow == null) {
        break missingId;
      }

      id = R.id.ticketConstrainLayout;
      ConstraintLayout ticketConstrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketConstrainLayout == null) {
        break missingId;
      }

      id = R.id.tvAccess;
      // Where the same ID occurs more than once under rootView, the first match in child order is
      // used, since each child is searched in turn.
      TextView tvAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAccess == null) {
        break missingId;
      }

      id = R.id.tvBarcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvConfirmation;
      TextView tvConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmation == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tvEventDescriptionLayout;
      TextView tvEventDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvEventVenue;
      TextView tvEventVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvEventVenue == null) {
        break missingId;
      }

      id = R.id.tvFanIDLayout;
      TextView tvFanIDLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvFanIDLayout == null) {
        break missingId;
      }

      id = R.id.tvPurchaseNumber;
      TextView tvPurchaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseNumber == null) {
        break missingId;
      }

      id = R.id.tvRecoverTicket;
      TextView tvRecoverTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoverTicket == null) {
        break missingId;
      }

      id = R.id.tvRow;
      TextView tvRow = ViewBindings.findChildViewById(rootView, id);
      if (tvRow == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvWhoUseLayout;
      TextView tvWhoUseLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvWhoUseLayout == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      id = R.id.view;
      // The ID here is literally named view. It is required like the rest, even though the field
      // offers nothing more specific than View.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.viewCircleHiddenCode;
      View viewCircleHiddenCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleHiddenCode == null) {
        break missingId;
      }

      id = R.id.viewDotGray;
      View viewDotGray = ViewBindings.findChildViewById(rootView, id);
      if (viewDotGray == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLineBottom;
      // Last of the 51 checks. No object has been created before this point, so a failed bind
      // leaves no partly filled binding behind.
      View viewLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewLineBottom == null) {
        break missingId;
      }

      // Arguments are passed by position, and many share the TextView type, so swapping two in
      // this call or in the constructor would still compile yet bind fields to the wrong views.
      // The ScrollView cast fails with ClassCastException for any other root type.
      return new FragmentBmTicketBinding((ScrollView) rootView, btnAcept, btnMenor, btnOtro, btnYo,
          btnback, cardQR, circleView, clGoogleWallet, clHiddenCode, clMain, clQR, clSeat,
          clSection, clTicketTransferred, clZone, cvMain, fullNameUser, fullNameUserLabel,
          glVertical, ivBarcode, ivGoogleWallet, ivMoreVertical, ivTop, ivTransfer, llButttons,
          progressBar, textHiddenQR, textSeat, textViewRow, ticketConstrainLayout, tvAccess,
          tvBarcode, tvConfirmation, tvEventDate, tvEventDescriptionLayout, tvEventName,
          tvEventVenue, tvFanIDLayout, tvPurchaseNumber, tvRecoverTicket, tvRow, tvSeat, tvSection,
          tvType, tvWhoUseLayout, tvZone, view, viewCircleHiddenCode, viewDotGray, viewLine,
          viewLineBottom);
    }
    // id still holds the last ID tried: if every view through tvWhoUseLayout is found but tvZone
    // is absent, the message ends with tvZone's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers declare nothing, and the text joins a fixed
    // prefix with the full name returned by getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
