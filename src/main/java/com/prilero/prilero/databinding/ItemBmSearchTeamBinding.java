/*
 * Holds the ConstraintLayout root of the item_bm_search_team layout and its two required children,
 * an ImageView and a TextView. Both inflate methods hand the inflated root to bind. bind resolves
 * both children by id and throws a NullPointerException naming the first one that is missing.
 */
package com.prilero.prilero.databinding;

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

import com.prilero.prilero.R;

public final class ItemBmSearchTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSearchTeam;

  @NonNull
  public final TextView tvSearchTeam;

  private ItemBmSearchTeamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSearchTeam, @NonNull TextView tvSearchTeam) {
    this.rootView = rootView;
    this.ivSearchTeam = ivSearchTeam;
    this.tvSearchTeam = tvSearchTeam;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmSearchTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmSearchTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the inflated root and not parent; here parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.item_bm_search_team, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmSearchTeamBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // ivSearchTeam is checked first, so when both children are missing the message names
      // ivSearchTeam.
      id = R.id.ivSearchTeam;
      ImageView ivSearchTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchTeam == null) {
        break missingId;
      }

      id = R.id.tvSearchTeam;
      TextView tvSearchTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchTeam == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after both children
      // were found.
      return new ItemBmSearchTeamBinding((ConstraintLayout) rootView, ivSearchTeam, tvSearchTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
