/*
 * Binds a list-item layout holding a divider, an amount icon and four text views to typed fields,
 * so callers reach them without repeated lookups. The inflate overloads build the hierarchy from
 * R.layout.item_bm_team_balance_movement and then hand the root to bind, which resolves each child
 * by id in a fixed order. Every field is final and set once in the private constructor, so an
 * instance only exists when all six children were found.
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

public final class ItemBmTeamBalanceMovementBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed through getRoot with the ConstraintLayout type of
   * the layout's top element.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivAmount;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrder;

  private ItemBmTeamBalanceMovementBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divider, @NonNull ImageView ivAmount, @NonNull TextView tvAmount,
      @NonNull TextView tvComment, @NonNull TextView tvDate, @NonNull TextView tvOrder) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivAmount = ivAmount;
    this.tvAmount = tvAmount;
    this.tvComment = tvComment;
    this.tvDate = tvDate;
    this.tvOrder = tvOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmTeamBalanceMovementBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container supplies layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmTeamBalanceMovementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is false, so inflate returns the root itself rather than the parent, and attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_bm_team_balance_movement, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view inflated elsewhere; findChildViewById searches only inside a ViewGroup,
   * so a non-group rootView fails at the first lookup and the divider id is reported.
   */
  @NonNull
  public static ItemBmTeamBalanceMovementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivAmount;
      ImageView ivAmount = ViewBindings.findChildViewById(rootView, id);
      if (ivAmount == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemBmTeamBalanceMovementBinding((ConstraintLayout) rootView, divider, ivAmount,
          tvAmount, tvComment, tvDate, tvOrder);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message; for
    // example, a missing tvDate yields a name ending in id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
