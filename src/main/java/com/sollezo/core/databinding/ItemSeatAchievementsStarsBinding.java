/*
 * Binds the seat achievements stars item layout to typed fields: one AppCompatImageView and four
 * text views for the event action, date, name and star quantity, all under a ConstraintLayout
 * root. inflate reads R.layout.item_seat_achievements_stars and passes the root to bind. bind
 * resolves the five children by id, in the order the fields are declared, and constructs the
 * instance only when each was found.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

public final class ItemSeatAchievementsStarsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view found under this id must be an AppCompatImageView, or the typed lookup in bind fails
   * with ClassCastException.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView3;

  @NonNull
  public final TextView tvItemEventAction;

  @NonNull
  public final TextView tvItemEventDate;

  @NonNull
  public final TextView tvItemEventName;

  @NonNull
  public final TextView tvStarsQuantity;

  private ItemSeatAchievementsStarsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView appCompatImageView3, @NonNull TextView tvItemEventAction,
      @NonNull TextView tvItemEventDate, @NonNull TextView tvItemEventName,
      @NonNull TextView tvStarsQuantity) {
    this.rootView = rootView;
    this.appCompatImageView3 = appCompatImageView3;
    this.tvItemEventAction = tvItemEventAction;
    this.tvItemEventDate = tvItemEventDate;
    this.tvItemEventName = tvItemEventName;
    this.tvStarsQuantity = tvStarsQuantity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeatAchievementsStarsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout attributes have no container to build
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeatAchievementsStarsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; the root is returned and attached below if asked.
    View root = inflater.inflate(R.layout.item_seat_achievements_stars, parent, false);
    if (attachToParent) {
      // A non-null parent is required here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeatAchievementsStarsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is written before each lookup so that a break reports the right view; for example, a null
    // tvItemEventDate leaves id equal to R.id.tvItemEventDate.
    missingId: {
      id = R.id.appCompatImageView3;
      AppCompatImageView appCompatImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (appCompatImageView3 == null) {
        break missingId;
      }

      id = R.id.tvItemEventAction;
      TextView tvItemEventAction = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEventAction == null) {
        break missingId;
      }

      id = R.id.tvItemEventDate;
      TextView tvItemEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEventDate == null) {
        break missingId;
      }

      id = R.id.tvItemEventName;
      TextView tvItemEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvItemEventName == null) {
        break missingId;
      }

      id = R.id.tvStarsQuantity;
      TextView tvStarsQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvStarsQuantity == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSeatAchievementsStarsBinding((ConstraintLayout) rootView, appCompatImageView3,
          tvItemEventAction, tvItemEventDate, tvItemEventName, tvStarsQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
