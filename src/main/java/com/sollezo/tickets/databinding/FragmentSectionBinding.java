/*
 * Gives typed access to the fragment_section layout: a ConstraintLayout root with linear layouts,
 * plain indicator views, text views and a WebView. bind looks up eighteen descendants by id in a
 * fixed order and throws on the first missing one. The root is also cast to fill
 * sectionConstraintLayout. The inflate overloads only create the tree and delegate to bind.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

public final class FragmentSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout availableLayout;

  @NonNull
  public final LinearLayout llZoneDescription;

  /**
   * Typed as plain View, as are selectedIndicator and unavailableIndicator. Any view class at
   * these ids passes bind, so they can fail only by being absent.
   */
  @NonNull
  public final View resaleIndicator;

  @NonNull
  public final LinearLayout resaleLayout;

  /**
   * Filled from the root by a cast in bind, not by a lookup.
   */
  @NonNull
  public final ConstraintLayout sectionConstraintLayout;

  @NonNull
  public final View selectedIndicator;

  @NonNull
  public final LinearLayout selectedLayout;

  @NonNull
  public final TextView tvResaleIndicator;

  @NonNull
  public final TextView tvSeatCode;

  @NonNull
  public final TextView tvSeatsAvailable;

  @NonNull
  public final TextView tvSelectedIndicator;

  @NonNull
  public final TextView tvUnavailableIndicator;

  @NonNull
  public final TextView tvVenue;

  @NonNull
  public final TextView tvZoneDescription;

  @NonNull
  public final TextView tvZonePrice;

  @NonNull
  public final TextView tvZoneSection;

  @NonNull
  public final View unavailableIndicator;

  @NonNull
  public final LinearLayout unavailableLayout;

  /**
   * A child looked up under the root, so the layout root must be a different view.
   */
  @NonNull
  public final WebView wvSection;

  /**
   * Private, so only bind creates instances, once every lookup has found its view.
   */
  private FragmentSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout availableLayout, @NonNull LinearLayout llZoneDescription,
      @NonNull View resaleIndicator, @NonNull LinearLayout resaleLayout,
      @NonNull ConstraintLayout sectionConstraintLayout, @NonNull View selectedIndicator,
      @NonNull LinearLayout selectedLayout, @NonNull TextView tvResaleIndicator,
      @NonNull TextView tvSeatCode, @NonNull TextView tvSeatsAvailable,
      @NonNull TextView tvSelectedIndicator, @NonNull TextView tvUnavailableIndicator,
      @NonNull TextView tvVenue, @NonNull TextView tvZoneDescription,
      @NonNull TextView tvZonePrice, @NonNull TextView tvZoneSection,
      @NonNull View unavailableIndicator, @NonNull LinearLayout unavailableLayout,
      @NonNull WebView wvSection) {
    this.rootView = rootView;
    this.availableLayout = availableLayout;
    this.llZoneDescription = llZoneDescription;
    this.resaleIndicator = resaleIndicator;
    this.resaleLayout = resaleLayout;
    this.sectionConstraintLayout = sectionConstraintLayout;
    this.selectedIndicator = selectedIndicator;
    this.selectedLayout = selectedLayout;
    this.tvResaleIndicator = tvResaleIndicator;
    this.tvSeatCode = tvSeatCode;
    this.tvSeatsAvailable = tvSeatsAvailable;
    this.tvSelectedIndicator = tvSelectedIndicator;
    this.tvUnavailableIndicator = tvUnavailableIndicator;
    this.tvVenue = tvVenue;
    this.tvZoneDescription = tvZoneDescription;
    this.tvZonePrice = tvZonePrice;
    this.tvZoneSection = tvZoneSection;
    this.unavailableIndicator = unavailableIndicator;
    this.unavailableLayout = unavailableLayout;
    this.wvSection = wvSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. Attaching later keeps the returned view the layout
    // root that bind expects. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSectionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.availableLayout;
      LinearLayout availableLayout = ViewBindings.findChildViewById(rootView, id);
      if (availableLayout == null) {
        break missingId;
      }

      id = R.id.llZoneDescription;
      LinearLayout llZoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (llZoneDescription == null) {
        break missingId;
      }

      id = R.id.resaleIndicator;
      // Requested as View, so this lookup cannot fail on type.
      View resaleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (resaleIndicator == null) {
        break missingId;
      }

      id = R.id.resaleLayout;
      LinearLayout resaleLayout = ViewBindings.findChildViewById(rootView, id);
      if (resaleLayout == null) {
        break missingId;
      }

      // The root cast happens mid-sequence. A root that is not a ConstraintLayout throws
      // ClassCastException here, even when later children are also missing.
      ConstraintLayout sectionConstraintLayout = (ConstraintLayout) rootView;

      id = R.id.selectedIndicator;
      View selectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (selectedIndicator == null) {
        break missingId;
      }

      id = R.id.selectedLayout;
      LinearLayout selectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectedLayout == null) {
        break missingId;
      }

      id = R.id.tvResaleIndicator;
      TextView tvResaleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvResaleIndicator == null) {
        break missingId;
      }

      id = R.id.tvSeatCode;
      TextView tvSeatCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatCode == null) {
        break missingId;
      }

      id = R.id.tvSeatsAvailable;
      TextView tvSeatsAvailable = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatsAvailable == null) {
        break missingId;
      }

      id = R.id.tvSelectedIndicator;
      TextView tvSelectedIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedIndicator == null) {
        break missingId;
      }

      id = R.id.tvUnavailableIndicator;
      TextView tvUnavailableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvUnavailableIndicator == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      id = R.id.tvZoneDescription;
      TextView tvZoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneDescription == null) {
        break missingId;
      }

      id = R.id.tvZonePrice;
      TextView tvZonePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvZonePrice == null) {
        break missingId;
      }

      id = R.id.tvZoneSection;
      TextView tvZoneSection = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneSection == null) {
        break missingId;
      }

      id = R.id.unavailableIndicator;
      View unavailableIndicator = ViewBindings.findChildViewById(rootView, id);
      if (unavailableIndicator == null) {
        break missingId;
      }

      id = R.id.unavailableLayout;
      LinearLayout unavailableLayout = ViewBindings.findChildViewById(rootView, id);
      if (unavailableLayout == null) {
        break missingId;
      }

      id = R.id.wvSection;
      // A different view class at this id throws ClassCastException on assignment rather than
      // reaching the missing-id message.
      WebView wvSection = ViewBindings.findChildViewById(rootView, id);
      if (wvSection == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeed.
      return new FragmentSectionBinding((ConstraintLayout) rootView, availableLayout,
          llZoneDescription, resaleIndicator, resaleLayout, sectionConstraintLayout,
          selectedIndicator, selectedLayout, tvResaleIndicator, tvSeatCode, tvSeatsAvailable,
          tvSelectedIndicator, tvUnavailableIndicator, tvVenue, tvZoneDescription, tvZonePrice,
          tvZoneSection, unavailableIndicator, unavailableLayout, wvSection);
    }
    // Names the first missing id in lookup order. For example, a missing resaleLayout leaves id at
    // R.id.resaleLayout and stops bind before the root cast and every later lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
