/*
 * Holds typed references to the views of the pre-sale ticket screen layout. inflate builds the
 * layout and passes its root to bind, which looks up each of the nine required child views by id
 * and only then calls the private constructor. A failed lookup aborts the whole bind with an
 * exception naming the missing id, so a returned binding always has every field set. The root must
 * be a ConstraintLayout, since bind casts it.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

public final class ActivityAddPreSaleTicketBinding implements ViewBinding {
  /**
   * The inflated layout root, exposed only through getRoot.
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
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final RecyclerView rvPreSaleOptions;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddPreSaleTicketMessage;

  @NonNull
  public final TextView tvPreSale;

  @NonNull
  public final TextView tvTitle;

  private ActivityAddPreSaleTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull View bottomDivider, @NonNull MaterialButton btnAdd,
      @NonNull Guideline centerVerticalGuideline, @NonNull RecyclerView rvPreSaleOptions,
      @NonNull Toolbar toolbar, @NonNull TextView tvAddPreSaleTicketMessage,
      @NonNull TextView tvPreSale, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bottomDivider = bottomDivider;
    this.btnAdd = btnAdd;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.rvPreSaleOptions = rvPreSaleOptions;
    this.toolbar = toolbar;
    this.tvAddPreSaleTicketMessage = tvAddPreSaleTicketMessage;
    this.tvPreSale = tvPreSale;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddPreSaleTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view for callers that set the root as content themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddPreSaleTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed so the root gets layout params suited to it, but attaching is done
    // separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_add_pre_sale_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddPreSaleTicketBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup below breaks out of this block on null, skipping the constructor and jumping to
    // the throw with id still set to the missing view; if tvPreSale is absent, appBar through
    // tvAddPreSaleTicketMessage are found, id becomes R.id.tvPreSale and the message names that
    // resource.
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

      id = R.id.centerVerticalGuideline;
      Guideline centerVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.rvPreSaleOptions;
      RecyclerView rvPreSaleOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvPreSaleOptions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAddPreSaleTicketMessage;
      TextView tvAddPreSaleTicketMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPreSaleTicketMessage == null) {
        break missingId;
      }

      id = R.id.tvPreSale;
      TextView tvPreSale = ViewBindings.findChildViewById(rootView, id);
      if (tvPreSale == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityAddPreSaleTicketBinding((ConstraintLayout) rootView, appBar, bottomDivider,
          btnAdd, centerVerticalGuideline, rvPreSaleOptions, toolbar, tvAddPreSaleTicketMessage,
          tvPreSale, tvTitle);
    }
    // Turns the numeric id into its full package:type/entry resource name so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
