/*
 * Binds the fragment_venue_zones layout, a ConstraintLayout root with one required RecyclerView,
 * rvZoneSections. inflate builds the tree and calls bind, which returns the binding or throws if
 * that child is missing.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

public final class FragmentVenueZonesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvZoneSections;

  private FragmentVenueZonesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvZoneSections) {
    this.rootView = rootView;
    this.rvZoneSections = rvZoneSections;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVenueZonesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVenueZonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_venue_zones, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVenueZonesBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block to break out of; the absence check throws at
    // once, with the same message format as the other bindings and id turned into its resource
    // name.
    int id = R.id.rvZoneSections;
    RecyclerView rvZoneSections = ViewBindings.findChildViewById(rootView, id);
    if (rvZoneSections == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    // Casting the root fails with ClassCastException for any root other than a ConstraintLayout.
    return new FragmentVenueZonesBinding((ConstraintLayout) rootView, rvZoneSections);
  }
}
