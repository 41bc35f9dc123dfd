/*
 * Holds typed references to the sixteen required views of the modal_filters layout, whose root is
 * a LinearLayout. inflate builds the tree and passes it to bind, which resolves the children one
 * by one in field order. The holder is built only if all sixteen are found; otherwise bind throws
 * naming the first absent id. Every field is final and set once in the constructor, so a holder
 * never changes which views it points at.
 */
package com.prilero.prilero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilero.prilero.R;

public final class ModalFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as MaterialCardView, so the lookup in bind casts to that type, and a view of another
   * type under this id throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final MaterialCardView btnApply;

  @NonNull
  public final MaterialCardView btnCleanFilters;

  @NonNull
  public final ImageView ivCategoriesArrow;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSubtitlesArrow;

  @NonNull
  public final ImageView ivVenuesArrow;

  /**
   * Each ll* field is looked up on its own. Finding llCategories says nothing about
   * llCategoriesCheckboxes, and either one can trigger the missing-view error.
   */
  @NonNull
  public final LinearLayout llCategories;

  @NonNull
  public final LinearLayout llCategoriesCheckboxes;

  @NonNull
  public final LinearLayout llSubtitles;

  @NonNull
  public final LinearLayout llSubtitlesCheckboxes;

  @NonNull
  public final LinearLayout llVenues;

  @NonNull
  public final LinearLayout llVenuesCheckboxes;

  @NonNull
  public final TextView titleFilter;

  /**
   * Declared as plain View, so any view type carrying this id passes the lookup; only its presence
   * is checked.
   */
  @NonNull
  public final View viewCategoriesDivider;

  @NonNull
  public final View viewSubtitlesDivider;

  @NonNull
  public final View viewVenuesDivider;

  /**
   * Private: instances come only from bind, which passes only non-null views.
   */
  private ModalFiltersBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView btnApply,
      @NonNull MaterialCardView btnCleanFilters, @NonNull ImageView ivCategoriesArrow,
      @NonNull ImageView ivClose, @NonNull ImageView ivSubtitlesArrow,
      @NonNull ImageView ivVenuesArrow, @NonNull LinearLayout llCategories,
      @NonNull LinearLayout llCategoriesCheckboxes, @NonNull LinearLayout llSubtitles,
      @NonNull LinearLayout llSubtitlesCheckboxes, @NonNull LinearLayout llVenues,
      @NonNull LinearLayout llVenuesCheckboxes, @NonNull TextView titleFilter,
      @NonNull View viewCategoriesDivider, @NonNull View viewSubtitlesDivider,
      @NonNull View viewVenuesDivider) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnCleanFilters = btnCleanFilters;
    this.ivCategoriesArrow = ivCategoriesArrow;
    this.ivClose = ivClose;
    this.ivSubtitlesArrow = ivSubtitlesArrow;
    this.ivVenuesArrow = ivVenuesArrow;
    this.llCategories = llCategories;
    this.llCategoriesCheckboxes = llCategoriesCheckboxes;
    this.llSubtitles = llSubtitles;
    this.llSubtitlesCheckboxes = llSubtitlesCheckboxes;
    this.llVenues = llVenues;
    this.llVenuesCheckboxes = llVenuesCheckboxes;
    this.titleFilter = titleFilter;
    this.viewCategoriesDivider = viewCategoriesDivider;
    this.viewSubtitlesDivider = viewSubtitlesDivider;
    this.viewVenuesDivider = viewVenuesDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModalFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModalFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps attaching under this method's
    // control; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.modal_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModalFiltersBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each lookup overwrites id before searching, so on a break id names the view that failed. For
    // example, if the first six views exist but llCategories does not, id is R.id.llCategories and
    // none of the later nine are checked.
    missingId: {
      id = R.id.btnApply;
      MaterialCardView btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnCleanFilters;
      MaterialCardView btnCleanFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnCleanFilters == null) {
        break missingId;
      }

      id = R.id.ivCategoriesArrow;
      ImageView ivCategoriesArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoriesArrow == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSubtitlesArrow;
      ImageView ivSubtitlesArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivSubtitlesArrow == null) {
        break missingId;
      }

      id = R.id.ivVenuesArrow;
      ImageView ivVenuesArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivVenuesArrow == null) {
        break missingId;
      }

      id = R.id.llCategories;
      LinearLayout llCategories = ViewBindings.findChildViewById(rootView, id);
      if (llCategories == null) {
        break missingId;
      }

      id = R.id.llCategoriesCheckboxes;
      LinearLayout llCategoriesCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (llCategoriesCheckboxes == null) {
        break missingId;
      }

      id = R.id.llSubtitles;
      LinearLayout llSubtitles = ViewBindings.findChildViewById(rootView, id);
      if (llSubtitles == null) {
        break missingId;
      }

      id = R.id.llSubtitlesCheckboxes;
      LinearLayout llSubtitlesCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (llSubtitlesCheckboxes == null) {
        break missingId;
      }

      id = R.id.llVenues;
      LinearLayout llVenues = ViewBindings.findChildViewById(rootView, id);
      if (llVenues == null) {
        break missingId;
      }

      id = R.id.llVenuesCheckboxes;
      LinearLayout llVenuesCheckboxes = ViewBindings.findChildViewById(rootView, id);
      if (llVenuesCheckboxes == null) {
        break missingId;
      }

      // Lookups continue in the same pattern; their order decides which id is reported when
      // several views are missing at once.
      id = R.id.titleFilter;
      TextView titleFilter = ViewBindings.findChildViewById(rootView, id);
      if (titleFilter == null) {
        break missingId;
      }

      id = R.id.viewCategoriesDivider;
      View viewCategoriesDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewCategoriesDivider == null) {
        break missingId;
      }

      id = R.id.viewSubtitlesDivider;
      View viewSubtitlesDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewSubtitlesDivider == null) {
        break missingId;
      }

      id = R.id.viewVenuesDivider;
      View viewVenuesDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewVenuesDivider == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed. The root is cast to LinearLayout here, so
      // a wrong root type fails at this line.
      return new ModalFiltersBinding((LinearLayout) rootView, btnApply, btnCleanFilters,
          ivCategoriesArrow, ivClose, ivSubtitlesArrow, ivVenuesArrow, llCategories,
          llCategoriesCheckboxes, llSubtitles, llSubtitlesCheckboxes, llVenues, llVenuesCheckboxes,
          titleFilter, viewCategoriesDivider, viewSubtitlesDivider, viewVenuesDivider);
    }
    // Runs only after a break; getResourceName converts the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
