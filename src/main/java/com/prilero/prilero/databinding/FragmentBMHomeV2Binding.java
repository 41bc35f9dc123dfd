/*
 * Gives typed, final references to the views of the fragment_b_m_home_v2 layout, so callers do not
 * repeat ID lookups. Control runs from inflate to bind to the private constructor. inflate builds
 * the view tree and may attach it to a parent. bind finds each required view by its ID under the
 * root, and the constructor only stores what bind found. If any ID has no matching view, bind
 * throws a NullPointerException naming that resource rather than returning a partly filled
 * binding. The root view is exposed both through getRoot and through the clHomeV2 field.
 */
package com.prilero.prilero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prilero.prilero.R;

/**
 * Instances come only from inflate or bind, because the constructor is private. Every public field
 * is final, so a binding keeps pointing at one view tree for its whole life; a newly inflated tree
 * needs a new binding.
 */
public final class FragmentBMHomeV2Binding implements ViewBinding {
  /**
   * Holds the same object as clHomeV2, because bind passes the cast root view for both constructor
   * arguments. Changing the view through either reference changes one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Eleven SeekBar fields follow. bind requires every one of them, so removing any of their IDs
   * from the layout makes bind throw instead of leaving the field null.
   */
  @NonNull
  public final SeekBar SeekBarBaseball;

  @NonNull
  public final SeekBar SeekBarBasket;

  @NonNull
  public final SeekBar SeekBarConcerts;

  @NonNull
  public final SeekBar SeekBarEvents;

  @NonNull
  public final SeekBar SeekBarFestivals;

  @NonNull
  public final SeekBar SeekBarHighlights;

  @NonNull
  public final SeekBar SeekBarNextEvents;

  @NonNull
  public final SeekBar SeekBarPopu;

  @NonNull
  public final SeekBar SeekBarSoccer;

  @NonNull
  public final SeekBar SeekBarTheater;

  @NonNull
  public final SeekBar SeekBarTours;

  /**
   * Unlike the other fields, this one is not found by ID. bind casts the root view itself, so it
   * is the layout's top element and the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clHomeV2;

  /**
   * Declared as ConstraintLayout. bind assigns the lookup result to that type, so a view with this
   * ID of another class fails with ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final ConstraintLayout cvFeaturedHomeV2;

  /**
   * Declared as MaterialCardView, so card-specific methods apply without a cast; a view of another
   * class with this ID would fail the assignment in bind.
   */
  @NonNull
  public final MaterialCardView cvSearch;

  @NonNull
  public final ImageView ivFeaturedHomeV2;

  @NonNull
  public final ImageView ivSearch;

  /**
   * The LinearLayout fields that follow are plain containers here. This class sets no visibility
   * or children on them; any showing or hiding of sections is left to the caller.
   */
  @NonNull
  public final LinearLayout llBaseballWrapper;

  @NonNull
  public final LinearLayout llBasketballWrapper;

  @NonNull
  public final LinearLayout llConcertsWrapper;

  @NonNull
  public final LinearLayout llFeaturedHomeV2;

  @NonNull
  public final LinearLayout llFestivalsWrapper;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout llHighlightsWrapper;

  @NonNull
  public final LinearLayout llMusic;

  @NonNull
  public final LinearLayout llNextEventsWrapper;

  @NonNull
  public final LinearLayout llPopularsWrapper;

  @NonNull
  public final LinearLayout llSoccerWrapper;

  @NonNull
  public final LinearLayout llSportEventsWrapper;

  @NonNull
  public final LinearLayout llSports;

  @NonNull
  public final LinearLayout llTheater;

  @NonNull
  public final LinearLayout llTheaterWrapper;

  @NonNull
  public final LinearLayout llToursWrapper;

  /**
   * Declared as MaterialButton, so its Material-specific methods are available directly; bind
   * fails with ClassCastException if the view with this ID is another class.
   */
  @NonNull
  public final MaterialButton mbBadge;

  @NonNull
  public final MaterialCardView mcFeaturedHomeV2;

  /**
   * Twelve RecyclerView fields follow. This class only holds them; no adapter or layout manager is
   * set here, so the caller must attach those after bind returns.
   */
  @NonNull
  public final RecyclerView rvBaseball;

  @NonNull
  public final RecyclerView rvBasketball;

  @NonNull
  public final RecyclerView rvConcerts;

