/*
 * Holds typed references to the fifteen child views of the fragment_bm_home layout, so callers
 * read them as fields instead of repeating id lookups. An instance comes only from bind, reached
 * directly or through either inflate overload: inflate builds the view tree from the layout and
 * hands its root to bind. bind finds each view by id and stops at the first one that is absent;
 * when every view is present, it passes them all to the private constructor. Each field is final
 * and set once, so a binding stays tied to the one view tree it was built from.
 */
package com.prilero.prilero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sollezo.core.ui.custom.ViewPagerIndicator;
import com.google.android.material.card.MaterialCardView;
import com.prilero.prilero.R;

public final class FragmentBmHomeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the root to ConstraintLayout, so the
   * layout's top element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedScrollView contentView;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final MaterialCardView recommendedCard;

  @NonNull
  public final RecyclerView rvCategory;

  @NonNull
  public final RecyclerView rvLeagues;

  @NonNull
  public final RecyclerView rvNextEvents;

  @NonNull
  public final RecyclerView rvSuggestedEvents;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final TextView tvMostSearched;

  @NonNull
  public final TextView tvNextEvents;

  @NonNull
  public final TextView tvRecommended;

  @NonNull
  public final TextView tvSuggestedEvents;

  /**
   * Typed as the project's own ViewPagerIndicator, so the layout must declare that class, or a
   * subclass of it, under vpIndicator; any other class makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final ViewPagerIndicator vpIndicator;

  @NonNull
  public final ViewPager vpRecommended;

  /**
   * Private, so every instance passes through bind, which has already checked each argument for
   * null before calling here.
   */
  private FragmentBmHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedScrollView contentView, @NonNull ImageView ivSearch,
      @NonNull ProgressBar progressView, @NonNull MaterialCardView recommendedCard,
      @NonNull RecyclerView rvCategory, @NonNull RecyclerView rvLeagues,
      @NonNull RecyclerView rvNextEvents, @NonNull RecyclerView rvSuggestedEvents,
      @NonNull MaterialCardView searchCard, @NonNull TextView tvMostSearched,
      @NonNull TextView tvNextEvents, @NonNull TextView tvRecommended,
      @NonNull TextView tvSuggestedEvents, @NonNull ViewPagerIndicator vpIndicator,
      @NonNull ViewPager vpRecommended) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.ivSearch = ivSearch;
    this.progressView = progressView;
    this.recommendedCard = recommendedCard;
    this.rvCategory = rvCategory;
    this.rvLeagues = rvLeagues;
    this.rvNextEvents = rvNextEvents;
    this.rvSuggestedEvents = rvSuggestedEvents;
    this.searchCard = searchCard;
    this.tvMostSearched = tvMostSearched;
    this.tvNextEvents = tvNextEvents;
    this.tvRecommended = tvRecommended;
    this.tvSuggestedEvents = tvSuggestedEvents;
    this.vpIndicator = vpIndicator;
    this.vpRecommended = vpRecommended;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout so callers need no cast from the
   * plain View that ViewBinding declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have nothing to build LayoutParams
   * from and are dropped; use the three-argument form when the container is known.
   */
  @NonNull
  public static FragmentBmHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation: the parent only lets LayoutParams be generated from the
    // root's attributes, and any attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_bm_home, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, or addView throws NullPointerException;
      // with false, the caller adds the root itself later.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent the error names the earliest
      // one, contentView before ivSearch and so on down to vpRecommended.
      id = R.id.contentView;
      NestedScrollView contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recommendedCard;
      MaterialCardView recommendedCard = ViewBindings.findChildViewById(rootView, id);
      if (recommendedCard == null) {
        break missingId;
      }

      id = R.id.rvCategory;
      RecyclerView rvCategory = ViewBindings.findChildViewById(rootView, id);
      if (rvCategory == null) {
        break missingId;
      }

      id = R.id.rvLeagues;
      RecyclerView rvLeagues = ViewBindings.findChildViewById(rootView, id);
      if (rvLeagues == null) {
        break missingId;
      }

      id = R.id.rvNextEvents;
      RecyclerView rvNextEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvNextEvents == null) {
        break missingId;
      }

      id = R.id.rvSuggestedEvents;
      RecyclerView rvSuggestedEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvSuggestedEvents == null) {
        break missingId;
      }

      id = R.id.searchCard;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.tvMostSearched;
      TextView tvMostSearched = ViewBindings.findChildViewById(rootView, id);
      if (tvMostSearched == null) {
        break missingId;
      }

      id = R.id.tvNextEvents;
      TextView tvNextEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEvents == null) {
        break missingId;
      }

      id = R.id.tvRecommended;
      TextView tvRecommended = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommended == null) {
        break missingId;
      }

      id = R.id.tvSuggestedEvents;
      TextView tvSuggestedEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggestedEvents == null) {
        break missingId;
      }

      id = R.id.vpIndicator;
      ViewPagerIndicator vpIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vpIndicator == null) {
        break missingId;
      }

      id = R.id.vpRecommended;
      ViewPager vpRecommended = ViewBindings.findChildViewById(rootView, id);
      if (vpRecommended == null) {
        break missingId;
      }

      // The root is cast only after all fifteen lookups succeed, so a missing child is reported
      // before a root of the wrong class, which would throw ClassCastException here.
      return new FragmentBmHomeBinding((ConstraintLayout) rootView, contentView, ivSearch,
          progressView, recommendedCard, rvCategory, rvLeagues, rvNextEvents, rvSuggestedEvents,
          searchCard, tvMostSearched, tvNextEvents, tvRecommended, tvSuggestedEvents, vpIndicator,
          vpRecommended);
    }
    // Example: if ivSearch is absent, id still holds R.id.ivSearch, getResourceName returns its
    // full name in the form package:id/ivSearch, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
