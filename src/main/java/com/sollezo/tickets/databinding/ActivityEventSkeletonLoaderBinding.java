/*
 * Binds the skeleton placeholder layout shown while an event loads: inflate builds the view tree
 * and bind collects its guideline, eight numbered SkeletonView lines and a top head view into
 * final fields. Unlike the other fields, main is not looked up but is the root itself, so main and
 * getRoot return the same object. Any missing child stops bind with an exception naming its id, so
 * a returned binding never holds a null view.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.sollezo.tickets.ui.components.SkeletonView;

public final class ActivityEventSkeletonLoaderBinding implements ViewBinding {
  /**
   * Same object as main; kept as its own field so getRoot can return it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline centerHorizontal;

  @NonNull
  public final SkeletonView lineEight;

  @NonNull
  public final SkeletonView lineFive;

  @NonNull
  public final SkeletonView lineFour;

  @NonNull
  public final SkeletonView lineOne;

  @NonNull
  public final SkeletonView lineSeven;

  @NonNull
  public final SkeletonView lineSix;

  @NonNull
  public final SkeletonView lineThree;

  @NonNull
  public final SkeletonView lineTwo;

  /**
   * The root layout under the name it carries in the layout, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final SkeletonView topHead;

  private ActivityEventSkeletonLoaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerHorizontal, @NonNull SkeletonView lineEight,
      @NonNull SkeletonView lineFive, @NonNull SkeletonView lineFour,
      @NonNull SkeletonView lineOne, @NonNull SkeletonView lineSeven,
      @NonNull SkeletonView lineSix, @NonNull SkeletonView lineThree,
      @NonNull SkeletonView lineTwo, @NonNull ConstraintLayout main,
      @NonNull SkeletonView topHead) {
    this.rootView = rootView;
    this.centerHorizontal = centerHorizontal;
    this.lineEight = lineEight;
    this.lineFive = lineFive;
    this.lineFour = lineFour;
    this.lineOne = lineOne;
    this.lineSeven = lineSeven;
    this.lineSix = lineSix;
    this.lineThree = lineThree;
    this.lineTwo = lineTwo;
    this.main = main;
    this.topHead = topHead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventSkeletonLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is built without parent layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventSkeletonLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding happens below, and asking to attach with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_event_skeleton_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventSkeletonLoaderBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // A failed lookup breaks to the throw below with id naming the view just sought; the checks
    // run in this order, so if both lineFive and lineOne are absent the error reports lineFive.
    missingId: {
      id = R.id.centerHorizontal;
      Guideline centerHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (centerHorizontal == null) {
        break missingId;
      }

      id = R.id.lineEight;
      SkeletonView lineEight = ViewBindings.findChildViewById(rootView, id);
      if (lineEight == null) {
        break missingId;
      }

      id = R.id.lineFive;
      SkeletonView lineFive = ViewBindings.findChildViewById(rootView, id);
      if (lineFive == null) {
        break missingId;
      }

      id = R.id.lineFour;
      SkeletonView lineFour = ViewBindings.findChildViewById(rootView, id);
      if (lineFour == null) {
        break missingId;
      }

      id = R.id.lineOne;
      SkeletonView lineOne = ViewBindings.findChildViewById(rootView, id);
      if (lineOne == null) {
        break missingId;
      }

      id = R.id.lineSeven;
      SkeletonView lineSeven = ViewBindings.findChildViewById(rootView, id);
      if (lineSeven == null) {
        break missingId;
      }

      id = R.id.lineSix;
      SkeletonView lineSix = ViewBindings.findChildViewById(rootView, id);
      if (lineSix == null) {
        break missingId;
      }

      id = R.id.lineThree;
      SkeletonView lineThree = ViewBindings.findChildViewById(rootView, id);
      if (lineThree == null) {
        break missingId;
      }

      id = R.id.lineTwo;
      SkeletonView lineTwo = ViewBindings.findChildViewById(rootView, id);
      if (lineTwo == null) {
        break missingId;
      }

      // No lookup and no null check, because this is the root cast to ConstraintLayout; it runs
      // before topHead, so a root of another type fails here with ClassCastException even when
      // topHead is also missing.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.topHead;
      SkeletonView topHead = ViewBindings.findChildViewById(rootView, id);
      if (topHead == null) {
        break missingId;
      }

      return new ActivityEventSkeletonLoaderBinding((ConstraintLayout) rootView, centerHorizontal,
          lineEight, lineFive, lineFour, lineOne, lineSeven, lineSix, lineThree, lineTwo, main,
          topHead);
    }
    // Reached only by a break; id still holds the failed lookup, which getResourceName turns into
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
