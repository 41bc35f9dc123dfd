/*
 * Binds the season pass transfer card layout to typed fields: a retrieve button, four
 * ConstraintLayout containers, two LinearLayout rows, a CheckBox and seven text views for
 * availability, seat, section and zone with their layout labels. inflate reads
 * R.layout.item_seasson_pass_transfer and hands the root to bind, which looks up fifteen children
 * by id in a fixed order and builds the instance only when all are found. Unlike the other
 * children, itemSeassonWrapper is not looked up: it is the root card itself, so the instance holds
 * the same MaterialCardView twice, once as rootView and once as this public field.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ItemSeassonPassTransferBinding implements ViewBinding {
  /**
   * Root of the item, typed as MaterialCardView because the layout's top element is a card;
   * getRoot returns it with that type.
   */
  @NonNull
  private final MaterialCardView rootView;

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

  /**
   * Same object as rootView, set by a cast in bind rather than found by id.
   */
  @NonNull
  public final MaterialCardView itemSeassonWrapper;

  @NonNull
  public final LinearLayout llSectionAndSeat;

  @NonNull
  public final LinearLayout llZone;

  @NonNull
  public final CheckBox rbCheck;

  @NonNull
  public final TextView tvAvailability;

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

  private ItemSeassonPassTransferBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnRetrieve, @NonNull ConstraintLayout clSeats,
      @NonNull ConstraintLayout clSection, @NonNull ConstraintLayout clZone,
      @NonNull ConstraintLayout cvMainToClick, @NonNull MaterialCardView itemSeassonWrapper,
      @NonNull LinearLayout llSectionAndSeat, @NonNull LinearLayout llZone,
      @NonNull CheckBox rbCheck, @NonNull TextView tvAvailability, @NonNull TextView tvSeat,
      @NonNull TextView tvSeatLayout, @NonNull TextView tvSection,
      @NonNull TextView tvSectionLayout, @NonNull TextView tvZone,
      @NonNull TextView tvZoneLayout) {
    this.rootView = rootView;
    this.btnRetrieve = btnRetrieve;
    this.clSeats = clSeats;
    this.clSection = clSection;
    this.clZone = clZone;
    this.cvMainToClick = cvMainToClick;
    this.itemSeassonWrapper = itemSeassonWrapper;
    this.llSectionAndSeat = llSectionAndSeat;
    this.llZone = llZone;
    this.rbCheck = rbCheck;
    this.tvAvailability = tvAvailability;
    this.tvSeat = tvSeat;
    this.tvSeatLayout = tvSeatLayout;
    this.tvSection = tvSection;
    this.tvSectionLayout = tvSectionLayout;
    this.tvZone = tvZone;
    this.tvZoneLayout = tvZoneLayout;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeassonPassTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeassonPassTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent lets the inflater give the card layout params from the container;
    // attachToRoot is false, so the card, not the parent, comes back.
    View root = inflater.inflate(R.layout.item_seasson_pass_transfer, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeassonPassTransferBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Fifteen lookups run in field order, and a layout missing several children reports only the
    // first; for example, missing both clZone and tvZone reports clZone.
    missingId: {
      id = R.id.btnRetrieve;
      // The button is looked up first, so a layout without btnRetrieve fails before any other
      // child is checked.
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

      // The root card's id is not searched for, because findChildViewById looks only among the
      // root's descendants; the wrapper is taken by casting rootView, and id is left unchanged
      // since this step never breaks out of the block.
      MaterialCardView itemSeassonWrapper = (MaterialCardView) rootView;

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

      // rootView is cast to MaterialCardView a second time here, so itemSeassonWrapper and
      // getRoot() return the same view.
      return new ItemSeassonPassTransferBinding((MaterialCardView) rootView, btnRetrieve, clSeats,
          clSection, clZone, cvMainToClick, itemSeassonWrapper, llSectionAndSeat, llZone, rbCheck,
          tvAvailability, tvSeat, tvSeatLayout, tvSection, tvSectionLayout, tvZone, tvZoneLayout);
    }
    // id holds the last id assigned before the break, the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
