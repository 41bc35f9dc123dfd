/*
 * Binds the views of the dialog_remove_fanid layout to typed fields. Each inflate overload builds
 * the view tree from that layout and passes it to bind. bind looks up every required child by id
 * and builds the holder, and it fails fast if any view is absent. The root stays private behind
 * getRoot, while the two buttons, two containers and two text views are public final fields set
 * once in the constructor.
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

public final class DialogRemoveFanidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnWarningAccept;

  @NonNull
  public final MaterialButton btnWarningCancel;

  @NonNull
  public final LinearLayout cvWarningBottom;

  @NonNull
  public final LinearLayout cvWarningTop;

  @NonNull
  public final TextView tvWarningModalTextDescription;

  @NonNull
  public final TextView tvWarningModalTextTitle;

  private DialogRemoveFanidBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnWarningAccept, @NonNull MaterialButton btnWarningCancel,
      @NonNull LinearLayout cvWarningBottom, @NonNull LinearLayout cvWarningTop,
      @NonNull TextView tvWarningModalTextDescription,
      @NonNull TextView tvWarningModalTextTitle) {
    this.rootView = rootView;
    this.btnWarningAccept = btnWarningAccept;
    this.btnWarningCancel = btnWarningCancel;
    this.cvWarningBottom = cvWarningBottom;
    this.cvWarningTop = cvWarningTop;
    this.tvWarningModalTextDescription = tvWarningModalTextDescription;
    this.tvWarningModalTextTitle = tvWarningModalTextTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received, which is the top of the dialog's view tree.
    return rootView;
  }

  @NonNull
  public static DialogRemoveFanidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRemoveFanidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach so this method can add the root itself and still
    // return the root rather than the parent; passing parent still lets its layout params apply.
    View root = inflater.inflate(R.layout.dialog_remove_fanid, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRemoveFanidBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // The lookups run in this order, and the first null breaks out of the block with id still set
    // to that view's id, so only the first missing view is reported.
    missingId: {
      id = R.id.btnWarningAccept;
      MaterialButton btnWarningAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnWarningAccept == null) {
        break missingId;
      }

      id = R.id.btnWarningCancel;
      MaterialButton btnWarningCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnWarningCancel == null) {
        break missingId;
      }

      id = R.id.cvWarningBottom;
      LinearLayout cvWarningBottom = ViewBindings.findChildViewById(rootView, id);
      if (cvWarningBottom == null) {
        break missingId;
      }

      id = R.id.cvWarningTop;
      LinearLayout cvWarningTop = ViewBindings.findChildViewById(rootView, id);
      if (cvWarningTop == null) {
        break missingId;
      }

      id = R.id.tvWarningModalTextDescription;
      TextView tvWarningModalTextDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningModalTextDescription == null) {
        break missingId;
      }

      id = R.id.tvWarningModalTextTitle;
      TextView tvWarningModalTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWarningModalTextTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new DialogRemoveFanidBinding((LinearLayout) rootView, btnWarningAccept,
          btnWarningCancel, cvWarningBottom, cvWarningTop, tvWarningModalTextDescription,
          tvWarningModalTextTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