  @NonNull
  public final RecyclerView rvEventCategories;

  @NonNull
  public final RecyclerView rvEventPopular;

  @NonNull
  public final RecyclerView rvFestivals;

  @NonNull
  public final RecyclerView rvHighlights;

  @NonNull
  public final RecyclerView rvNextEvents;

  @NonNull
  public final RecyclerView rvSoccer;

  @NonNull
  public final RecyclerView rvSportEvents;

  @NonNull
  public final RecyclerView rvTheaterEvents;

  @NonNull
  public final RecyclerView rvTours;

  /**
   * Found by ID under the root, not the root itself. Refresh listeners and the refreshing state
   * are not set in this class and are left to the caller.
   */
  @NonNull
  public final SwipeRefreshLayout srHomeV2;

  /**
   * bind checks only that a view with this ID exists and has a compatible type, not where it sits
   * in the tree relative to srHomeV2.
   */
  @NonNull
  public final NestedScrollView svHomeV2;

  /**
   * From here, each section has a TextView field and a same-named field ending in 2 that is
   * declared as ImageView. Only ImageView methods apply to the second field, and treating it as a
   * TextView would need a cast that fails.
   */
  @NonNull
  public final TextView tvBaseball;

  @NonNull
  public final ImageView tvBaseball2;

  @NonNull
  public final TextView tvBasketball;

  @NonNull
  public final ImageView tvBasketball2;

  @NonNull
  public final TextView tvConcerts;

  @NonNull
  public final ImageView tvConcerts2;

  /**
   * This field and the next are single TextViews with no paired ImageView, unlike the per-section
   * pairs around them.
   */
  @NonNull
  public final TextView tvEventHeroSubtitle;

  @NonNull
  public final TextView tvEventHeroTitle;

  @NonNull
  public final TextView tvFestivals;

  @NonNull
  public final ImageView tvFestivals2;

  @NonNull
  public final TextView tvHighlights;

  @NonNull
  public final ImageView tvHighlights2;

  @NonNull
  public final TextView tvNextEvents;

  @NonNull
  public final ImageView tvNextEvents2;

  @NonNull
  public final TextView tvPopular;

  @NonNull
  public final ImageView tvPopular2;

  @NonNull
  public final TextView tvSoccer;

  @NonNull
  public final ImageView tvSoccer2;

  @NonNull
  public final TextView tvSportEvents;

  @NonNull
  public final ImageView tvSportEvents2;

  @NonNull
  public final TextView tvTheater;

  @NonNull
  public final ImageView tvTheater2;

  @NonNull
  public final TextView tvTours;

  @NonNull
  public final ImageView tvTours2;

