package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;

/**
 * A view binding for item_transfer in res/layout/item_transfer.xml.
 */
public final class ItemTransferBinding implements ViewBinding {
  /**
   * Root of item_transfer. All sixteen public views are required children; bind fails if one is
   * absent.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnRetrieve;

  @NonNull
  public final ConstraintLayout clSeats;

  @NonNull
  public final ConstraintLayout clSection;

  @NonNull
  public final ConstraintLayout clZone;

  @NonNull
  public final ConstraintLayout cvMainToClick;

  @NonNull
  public final LinearLayout llSectionAndSeat;

  @NonNull
  public final LinearLayout llZone;

  @NonNull
  public final CheckBox rbCheck;

  @NonNull
  public final TextView tvAvailability;

  @NonNull
  public final TextView tvMessageSent;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvSeatLayout;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSectionLayout;

  @NonNull
  public final TextView tvZone;

  @NonNull
  public final TextView tvZoneLayout;

  private ItemTransferBinding(@NonNull CardView rootView, @NonNull MaterialButton btnRetrieve,
      @NonNull ConstraintLayout clSeats, @NonNull ConstraintLayout clSection,
      @NonNull ConstraintLayout clZone, @NonNull ConstraintLayout cvMainToClick,
      @NonNull LinearLayout llSectionAndSeat, @NonNull LinearLayout llZone,
      @NonNull CheckBox rbCheck, @NonNull TextView tvAvailability, @NonNull TextView tvMessageSent,
      @NonNull TextView tvSeat, @NonNull TextView tvSeatLayout, @NonNull TextView tvSection,
      @NonNull TextView tvSectionLayout, @NonNull TextView tvZone, @NonNull TextView tvZoneLayout) {
    this.rootView = rootView;
    this.btnRetrieve = btnRetrieve;
    this.clSeats = clSeats;
    this.clSection = clSection;
    this.clZone = clZone;
    this.cvMainToClick = cvMainToClick;
    this.llSectionAndSeat = llSectionAndSeat;
    this.llZone = llZone;
    this.rbCheck = rbCheck;
    this.tvAvailability = tvAvailability;
    this.tvMessageSent = tvMessageSent;
    this.tvSeat = tvSeat;
    this.tvSeatLayout = tvSeatLayout;
    this.tvSection = tvSection;
    this.tvSectionLayout = tvSectionLayout;
    this.tvZone = tvZone;
    this.tvZoneLayout = tvZoneLayout;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified layout resource. This view hierarchy's
   * corresponding root is the root view of the layout.
   *
   * @param inflater The inflater to use to inflate the given layout.
   * @return A new view binding associated with the view hierarchy.
   */
  @NonNull
  public static ItemTransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy, optionally adding its root to the specified parent. This view
   * hierarchy's corresponding root is the root view of the layout.
   *
   * @param inflater The inflater to use to inflate the given layout.
   * @param parent The parent whose layout params are used, and to which the root is added if
   * attachToParent is set.
   * @param attachToParent Whether the inflated root is added to the parent.
   * @return A new view binding associated with the view hierarchy.
   */
  @NonNull
  public static ItemTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the returned view for bind. A non-null parent only
    // provides layout params here.
    View root = inflater.inflate(R.layout.item_transfer, parent, false);
    // attachToParent set with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a View hierarchy to ViewBinding class using the provided root.
   *
   * @param rootView The root of the View hierarchy
   * @return A new view binding associated with the view hierarchy.
   * @throws NullPointerException if a required view is missing from the hierarchy.
   */
  @NonNull
  public static ItemTransferBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on failure it holds the id of the first missing view.
    int id;
    // A failed lookup breaks to the exception below. Only a complete set of views reaches the
    // constructor.
    missingId: {
      // Sixteen lookups run in this order. If several views are missing, only the earliest one
      // here appears in the error.
      id = R.id.btnRetrieve;
      // findChildViewById is generic, so a view with this id but an incompatible class fails with
      // ClassCastException at the assignment, not with the missing-view error. This holds for
      // every lookup below.
      MaterialButton btnRetrieve = ViewBindings.findChildViewById(rootView, id);
      if (btnRetrieve == null) {
        break missingId;
      }

      id = R.id.clSeats;
      ConstraintLayout clSeats = ViewBindings.findChildViewById(rootView, id);
      if (clSeats == null) {
        break missingId;
      }

      id = R.id.clSection;
      ConstraintLayout clSection = ViewBindings.findChildViewById(rootView, id);
      if (clSection == null) {
        break missingId;
      }

      id = R.id.clZone;
      ConstraintLayout clZone = ViewBindings.findChildViewById(rootView, id);
      if (clZone == null) {
        break missingId;
      }

      id = R.id.cvMainToClick;
      ConstraintLayout cvMainToClick = ViewBindings.findChildViewById(rootView, id);
      if (cvMainToClick == null) {
        break missingId;
      }

      id = R.id.llSectionAndSeat;
      LinearLayout llSectionAndSeat = ViewBindings.findChildViewById(rootView, id);
      if (llSectionAndSeat == null) {
        break missingId;
      }

      id = R.id.llZone;
      LinearLayout llZone = ViewBindings.findChildViewById(rootView, id);
      if (llZone == null) {
        break missingId;
      }

      id = R.id.rbCheck;
      CheckBox rbCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbCheck == null) {
        break missingId;
      }

      id = R.id.tvAvailability;
      TextView tvAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailability == null) {
        break missingId;
      }

      id = R.id.tvMessageSent;
      TextView tvMessageSent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageSent == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tvSeatLayout;
      TextView tvSeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatLayout == null) {
        break missingId;
      }

      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvSectionLayout;
      TextView tvSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionLayout == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      id = R.id.tvZoneLayout;
      TextView tvZoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException.
      return new ItemTransferBinding((CardView) rootView, btnRetrieve, clSeats, clSection, clZone,
          cvMainToClick, llSectionAndSeat, llZone, rbCheck, tvAvailability, tvMessageSent, tvSeat,
          tvSeatLayout, tvSection, tvSectionLayout, tvZone, tvZoneLayout);
    }
    // The message carries the full resource name, for example "package:id/tvZone", rather than the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
