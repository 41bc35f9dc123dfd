/*
 * Binds fragment_user_cards, whose root is a CoordinatorLayout rather than a ConstraintLayout, so
 * getRoot and the cast in bind use that type. bind resolves five views in order: app bar, erase
 * button, linear layout, card list and saved-cards label. It builds the holder only when all five
 * are found. bind also accepts a tree inflated elsewhere, as long as its root is a
 * CoordinatorLayout that contains these IDs.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentUserCardsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnEraseCard;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView tvSavedCards;

  private FragmentUserCardsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button btnEraseCard,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rvCards,
      @NonNull TextView tvSavedCards) {
    this.rootView = rootView;
    this.appBar = appBar;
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
  public static FragmentUserCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, the root's layout params come from it even though attachToParent is
    // false.
    View root = inflater.inflate(R.layout.fragment_user_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserCardsBinding bind(@NonNull View rootView) {
    int id;
    // All five lookups share one failure path. If, say, rvCards is missing, id still holds
    // R.id.rvCards when the break lands, and the exception names that entry; tvSavedCards is then
    // never looked up.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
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

      // A root of any other type, such as a ConstraintLayout, makes this cast throw
      // ClassCastException even when all five views were found.
      return new FragmentUserCardsBinding((CoordinatorLayout) rootView, appBar, btnEraseCard,
          linearLayout, rvCards, tvSavedCards);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
