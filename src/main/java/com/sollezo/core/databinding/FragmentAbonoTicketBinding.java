/*
 * Resolves the fragment_abono_ticket view tree into one holder with thirty-five public view fields
 * plus the private root. inflate builds the tree and delegates to bind, which runs thirty-four ID
 * lookups in field-declaration order (alphabetical) and hands the results to the private
 * constructor. The one field not looked up, main, is taken from the root itself. The fields are
 * final and assigned once, so a holder keeps pointing at the views that existed when bind ran, and
 * the layout must keep every listed ID for binding to succeed.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.sollezo.core.R;

/**
 * View binding for fragment_abono_ticket: the digital season-pass card (front and back), its QR
 * code, the ticket state panels and the achievement and attendance stats. All are required.
 */
public final class FragmentAbonoTicketBinding implements ViewBinding {
  /**
   * Private, exposed only through getRoot. bind casts the inflated root to ConstraintLayout before
   * storing it here, so layouts with any other root type cannot be bound.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout achievementsWrapper;

  @NonNull
  public final ConstraintLayout attendanceWrapper;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final MaterialButton btnRecoveryTicket;

  @NonNull
  public final MaterialCardView cardChip;

  @NonNull
  public final MaterialCardView cardChipBack;

  /**
   * Declared as a MaterialCardView, so the view under this ID must be that class or a subclass for
   * the lookup's cast to pass.
   */
  @NonNull
  public final MaterialCardView circleView;

  @NonNull
  public final ConstraintLayout clCodeActive;

  @NonNull
  public final ConstraintLayout clTicketSent;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivWrapperCardBack;

  /**
   * main is the same ConstraintLayout as rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarAttendance;

  @NonNull
  public final ConstraintLayout qrWrapper;

  /**
   * Only the RecyclerView reference is bound. No adapter or layout manager is set here, so both
   * must be attached by the code using this holder before it can show items.
   */
  @NonNull
  public final RecyclerView rvPagination;

  @NonNull
  public final TextView tvAccess;

  @NonNull
  public final TextView tvAchievementsValue;

  @NonNull
  public final TextView tvAttendanceDescription;

  @NonNull
  public final TextView tvAttendanceValue;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvPassName;

  @NonNull
  public final TextView tvPositionValue;

  @NonNull
  public final TextView tvPurchaseNumber;

  @NonNull
  public final TextView tvRecoverTicket;

  @NonNull
  public final TextView tvSeasson;

  @NonNull
  public final TextView tvSectionBottom;

  @NonNull
  public final TextView tvSectionTop;

  @NonNull
  public final TextView tvTransferredInfo;

  @NonNull
  public final TextView tvUserName;

  /**
   * wrapperCard and wrapperCardBack are separate MaterialCardView IDs, as are cardChip and
   * cardChipBack. Binding needs both members of each pair, even if one of them is present.
   */
  @NonNull
  public final MaterialCardView wrapperCard;

  @NonNull
  public final MaterialCardView wrapperCardBack;

