/*
 * Binds the purchase screen. Its views include a toolbar with an image view, a timer text, a
 * FrameLayout container, and a bottom bar with price and total texts and next and omit buttons.
 * inflate builds the layout, and bind looks up all thirteen children in a fixed order, creating
 * the binding only when every one is found. A missing view ends bind with a NullPointerException
 * that carries that view's resource name. bottomBarLayout is a nested ConstraintLayout found by id
 * and is distinct from the root.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityPurchaseBinding implements ViewBinding {
  /**
   * Outer layout root returned by getRoot; not the same view as bottomBarLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Looked up by id like the other children, unlike the root, which is taken as given.
   */
  @NonNull
  public final ConstraintLayout bottomBarLayout;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnOmit;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivMenuAction;

  @NonNull
  public final FrameLayout purchaseContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPurchaseInfo;

  @NonNull
  public final TextView tvPurchaseTotal;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTitle;

  private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ConstraintLayout bottomBarLayout, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnOmit, @NonNull View divider, @NonNull ImageView ivMenuAction,
      @NonNull FrameLayout purchaseContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPurchaseInfo,
      @NonNull TextView tvPurchaseTotal, @NonNull TextView tvTimer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomBarLayout = bottomBarLayout;
    this.btnNext = btnNext;
    this.btnOmit = btnOmit;
    this.divider = divider;
    this.ivMenuAction = ivMenuAction;
    this.purchaseContainer = purchaseContainer;
    this.toolbar = toolbar;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPurchaseInfo = tvPurchaseInfo;
    this.tvPurchaseTotal = tvPurchaseTotal;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a detached root for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the root is added below when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks to the code after this block with id set to the missing view; with
    // btnOmit absent, appBar, bottomBarLayout and btnNext resolve first and the error names
    // btnOmit.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomBarLayout;
      // Found by searching under the root like any child, so the layout must hold a descendant
      // with this id; the root itself does not count.
      ConstraintLayout bottomBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarLayout == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnOmit;
      MaterialButton btnOmit = ViewBindings.findChildViewById(rootView, id);
      if (btnOmit == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.ivMenuAction;
      ImageView ivMenuAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMenuAction == null) {
        break missingId;
      }

      id = R.id.purchaseContainer;
      FrameLayout purchaseContainer = ViewBindings.findChildViewById(rootView, id);
      if (purchaseContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvPurchaseInfo;
      TextView tvPurchaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseInfo == null) {
        break missingId;
      }

      id = R.id.tvPurchaseTotal;
      TextView tvPurchaseTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTotal == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Built only after all thirteen lookups succeed; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new ActivityPurchaseBinding((ConstraintLayout) rootView, appBar, bottomBarLayout,
          btnNext, btnOmit, divider, ivMenuAction, purchaseContainer, toolbar, tvOriginalPrice,
          tvPurchaseInfo, tvPurchaseTotal, tvTimer, tvTitle);
    }
    // id still holds the lookup that failed, and here it becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