  /**
   * The parameter order must match the argument order of the call at the end of bind. Many
   * parameters share a type, so swapping two of them would still compile but would wire fields to
   * the wrong views.
   */
  private FragmentBMHomeV2Binding(@NonNull ConstraintLayout rootView, @NonNull SeekBar SeekBarBaseball,
      @NonNull SeekBar SeekBarBasket, @NonNull SeekBar SeekBarConcerts,
      @NonNull SeekBar SeekBarEvents, @NonNull SeekBar SeekBarFestivals,
      @NonNull SeekBar SeekBarHighlights, @NonNull SeekBar SeekBarNextEvents,
      @NonNull SeekBar SeekBarPopu, @NonNull SeekBar SeekBarSoccer,
      @NonNull SeekBar SeekBarTheater, @NonNull SeekBar SeekBarTours,
      @NonNull ConstraintLayout clHomeV2, @NonNull ConstraintLayout cvFeaturedHomeV2,
      @NonNull MaterialCardView cvSearch, @NonNull ImageView ivFeaturedHomeV2,
      @NonNull ImageView ivSearch, @NonNull LinearLayout llBaseballWrapper,
      @NonNull LinearLayout llBasketballWrapper, @NonNull LinearLayout llConcertsWrapper,
      @NonNull LinearLayout llFeaturedHomeV2, @NonNull LinearLayout llFestivalsWrapper,
      @NonNull LinearLayout llHeader, @NonNull LinearLayout llHighlightsWrapper,
      @NonNull LinearLayout llMusic, @NonNull LinearLayout llNextEventsWrapper,
      @NonNull LinearLayout llPopularsWrapper, @NonNull LinearLayout llSoccerWrapper,
      @NonNull LinearLayout llSportEventsWrapper, @NonNull LinearLayout llSports,
      @NonNull LinearLayout llTheater, @NonNull LinearLayout llTheaterWrapper,
      @NonNull LinearLayout llToursWrapper, @NonNull MaterialButton mbBadge,
      @NonNull MaterialCardView mcFeaturedHomeV2, @NonNull RecyclerView rvBaseball,
      @NonNull RecyclerView rvBasketball, @NonNull RecyclerView rvConcerts,
      @NonNull RecyclerView rvEventCategories, @NonNull RecyclerView rvEventPopular,
      @NonNull RecyclerView rvFestivals, @NonNull RecyclerView rvHighlights,
      @NonNull RecyclerView rvNextEvents, @NonNull RecyclerView rvSoccer,
      @NonNull RecyclerView rvSportEvents, @NonNull RecyclerView rvTheaterEvents,
      @NonNull RecyclerView rvTours, @NonNull SwipeRefreshLayout srHomeV2,
      @NonNull NestedScrollView svHomeV2, @NonNull TextView tvBaseball,
      @NonNull ImageView tvBaseball2, @NonNull TextView tvBasketball,
      @NonNull ImageView tvBasketball2, @NonNull TextView tvConcerts,
      @NonNull ImageView tvConcerts2, @NonNull TextView tvEventHeroSubtitle,
      @NonNull TextView tvEventHeroTitle, @NonNull TextView tvFestivals,
      @NonNull ImageView tvFestivals2, @NonNull TextView tvHighlights,
      @NonNull ImageView tvHighlights2, @NonNull TextView tvNextEvents,
      @NonNull ImageView tvNextEvents2, @NonNull TextView tvPopular, @NonNull ImageView tvPopular2,
      @NonNull TextView tvSoccer, @NonNull ImageView tvSoccer2, @NonNull TextView tvSportEvents,
      @NonNull ImageView tvSportEvents2, @NonNull TextView tvTheater, @NonNull ImageView tvTheater2,
      @NonNull TextView tvTours, @NonNull ImageView tvTours2) {
    // No null or type checks are made here. The @NonNull guarantee on each field rests on bind
    // having checked every lookup before it called this constructor.
    this.rootView = rootView;
    this.SeekBarBaseball = SeekBarBaseball;
    this.SeekBarBasket = SeekBarBasket;
    this.SeekBarConcerts = SeekBarConcerts;
    this.SeekBarEvents = SeekBarEvents;
    this.SeekBarFestivals = SeekBarFestivals;
    this.SeekBarHighlights = SeekBarHighlights;
    this.SeekBarNextEvents = SeekBarNextEvents;
    this.SeekBarPopu = SeekBarPopu;
    this.SeekBarSoccer = SeekBarSoccer;
    this.SeekBarTheater = SeekBarTheater;
    this.SeekBarTours = SeekBarTours;
    this.clHomeV2 = clHomeV2;
    this.cvFeaturedHomeV2 = cvFeaturedHomeV2;
    this.cvSearch = cvSearch;
    this.ivFeaturedHomeV2 = ivFeaturedHomeV2;
    this.ivSearch = ivSearch;
    this.llBaseballWrapper = llBaseballWrapper;
    this.llBasketballWrapper = llBasketballWrapper;
    this.llConcertsWrapper = llConcertsWrapper;
    this.llFeaturedHomeV2 = llFeaturedHomeV2;
    this.llFestivalsWrapper = llFestivalsWrapper;
    this.llHeader = llHeader;
    this.llHighlightsWrapper = llHighlightsWrapper;
    this.llMusic = llMusic;
    this.llNextEventsWrapper = llNextEventsWrapper;
    this.llPopularsWrapper = llPopularsWrapper;
    this.llSoccerWrapper = llSoccerWrapper;
    this.llSportEventsWrapper = llSportEventsWrapper;
    this.llSports = llSports;
    this.llTheater = llTheater;
    this.llTheaterWrapper = llTheaterWrapper;
    this.llToursWrapper = llToursWrapper;
    this.mbBadge = mbBadge;
    this.mcFeaturedHomeV2 = mcFeaturedHomeV2;
    this.rvBaseball = rvBaseball;
    this.rvBasketball = rvBasketball;
    this.rvConcerts = rvConcerts;
    this.rvEventCategories = rvEventCategories;
    this.rvEventPopular = rvEventPopular;
    this.rvFestivals = rvFestivals;
    this.rvHighlights = rvHighlights;
    this.rvNextEvents = rvNextEvents;
    this.rvSoccer = rvSoccer;
    this.rvSportEvents = rvSportEvents;
    this.rvTheaterEvents = rvTheaterEvents;
    this.rvTours = rvTours;
    this.srHomeV2 = srHomeV2;
    this.svHomeV2 = svHomeV2;
    this.tvBaseball = tvBaseball;
    this.tvBaseball2 = tvBaseball2;
    this.tvBasketball = tvBasketball;
    this.tvBasketball2 = tvBasketball2;
    this.tvConcerts = tvConcerts;
    this.tvConcerts2 = tvConcerts2;
    this.tvEventHeroSubtitle = tvEventHeroSubtitle;
    this.tvEventHeroTitle = tvEventHeroTitle;
    this.tvFestivals = tvFestivals;
    this.tvFestivals2 = tvFestivals2;
    this.tvHighlights = tvHighlights;
    this.tvHighlights2 = tvHighlights2;
    this.tvNextEvents = tvNextEvents;
    this.tvNextEvents2 = tvNextEvents2;
    this.tvPopular = tvPopular;
    this.tvPopular2 = tvPopular2;
    this.tvSoccer = tvSoccer;
    this.tvSoccer2 = tvSoccer2;
    this.tvSportEvents = tvSportEvents;
    this.tvSportEvents2 = tvSportEvents2;
    this.tvTheater = tvTheater;
    this.tvTheater2 = tvTheater2;
    this.tvTours = tvTours;
    this.tvTours2 = tvTours2;
  }

