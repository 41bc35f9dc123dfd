/*
 * Binds the activity_membership_tickets layout, whose ConstraintLayout root must hold two
 * ConstraintLayouts, a RecyclerView and a title TextView. inflate creates the tree and calls bind
 * on its root. bind fetches each id in turn and returns a binding only when all four exist,
 * otherwise throwing with the first missing id.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

public final class ActivityMembershipTicketsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cvMain;

  /**
   * Typed as ConstraintLayout, so the view with id imgBack must be one. Because findChildViewById
   * takes its type from the assignment, any other class makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout imgBack;

  @NonNull
  public final RecyclerView rvMembershipTickets;

  @NonNull
  public final TextView tvTitleMain;

  private ActivityMembershipTicketsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cvMain, @NonNull ConstraintLayout imgBack,
      @NonNull RecyclerView rvMembershipTickets, @NonNull TextView tvTitleMain) {
    this.rootView = rootView;
    this.cvMain = cvMain;
    this.imgBack = imgBack;
    this.rvMembershipTickets = rvMembershipTickets;
    this.tvTitleMain = tvTitleMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMembershipTicketsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMembershipTicketsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout root, not parent, is returned for bind. Attaching
    // happens below only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_membership_tickets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMembershipTicketsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Checked first, so when cvMain and later ids are all missing, cvMain is the one reported.
      id = R.id.cvMain;
      ConstraintLayout cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.imgBack;
      ConstraintLayout imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.rvMembershipTickets;
      RecyclerView rvMembershipTickets = ViewBindings.findChildViewById(rootView, id);
      if (rvMembershipTickets == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      // Casts the root; the layout's top element must be a ConstraintLayout.
      return new ActivityMembershipTicketsBinding((ConstraintLayout) rootView, cvMain, imgBack,
          rvMembershipTickets, tvTitleMain);
    }
    // Only the break path reaches here, with id still set to the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
