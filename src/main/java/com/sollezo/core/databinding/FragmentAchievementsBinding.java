/*
 * Holds typed references to the views of the fragment_achievements layout so callers can reach
 * them without repeated id lookups. A caller either calls one of the inflate overloads, which
 * creates the tree and hands its root to bind, or passes an already inflated root to bind
 * directly. bind resolves seventeen child views by id in a fixed order and builds the object only
 * when every one is found; otherwise it throws, naming the first missing id. All fields are final
 * and set once in the private constructor, so each binding stays tied to the one view tree it was
 * built from.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

public final class FragmentAchievementsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind casts it to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null once an instance exists, because bind builds the object
   * only after each lookup has found a view.
   */
  @NonNull
  public final TextView abonoHolderName;

  @NonNull
  public final TextView abonoName;

  @NonNull
  public final ProgressBar achievementsProgressBar;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ConstraintLayout clAchievements;

  @NonNull
  public final ConstraintLayout clLoading;

  @NonNull
  public final ConstraintLayout dataAchievementsContainer;

  @NonNull
  public final AppCompatImageView ivPosition;

  @NonNull
  public final AppCompatImageView ivTotal;

  /**
   * Only the reference is stored here; no adapter or layout manager is set in this class, so the
   * owning screen must attach them before any items appear.
   */
  @NonNull
  public final RecyclerView rvActivityStars;

  @NonNull
  public final ConstraintLayout topAchievementsContainer;

  @NonNull
  public final TextView tvHowItWorks;

  @NonNull
  public final TextView tvLeftLabel;

  @NonNull
  public final TextView tvPositionValue;

  @NonNull
  public final TextView tvRightLabel;

  @NonNull
  public final TextView tvStarsValue;

  @NonNull
  public final TextView tvTitleActivity;

  /**
   * Private so that instances come only from bind, which passes nothing but views it has already
   * found.
   */
  private FragmentAchievementsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView abonoHolderName, @NonNull TextView abonoName,
      @NonNull ProgressBar achievementsProgressBar, @NonNull ImageButton btnBack,
      @NonNull ConstraintLayout clAchievements, @NonNull ConstraintLayout clLoading,
      @NonNull ConstraintLayout dataAchievementsContainer, @NonNull AppCompatImageView ivPosition,
      @NonNull AppCompatImageView ivTotal, @NonNull RecyclerView rvActivityStars,
      @NonNull ConstraintLayout topAchievementsContainer, @NonNull TextView tvHowItWorks,
      @NonNull TextView tvLeftLabel, @NonNull TextView tvPositionValue,
      @NonNull TextView tvRightLabel, @NonNull TextView tvStarsValue,
      @NonNull TextView tvTitleActivity) {
    this.rootView = rootView;
    this.abonoHolderName = abonoHolderName;
    this.abonoName = abonoName;
    this.achievementsProgressBar = achievementsProgressBar;
    this.btnBack = btnBack;
    this.clAchievements = clAchievements;
    this.clLoading = clLoading;
    this.dataAchievementsContainer = dataAchievementsContainer;
    this.ivPosition = ivPosition;
    this.ivTotal = ivTotal;
    this.rvActivityStars = rvActivityStars;
    this.topAchievementsContainer = topAchievementsContainer;
    this.tvHowItWorks = tvHowItWorks;
    this.tvLeftLabel = tvLeftLabel;
    this.tvPositionValue = tvPositionValue;
    this.tvRightLabel = tvRightLabel;
    this.tvStarsValue = tvStarsValue;
    this.tvTitleActivity = tvTitleActivity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root instance on every call; after the one-argument inflate it is not yet
    // attached to any parent.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against a container,
   * and the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because it is used
   * directly to add the view.
   */
  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because with true the inflater would return the parent
    // instead of the new root, and bind needs the layout's own root. The parent is still passed so
    // the root gets layout params suited to that container.
    View root = inflater.inflate(R.layout.fragment_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sets id before each lookup, so after a failed lookup it still holds the id that failed.
   * Example: if abonoName is absent, abonoHolderName resolves, id becomes R.id.abonoName, the
   * lookup returns null, and the break jumps past the return to the throw with that id.
   */
  @NonNull
  public static FragmentAchievementsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // This labeled block works as a forward jump: any break skips the remaining lookups and the
    // construction, and lands on the error path below.
    missingId: {
      id = R.id.abonoHolderName;
      TextView abonoHolderName = ViewBindings.findChildViewById(rootView, id);
      if (abonoHolderName == null) {
        break missingId;
      }

      id = R.id.abonoName;
      TextView abonoName = ViewBindings.findChildViewById(rootView, id);
      if (abonoName == null) {
        break missingId;
      }

      id = R.id.achievementsProgressBar;
      ProgressBar achievementsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (achievementsProgressBar == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.clAchievements;
      ConstraintLayout clAchievements = ViewBindings.findChildViewById(rootView, id);
      if (clAchievements == null) {
        break missingId;
      }

      id = R.id.clLoading;
      ConstraintLayout clLoading = ViewBindings.findChildViewById(rootView, id);
      if (clLoading == null) {
        break missingId;
      }

      id = R.id.dataAchievementsContainer;
      ConstraintLayout dataAchievementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (dataAchievementsContainer == null) {
        break missingId;
      }

      id = R.id.ivPosition;
      AppCompatImageView ivPosition = ViewBindings.findChildViewById(rootView, id);
      if (ivPosition == null) {
        break missingId;
      }

      id = R.id.ivTotal;
      AppCompatImageView ivTotal = ViewBindings.findChildViewById(rootView, id);
      if (ivTotal == null) {
        break missingId;
      }

      id = R.id.rvActivityStars;
      RecyclerView rvActivityStars = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityStars == null) {
        break missingId;
      }

      id = R.id.topAchievementsContainer;
      ConstraintLayout topAchievementsContainer = ViewBindings.findChildViewById(rootView, id);
      if (topAchievementsContainer == null) {
        break missingId;
      }

      id = R.id.tvHowItWorks;
      TextView tvHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (tvHowItWorks == null) {
        break missingId;
      }

      id = R.id.tvLeftLabel;
      TextView tvLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel == null) {
        break missingId;
      }

      id = R.id.tvPositionValue;
      TextView tvPositionValue = ViewBindings.findChildViewById(rootView, id);
      if (tvPositionValue == null) {
        break missingId;
      }

      id = R.id.tvRightLabel;
      TextView tvRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel == null) {
        break missingId;
      }

      id = R.id.tvStarsValue;
      TextView tvStarsValue = ViewBindings.findChildViewById(rootView, id);
      if (tvStarsValue == null) {
        break missingId;
      }

      id = R.id.tvTitleActivity;
      TextView tvTitleActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleActivity == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentAchievementsBinding((ConstraintLayout) rootView, abonoHolderName, abonoName,
          achievementsProgressBar, btnBack, clAchievements, clLoading, dataAchievementsContainer,
          ivPosition, ivTotal, rvActivityStars, topAchievementsContainer, tvHowItWorks, tvLeftLabel,
          tvPositionValue, tvRightLabel, tvStarsValue, tvTitleActivity);
    }
    // Turns the numeric id into its full resource name, so the message identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that does not match this binding makes bind fail here instead of returning an
    // object with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