  /**
   * Stores all thirty-six references unchanged. Parameter order must match the argument order in
   * bind exactly. The sixteen consecutive TextView parameters share a type, so swapping two of
   * them would still compile.
   */
  private FragmentAbonoTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout achievementsWrapper, @NonNull ConstraintLayout attendanceWrapper,
      @NonNull ImageView btnBack, @NonNull MaterialButton btnRecoveryTicket,
      @NonNull MaterialCardView cardChip, @NonNull MaterialCardView cardChipBack,
      @NonNull MaterialCardView circleView, @NonNull ConstraintLayout clCodeActive,
      @NonNull ConstraintLayout clTicketSent, @NonNull ImageView ivMore,
      @NonNull ImageView ivQrCode, @NonNull ImageView ivWrapperCardBack,
      @NonNull ConstraintLayout main, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarAttendance, @NonNull ConstraintLayout qrWrapper,
      @NonNull RecyclerView rvPagination, @NonNull TextView tvAccess,
      @NonNull TextView tvAchievementsValue, @NonNull TextView tvAttendanceDescription,
      @NonNull TextView tvAttendanceValue, @NonNull TextView tvBarcode, @NonNull TextView tvDate,
      @NonNull TextView tvEventName, @NonNull TextView tvPassName,
      @NonNull TextView tvPositionValue, @NonNull TextView tvPurchaseNumber,
      @NonNull TextView tvRecoverTicket, @NonNull TextView tvSeasson,
      @NonNull TextView tvSectionBottom, @NonNull TextView tvSectionTop,
      @NonNull TextView tvTransferredInfo, @NonNull TextView tvUserName,
      @NonNull MaterialCardView wrapperCard, @NonNull MaterialCardView wrapperCardBack) {
    this.rootView = rootView;
    this.achievementsWrapper = achievementsWrapper;
    this.attendanceWrapper = attendanceWrapper;
    this.btnBack = btnBack;
    this.btnRecoveryTicket = btnRecoveryTicket;
    this.cardChip = cardChip;
    this.cardChipBack = cardChipBack;
    this.circleView = circleView;
    this.clCodeActive = clCodeActive;
    this.clTicketSent = clTicketSent;
    this.ivMore = ivMore;
    this.ivQrCode = ivQrCode;
    this.ivWrapperCardBack = ivWrapperCardBack;
    this.main = main;
    this.progressBar = progressBar;
    this.progressBarAttendance = progressBarAttendance;
    this.qrWrapper = qrWrapper;
    this.rvPagination = rvPagination;
    this.tvAccess = tvAccess;
    this.tvAchievementsValue = tvAchievementsValue;
    this.tvAttendanceDescription = tvAttendanceDescription;
    this.tvAttendanceValue = tvAttendanceValue;
    this.tvBarcode = tvBarcode;
    this.tvDate = tvDate;
    this.tvEventName = tvEventName;
    this.tvPassName = tvPassName;
    this.tvPositionValue = tvPositionValue;
    this.tvPurchaseNumber = tvPurchaseNumber;
    this.tvRecoverTicket = tvRecoverTicket;
    this.tvSeasson = tvSeasson;
    this.tvSectionBottom = tvSectionBottom;
    this.tvSectionTop = tvSectionTop;
    this.tvTransferredInfo = tvTransferredInfo;
    this.tvUserName = tvUserName;
    this.wrapperCard = wrapperCard;
    this.wrapperCardBack = wrapperCardBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_width and layout_height are not turned into LayoutParams.
   * The container the root is later added to supplies default ones.
   */
  @NonNull
  public static FragmentAbonoTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If parent is null, attachToParent must be false, otherwise addView is called on null. If a
   * required view is missing after attaching, the root stays in parent although no binding is
   * returned.
   */
  @NonNull
  public static FragmentAbonoTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, so it gets parent-derived layout params
    // before addView.
    View root = inflater.inflate(R.layout.fragment_abono_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id first and then checks the result. When a null breaks out of the
   * labelled block, id still names the failing view, and the code after the block reports it. A
   * view found under the right ID but of the wrong class is not reported this way: the assignment
   * to the typed local throws ClassCastException instead.
   */
  @NonNull
  public static FragmentAbonoTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the first lookup. If the root is not a ViewGroup, ViewBindings.findChildViewById
      // has no children to search and returns null, so bind fails here on achievementsWrapper.
      id = R.id.achievementsWrapper;
      ConstraintLayout achievementsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (achievementsWrapper == null) {
        break missingId;
      }

      id = R.id.attendanceWrapper;
      ConstraintLayout attendanceWrapper = ViewBindings.findChildViewById(rootView, id);
      if (attendanceWrapper == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnRecoveryTicket;
      MaterialButton btnRecoveryTicket = ViewBindings.findChildViewById(rootView, id);
      if (btnRecoveryTicket == null) {
        break missingId;
      }

      id = R.id.cardChip;
      MaterialCardView cardChip = ViewBindings.findChildViewById(rootView, id);
      if (cardChip == null) {
        break missingId;
      }

      id = R.id.cardChipBack;
      MaterialCardView cardChipBack = ViewBindings.findChildViewById(rootView, id);
      if (cardChipBack == null) {
        break missingId;
      }

      id = R.id.circleView;
      MaterialCardView circleView = ViewBindings.findChildViewById(rootView, id);
      if (circleView == null) {
        break missingId;
      }

      id = R.id.clCodeActive;
      ConstraintLayout clCodeActive = ViewBindings.findChildViewById(rootView, id);
      if (clCodeActive == null) {
        break missingId;
      }

      id = R.id.clTicketSent;
      ConstraintLayout clTicketSent = ViewBindings.findChildViewById(rootView, id);
      if (clTicketSent == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivWrapperCardBack;
      ImageView ivWrapperCardBack = ViewBindings.findChildViewById(rootView, id);
      if (ivWrapperCardBack == null) {
        break missingId;
      }

      // main is the root itself, so it is cast rather than looked up.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // main was taken from rootView without touching id, so id here still holds
      // ivWrapperCardBack's ID and is overwritten before it could be reported. A root that is not
      // a ConstraintLayout has already thrown ClassCastException at the main cast.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarAttendance;
      ProgressBar progressBarAttendance = ViewBindings.findChildViewById(rootView, id);
      if (progressBarAttendance == null) {
        break missingId;
      }

      id = R.id.qrWrapper;
      ConstraintLayout qrWrapper = ViewBindings.findChildViewById(rootView, id);
      if (qrWrapper == null) {
        break missingId;
      }

      id = R.id.rvPagination;
      RecyclerView rvPagination = ViewBindings.findChildViewById(rootView, id);
      if (rvPagination == null) {
        break missingId;
      }

      // The sixteen TextView lookups from here to tvUserName differ only in ID. A layout missing,
      // say, tvDate and tvSeasson fails at tvDate, the twenty-second lookup overall, and tvSeasson
      // is never checked.
      id = R.id.tvAccess;
      TextView tvAccess = ViewBindings.findChildViewById(rootView, id);
      if (tvAccess == null) {
        break missingId;
      }

      id = R.id.tvAchievementsValue;
      TextView tvAchievementsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementsValue == null) {
        break missingId;
      }

      id = R.id.tvAttendanceDescription;
      TextView tvAttendanceDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceDescription == null) {
        break missingId;
      }

      id = R.id.tvAttendanceValue;
      TextView tvAttendanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAttendanceValue == null) {
        break missingId;
      }

      id = R.id.tvBarcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvPassName;
      TextView tvPassName = ViewBindings.findChildViewById(rootView, id);
      if (tvPassName == null) {
        break missingId;
      }

      id = R.id.tvPositionValue;
      TextView tvPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionValue == null) {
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

      id = R.id.tvSeasson;
      TextView tvSeasson = ViewBindings.findChildViewById(rootView, id);
      if (tvSeasson == null) {
        break missingId;
      }

      id = R.id.tvSectionBottom;
      TextView tvSectionBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionBottom == null) {
        break missingId;
      }

      id = R.id.tvSectionTop;
      TextView tvSectionTop = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTop == null) {
        break missingId;
      }

      id = R.id.tvTransferredInfo;
      TextView tvTransferredInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferredInfo == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // These are the last two lookups. Reaching the return after them means all thirty-four IDs
      // resolved.
      id = R.id.wrapperCard;
      MaterialCardView wrapperCard = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCard == null) {
        break missingId;
      }

      id = R.id.wrapperCardBack;
      MaterialCardView wrapperCardBack = ViewBindings.findChildViewById(rootView, id);
      if (wrapperCardBack == null) {
        break missingId;
      }

      // rootView is cast again for the first argument and main is passed as well, so the holder's
      // private root and its public main field end up as the same object. The remaining arguments
      // follow the constructor's parameter list one for one.
      return new FragmentAbonoTicketBinding((ConstraintLayout) rootView, achievementsWrapper,
          attendanceWrapper, btnBack, btnRecoveryTicket, cardChip, cardChipBack, circleView,
          clCodeActive, clTicketSent, ivMore, ivQrCode, ivWrapperCardBack, main, progressBar,
          progressBarAttendance, qrWrapper, rvPagination, tvAccess, tvAchievementsValue,
          tvAttendanceDescription, tvAttendanceValue, tvBarcode, tvDate, tvEventName, tvPassName,
          tvPositionValue, tvPurchaseNumber, tvRecoverTicket, tvSeasson, tvSectionBottom,
          tvSectionTop, tvTransferredInfo, tvUserName, wrapperCard, wrapperCardBack);
    }
    // Only the break statements reach this point, since the block otherwise ends in return.
    // getResourceName gives the full name, for the earlier example one ending in id/tvDate, and
    // this is appended to the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
