/*
 * Binds the fragment_venue layout: a ConstraintLayout root holding two TextViews and a WebView,
 * each looked up by ID. inflate builds the tree and calls bind. bind either returns a binding with
 * all three fields set or throws a NullPointerException naming the first ID it could not find,
 * checked in the order tvVenue, tvZoneSection, wvVenue.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

public final class FragmentVenueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVenue;

  @NonNull
  public final TextView tvZoneSection;

  /**
   * Exposed as a plain WebView reference; the binding does no setup on it, so any settings or page
   * loading are up to the caller.
   */
  @NonNull
  public final WebView wvVenue;

  private FragmentVenueBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvVenue,
      @NonNull TextView tvZoneSection, @NonNull WebView wvVenue) {
    this.rootView = rootView;
    this.tvVenue = tvVenue;
    this.tvZoneSection = tvZoneSection;
    this.wvVenue = wvVenue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVenueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVenueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_venue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVenueBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      id = R.id.tvZoneSection;
      TextView tvZoneSection = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneSection == null) {
        break missingId;
      }

      id = R.id.wvVenue;
      WebView wvVenue = ViewBindings.findChildViewById(rootView, id);
      if (wvVenue == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes ClassCastException here, after the three
      // lookups have already succeeded.
      return new FragmentVenueBinding((ConstraintLayout) rootView, tvVenue, tvZoneSection, wvVenue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
