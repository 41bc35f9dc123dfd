/*
 * Binds the views of the activity_bm_search_path layout to typed, non-null fields so callers can
 * reach them without repeated id lookups. Either inflate overload builds the view tree from the
 * layout and hands its root to bind. bind checks each required id in a fixed order and constructs
 * the object only when every one is present. A missing id stops binding with a
 * NullPointerException naming that resource, so an instance never holds a null view. The root must
 * be a CoordinatorLayout, and it is exposed both through getRoot and through the nsvwrapper field.
 */
package com.prilero.prilero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.prilero.prilero.R;

/**
 * Instances are immutable holders: every field is final and set once in the private constructor,
 * so the references stay fixed for the life of the binding.
 */
public final class ActivityBmSearchPathBinding implements ViewBinding {
  /**
   * Private so the root is reached through getRoot, as the ViewBinding contract expects; it refers
   * to the same object as nsvwrapper.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialCardView btnFilters;

  @NonNull
  public final MaterialButton buttonVenueMap;

  @NonNull
  public final ConstraintLayout clVenue;

  @NonNull
  public final CardView cvVenueMap;

  @NonNull
  public final MaterialCardView cvWrapperContent;

  @NonNull
  public final ImageView fbIcon;

  @NonNull
  public final ImageView igIcon;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView ivAboutIcon;

  @NonNull
  public final MaterialCardView ivBackTopBar;

  @NonNull
  public final ImageView ivCollapseAboutTeam;

  @NonNull
  public final ImageView ivCollapseF;

  @NonNull
  public final ImageView ivTeamBg;

  @NonNull
  public final ImageView ivTeamBgBlur;

  /**
   * The four line images are located like every other view; bind neither relates them to each
   * other nor changes what they show.
   */
  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final ImageView line3;

  @NonNull
  public final ImageView line4;

  @NonNull
  public final ConstraintLayout llAboutTeamContainer;

  @NonNull
  public final LinearLayout llFaqContainer;

  @NonNull
  public final LinearLayout llIconVenue;

  @NonNull
  public final LinearLayout llNumberFaqs;

  @NonNull
  public final LinearLayout llSocialWrapper;

  @NonNull
  public final LinearLayout llVenueContainer;

  /**
   * Not looked up by id: bind fills this by casting the root itself, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final CoordinatorLayout nsvwrapper;

  @NonNull
  public final ConstraintLayout principalTeam;

  /**
   * bind only locates the three RecyclerViews; no adapter is attached here, so setting them up is
   * left to callers.
   */
  @NonNull
  public final RecyclerView rvTeamAndEvents;

  @NonNull
  public final RecyclerView rvTeamEvents;

  @NonNull
  public final RecyclerView rvTeamFaq;

  @NonNull
  public final NestedScrollView scrollViewWrapper;

