/*
 * Binds the views of the dialog_success layout to typed fields: one button, two containers and two
 * text views, plus a private root exposed through getRoot. Callers either inflate a new tree from
 * the layout or call bind on an existing one, and both paths end in bind's id lookups. A layout
 * missing any of the five ids makes bind throw instead of returning a partly filled holder.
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

public final class DialogSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSuccessAccept;

  @NonNull
  public final LinearLayout cvSuccessBottom;

  @NonNull
  public final LinearLayout cvSuccessTop;

  @NonNull
  public final TextView tvSuccessModalTextDescription;

  @NonNull
  public final TextView tvSuccessModalTextTitle;

  /**
   * Reached only from bind once all five lookups have succeeded.
   */
  private DialogSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSuccessAccept, @NonNull LinearLayout cvSuccessBottom,
      @NonNull LinearLayout cvSuccessTop, @NonNull TextView tvSuccessModalTextDescription,
      @NonNull TextView tvSuccessModalTextTitle) {
    this.rootView = rootView;
    this.btnSuccessAccept = btnSuccessAccept;
    this.cvSuccessBottom = cvSuccessBottom;
    this.cvSuccessTop = cvSuccessTop;
    this.tvSuccessModalTextDescription = tvSuccessModalTextDescription;
    this.tvSuccessModalTextTitle = tvSuccessModalTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the root is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater; when attachToParent is true it is added below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSuccessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // If both cvSuccessTop and the title view were absent, id would still hold cvSuccessTop's id
    // when the block exits, because the lookups stop at the first null.
    missingId: {
      id = R.id.btnSuccessAccept;
      MaterialButton btnSuccessAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccessAccept == null) {
        break missingId;
      }

      id = R.id.cvSuccessBottom;
      LinearLayout cvSuccessBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvSuccessBottom == null) {
        break missingId;
      }

      id = R.id.cvSuccessTop;
      LinearLayout cvSuccessTop = ViewBindings.findChildViewById(rootView, id);
      if (cvSuccessTop == null) {
        break missingId;
      }

      id = R.id.tvSuccessModalTextDescription;
      TextView tvSuccessModalTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessModalTextDescription == null) {
        break missingId;
      }

      id = R.id.tvSuccessModalTextTitle;
      TextView tvSuccessModalTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessModalTextTitle == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast to succeed.
      return new DialogSuccessBinding((LinearLayout) rootView, btnSuccessAccept, cvSuccessBottom,
          cvSuccessTop, tvSuccessModalTextDescription, tvSuccessModalTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException carrying the resource name, not as a null
    // return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
