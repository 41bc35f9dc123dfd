package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Use the static factory methods to create instances.
 */
public final class ItemSeatExtraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The edit text and its TextInputLayout are looked up separately, and both must be descendants
   * of the root.
   */
  @NonNull
  public final TextInputEditText tiExtra;

  @NonNull
  public final TextInputLayout tilExtra;

  private ItemSeatExtraBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText tiExtra, @NonNull TextInputLayout tilExtra) {
    this.rootView = rootView;
    this.tiExtra = tiExtra;
    this.tilExtra = tilExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@code ItemSeatExtraBinding} from the given {@link LayoutInflater}.
   * A parent to attach the inflated layout is optional; use {@code inflate(LayoutInflater, ViewGroup, boolean)}
   * for more control.
   */
  @NonNull
  public static ItemSeatExtraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code ItemSeatExtraBinding} from the given {@link LayoutInflater}.
   *
   * @param parent The ViewGroup to which this new instance is attached when {@code attachToParent} is true.
   */
  @NonNull
  public static ItemSeatExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets LayoutParams from it. Attaching happens below, so
    // bind receives the inflated root rather than parent.
    View root = inflater.inflate(R.layout.item_seat_extra, parent, false);
    // Precondition: when this is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@code ItemSeatExtraBinding}.
   * Use this method when the layout was inflated from a different {@code LayoutInflater}.
   */
  @NonNull
  public static ItemSeatExtraBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id is reassigned
    // before each lookup, so the message names the first missing view, with tiExtra checked before
    // tilExtra.
    missingId: {
      id = R.id.tiExtra;
      TextInputEditText tiExtra = ViewBindings.findChildViewById(rootView, id);
      if (tiExtra == null) {
        break missingId;
      }

      id = R.id.tilExtra;
      TextInputLayout tilExtra = ViewBindings.findChildViewById(rootView, id);
      if (tilExtra == null) {
        break missingId;
      }

      // Any root type other than ConstraintLayout fails here with ClassCastException, after both
      // children were found.
      return new ItemSeatExtraBinding((ConstraintLayout) rootView, tiExtra, tilExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
