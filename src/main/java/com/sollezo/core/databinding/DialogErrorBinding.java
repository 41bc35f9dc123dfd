/*
 * Binds the dialog_error layout: a LinearLayout root, an accept MaterialButton, two inner
 * LinearLayouts and two TextViews. inflate builds the layout and passes the root to bind. bind
 * finds the five children by ID in field order and builds the binding, or throws an exception
 * naming the first ID it could not find. Each reference is final and tied to one inflated tree.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;

public final class DialogErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as MaterialButton, so the view with this ID must be a MaterialButton or a subclass;
   * otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MaterialButton btnErrorAccept;

  @NonNull
  public final LinearLayout cvErrorBottom;

  @NonNull
  public final LinearLayout cvErrorTop;

  @NonNull
  public final TextView tvErrorModalTextDescription;

  @NonNull
  public final TextView tvErrorModalTextTitle;

  private DialogErrorBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnErrorAccept, @NonNull LinearLayout cvErrorBottom,
      @NonNull LinearLayout cvErrorTop, @NonNull TextView tvErrorModalTextDescription,
      @NonNull TextView tvErrorModalTextTitle) {
    this.rootView = rootView;
    this.btnErrorAccept = btnErrorAccept;
    this.cvErrorBottom = cvErrorBottom;
    this.cvErrorTop = cvErrorTop;
    this.tvErrorModalTextDescription = tvErrorModalTextDescription;
    this.tvErrorModalTextTitle = tvErrorModalTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false so that the returned view is the layout root. The parent, if
    // any, only supplies layout params here.
    View root = inflater.inflate(R.layout.dialog_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any failed lookup lands right after this block, with id set to the ID that was
    // not found.
    missingId: {
      id = R.id.btnErrorAccept;
      MaterialButton btnErrorAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnErrorAccept == null) {
        break missingId;
      }

      id = R.id.cvErrorBottom;
      LinearLayout cvErrorBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorBottom == null) {
        break missingId;
      }

      id = R.id.cvErrorTop;
      LinearLayout cvErrorTop = ViewBindings.findChildViewById(rootView, id);
      if (cvErrorTop == null) {
        break missingId;
      }

      id = R.id.tvErrorModalTextDescription;
      TextView tvErrorModalTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorModalTextDescription == null) {
        break missingId;
      }

      id = R.id.tvErrorModalTextTitle;
      TextView tvErrorModalTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorModalTextTitle == null) {
        break missingId;
      }

      // The root's type is checked by this cast only after all five children have been found.
      return new DialogErrorBinding((LinearLayout) rootView, btnErrorAccept, cvErrorBottom,
          cvErrorTop, tvErrorModalTextDescription, tvErrorModalTextTitle);
    }
    // Converts the ID into its full resource name for the message. For example, if
    // tvErrorModalTextTitle is missing, the message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
