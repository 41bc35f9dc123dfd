/*
 * Wraps the item_bm_home_category layout, whose root is a MaterialCardView holding an image and a
 * text view. inflate produces that tree, and bind checks both children by id before building the
 * binding, which exposes them as final fields.
 */
package com.prilero.prilero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.prilero.prilero.R;

public final class ItemBmHomeCategoryBinding implements ViewBinding {
  /**
   * The root itself is the card, so getRoot returns a MaterialCardView, and bind requires that
   * class at the top of the layout.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final TextView tvCategory;

  private ItemBmHomeCategoryBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivCategory, @NonNull TextView tvCategory) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.tvCategory = tvCategory;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmHomeCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the card's own layout_ attributes yield no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmHomeCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a true attachToParent then adds the card below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_bm_home_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmHomeCategoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.ivCategory;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.tvCategory;
      TextView tvCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvCategory == null) {
        break missingId;
      }

      // Both children exist by this point, so a root that is not a MaterialCardView throws
      // ClassCastException here, not the missing-view error.
      return new ItemBmHomeCategoryBinding((MaterialCardView) rootView, ivCategory, tvCategory);
    }
    // Example: if ivCategory is present and tvCategory is absent, id holds R.id.tvCategory, and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
