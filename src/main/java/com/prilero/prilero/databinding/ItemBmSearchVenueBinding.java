/*
 * Holds the ConstraintLayout root of the item_bm_search_venue layout, with one ImageView and two
 * TextViews as required children. Both inflate methods pass the root to bind. bind resolves the
 * children in the order ivPinImage, tvVenue, tvVenueCity and throws a NullPointerException
 * carrying the resource name of the first one missing. An instance therefore exists only when all
 * three children were found.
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

public final class ItemBmSearchVenueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPinImage;

  @NonNull
  public final TextView tvVenue;

  @NonNull
  public final TextView tvVenueCity;

  private ItemBmSearchVenueBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPinImage, @NonNull TextView tvVenue, @NonNull TextView tvVenueCity) {
    this.rootView = rootView;
    this.ivPinImage = ivPinImage;
    this.tvVenue = tvVenue;
    this.tvVenueCity = tvVenueCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmSearchVenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmSearchVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params and the inflated root is what
    // gets bound.
    View root = inflater.inflate(R.layout.item_bm_search_venue, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmSearchVenueBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // For example, if only tvVenueCity is absent, the first two lookups succeed and id ends as
      // R.id.tvVenueCity, which is the name reported.
      id = R.id.ivPinImage;
      ImageView ivPinImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPinImage == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      id = R.id.tvVenueCity;
      TextView tvVenueCity = ViewBindings.findChildViewById(rootView, id);
      if (tvVenueCity == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemBmSearchVenueBinding((ConstraintLayout) rootView, ivPinImage, tvVenue,
          tvVenueCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
