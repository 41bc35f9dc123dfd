/*
 * Binds the views of the item_event layout, whose root is a CardView, to typed fields. Both
 * inflate methods create the layout and always route it through bind. bind finds nine children by
 * id and either throws for the first missing one or returns an instance holding them all. getRoot
 * gives back the card itself, and the children are read from the public fields.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

public final class ItemEventBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.cardview.widget.CardView rootView;

  @androidx.annotation.NonNull
  public final android.widget.ImageView ivEvent;

  /**
   * Found as a child of rootView, so this MaterialCardView is a separate card nested inside the
   * root CardView.
   */
  @androidx.annotation.NonNull
  public final com.google.android.material.card.MaterialCardView statusCard;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvDay;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvEventName;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvLowestPrice;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvMonth;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvStatus;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTime;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvVenue;

  /**
   * Private, and called only from bind once every child is known to be non-null.
   */
  private ItemEventBinding(@androidx.annotation.NonNull androidx.cardview.widget.CardView rootView,
      @androidx.annotation.NonNull android.widget.ImageView ivEvent,
      @androidx.annotation.NonNull com.google.android.material.card.MaterialCardView statusCard,
      @androidx.annotation.NonNull android.widget.TextView tvDay,
      @androidx.annotation.NonNull android.widget.TextView tvEventName,
      @androidx.annotation.NonNull android.widget.TextView tvLowestPrice,
      @androidx.annotation.NonNull android.widget.TextView tvMonth,
      @androidx.annotation.NonNull android.widget.TextView tvStatus,
      @androidx.annotation.NonNull android.widget.TextView tvTime,
      @androidx.annotation.NonNull android.widget.TextView tvVenue) {
    this.rootView = rootView;
    this.ivEvent = ivEvent;
    this.statusCard = statusCard;
    this.tvDay = tvDay;
    this.tvEventName = tvEventName;
    this.tvLowestPrice = tvLowestPrice;
    this.tvMonth = tvMonth;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvVenue = tvVenue;
  }

  /**
   * Returns the same CardView object bind received, typed as CardView rather than View.
   */
  @Override
  @androidx.annotation.NonNull
  public androidx.cardview.widget.CardView getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemEventBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is not yet in any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemEventBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so inflate returns the item's own root, which bind needs. When
    // attachToParent is true the root is added afterwards with addView, which throws
    // NullPointerException if parent is null.
    android.view.View root = inflater.inflate(R.layout.item_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each child search goes through ViewBindings.findChildViewById under rootView, in alphabetical
   * order of the names. If statusCard and tvTime are both missing, the search stops at statusCard,
   * so the error names statusCard and the later ids are never tried.
   */
  @androidx.annotation.NonNull
  public static ItemEventBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivEvent;
      android.widget.ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.statusCard;
      com.google.android.material.card.MaterialCardView statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.tvDay;
      android.widget.TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      android.widget.TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvLowestPrice;
      android.widget.TextView tvLowestPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLowestPrice == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      android.widget.TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      android.widget.TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      android.widget.TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      android.widget.TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      // The CardView cast comes last, so a root of another type that has all nine children fails
      // here with ClassCastException.
      return new ItemEventBinding((androidx.cardview.widget.CardView) rootView, ivEvent, statusCard, tvDay,
          tvEventName, tvLowestPrice, tvMonth, tvStatus, tvTime, tvVenue);
    }
    // Turns the numeric id into a readable name for the exception. For example,
    // "com.sollezo.tickets:id/tvVenue" when only tvVenue is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // id is read here only after a break, so it names the view whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
