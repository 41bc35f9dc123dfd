/*
 * Gives typed access to the views of activity_bm_team_balance_scan: an image, a toolbar and two
 * text views, plus the root. Every caller path ends in bind, which is static and keeps no state.
 * The same root view can therefore be bound more than once, each call producing a new holder over
 * the same views.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

/**
 * Holds typed references to the views of activity_bm_team_balance_scan. All four are required.
 */
public final class ActivityBmTeamBalanceScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvUserName;

  private ActivityBmTeamBalanceScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivQr, @NonNull Toolbar toolbar, @NonNull TextView tvBalance,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivQr = ivQr;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBmTeamBalanceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent fails at addView with a NullPointerException,
   * before bind runs.
   */
  @NonNull
  public static ActivityBmTeamBalanceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, so it gets parent-derived layout params
    // before addView.
    View root = inflater.inflate(R.layout.activity_bm_team_balance_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ivQr, toolbar, tvBalance and tvUserName in that order, and the first null ends the
   * search. The closing cast needs the inflated root to be a ConstraintLayout; any other root type
   * throws ClassCastException after all four children were found.
   */
  @NonNull
  public static ActivityBmTeamBalanceScanBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivQr;
      ImageView ivQr = ViewBindings.findChildViewById(rootView, id);
      if (ivQr == null) {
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

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new ActivityBmTeamBalanceScanBinding((ConstraintLayout) rootView, ivQr, toolbar,
          tvBalance, tvUserName);
    }
    // The message is the fixed prefix plus the full resource name. For example, a missing
    // tvUserName yields the prefix followed by a name ending in id/tvUserName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
