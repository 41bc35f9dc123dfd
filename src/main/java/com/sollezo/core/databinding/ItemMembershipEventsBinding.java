/*
 * Binds the membership events item layout to typed fields: an inner ConstraintLayout, a
 * MaterialButton and two text views for the event date and name. inflate reads
 * R.layout.item_membership_events and delegates to bind, which resolves the four children in
 * declaration order and builds the instance only if all are present. The first absent child ends
 * the search, and its resource name goes into a NullPointerException.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;

public final class ItemMembershipEventsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout found by id under the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout contrainevent;

  @NonNull
  public final MaterialButton emptyTickets;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventName;

  private ItemMembershipEventsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contrainevent, @NonNull MaterialButton emptyTickets,
      @NonNull TextView tvEventDate, @NonNull TextView tvEventName) {
    this.rootView = rootView;
    this.contrainevent = contrainevent;
    this.emptyTickets = emptyTickets;
    this.tvEventDate = tvEventDate;
    this.tvEventName = tvEventName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMembershipEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMembershipEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params; attachment is a separate step, so the root view
    // is what gets bound.
    View root = inflater.inflate(R.layout.item_membership_events, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMembershipEventsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The order of the lookups decides which id is reported when several are missing: with both
    // tvEventDate and tvEventName absent, the message names tvEventDate.
    missingId: {
      id = R.id.contrainevent;
      ConstraintLayout contrainevent = ViewBindings.findChildViewById(rootView, id);
      if (contrainevent == null) {
        break missingId;
      }

      id = R.id.emptyTickets;
      MaterialButton emptyTickets = ViewBindings.findChildViewById(rootView, id);
      if (emptyTickets == null) {
        break missingId;
      }

      id = R.id.tvEventDate;
      TextView tvEventDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEventDate == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      return new ItemMembershipEventsBinding((ConstraintLayout) rootView, contrainevent,
          emptyTickets, tvEventDate, tvEventName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException, matching the non-null contract declared on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
