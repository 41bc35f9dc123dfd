/*
 * Binds the item_bm_team_events_adapter layout: a ConstraintLayout root with a button, a second
 * ConstraintLayout, two MaterialCardViews, a spacer View, an image and five TextViews.
 * clEventWrapper is the root itself and is not looked up, so clEventWrapper and getRoot() return
 * the same object. bind checks the other eleven children in declaration order, stops at the first
 * missing id and throws a NullPointerException with that id's resource name. Both inflate methods
 * end in bind, so every instance has all twelve public fields non-null.
 */
package com.prilero.prilero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prilero.prilero.R;

public final class ItemBmTeamEventsAdapterBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot, or through clEventWrapper, which holds the
   * same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnBadge;

  @NonNull
  public final ConstraintLayout clBottomWrapper;

  /**
   * Same object as rootView, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout clEventWrapper;

  @NonNull
  public final MaterialCardView cvEventCardWrapper;

  @NonNull
  public final MaterialCardView cvImageEventWrapper;

  /**
   * Typed as plain View, so any view class with the dotSpacer id satisfies the lookup.
   */
  @NonNull
  public final View dotSpacer;

  @NonNull
  public final AppCompatImageView ivEventImage;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvSubtitleHeader;

  @NonNull
  public final TextView tvTitleHeader;

  @NonNull
  public final TextView tvVenueAddress;

  /**
   * Private, with thirteen arguments; bind is the only caller and supplies the root twice.
   */
  private ItemBmTeamEventsAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnBadge, @NonNull ConstraintLayout clBottomWrapper,
      @NonNull ConstraintLayout clEventWrapper, @NonNull MaterialCardView cvEventCardWrapper,
      @NonNull MaterialCardView cvImageEventWrapper, @NonNull View dotSpacer,
      @NonNull AppCompatImageView ivEventImage, @NonNull TextView tvMessage,
      @NonNull TextView tvSubtitle, @NonNull TextView tvSubtitleHeader,
      @NonNull TextView tvTitleHeader, @NonNull TextView tvVenueAddress) {
    this.rootView = rootView;
    this.btnBadge = btnBadge;
    this.clBottomWrapper = clBottomWrapper;
    this.clEventWrapper = clEventWrapper;
    this.cvEventCardWrapper = cvEventCardWrapper;
    this.cvImageEventWrapper = cvImageEventWrapper;
    this.dotSpacer = dotSpacer;
    this.ivEventImage = ivEventImage;
    this.tvMessage = tvMessage;
    this.tvSubtitle = tvSubtitle;
    this.tvSubtitleHeader = tvSubtitleHeader;
    this.tvTitleHeader = tvTitleHeader;
    this.tvVenueAddress = tvVenueAddress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmTeamEventsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmTeamEventsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the root itself; attaching, if wanted, is
    // done below.
    View root = inflater.inflate(R.layout.item_bm_team_events_adapter, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmTeamEventsAdapterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // btnBadge is checked first; when several children are missing, the earliest one in this
      // order is the one named.
      id = R.id.btnBadge;
      MaterialButton btnBadge = ViewBindings.findChildViewById(rootView, id);
      if (btnBadge == null) {
        break missingId;
      }

      id = R.id.clBottomWrapper;
      ConstraintLayout clBottomWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clBottomWrapper == null) {
        break missingId;
      }

      // The root is reused without a lookup, and the cast throws ClassCastException if it is not a
      // ConstraintLayout.
      ConstraintLayout clEventWrapper = (ConstraintLayout) rootView;

      id = R.id.cvEventCardWrapper;
      MaterialCardView cvEventCardWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cvEventCardWrapper == null) {
        break missingId;
      }

      id = R.id.cvImageEventWrapper;
      MaterialCardView cvImageEventWrapper = ViewBindings.findChildViewById(rootView, id);
      if (cvImageEventWrapper == null) {
        break missingId;
      }

      // For example, if the first four lookups succeed but dotSpacer is absent, id is
      // R.id.dotSpacer at the break, and the lookups from ivEventImage to tvVenueAddress never
      // run.
      id = R.id.dotSpacer;
      View dotSpacer = ViewBindings.findChildViewById(rootView, id);
      if (dotSpacer == null) {
        break missingId;
      }

      id = R.id.ivEventImage;
      AppCompatImageView ivEventImage = ViewBindings.findChildViewById(rootView, id);
      if (ivEventImage == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitleHeader;
      TextView tvSubtitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitleHeader == null) {
        break missingId;
      }

      id = R.id.tvTitleHeader;
      TextView tvTitleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHeader == null) {
        break missingId;
      }

      id = R.id.tvVenueAddress;
      TextView tvVenueAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvVenueAddress == null) {
        break missingId;
      }

      // rootView goes in both as the root and as clEventWrapper.
      return new ItemBmTeamEventsAdapterBinding((ConstraintLayout) rootView, btnBadge,
          clBottomWrapper, clEventWrapper, cvEventCardWrapper, cvImageEventWrapper, dotSpacer,
          ivEventImage, tvMessage, tvSubtitle, tvSubtitleHeader, tvTitleHeader, tvVenueAddress);
    }
    // getResourceName returns the full name in package:type/entry form, which is appended to the
    // fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
