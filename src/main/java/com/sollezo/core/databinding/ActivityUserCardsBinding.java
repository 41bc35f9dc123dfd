/*
 * Binds the saved cards layout to six typed, final view fields and its CoordinatorLayout root.
 * inflate builds the tree from the layout resource and passes the root to bind. bind finds each
 * required descendant by ID in declaration order and builds the binding only when all six exist.
 * No view is configured here: the list, button and toolbar are just located for the caller.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.appbar.AppBarLayout;

public final class ActivityUserCardsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot already typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Toolbar backArrow;

  /**
   * Only a reference is stored. No click listener is set here, so pressing it does nothing until
   * the caller adds one.
   */
  @NonNull
  public final Button btnEraseCard;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView tvSavedCards;

  private ActivityUserCardsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Toolbar backArrow, @NonNull Button btnEraseCard,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvCards,
      @NonNull TextView tvSavedCards) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.backArrow = backArrow;
    this.btnEraseCard = btnEraseCard;
    this.linearLayout = linearLayout;
    this.rvCards = rvCards;
    this.tvSavedCards = tvSavedCards;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root. addView attaches it only
    // when asked, and needs a non-null parent to do so.
    View root = inflater.inflate(R.layout.activity_user_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserCardsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported by name.
    int id;
    // Each break leaves this block with id set to the lookup that returned null, and skips the
    // return. Because appBar is checked first, a layout missing both appBar and rvCards reports
    // appBar.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.backArrow;
      Toolbar backArrow = ViewBindings.findChildViewById(rootView, id);
      if (backArrow == null) {
        break missingId;
      }

      id = R.id.btnEraseCard;
      Button btnEraseCard = ViewBindings.findChildViewById(rootView, id);
      if (btnEraseCard == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.tvSavedCards;
      TextView tvSavedCards = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedCards == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The cast throws ClassCastException unless the
      // layout root is a CoordinatorLayout.
      return new ActivityUserCardsBinding((CoordinatorLayout) rootView, appBar, backArrow,
          btnEraseCard, linearLayout, rvCards, tvSavedCards);
    }
    // The integer ID becomes a package:type/entry name so the exception identifies the view that
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
