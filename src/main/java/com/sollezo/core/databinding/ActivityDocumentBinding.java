/*
 * Collects the views of activity_document (a FrameLayout container, a Toolbar and a title
 * TextView) into a holder whose only construction path is bind. inflate creates the view tree from
 * the layout, optionally attaches it, and forwards it to bind. bind checks the three IDs and
 * throws if any is absent.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

/**
 * Binds the toolbar, the title and the fragment container of activity_document. All three are
 * required.
 */
public final class ActivityDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout documentContainer;

  /**
   * Typed as the androidx.appcompat Toolbar. The lookup's assignment casts to it, so a platform
   * android.widget.Toolbar under this ID would throw ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleMain;

  private ActivityDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout documentContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvTitleMain) {
    this.rootView = rootView;
    this.documentContainer = documentContainer;
    this.toolbar = toolbar;
    this.tvTitleMain = tvTitleMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, so it gets parent-derived layout params
    // before addView.
    View root = inflater.inflate(R.layout.activity_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each found view is kept in a local until all three are confirmed, then all are passed together
   * to the constructor, so no partly filled holder ever exists. A layout missing both
   * documentContainer and tvTitleMain yields a message naming documentContainer only.
   */
  @NonNull
  public static ActivityDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.documentContainer;
      FrameLayout documentContainer = ViewBindings.findChildViewById(rootView, id);
      if (documentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      return new ActivityDocumentBinding((ConstraintLayout) rootView, documentContainer, toolbar,
          tvTitleMain);
    }
    // getResourceName is resolved through the root's Resources, giving the full package:type/entry
    // name for the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
