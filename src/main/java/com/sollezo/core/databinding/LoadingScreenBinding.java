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
import com.sollezo.core.ui.custom.SollezoProgressView;

/**
 * A view binding for loading_screen in res/layout/loading_screen.xml.
 */
public final class LoadingScreenBinding implements ViewBinding {
  /**
   * Root of loading_screen. Both public views must exist as children, or bind throws.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SollezoProgressView progress;

  @NonNull
  public final TextView textView;

  private LoadingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull SollezoProgressView progress, @NonNull TextView textView) {
    this.rootView = rootView;
    this.progress = progress;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified layout resource. This view hierarchy's
   * corresponding root is the root view of the layout.
   *
   * @param inflater The inflater to use to inflate the given layout.
   * @return A new view binding associated with the view hierarchy.
   */
  @NonNull
  public static LoadingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy, optionally adding its root to the specified parent. This view
   * hierarchy's corresponding root is the root view of the layout.
   *
   * @param inflater The inflater to use to inflate the given layout.
   * @param parent The parent whose layout params are used, and to which the root is added if
   * attachToParent is set.
   * @param attachToParent Whether the inflated root is added to the parent.
   * @return A new view binding associated with the view hierarchy.
   */
  @NonNull
  public static LoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root for bind; a non-null parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.loading_screen, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds a View hierarchy to ViewBinding class using the provided root.
   *
   * @param rootView The root of the View hierarchy
   * @return A new view binding associated with the view hierarchy.
   * @throws NullPointerException if a required view is missing from the hierarchy.
   */
  @NonNull
  public static LoadingScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // progress is checked first, so if both views are missing the error names progress.
      id = R.id.progress;
      SollezoProgressView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new LoadingScreenBinding((ConstraintLayout) rootView, progress, textView);
    }
    // The message shows the full resource name of the first missing view, such as
    // "package:id/textView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
