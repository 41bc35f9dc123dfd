/*
 * Binds item_bm_account_team_balance, a row with an ivNext image and two text views, tvBalance and
 * tvTeam, under a ConstraintLayout root. inflate hands the new tree to bind, which finds ivNext,
 * tvBalance and tvTeam in that order and stops at the first one missing. The holder only exposes
 * the views and does not change their content.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

public final class ItemBmAccountTeamBalanceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvTeam;

  private ItemBmAccountTeamBalanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNext, @NonNull TextView tvBalance, @NonNull TextView tvTeam) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.tvBalance = tvBalance;
    this.tvTeam = tvTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmAccountTeamBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmAccountTeamBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bm_account_team_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmAccountTeamBalanceBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup. If tvBalance is missing, the exception names tvBalance
    // and tvTeam is never searched.
    missingId: {
      id = R.id.ivNext;
      ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvTeam;
      TextView tvTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvTeam == null) {
        break missingId;
      }

      // Reached only when all three views were found, so none of the @NonNull fields is ever null.
      // The root cast still fails for a root that is not a ConstraintLayout.
      return new ItemBmAccountTeamBalanceBinding((ConstraintLayout) rootView, ivNext, tvBalance,
          tvTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