  /**
   * Returns the stored root, which is the same ConstraintLayout as clHomeV2. A fragment can return
   * this from its view-creation callback.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. With no parent, the layout params declared on the layout's top
   * element are not resolved against a container.
   */
  @NonNull
  public static FragmentBMHomeV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With a null parent and true, the addView
   * call below throws a NullPointerException.
   */
  @NonNull
  public static FragmentBMHomeV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching is requested. With true,
    // LayoutInflater.inflate would return the parent instead of the inflated root, and bind needs
    // the root.
    View root = inflater.inflate(R.layout.fragment_b_m_home_v2, parent, false);
    // Attaches only after inflation, so the view tree is already built when it joins the parent.
    // parent still supplies layout params to the inflater in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate overloads end here, so every binding, however made, passes the same
    // required-view checks.
    return bind(root);
  }

  /**
   * Can be called on any already inflated view, not only one from inflate. rootView must be a
   * ConstraintLayout that contains every required ID, or this throws.
   */
  @NonNull
  public static FragmentBMHomeV2Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the failure path after the block can still read it. It
    // always holds the ID of the most recent lookup.
    int id;
    // A labeled block used as a forward jump. The only normal exit is the return at its end; every
    // break skips to the throw that follows the block.
    missingId: {
      // Each step stores the ID before the lookup so that a break leaves id naming the view that
      // was missing. Lookups run in a fixed order, and the first missing one stops the rest.
      id = R.id.SeekBarBaseball;
      SeekBar SeekBarBaseball = ViewBindings.findChildViewById(rootView, id);
      if (SeekBarBaseball == null) {
        break missingId;
      }

      // For example, if the layout has SeekBarBaseball but not SeekBarBasket, the break here
      // leaves id equal to R.id.SeekBarBasket, and the thrown message names that resource.
      id = R.id.SeekBarBasket;
      SeekBar SeekBarBasket = ViewBindings.findChildViewById(rootView, id);
      if (SeekBarBasket == null) {
        break missingId;
      }

      id = R.id.SeekBarConcerts;
      SeekBar SeekBarConcerts = ViewBindings.findChildViewById(rootView, id);
      if (SeekBarConcerts == null) {
        break missingId;
      }

      id = R.id.SeekBarEvents;
      SeekBar SeekBarEvents = ViewBindings.findChildViewById(rootView, id);
      if (SeekBarEvents == null) {
        break missingId;
      }

      id = R.id.SeekBarFestivals;
      SeekBar SeekBarFestivals = ViewBindings.findChildViewById(rootView, id);
      if (SeekBarFestivals == null) {
        break missingId;
      }

      id = R.id.SeekBarHighlights;
      SeekBar SeekBarHighlights = ViewBindings.findChildViewById(rootView, id);
      if (SeekBarHighlights == null) {
        break missingId;
      }

      id = R.id.SeekBarNextEvents;
      SeekBar SeekBarNextEvents = ViewBindings.findChildViewById(rootView, id);
      if (SeekBarNextEvents == null) {
        break missingId;
      }

      id = R.id.SeekBarPopu;
      SeekBar SeekBarPopu = ViewBindings.findChildViewById(rootView, id);
      if (SeekBarPopu == null) {
        break missingId;
      }

      id = R.id.SeekBarSoccer;
      SeekBar SeekBarSoccer = ViewBindings.findChildViewById(rootView, id);
      if (SeekBarSoccer == null) {
        break missingId;
      }

      id = R.id.SeekBarTheater;
      SeekBar SeekBarTheater = ViewBindings.findChildViewById(rootView, id);
      if (SeekBarTheater == null) {
        break missingId;
      }

      id = R.id.SeekBarTours;
      SeekBar SeekBarTours = ViewBindings.findChildViewById(rootView, id);
      if (SeekBarTours == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, and no missing-ID message is produced.
      ConstraintLayout clHomeV2 = (ConstraintLayout) rootView;

      // findChildViewById is generic, so the target type comes from this variable. A view with
      // this ID but of another class fails with ClassCastException at this assignment.
      id = R.id.cvFeaturedHomeV2;
      ConstraintLayout cvFeaturedHomeV2 = ViewBindings.findChildViewById(rootView, id);
      if (cvFeaturedHomeV2 == null) {
        break missingId;
      }

      id = R.id.cvSearch;
      MaterialCardView cvSearch = ViewBindings.findChildViewById(rootView, id);
      if (cvSearch == null) {
        break missingId;
      }

      id = R.id.ivFeaturedHomeV2;
      ImageView ivFeaturedHomeV2 = ViewBindings.findChildViewById(rootView, id);
      if (ivFeaturedHomeV2 == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.llBaseballWrapper;
      LinearLayout llBaseballWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llBaseballWrapper == null) {
        break missingId;
      }

      id = R.id.llBasketballWrapper;
      LinearLayout llBasketballWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llBasketballWrapper == null) {
        break missingId;
      }

      id = R.id.llConcertsWrapper;
      LinearLayout llConcertsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llConcertsWrapper == null) {
        break missingId;
      }

      id = R.id.llFeaturedHomeV2;
      LinearLayout llFeaturedHomeV2 = ViewBindings.findChildViewById(rootView, id);
      if (llFeaturedHomeV2 == null) {
        break missingId;
      }

      id = R.id.llFestivalsWrapper;
      LinearLayout llFestivalsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llFestivalsWrapper == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llHighlightsWrapper;
      LinearLayout llHighlightsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llHighlightsWrapper == null) {
        break missingId;
      }

      id = R.id.llMusic;
      LinearLayout llMusic = ViewBindings.findChildViewById(rootView, id);
      if (llMusic == null) {
        break missingId;
      }

      id = R.id.llNextEventsWrapper;
      LinearLayout llNextEventsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llNextEventsWrapper == null) {
        break missingId;
      }

      id = R.id.llPopularsWrapper;
      LinearLayout llPopularsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llPopularsWrapper == null) {
        break missingId;
      }

      id = R.id.llSoccerWrapper;
      LinearLayout llSoccerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llSoccerWrapper == null) {
        break missingId;
      }

      id = R.id.llSportEventsWrapper;
      LinearLayout llSportEventsWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llSportEventsWrapper == null) {
        break missingId;
      }

      id = R.id.llSports;
      LinearLayout llSports = ViewBindings.findChildViewById(rootView, id);
      if (llSports == null) {
        break missingId;
      }

      id = R.id.llTheater;
      LinearLayout llTheater = ViewBindings.findChildViewById(rootView, id);
      if (llTheater == null) {
        break missingId;
      }

      id = R.id.llTheaterWrapper;
      LinearLayout llTheaterWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llTheaterWrapper == null) {
        break missingId;
      }

      id = R.id.llToursWrapper;
      LinearLayout llToursWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llToursWrapper == null) {
        break missingId;
      }

      // A missing badge stops the binding just as a missing list would; no view in this chain is
      // treated as optional.
      id = R.id.mbBadge;
      MaterialButton mbBadge = ViewBindings.findChildViewById(rootView, id);
      if (mbBadge == null) {
        break missingId;
      }

      id = R.id.mcFeaturedHomeV2;
      MaterialCardView mcFeaturedHomeV2 = ViewBindings.findChildViewById(rootView, id);
      if (mcFeaturedHomeV2 == null) {
        break missingId;
      }

      // From here the lists are checked in field order; the first missing one decides which ID
      // appears in the error.
      id = R.id.rvBaseball;
      RecyclerView rvBaseball = ViewBindings.findChildViewById(rootView, id);
      if (rvBaseball == null) {
        break missingId;
      }

      id = R.id.rvBasketball;
      RecyclerView rvBasketball = ViewBindings.findChildViewById(rootView, id);
      if (rvBasketball == null) {
        break missingId;
      }

      id = R.id.rvConcerts;
      RecyclerView rvConcerts = ViewBindings.findChildViewById(rootView, id);
      if (rvConcerts == null) {
        break missingId;
      }

      id = R.id.rvEventCategories;
      RecyclerView rvEventCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvEventCategories == null) {
        break missingId;
      }

      id = R.id.rvEventPopular;
      RecyclerView rvEventPopular = ViewBindings.findChildViewById(rootView, id);
      if (rvEventPopular == null) {
        break missingId;
      }

      id = R.id.rvFestivals;
      RecyclerView rvFestivals = ViewBindings.findChildViewById(rootView, id);
      if (rvFestivals == null) {
        break missingId;
      }

      id = R.id.rvHighlights;
      RecyclerView rvHighlights = ViewBindings.findChildViewById(rootView, id);
      if (rvHighlights == null) {
        break missingId;
      }

      id = R.id.rvNextEvents;
      RecyclerView rvNextEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvNextEvents == null) {
        break missingId;
      }

      id = R.id.rvSoccer;
      RecyclerView rvSoccer = ViewBindings.findChildViewById(rootView, id);
      if (rvSoccer == null) {
        break missingId;
      }

      id = R.id.rvSportEvents;
      RecyclerView rvSportEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvSportEvents == null) {
        break missingId;
      }

      id = R.id.rvTheaterEvents;
      RecyclerView rvTheaterEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvTheaterEvents == null) {
        break missingId;
      }

      id = R.id.rvTours;
      RecyclerView rvTours = ViewBindings.findChildViewById(rootView, id);
      if (rvTours == null) {
        break missingId;
      }

      // Looked up by ID like the others. Finding it proves it is a descendant of the root; it does
      // not prove it is the root.
      id = R.id.srHomeV2;
      SwipeRefreshLayout srHomeV2 = ViewBindings.findChildViewById(rootView, id);
      if (srHomeV2 == null) {
        break missingId;
      }

      id = R.id.svHomeV2;
      NestedScrollView svHomeV2 = ViewBindings.findChildViewById(rootView, id);
      if (svHomeV2 == null) {
        break missingId;
      }

      // Each TextView is checked before its paired ImageView, so when both of a pair are missing,
      // the error names the TextView's ID.
      id = R.id.tvBaseball;
      TextView tvBaseball = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseball == null) {
        break missingId;
      }

      // Assigned to ImageView, so a TextView placed in the layout with this ID would fail here
      // with ClassCastException.
      id = R.id.tvBaseball2;
      ImageView tvBaseball2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBaseball2 == null) {
        break missingId;
      }

      id = R.id.tvBasketball;
      TextView tvBasketball = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketball == null) {
        break missingId;
      }

      id = R.id.tvBasketball2;
      ImageView tvBasketball2 = ViewBindings.findChildViewById(rootView, id);
      if (tvBasketball2 == null) {
        break missingId;
      }

      id = R.id.tvConcerts;
      TextView tvConcerts = ViewBindings.findChildViewById(rootView, id);
      if (tvConcerts == null) {
        break missingId;
      }

      id = R.id.tvConcerts2;
      ImageView tvConcerts2 = ViewBindings.findChildViewById(rootView, id);
      if (tvConcerts2 == null) {
        break missingId;
      }

      // The hero subtitle is checked before the title. If both are missing, the error names the
      // subtitle.
      id = R.id.tvEventHeroSubtitle;
      TextView tvEventHeroSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventHeroSubtitle == null) {
        break missingId;
      }

      id = R.id.tvEventHeroTitle;
      TextView tvEventHeroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvEventHeroTitle == null) {
        break missingId;
      }

      id = R.id.tvFestivals;
      TextView tvFestivals = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivals == null) {
        break missingId;
      }

      id = R.id.tvFestivals2;
      ImageView tvFestivals2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFestivals2 == null) {
        break missingId;
      }

      id = R.id.tvHighlights;
      TextView tvHighlights = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlights == null) {
        break missingId;
      }

      id = R.id.tvHighlights2;
      ImageView tvHighlights2 = ViewBindings.findChildViewById(rootView, id);
      if (tvHighlights2 == null) {
        break missingId;
      }

      id = R.id.tvNextEvents;
      TextView tvNextEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEvents == null) {
        break missingId;
      }

      id = R.id.tvNextEvents2;
      ImageView tvNextEvents2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNextEvents2 == null) {
        break missingId;
      }

      id = R.id.tvPopular;
      TextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tvPopular2;
      ImageView tvPopular2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular2 == null) {
        break missingId;
      }

      id = R.id.tvSoccer;
      TextView tvSoccer = ViewBindings.findChildViewById(rootView, id);
      if (tvSoccer == null) {
        break missingId;
      }

      id = R.id.tvSoccer2;
      ImageView tvSoccer2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSoccer2 == null) {
        break missingId;
      }

      id = R.id.tvSportEvents;
      TextView tvSportEvents = ViewBindings.findChildViewById(rootView, id);
      if (tvSportEvents == null) {
        break missingId;
      }

      id = R.id.tvSportEvents2;
      ImageView tvSportEvents2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSportEvents2 == null) {
        break missingId;
      }

      id = R.id.tvTheater;
      TextView tvTheater = ViewBindings.findChildViewById(rootView, id);
      if (tvTheater == null) {
        break missingId;
      }

      id = R.id.tvTheater2;
      ImageView tvTheater2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTheater2 == null) {
        break missingId;
      }

      id = R.id.tvTours;
      TextView tvTours = ViewBindings.findChildViewById(rootView, id);
      if (tvTours == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means every required view was found with a
      // compatible type.
      id = R.id.tvTours2;
      ImageView tvTours2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTours2 == null) {
        break missingId;
      }

      // The root is cast again here and also passed as clHomeV2, so rootView and clHomeV2 hold the
      // same object. The argument order must follow the constructor's parameter order exactly.
      return new FragmentBMHomeV2Binding((ConstraintLayout) rootView, SeekBarBaseball,
          SeekBarBasket, SeekBarConcerts, SeekBarEvents, SeekBarFestivals, SeekBarHighlights,
          SeekBarNextEvents, SeekBarPopu, SeekBarSoccer, SeekBarTheater, SeekBarTours, clHomeV2,
          cvFeaturedHomeV2, cvSearch, ivFeaturedHomeV2, ivSearch, llBaseballWrapper,
          llBasketballWrapper, llConcertsWrapper, llFeaturedHomeV2, llFestivalsWrapper, llHeader,
          llHighlightsWrapper, llMusic, llNextEventsWrapper, llPopularsWrapper, llSoccerWrapper,
          llSportEventsWrapper, llSports, llTheater, llTheaterWrapper, llToursWrapper, mbBadge,
          mcFeaturedHomeV2, rvBaseball, rvBasketball, rvConcerts, rvEventCategories,
          rvEventPopular, rvFestivals, rvHighlights, rvNextEvents, rvSoccer, rvSportEvents,
          rvTheaterEvents, rvTours, srHomeV2, svHomeV2, tvBaseball, tvBaseball2, tvBasketball,
          tvBasketball2, tvConcerts, tvConcerts2, tvEventHeroSubtitle, tvEventHeroTitle, tvFestivals,
          tvFestivals2, tvHighlights, tvHighlights2, tvNextEvents, tvNextEvents2, tvPopular,
          tvPopular2, tvSoccer, tvSoccer2, tvSportEvents, tvSportEvents2, tvTheater, tvTheater2,
          tvTours, tvTours2);
    }
    // Reached only through a break, so id is the ID that failed. getResourceName gives the full
    // name in package:type/entry form, which says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails fast when the binding is created, with the view named, instead of returning a binding
    // whose @NonNull fields could be null later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
