/*
 * Holds typed references to the views of the item_bm_user_card layout, whose root is a
 * MaterialCardView. inflate creates the tree and passes it to bind. bind takes the root itself as
 * cardContainer and finds four more children by id: two ImageViews and two TextViews. A child that
 * cannot be found ends bind with a NullPointerException naming its id, so a returned binding
 * always has every field set.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBmUserCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView btnDeleteCard;

  /**
   * The same object as the root that getRoot returns, not a separate child.
   */
  @NonNull
  public final MaterialCardView cardContainer;

  @NonNull
  public final ImageView ivCardBrand;

  @NonNull
  public final TextView tvCardExpiry;

  @NonNull
  public final TextView tvCardNumber;

  private ItemBmUserCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView btnDeleteCard, @NonNull MaterialCardView cardContainer,
      @NonNull ImageView ivCardBrand, @NonNull TextView tvCardExpiry,
      @NonNull TextView tvCardNumber) {
    this.rootView = rootView;
    this.btnDeleteCard = btnDeleteCard;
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

  @NonNull
  public static ItemBmUserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmUserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens in the next step, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bm_user_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmUserCardBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // The delete image is the first lookup, so it is the one reported if several children are
      // missing.
      id = R.id.btnDeleteCard;
      ImageView btnDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteCard == null) {
        break missingId;
      }

      // Taken straight from the root with no id lookup, so it needs no null check and cannot be
      // the cause of the error below; the cast throws ClassCastException if the root is not a
      // MaterialCardView.
      MaterialCardView cardContainer = (MaterialCardView) rootView;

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

      // rootView and cardContainer are passed as the same view, once as the root and once as a
      // named field.
      return new ItemBmUserCardBinding((MaterialCardView) rootView, btnDeleteCard, cardContainer,
          ivCardBrand, tvCardExpiry, tvCardNumber);
    }
    // Example: if only tvCardNumber is missing, the first three lookups succeed, id is left at
    // R.id.tvCardNumber, and the message gives that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
