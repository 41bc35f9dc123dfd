/*
 * Binds the activity_bm_team_balance layout to a holder with one typed field per required view,
 * plus the private ConstraintLayout root. Inflation and binding are split: inflate produces the
 * view tree, and bind resolves the five child IDs against it and hands them to the private
 * constructor. Because bind throws on the first unresolved ID, a constructed instance never
 * carries a null view.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.sollezo.core.R;

/**
 * Holds typed references to the views of activity_bm_team_balance. All five are required.
 */
public final class ActivityBmTeamBalanceBinding implements ViewBinding {
  /**
   * The root view that bind receives, narrowed to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvMovements;

  @NonNull
  public final MaterialCardView scanCard;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTitle;

  private ActivityBmTeamBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvMovements, @NonNull MaterialCardView scanCard,
      @NonNull Toolbar toolbar, @NonNull TextView tvBalance, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvMovements = rvMovements;
    this.scanCard = scanCard;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no ViewGroup to produce LayoutParams from,
   * so they are dropped until the view is added somewhere.
   */
  @NonNull
  public static ActivityBmTeamBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBmTeamBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, so it gets parent-derived layout params
    // before addView.
    View root = inflater.inflate(R.layout.activity_bm_team_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs five lookups, each guarded by a null check that breaks out of the labelled block, so
   * reaching the return means all five were found. Example: a layout lacking scanCard passes
   * rvMovements, fails on scanCard, and the exception names scanCard without toolbar, tvBalance or
   * tvTitle ever being checked.
   */
  @NonNull
  public static ActivityBmTeamBalanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvMovements;
      RecyclerView rvMovements = ViewBindings.findChildViewById(rootView, id);
      if (rvMovements == null) {
        break missingId;
      }

      id = R.id.scanCard;
      MaterialCardView scanCard = ViewBindings.findChildViewById(rootView, id);
      if (scanCard == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityBmTeamBalanceBinding((ConstraintLayout) rootView, rvMovements, scanCard,
          toolbar, tvBalance, tvTitle);
    }
    // Reached only through break, so id is the ID of the view that failed; getResourceName turns
    // it into the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
