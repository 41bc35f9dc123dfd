/*
 * Gives typed access to the image and text view of the item_bm_home_league layout. inflate builds
 * the tree and passes its root to bind, which looks up both ids in turn and either returns a
 * binding or throws an exception naming the absent one.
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

public final class ItemBmHomeLeagueBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeague;

  @NonNull
  public final TextView tvLeague;

  private ItemBmHomeLeagueBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeague,
      @NonNull TextView tvLeague) {
    this.rootView = rootView;
    this.ivLeague = ivLeague;
    this.tvLeague = tvLeague;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmHomeLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no LayoutParams are built from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmHomeLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the flag below decides whether the root is added
    // to it.
    View root = inflater.inflate(R.layout.item_bm_home_league, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmHomeLeagueBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // ivLeague is checked before tvLeague, so if both are missing the error names ivLeague.
      id = R.id.ivLeague;
      ImageView ivLeague = ViewBindings.findChildViewById(rootView, id);
      if (ivLeague == null) {
        break missingId;
      }

      id = R.id.tvLeague;
      TextView tvLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvLeague == null) {
        break missingId;
      }

      // Reached only when both children exist; a root of another class throws ClassCastException
      // at this cast.
      return new ItemBmHomeLeagueBinding((ConstraintLayout) rootView, ivLeague, tvLeague);
    }
    // Example: with tvLeague missing, id is R.id.tvLeague, and the message ends with that id's
    // full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
