/*
 * Wraps an inflated fragment_bm_cards layout: a ConstraintLayout root with a card used as an add
 * button, an image, a RecyclerView and three text views. The inflate overloads create the view
 * tree and then delegate to bind, which resolves each child by id. bind builds the binding only
 * once all six children are found, and otherwise throws with the name of the first missing id.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.card.MaterialCardView;

public final class FragmentBmCardsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView btnAddCard;

  @NonNull
  public final ImageView ivAddCard;

  @NonNull
  public final RecyclerView rvCards;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSavedCards;

  /**
   * Reachable only from bind, so every field is set to a view that was actually found.
   */
  private FragmentBmCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView btnAddCard, @NonNull ImageView ivAddCard,
      @NonNull RecyclerView rvCards, @NonNull TextView tvAddCard, @NonNull TextView tvMessage,
      @NonNull TextView tvSavedCards) {
    this.rootView = rootView;
    this.btnAddCard = btnAddCard;
    this.ivAddCard = ivAddCard;
    this.rvCards = rvCards;
    this.tvAddCard = tvAddCard;
    this.tvMessage = tvMessage;
    this.tvSavedCards = tvSavedCards;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it carries no parent layout params until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false gives the root matching layout params and
    // keeps the returned view the root itself. The later addView needs parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_bm_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmCardsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // btnAddCard is typed as MaterialCardView, so the element with this id must be that class or
      // a subclass, or the assignment fails with ClassCastException.
      id = R.id.btnAddCard;
      MaterialCardView btnAddCard = ViewBindings.findChildViewById(rootView, id);
      if (btnAddCard == null) {
        break missingId;
      }

      id = R.id.ivAddCard;
      ImageView ivAddCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCard == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.tvAddCard;
      TextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvSavedCards;
      TextView tvSavedCards = ViewBindings.findChildViewById(rootView, id);
      if (tvSavedCards == null) {
        break missingId;
      }

      // Casting requires the layout's root element to be a ConstraintLayout.
      return new FragmentBmCardsBinding((ConstraintLayout) rootView, btnAddCard, ivAddCard, rvCards,
          tvAddCard, tvMessage, tvSavedCards);
    }
    // For example, a layout with every id except tvSavedCards passes five checks and reports
    // tvSavedCards here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
