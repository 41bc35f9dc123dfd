/*
 * Wraps item_abono_digital_pagination_dot, a layout whose root MaterialCardView is itself the dot.
 * bind therefore does no child lookup and never consults resource names.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollezo.core.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemAbonoDigitalPaginationDotBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView digitalPassSessonPaginatorDot;

  private ItemAbonoDigitalPaginationDotBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView digitalPassSessonPaginatorDot) {
    this.rootView = rootView;
    this.digitalPassSessonPaginatorDot = digitalPassSessonPaginatorDot;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbonoDigitalPaginationDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbonoDigitalPaginationDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_abono_digital_pagination_dot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbonoDigitalPaginationDotBinding bind(@NonNull View rootView) {
    // This check turns a null argument into a NullPointerException with the message rootView,
    // raised before the cast, whatever the @NonNull annotation promises.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The dot field and rootView refer to the same MaterialCardView object, so a change made
    // through either affects the one view. A root of any other type throws ClassCastException
    // here.
    MaterialCardView digitalPassSessonPaginatorDot = (MaterialCardView) rootView;

    return new ItemAbonoDigitalPaginationDotBinding((MaterialCardView) rootView,
        digitalPassSessonPaginatorDot);
  }
}
