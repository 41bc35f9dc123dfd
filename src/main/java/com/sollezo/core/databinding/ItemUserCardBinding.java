package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.card.MaterialCardView;

/**
 * A view binding for item_user_card in res/layout/item_user_card.xml.
 */
public final class ItemUserCardBinding implements ViewBinding {
  /**
   * Same object as cardContainer; both fields reference the layout root.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageView ivCardBrand;

  @NonNull
  public final TextView tvCardExpiry;

  @NonNull
  public final TextView tvCardNumber;

  private ItemUserCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardContainer, @NonNull ImageView ivCardBrand,
      @NonNull TextView tvCardExpiry, @NonNull TextView tvCardNumber) {
    this.rootView = rootView;
    this.cardContainer = cardContainer;
    this.ivCardBrand = ivCardBrand;
    this.tvCardExpiry = tvCardExpiry;
    this.tvCardNumber = tvCardNumber;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified layout resource. This view hierarchy's
   * corresponding root is the root view of the layout.
   *
   * @param inflater The inflater to use to inflate the given layout.
   * @return A new view binding associated with the view hierarchy.
   */
  @NonNull
  public static ItemUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy, optionally adding its root to the specified parent. This view
   * hierarchy's corresponding root is the root view of the layout.
   *
   * @param inflater The inflater to use to inflate the given layout.
   * @param parent The parent whose layout params are used, and to which the root is added if
   * attachToParent is set.
   * @param attachToParent Whether the inflated root is added to the parent.
   * @return A new view binding associated with the view hierarchy.
   */
  @NonNull
  public static ItemUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the card root itself for bind; a non-null parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.item_user_card, parent, false);
    // attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a View hierarchy to ViewBinding class using the provided root.
   *
   * @param rootView The root of the View hierarchy
   * @return A new view binding associated with the view hierarchy.
   * @throws NullPointerException if a required view is missing from the hierarchy.
   */
  @NonNull
  public static ItemUserCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root card itself is exposed as cardContainer.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

      // cardContainer comes from the root without a lookup, so it can never be reported as
      // missing. Only the three children below can trigger the error. The root cast above runs
      // first, so a non-card root throws ClassCastException even when children are absent.
      id = R.id.ivCardBrand;
      ImageView ivCardBrand = ViewBindings.findChildViewById(rootView, id);
      if (ivCardBrand == null) {
        break missingId;
      }

      id = R.id.tvCardExpiry;
      TextView tvCardExpiry = ViewBindings.findChildViewById(rootView, id);
      if (tvCardExpiry == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      TextView tvCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNumber == null) {
        break missingId;
      }

      // The root is cast a second time; it is the same object already held in cardContainer.
      return new ItemUserCardBinding((MaterialCardView) rootView, cardContainer, ivCardBrand,
          tvCardExpiry, tvCardNumber);
    }
    // id still holds the last failed lookup, so the message names one of the three children, in
    // the form "package:id/tvCardNumber".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
