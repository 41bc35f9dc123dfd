/*
 * Gives typed access to the views of the item_bm_section layout. inflate builds the tree from that
 * layout and passes its root to bind. bind finds the two TextView children by id and keeps them
 * with the root in one holder whose fields never change. Code that already holds an inflated tree
 * can call bind directly.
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

public final class ItemBmSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSectionAvailability;

  private ItemBmSectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvSection,
      @NonNull TextView tvSectionAvailability) {
    this.rootView = rootView;
    this.tvSection = tvSection;
    this.tvSectionAvailability = tvSectionAvailability;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root, and the add happens
    // below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_bm_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmSectionBinding bind(@NonNull View rootView) {
    // Each missing required child breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvSectionAvailability;
      TextView tvSectionAvailability = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionAvailability == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemBmSectionBinding((ConstraintLayout) rootView, tvSection, tvSectionAvailability
      );
    }
    // Example: with tvSection found but tvSectionAvailability absent, id still holds
    // R.id.tvSectionAvailability, so the message ends with that resource's full name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
