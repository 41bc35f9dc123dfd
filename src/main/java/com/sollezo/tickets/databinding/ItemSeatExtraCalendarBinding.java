package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Use the static factory methods to create instances.
 */
public final class ItemSeatExtraCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: the root itself serves as the input wrapper.
   */
  @NonNull
  public final ConstraintLayout inputWrapper;

  /**
   * Typed as a plain EditText, so any EditText subclass with this id binds here.
   */
  @NonNull
  public final EditText tiExtra;

  @NonNull
  public final TextInputLayout tilExtra;

  private ItemSeatExtraCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout inputWrapper, @NonNull EditText tiExtra,
      @NonNull TextInputLayout tilExtra) {
    this.rootView = rootView;
    this.inputWrapper = inputWrapper;
    this.tiExtra = tiExtra;
    this.tilExtra = tilExtra;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@code ItemSeatExtraCalendarBinding} from the given {@link LayoutInflater}.
   * A parent to attach the inflated layout is optional; use {@code inflate(LayoutInflater, ViewGroup, boolean)}
   * for more control.
   */
  @NonNull
  public static ItemSeatExtraCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code ItemSeatExtraCalendarBinding} from the given {@link LayoutInflater}.
   *
   * @param parent The ViewGroup to which this new instance is attached when {@code attachToParent} is true.
   */
  @NonNull
  public static ItemSeatExtraCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by inflate, so bind gets the new root rather than parent. A true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_seat_extra_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@code ItemSeatExtraCalendarBinding}.
   * Use this method when the layout was inflated from a different {@code LayoutInflater}.
   */
  @NonNull
  public static ItemSeatExtraCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when both children exist. The root is used directly rather than
      // searched for among its children.
      ConstraintLayout inputWrapper = (ConstraintLayout) rootView;

      // id tracks the current lookup, so the exception below names the first missing view, with
      // tiExtra checked before tilExtra.
      id = R.id.tiExtra;
      EditText tiExtra = ViewBindings.findChildViewById(rootView, id);
      if (tiExtra == null) {
        break missingId;
      }

      id = R.id.tilExtra;
      TextInputLayout tilExtra = ViewBindings.findChildViewById(rootView, id);
      if (tilExtra == null) {
        break missingId;
      }

      return new ItemSeatExtraCalendarBinding((ConstraintLayout) rootView, inputWrapper, tiExtra,
          tilExtra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
