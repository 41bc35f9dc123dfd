/*
 * Binds the item_bm_team_category_events_adapter layout: a ConstraintLayout root holding a header
 * wrapper, a dropdown image and layout, a count layout, a RecyclerView and three TextViews.
 * clWrapper is not looked up; it is the root itself, so clWrapper and getRoot() return the same
 * object. bind checks the other eight children by id in a fixed order and throws a
 * NullPointerException naming the first one missing. Both inflate methods go through bind.
 */
package com.prilero.prilero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.prilero.R;

public final class ItemBmTeamCategoryEventsAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeaderWrapper;

  /**
   * Same object as rootView, so changes made through clWrapper affect the view returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout clWrapper;

  @NonNull
  public final AppCompatImageView ivDropdown;

  @NonNull
  public final LinearLayout llDropdown;

  @NonNull
  public final LinearLayout llNumberEvents;

  /**
   * Only the RecyclerView reference is held here; no adapter or layout manager is set.
   */
  @NonNull
  public final RecyclerView rvEvents;

  @NonNull
  public final TextView tvCategoryName;

  @NonNull
  public final TextView tvEmptyEvents;

  @NonNull
  public final TextView tvEventsCount;

  /**
   * Private, so instances come only from bind, after every looked-up child has passed its null
   * check.
   */
  private ItemBmTeamCategoryEventsAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeaderWrapper, @NonNull ConstraintLayout clWrapper,
      @NonNull AppCompatImageView ivDropdown, @NonNull LinearLayout llDropdown,
      @NonNull LinearLayout llNumberEvents, @NonNull RecyclerView rvEvents,
      @NonNull TextView tvCategoryName, @NonNull TextView tvEmptyEvents,
      @NonNull TextView tvEventsCount) {
    this.rootView = rootView;
    this.clHeaderWrapper = clHeaderWrapper;
    this.clWrapper = clWrapper;
    this.ivDropdown = ivDropdown;
    this.llDropdown = llDropdown;
    this.llNumberEvents = llNumberEvents;
    this.rvEvents = rvEvents;
    this.tvCategoryName = tvCategoryName;
    this.tvEmptyEvents = tvEmptyEvents;
    this.tvEventsCount = tvEventsCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmTeamCategoryEventsAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmTeamCategoryEventsAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root is returned and bound, with parent only
    // supplying layout params.
    View root = inflater.inflate(R.layout.item_bm_team_category_events_adapter, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmTeamCategoryEventsAdapterBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.clHeaderWrapper;
      ConstraintLayout clHeaderWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clHeaderWrapper == null) {
        break missingId;
      }

      // No lookup and no null check: the root is reused as clWrapper, so a missing clWrapper id is
      // never reported. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clWrapper = (ConstraintLayout) rootView;

      id = R.id.ivDropdown;
      AppCompatImageView ivDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivDropdown == null) {
        break missingId;
      }

      // For example, if clHeaderWrapper and ivDropdown are found but llDropdown is not, id is
      // R.id.llDropdown at the break, and the error names llDropdown.
      id = R.id.llDropdown;
      LinearLayout llDropdown = ViewBindings.findChildViewById(rootView, id);
      if (llDropdown == null) {
        break missingId;
      }

      id = R.id.llNumberEvents;
      LinearLayout llNumberEvents = ViewBindings.findChildViewById(rootView, id);
      if (llNumberEvents == null) {
        break missingId;
      }

      id = R.id.rvEvents;
      RecyclerView rvEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvEvents == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      TextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvEmptyEvents;
      TextView tvEmptyEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyEvents == null) {
        break missingId;
      }

      id = R.id.tvEventsCount;
      TextView tvEventsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEventsCount == null) {
        break missingId;
      }

      // The same root is passed twice, as rootView and as clWrapper; the cast already succeeded at
      // the clWrapper step, so it cannot fail here.
      return new ItemBmTeamCategoryEventsAdapterBinding((ConstraintLayout) rootView,
          clHeaderWrapper, clWrapper, ivDropdown, llDropdown, llNumberEvents, rvEvents,
          tvCategoryName, tvEmptyEvents, tvEventsCount);
    }
    // id comes from the last assignment before the break, which is the first missing child in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
