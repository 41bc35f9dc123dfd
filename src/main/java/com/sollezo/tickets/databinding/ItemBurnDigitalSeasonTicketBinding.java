/*
 * Wraps the item_burn_digital_season_ticket layout in a holder with a CheckBox, two TextViews and
 * the root ConstraintLayout. The root doubles as the clWrapper field. inflate creates the tree and
 * calls bind. bind takes clWrapper from the root without a lookup, then finds the three children
 * by id. The first that is not found ends in a NullPointerException carrying its resource name.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

public final class ItemBurnDigitalSeasonTicketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clWrapper;

  @NonNull
  public final CheckBox itemCheckBox;

  @NonNull
  public final TextView tvEventDate;

  @NonNull
  public final TextView tvEventName;

  private ItemBurnDigitalSeasonTicketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWrapper, @NonNull CheckBox itemCheckBox,
      @NonNull TextView tvEventDate, @NonNull TextView tvEventName) {
    this.rootView = rootView;
    this.clWrapper = clWrapper;
    this.itemCheckBox = itemCheckBox;
    this.tvEventDate = tvEventDate;
    this.tvEventName = tvEventName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBurnDigitalSeasonTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root with no parent and does not attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBurnDigitalSeasonTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; the add below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_burn_digital_season_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBurnDigitalSeasonTicketBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // Taken from the root before any id is set, so a failure at this step is a
      // ClassCastException from the cast, never the missing-view error below.
      ConstraintLayout clWrapper = (ConstraintLayout) rootView;

      // The first id lookup; its id is what the message shows if the check box is missing.
      id = R.id.itemCheckBox;
      CheckBox itemCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (itemCheckBox == null) {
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

      // The same root is passed twice, as the root and as clWrapper, so both fields refer to one
      // object.
      return new ItemBurnDigitalSeasonTicketBinding((ConstraintLayout) rootView, clWrapper,
          itemCheckBox, tvEventDate, tvEventName);
    }
    // id names the lookup that failed, for example R.id.tvEventDate when the check box is present
    // but the date view is not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
