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
public final class ItemSeatBinding implements ViewBinding {
  /**
   * Wraps R.layout.item_seat. The root and both text views are set at construction and never
   * reassigned.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvRowSeat;

  @NonNull
  public final TextView tvSeatAmount;

  private ItemSeatBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvRowSeat,
      @NonNull TextView tvSeatAmount) {
    this.rootView = rootView;
    this.tvRowSeat = tvRowSeat;
    this.tvSeatAmount = tvSeatAmount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@code ItemSeatBinding} from the given {@link LayoutInflater}.
   * A parent to attach the inflated layout is optional; use {@code inflate(LayoutInflater, ViewGroup, boolean)}
   * for more control.
   */
  @NonNull
  public static ItemSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code ItemSeatBinding} from the given {@link LayoutInflater}.
   *
   * @param parent The ViewGroup to which this new instance is attached when {@code attachToParent} is true.
   */
  @NonNull
  public static ItemSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached here, so inflate returns it rather than parent. Attaching is done
    // by hand below. If attachToParent is true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.item_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@code ItemSeatBinding}.
   * Use this method when the layout was inflated from a different {@code LayoutInflater}.
   */
  @NonNull
  public static ItemSeatBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, leaving id on that view for the exception below.
    // tvSeatAmount is only looked up once tvRowSeat is found.
    missingId: {
      id = R.id.tvRowSeat;
      TextView tvRowSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRowSeat == null) {
        break missingId;
      }

      id = R.id.tvSeatAmount;
      TextView tvSeatAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatAmount == null) {
        break missingId;
      }

      return new ItemSeatBinding((ConstraintLayout) rootView, tvRowSeat, tvSeatAmount);
    }
    // getResourceName turns the int id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
