/*
 * Binds the pre-sale tickets list screen: inflate builds the layout and hands the root to bind,
 * which resolves eleven child views before constructing the binding, among them the ticket list,
 * an empty-state text, a progress bar and add and continue buttons. Lookup stops at the first
 * missing id and throws with its name, so every public field of a returned binding is non-null.
 * The fields are final, so a binding stays tied to the one view tree it was built from, and a
 * fresh tree needs a new inflate or bind.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityPreSaleBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvPreSaleTickets;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvPreSale;

  @NonNull
  public final TextView tvPreSaleMessage;

  @NonNull
  public final TextView tvTitle;

  private ActivityPreSaleBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View bottomDivider, @NonNull MaterialButton btnAdd,
      @NonNull MaterialButton btnContinue, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvPreSaleTickets, @NonNull Toolbar toolbar, @NonNull TextView tvEmpty,
      @NonNull TextView tvPreSale, @NonNull TextView tvPreSaleMessage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomDivider = bottomDivider;
    this.btnAdd = btnAdd;
    this.btnContinue = btnContinue;
    this.progressBar = progressBar;
    this.rvPreSaleTickets = rvPreSaleTickets;
    this.toolbar = toolbar;
    this.tvEmpty = tvEmpty;
    this.tvPreSale = tvPreSale;
    this.tvPreSaleMessage = tvPreSaleMessage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPreSaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches the root, for example by passing
    // getRoot to setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreSaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from it while attaching is left
    // to the check below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pre_sale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreSaleBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Labeled block: each null lookup breaks out past the return, leaving id at the view that was
    // not found; a layout lacking progressBar passes appBar, bottomDivider, btnAdd and
    // btnContinue, then breaks with id equal to R.id.progressBar.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bottomDivider;
      View bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvPreSaleTickets;
      RecyclerView rvPreSaleTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvPreSaleTickets == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvPreSale;
      TextView tvPreSale = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSale == null) {
        break missingId;
      }

      id = R.id.tvPreSaleMessage;
      TextView tvPreSaleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSaleMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all eleven lookups found a view; the cast throws ClassCastException for
      // a root of another type.
      return new ActivityPreSaleBinding((ConstraintLayout) rootView, appBar, bottomDivider, btnAdd,
          btnContinue, progressBar, rvPreSaleTickets, toolbar, tvEmpty, tvPreSale, tvPreSaleMessage,
          tvTitle);
    }
    // Resolves id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate never need to check the
    // result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
