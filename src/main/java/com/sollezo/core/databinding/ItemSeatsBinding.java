/*
 * Binds the seats item layout, three text views under a ConstraintLayout root, to typed fields.
 * inflate reads R.layout.item_seats and defers to bind, which checks tvQuantitySeats, tvSeat and
 * tvSeatUbication in that order and throws on the first one absent.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

public final class ItemSeatsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvQuantitySeats;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvSeatUbication;

  private ItemSeatsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvQuantitySeats,
      @NonNull TextView tvSeat, @NonNull TextView tvSeatUbication) {
    this.rootView = rootView;
    this.tvQuantitySeats = tvQuantitySeats;
    this.tvSeat = tvSeat;
    this.tvSeatUbication = tvSeatUbication;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSeatsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeatsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the item root itself is returned and can be bound.
    View root = inflater.inflate(R.layout.item_seats, parent, false);
    if (attachToParent) {
      // Only valid with a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeatsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.tvQuantitySeats;
      TextView tvQuantitySeats = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantitySeats == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tvSeatUbication;
      TextView tvSeatUbication = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatUbication == null) {
        break missingId;
      }

      // All three lookups succeeded; the root cast assumes a ConstraintLayout top element.
      return new ItemSeatsBinding((ConstraintLayout) rootView, tvQuantitySeats, tvSeat,
          tvSeatUbication);
    }
    // Reports the resource name of the id that failed, for example one ending in id/tvSeat when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
