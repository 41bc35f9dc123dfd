/*
 * Inflates or wraps fragment_sollezo_dialog and exposes its button, message text and custom
 * progress view as final fields. Both inflate methods end in bind, which resolves the ids in the
 * order btnOk, progressView, tvMessage and throws NullPointerException naming the first one
 * absent. The object only references these views and configures none of them.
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
import com.sollezo.core.ui.custom.SollezoProgressView;
import com.google.android.material.button.MaterialButton;

/**
 * Holds the three views of fragment_sollezo_dialog under a ConstraintLayout root. All are
 * required, including the custom progress view.
 */
public final class FragmentSollezoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOk;

  @NonNull
  public final SollezoProgressView progressView;

  @NonNull
  public final TextView tvMessage;

  /**
   * Only bind calls this constructor, so the non-null annotations hold for every instance.
   */
  private FragmentSollezoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnOk, @NonNull SollezoProgressView progressView,
      @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.progressView = progressView;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSollezoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are not applied; give a parent to the
    // other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSollezoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the ConstraintLayout root; attaching, when
    // asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.fragment_sollezo_dialog, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSollezoDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnOk;
      MaterialButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.progressView;
      // The view under progressView must be a SollezoProgressView or a subclass. Another class
      // throws ClassCastException at this assignment.
      SollezoProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, which is checked only after all three
      // children are found.
      return new FragmentSollezoDialogBinding((ConstraintLayout) rootView, btnOk, progressView,
          tvMessage);
    }
    // Example: a layout without tvMessage leaves id at R.id.tvMessage, so the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
