/*
 * Wraps the sign-in layout, whose FrameLayout root is also the only view it exposes. Both inflate
 * overloads build the view tree and pass its root to bind, so every instance is made by the
 * private constructor from one checked root.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollezo.core.R;

public final class ActivitySignInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout signInContainer;

  private ActivitySignInBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout signInContainer) {
    this.rootView = rootView;
    this.signInContainer = signInContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to size the root; attachToRoot stays false so the root itself is
    // returned. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignInBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the container, so no child lookup is needed. A layout whose root is not a
    // FrameLayout throws ClassCastException here.
    FrameLayout signInContainer = (FrameLayout) rootView;

    return new ActivitySignInBinding((FrameLayout) rootView, signInContainer);
  }
}
