/*
 * Binds the dialog_info layout, whose LinearLayout root holds a MaterialButton, two LinearLayouts
 * and two TextViews. Instances come from inflate, which builds the view tree and then binds it, or
 * from bind on a tree built elsewhere from the same layout. bind searches the root's descendants
 * for each of the five IDs in order. The first one not found ends the binding with an exception
 * that carries its resource name.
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

public final class DialogInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnInfoAccept;

  @NonNull
  public final LinearLayout cvInfoTop;

  @NonNull
  public final LinearLayout cvSuccessBottom;

  @NonNull
  public final TextView tvInfoModalTextDescription;

  @NonNull
  public final TextView tvInfoModalTextTitle;

  private DialogInfoBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnInfoAccept,
      @NonNull LinearLayout cvInfoTop, @NonNull LinearLayout cvSuccessBottom,
      @NonNull TextView tvInfoModalTextDescription, @NonNull TextView tvInfoModalTextTitle) {
    this.rootView = rootView;
    this.btnInfoAccept = btnInfoAccept;
    this.cvInfoTop = cvInfoTop;
    this.cvSuccessBottom = cvSuccessBottom;
    this.tvInfoModalTextDescription = tvInfoModalTextDescription;
    this.tvInfoModalTextTitle = tvInfoModalTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the attach flag false returns the root itself, which bind needs. Attaching is
    // done by hand just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups below stop at the first null and later IDs are not searched, so each call
    // reports at most one missing view.
    missingId: {
      id = R.id.btnInfoAccept;
      MaterialButton btnInfoAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnInfoAccept == null) {
        break missingId;
      }

      id = R.id.cvInfoTop;
      LinearLayout cvInfoTop = ViewBindings.findChildViewById(rootView, id);
      if (cvInfoTop == null) {
        break missingId;
      }

      // Every field is required: a layout without cvSuccessBottom cannot be bound at all, even by
      // code that never touches that view.
      id = R.id.cvSuccessBottom;
      LinearLayout cvSuccessBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvSuccessBottom == null) {
        break missingId;
      }

      id = R.id.tvInfoModalTextDescription;
      TextView tvInfoModalTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoModalTextDescription == null) {
        break missingId;
      }

      id = R.id.tvInfoModalTextTitle;
      TextView tvInfoModalTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoModalTextTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout. This cast runs after all lookups, so a wrong root type
      // surfaces as ClassCastException.
      return new DialogInfoBinding((LinearLayout) rootView, btnInfoAccept, cvInfoTop,
          cvSuccessBottom, tvInfoModalTextDescription, tvInfoModalTextTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
