/*
 * Wraps the item_sport_team layout, a LinearLayoutCompat root with three required children: an
 * image view and two text views. inflate builds the tree and passes its root to bind. bind checks
 * the children in order and returns a complete holder or throws for the first missing id.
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

public final class ItemSportTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivTeamImg;

  /**
   * Same object as rootView; bind assigns the cast root here instead of finding a child.
   */
  @NonNull
  public final LinearLayoutCompat llTeam;

  @NonNull
  public final TextView tvTeamEventsQty;

  @NonNull
  public final TextView tvTeamName;

  private ItemSportTeamBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivTeamImg,
      @NonNull LinearLayoutCompat llTeam, @NonNull TextView tvTeamEventsQty,
      @NonNull TextView tvTeamName) {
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
  public static ItemSportTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the manual addView below needs it non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_sport_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportTeamBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Failed lookups break here with id set to the absent view. For example, a missing tvTeamName
    // leaves id at R.id.tvTeamName after two passing checks.
    missingId: {
      id = R.id.ivTeamImg;
      ImageView ivTeamImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamImg == null) {
        break missingId;
      }

      // The cast runs after ivTeamImg is found, so a wrong root type shows up as
      // ClassCastException only when that first child exists.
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

      return new ItemSportTeamBinding((LinearLayoutCompat) rootView, ivTeamImg, llTeam,
          tvTeamEventsQty, tvTeamName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
