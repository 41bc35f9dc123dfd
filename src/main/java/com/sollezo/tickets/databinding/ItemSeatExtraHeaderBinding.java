package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

/**
 * Use the static factory methods to create instances.
 */
public final class ItemSeatExtraHeaderBinding implements ViewBinding {
  /**
   * Wraps R.layout.item_seat_extra_header. The root and both text views are fixed at construction,
   * and every field is non-null once bind returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRow;

  @NonNull
  public final TextView tvSeat;

  private ItemSeatExtraHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRow,
      @NonNull TextView tvSeat) {
    this.rootView = rootView;
    this.tvRow = tvRow;
    this.tvSeat = tvSeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@code ItemSeatExtraHeaderBinding} from the given {@link LayoutInflater}.
   * A parent to attach the inflated layout is optional; use {@code inflate(LayoutInflater, ViewGroup, boolean)}
   * for more control.
   */
  @NonNull
  public static ItemSeatExtraHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code ItemSeatExtraHeaderBinding} from the given {@link LayoutInflater}.
   *
   * @param parent The ViewGroup to which this new instance is attached when {@code attachToParent} is true.
   */
  @NonNull
  public static ItemSeatExtraHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate does not attach here, so it returns the new root rather than parent, which bind
    // requires. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_seat_extra_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@code ItemSeatExtraHeaderBinding}.
   * Use this method when the layout was inflated from a different {@code LayoutInflater}.
   */
  @NonNull
  public static ItemSeatExtraHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // On the first null lookup the block is left with id still set to that view. The order is
      // tvRow, then tvSeat.
      id = R.id.tvRow;
      TextView tvRow = ViewBindings.findChildViewById(rootView, id);
      if (tvRow == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, only after both
      // children were found.
      return new ItemSeatExtraHeaderBinding((ConstraintLayout) rootView, tvRow, tvSeat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
