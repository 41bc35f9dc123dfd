/*
 * Binds the item_sport_teamnew layout: a LinearLayoutCompat root plus a required image view and
 * two text views. inflate creates the tree and hands it to bind. bind checks the three children in
 * order, returning a fully set holder or throwing for the first id not found.
 */
package com.prilero.prilero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.prilero.R;

public final class ItemSportTeamnewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivTeamImg;

  /**
   * Holds the root itself, cast in bind, so llTeam and getRoot() return one object.
   */
  @NonNull
  public final LinearLayoutCompat llTeam;

  @NonNull
  public final TextView tvTeamEventsQty;

  @NonNull
  public final TextView tvTeamName;

  private ItemSportTeamnewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivTeamImg, @NonNull LinearLayoutCompat llTeam,
      @NonNull TextView tvTeamEventsQty, @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.ivTeamImg = ivTeamImg;
    this.llTeam = llTeam;
    this.tvTeamEventsQty = tvTeamEventsQty;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportTeamnewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached, no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportTeamnewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView call below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_sport_teamnew, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportTeamnewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // A missing child breaks out with id set to it. For example, if ivTeamImg is present but
    // tvTeamEventsQty is not, id is R.id.tvTeamEventsQty and tvTeamName is never looked up.
    missingId: {
      id = R.id.ivTeamImg;
      ImageView ivTeamImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamImg == null) {
        break missingId;
      }

      // A direct cast, not a lookup: a root of another type throws ClassCastException, but only
      // after ivTeamImg has been found.
      LinearLayoutCompat llTeam = (LinearLayoutCompat) rootView;

      id = R.id.tvTeamEventsQty;
      TextView tvTeamEventsQty = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamEventsQty == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      return new ItemSportTeamnewBinding((LinearLayoutCompat) rootView, ivTeamImg, llTeam,
          tvTeamEventsQty, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
