/*
 * Binds the item_bm_zone layout to four TextView fields and its ConstraintLayout root. Both
 * inflate overloads end in bind. bind finds the children in the order tvOriginalPrice, tvZone,
 * tvZoneAvailability, tvZonePrice and stops at the first that is absent. It then reports that
 * child's resource name in a NullPointerException instead of returning a partial binding.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

public final class ItemBmZoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A separate TextView from tvZonePrice; both are required, so the layout must keep each id.
   */
  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvZone;

  @NonNull
  public final TextView tvZoneAvailability;

  @NonNull
  public final TextView tvZonePrice;

  private ItemBmZoneBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvZone, @NonNull TextView tvZoneAvailability,
      @NonNull TextView tvZonePrice) {
    this.rootView = rootView;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvZone = tvZone;
    this.tvZoneAvailability = tvZoneAvailability;
    this.tvZonePrice = tvZonePrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_bm_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmZoneBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      // Checked first, so if it is missing, none of the other three lookups run.
      id = R.id.tvOriginalPrice;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      id = R.id.tvZoneAvailability;
      TextView tvZoneAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneAvailability == null) {
        break missingId;
      }

      id = R.id.tvZonePrice;
      TextView tvZonePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvZonePrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, which throws if the layout's root has another
      // type.
      return new ItemBmZoneBinding((ConstraintLayout) rootView, tvOriginalPrice, tvZone,
          tvZoneAvailability, tvZonePrice);
    }
    // Example: if both tvZone and tvZonePrice are missing, id holds R.id.tvZone, because the break
    // happens at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