  /**
   * This is the platform android.widget.Toolbar, not the AndroidX one, so the layout's toolbar
   * view must be of that class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView ttIcon;

  @NonNull
  public final TextView tvAboutTeam;

  @NonNull
  public final TextView tvEstado;

  @NonNull
  public final TextView tvFaqTeam;

  @NonNull
  public final TextView tvFaqsCount;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTeamName;

  @NonNull
  public final TextView tvVenuLocation;

  @NonNull
  public final TextView tvVenue;

  @NonNull
  public final TextView tvVenueName;

  @NonNull
  public final ImageView twIcon;

  @NonNull
  public final ImageView webIcon;

  /**
   * Private, so bind is the only way to build an instance, and it passes a view for every
   * parameter only after each lookup has succeeded.
   */
  private ActivityBmSearchPathBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull MaterialCardView btnFilters,
      @NonNull MaterialButton buttonVenueMap, @NonNull ConstraintLayout clVenue,
      @NonNull CardView cvVenueMap, @NonNull MaterialCardView cvWrapperContent,
      @NonNull ImageView fbIcon, @NonNull ImageView igIcon, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull ImageView ivAboutIcon,
      @NonNull MaterialCardView ivBackTopBar, @NonNull ImageView ivCollapseAboutTeam,
      @NonNull ImageView ivCollapseF, @NonNull ImageView ivTeamBg, @NonNull ImageView ivTeamBgBlur,
      @NonNull ImageView line1, @NonNull ImageView line2, @NonNull ImageView line3,
      @NonNull ImageView line4, @NonNull ConstraintLayout llAboutTeamContainer,
      @NonNull LinearLayout llFaqContainer, @NonNull LinearLayout llIconVenue,
      @NonNull LinearLayout llNumberFaqs, @NonNull LinearLayout llSocialWrapper,
      @NonNull LinearLayout llVenueContainer, @NonNull CoordinatorLayout nsvwrapper,
      @NonNull ConstraintLayout principalTeam, @NonNull RecyclerView rvTeamAndEvents,
      @NonNull RecyclerView rvTeamEvents, @NonNull RecyclerView rvTeamFaq,
      @NonNull NestedScrollView scrollViewWrapper, @NonNull Toolbar toolbar,
      @NonNull ImageView ttIcon, @NonNull TextView tvAboutTeam, @NonNull TextView tvEstado,
      @NonNull TextView tvFaqTeam, @NonNull TextView tvFaqsCount, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTeamName, @NonNull TextView tvVenuLocation, @NonNull TextView tvVenue,
      @NonNull TextView tvVenueName, @NonNull ImageView twIcon, @NonNull ImageView webIcon) {
    // Plain assignments with no checks: the non-null guarantee rests entirely on bind having
    // rejected any missing view first.
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnFilters = btnFilters;
    this.buttonVenueMap = buttonVenueMap;
    this.clVenue = clVenue;
    this.cvVenueMap = cvVenueMap;
    this.cvWrapperContent = cvWrapperContent;
    this.fbIcon = fbIcon;
    this.igIcon = igIcon;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.ivAboutIcon = ivAboutIcon;
    this.ivBackTopBar = ivBackTopBar;
    this.ivCollapseAboutTeam = ivCollapseAboutTeam;
    this.ivCollapseF = ivCollapseF;
    this.ivTeamBg = ivTeamBg;
    this.ivTeamBgBlur = ivTeamBgBlur;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.line4 = line4;
    this.llAboutTeamContainer = llAboutTeamContainer;
    this.llFaqContainer = llFaqContainer;
    this.llIconVenue = llIconVenue;
    this.llNumberFaqs = llNumberFaqs;
    this.llSocialWrapper = llSocialWrapper;
    this.llVenueContainer = llVenueContainer;
    this.nsvwrapper = nsvwrapper;
    this.principalTeam = principalTeam;
    this.rvTeamAndEvents = rvTeamAndEvents;
    this.rvTeamEvents = rvTeamEvents;
    this.rvTeamFaq = rvTeamFaq;
    this.scrollViewWrapper = scrollViewWrapper;
    this.toolbar = toolbar;
    this.ttIcon = ttIcon;
    this.tvAboutTeam = tvAboutTeam;
    this.tvEstado = tvEstado;
    this.tvFaqTeam = tvFaqTeam;
    this.tvFaqsCount = tvFaqsCount;
    this.tvSubtitle = tvSubtitle;
    this.tvTeamName = tvTeamName;
    this.tvVenuLocation = tvVenuLocation;
    this.tvVenue = tvVenue;
    this.tvVenueName = tvVenueName;
    this.twIcon = twIcon;
    this.webIcon = webIcon;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the concrete root
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root detached, so the caller must add getRoot to a
   * window or container itself.
   */
  @NonNull
  public static ActivityBmSearchPathBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, supplies layout parameters for the root during inflation; attaching is
   * a separate choice made by attachToParent.
   */
  @NonNull
  public static ActivityBmSearchPathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the call returns the inflated root
    // rather than the parent, which bind needs as its starting view.
    View root = inflater.inflate(R.layout.activity_bm_search_path, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups happen after attaching, but they search only under root, so the result is the same
    // either way.
    return bind(root);
  }

  /**
   * Works on any already inflated tree; rootView must be a CoordinatorLayout whose descendants
   * carry every id checked below, otherwise this throws instead of returning.
   */
  @NonNull
  public static ActivityBmSearchPathBinding bind(@NonNull View rootView) {
    // Leaving the block early keeps id set to the first view that was not found.
    int id;
    // Each lookup sets id before searching, and the first null result breaks out of the block to
    // the throw at its end, skipping the remaining lookups and the constructor call.
    missingId: {
      // Lookups run in this fixed order, which decides the reported id: if both toolbar and
      // tvEstado were absent, toolbar is checked first, so the message names toolbar.
      id = R.id.appBarLayout;
      // findChildViewById is generic, so the result is cast to the local's declared type; a view
      // with the right id but the wrong class fails with ClassCastException rather than a
      // missing-view error.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnFilters;
      MaterialCardView btnFilters = ViewBindings.findChildViewById(rootView, id);
      if (btnFilters == null) {
        break missingId;
      }

      id = R.id.buttonVenueMap;
      MaterialButton buttonVenueMap = ViewBindings.findChildViewById(rootView, id);
      if (buttonVenueMap == null) {
        break missingId;
      }

      id = R.id.clVenue;
      ConstraintLayout clVenue = ViewBindings.findChildViewById(rootView, id);
      if (clVenue == null) {
        break missingId;
      }

      id = R.id.cvVenueMap;
      CardView cvVenueMap = ViewBindings.findChildViewById(rootView, id);
      if (cvVenueMap == null) {
        break missingId;
      }

      id = R.id.cvWrapperContent;
      MaterialCardView cvWrapperContent = ViewBindings.findChildViewById(rootView, id);
      if (cvWrapperContent == null) {
        break missingId;
      }

      // Ids written with underscores, like fb_icon, are stored in camelCase fields such as fbIcon;
      // the resource name, not the field name, appears in any error message.
      id = R.id.fb_icon;
      ImageView fbIcon = ViewBindings.findChildViewById(rootView, id);
      if (fbIcon == null) {
        break missingId;
      }

      id = R.id.ig_icon;
      ImageView igIcon = ViewBindings.findChildViewById(rootView, id);
      if (igIcon == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.ivAboutIcon;
      ImageView ivAboutIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAboutIcon == null) {
        break missingId;
      }

      id = R.id.ivBackTopBar;
      MaterialCardView ivBackTopBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBackTopBar == null) {
        break missingId;
      }

      id = R.id.ivCollapseAboutTeam;
      ImageView ivCollapseAboutTeam = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseAboutTeam == null) {
        break missingId;
      }

      id = R.id.ivCollapseF;
      ImageView ivCollapseF = ViewBindings.findChildViewById(rootView, id);
      if (ivCollapseF == null) {
        break missingId;
      }

      id = R.id.ivTeamBg;
      ImageView ivTeamBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamBg == null) {
        break missingId;
      }

      id = R.id.ivTeamBgBlur;
      ImageView ivTeamBgBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivTeamBgBlur == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      ImageView line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      ImageView line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line4;
      ImageView line4 = ViewBindings.findChildViewById(rootView, id);
      if (line4 == null) {
        break missingId;
      }

      id = R.id.llAboutTeamContainer;
      ConstraintLayout llAboutTeamContainer = ViewBindings.findChildViewById(rootView, id);
      if (llAboutTeamContainer == null) {
        break missingId;
      }

      id = R.id.llFaqContainer;
      LinearLayout llFaqContainer = ViewBindings.findChildViewById(rootView, id);
      if (llFaqContainer == null) {
        break missingId;
      }

      id = R.id.llIconVenue;
      LinearLayout llIconVenue = ViewBindings.findChildViewById(rootView, id);
      if (llIconVenue == null) {
        break missingId;
      }

      id = R.id.llNumberFaqs;
      LinearLayout llNumberFaqs = ViewBindings.findChildViewById(rootView, id);
      if (llNumberFaqs == null) {
        break missingId;
      }

      id = R.id.llSocialWrapper;
      LinearLayout llSocialWrapper = ViewBindings.findChildViewById(rootView, id);
      if (llSocialWrapper == null) {
        break missingId;
      }

      id = R.id.llVenueContainer;
      LinearLayout llVenueContainer = ViewBindings.findChildViewById(rootView, id);
      if (llVenueContainer == null) {
        break missingId;
      }

      // The root is taken directly instead of searched for, because the lookup looks only below
      // rootView and would not match the root's own id; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      CoordinatorLayout nsvwrapper = (CoordinatorLayout) rootView;

      // Checking resumes after the root cast; id still holds llVenueContainer at this point, which
      // is harmless because the cast never takes the missing-view path.
      id = R.id.principalTeam;
      ConstraintLayout principalTeam = ViewBindings.findChildViewById(rootView, id);
      if (principalTeam == null) {
        break missingId;
      }

      id = R.id.rvTeamAndEvents;
      RecyclerView rvTeamAndEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamAndEvents == null) {
        break missingId;
      }

      id = R.id.rvTeamEvents;
      RecyclerView rvTeamEvents = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamEvents == null) {
        break missingId;
      }

      id = R.id.rvTeamFaq;
      RecyclerView rvTeamFaq = ViewBindings.findChildViewById(rootView, id);
      if (rvTeamFaq == null) {
        break missingId;
      }

      id = R.id.scrollViewWrapper;
      NestedScrollView scrollViewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewWrapper == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tt_icon;
      ImageView ttIcon = ViewBindings.findChildViewById(rootView, id);
      if (ttIcon == null) {
        break missingId;
      }

      id = R.id.tvAboutTeam;
      TextView tvAboutTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvAboutTeam == null) {
        break missingId;
      }

      id = R.id.tvEstado;
      TextView tvEstado = ViewBindings.findChildViewById(rootView, id);
      if (tvEstado == null) {
        break missingId;
      }

      id = R.id.tvFaqTeam;
      TextView tvFaqTeam = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqTeam == null) {
        break missingId;
      }

      id = R.id.tvFaqsCount;
      TextView tvFaqsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFaqsCount == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTeamName;
      TextView tvTeamName = ViewBindings.findChildViewById(rootView, id);
      if (tvTeamName == null) {
        break missingId;
      }

      id = R.id.tvVenuLocation;
      TextView tvVenuLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvVenuLocation == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      id = R.id.tvVenueName;
      TextView tvVenueName = ViewBindings.findChildViewById(rootView, id);
      if (tvVenueName == null) {
        break missingId;
      }

      id = R.id.tw_icon;
      ImageView twIcon = ViewBindings.findChildViewById(rootView, id);
      if (twIcon == null) {
        break missingId;
      }

      id = R.id.web_icon;
      ImageView webIcon = ViewBindings.findChildViewById(rootView, id);
      if (webIcon == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly; many share a type such as
      // ImageView or TextView, so a swap would still compile and bind the wrong view to a field.
      return new ActivityBmSearchPathBinding((CoordinatorLayout) rootView, appBarLayout, btnFilters,
          buttonVenueMap, clVenue, cvVenueMap, cvWrapperContent, fbIcon, igIcon, imageView,
          imageView2, ivAboutIcon, ivBackTopBar, ivCollapseAboutTeam, ivCollapseF, ivTeamBg,
          ivTeamBgBlur, line1, line2, line3, line4, llAboutTeamContainer, llFaqContainer,
          llIconVenue, llNumberFaqs, llSocialWrapper, llVenueContainer, nsvwrapper,
          principalTeam, rvTeamAndEvents, rvTeamEvents, rvTeamFaq, scrollViewWrapper, toolbar,
          ttIcon, tvAboutTeam, tvEstado, tvFaqTeam, tvFaqsCount, tvSubtitle, tvTeamName,
          tvVenuLocation, tvVenue, tvVenueName, twIcon, webIcon);
    }
    // getResourceName yields the full package:type/entry form of the id, which points the message
    // at the exact view absent from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller that must survive a layout lacking one of
    // these views has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
