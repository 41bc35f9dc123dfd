/*
 * Binds the item_burn_seat_digital_pass_option layout, whose root is a single TextView with no
 * children to look up. getRoot is the only way to reach that view. bind just checks for null and
 * casts.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollezo.tickets.R;

public final class ItemBurnSeatDigitalPassOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemBurnSeatDigitalPassOptionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBurnSeatDigitalPassOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBurnSeatDigitalPassOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_burn_seat_digital_pass_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBurnSeatDigitalPassOptionBinding bind(@NonNull View rootView) {
    // Rejects a null root with a NullPointerException named rootView before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new ItemBurnSeatDigitalPassOptionBinding((TextView) rootView);
  }
}
