/*
 * Gives typed access to the image and three text views of the fragment_bm_recommended_event
 * layout. inflate builds the tree from that layout and passes its root to bind. bind looks up each
 * view by id and either returns a binding holding all four or throws an exception naming the first
 * id it could not find.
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

public final class FragmentBmRecommendedEventBinding implements ViewBinding {
  /**
   * Private and returned by getRoot; bind requires the layout's top element to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivRecommended;

  @NonNull
  public final TextView tvRecommendedCity;

  @NonNull
  public final TextView tvRecommendedEvent;

  @NonNull
  public final TextView tvRecommendedVenue;

  private FragmentBmRecommendedEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivRecommended, @NonNull TextView tvRecommendedCity,
      @NonNull TextView tvRecommendedEvent, @NonNull TextView tvRecommendedVenue) {
    this.rootView = rootView;
    this.ivRecommended = ivRecommended;
    this.tvRecommendedCity = tvRecommendedCity;
    this.tvRecommendedEvent = tvRecommendedEvent;
    this.tvRecommendedVenue = tvRecommendedVenue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmRecommendedEventBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no LayoutParams, and a container that
    // adds this view later falls back to its own default LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmRecommendedEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies LayoutParams here; attaching is left to the
    // check below.
    View root = inflater.inflate(R.layout.fragment_bm_recommended_event, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView on null throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmRecommendedEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // The order is image, then city, event and venue, and it decides which id the error reports
      // when more than one view is missing.
      id = R.id.ivRecommended;
      ImageView ivRecommended = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommended == null) {
        break missingId;
      }

      id = R.id.tvRecommendedCity;
      TextView tvRecommendedCity = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedCity == null) {
        break missingId;
      }

      id = R.id.tvRecommendedEvent;
      TextView tvRecommendedEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedEvent == null) {
        break missingId;
      }

      id = R.id.tvRecommendedVenue;
      TextView tvRecommendedVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendedVenue == null) {
        break missingId;
      }

      // The cast comes after all four lookups, so a missing child wins over a root of the wrong
      // class, which would throw ClassCastException here.
      return new FragmentBmRecommendedEventBinding((ConstraintLayout) rootView, ivRecommended,
          tvRecommendedCity, tvRecommendedEvent, tvRecommendedVenue);
    }
    // Example: with only tvRecommendedVenue absent, the first three checks pass and id is left as
    // R.id.tvRecommendedVenue, whose full resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
