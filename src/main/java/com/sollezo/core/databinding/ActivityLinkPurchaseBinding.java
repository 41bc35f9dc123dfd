/*
 * Binds the activity_link_purchase layout into typed fields. These are an app bar and toolbar, a
 * title and a message TextView, two TextInputLayout wrappers each with its TextInputEditText for a
 * barcode and a purchase code, a submit button, and a Guideline. Instances come only from bind,
 * which inflate calls on a freshly inflated root and which callers may also call on an existing
 * root. bind checks all ten ids in declared order before building the binding, so every field is
 * non-null.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityLinkPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final TextInputEditText tiBarcode;

  @NonNull
  public final TextInputEditText tiPurchaseCode;

  @NonNull
  public final TextInputLayout tilBarcode;

  @NonNull
  public final TextInputLayout tilPurchaseCode;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvLinkPurchaseMessage;

  @NonNull
  public final TextView tvLinkPurchaseTitle;

  /**
   * A Guideline is a View as well, so it is looked up and required like the others even though it
   * only positions constraints and draws nothing.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline verticalGuideline;

  /**
   * Private, so the only way to get an instance is through bind's checked lookups.
   */
  private ActivityLinkPurchaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull MaterialButton btnSubmit,
      @NonNull TextInputEditText tiBarcode, @NonNull TextInputEditText tiPurchaseCode,
      @NonNull TextInputLayout tilBarcode, @NonNull TextInputLayout tilPurchaseCode,
      @NonNull Toolbar toolbar, @NonNull TextView tvLinkPurchaseMessage,
      @NonNull TextView tvLinkPurchaseTitle,
      @NonNull androidx.constraintlayout.widget.Guideline verticalGuideline) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnSubmit = btnSubmit;
    this.tiBarcode = tiBarcode;
    this.tiPurchaseCode = tiPurchaseCode;
    this.tilBarcode = tilBarcode;
    this.tilPurchaseCode = tilPurchaseCode;
    this.toolbar = toolbar;
    this.tvLinkPurchaseMessage = tvLinkPurchaseMessage;
    this.tvLinkPurchaseTitle = tvLinkPurchaseTitle;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLinkPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLinkPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the returned view is the layout root, not parent. parent
    // still supplies layout params when given.
    View root = inflater.inflate(R.layout.activity_link_purchase, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLinkPurchaseBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btnSubmit;
      MaterialButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The edit text is looked up before its wrapper tilBarcode. The order matters only for which
      // id the exception names when several are missing.
      id = R.id.tiBarcode;
      TextInputEditText tiBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tiBarcode == null) {
        break missingId;
      }

      id = R.id.tiPurchaseCode;
      TextInputEditText tiPurchaseCode = ViewBindings.findChildViewById(rootView, id);
      if (tiPurchaseCode == null) {
        break missingId;
      }

      id = R.id.tilBarcode;
      TextInputLayout tilBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tilBarcode == null) {
        break missingId;
      }

      id = R.id.tilPurchaseCode;
      TextInputLayout tilPurchaseCode = ViewBindings.findChildViewById(rootView, id);
      if (tilPurchaseCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvLinkPurchaseMessage;
      TextView tvLinkPurchaseMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkPurchaseMessage == null) {
        break missingId;
      }

      id = R.id.tvLinkPurchaseTitle;
      TextView tvLinkPurchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkPurchaseTitle == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      // findChildViewById is generic, so the type comes from this assignment. A view with this id
      // but another class would throw ClassCastException here rather than being skipped.
      androidx.constraintlayout.widget.Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout, or a
      // ClassCastException is thrown.
      return new ActivityLinkPurchaseBinding((ConstraintLayout) rootView, appBar, btnSubmit,
          tiBarcode, tiPurchaseCode, tilBarcode, tilPurchaseCode, toolbar, tvLinkPurchaseMessage,
          tvLinkPurchaseTitle, verticalGuideline);
    }
    // id holds the id whose lookup broke out of the block, turned into its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
