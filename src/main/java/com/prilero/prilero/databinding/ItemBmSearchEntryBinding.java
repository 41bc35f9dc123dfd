/*
 * Gives typed access to the delete icon and entry text of the item_bm_search_entry layout. inflate
 * builds the tree and passes its root to bind, which looks up both ids in order and returns a
 * binding only when both are present. Otherwise it throws an exception naming the first missing
 * id.
 */
package com.prilero.prilero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.prilero.R;

public final class ItemBmSearchEntryBinding implements ViewBinding {
  /**
   * Private and read through getRoot; bind requires the layout root to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tvSearchEntry;

  private ItemBmSearchEntryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDelete, @NonNull TextView tvSearchEntry) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.tvSearchEntry = tvSearchEntry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmSearchEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so LayoutParams are not built from the root's layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmSearchEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only supplies LayoutParams, and attaching is decided by
    // the flag below.
    View root = inflater.inflate(R.layout.item_bm_search_entry, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBmSearchEntryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // ivDelete is looked up before tvSearchEntry, so with both missing the error names ivDelete.
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.tvSearchEntry;
      TextView tvSearchEntry = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEntry == null) {
        break missingId;
      }

      // Runs only after both lookups succeed; a root of another class throws ClassCastException at
      // this cast.
      return new ItemBmSearchEntryBinding((ConstraintLayout) rootView, ivDelete, tvSearchEntry);
    }
    // Example: with tvSearchEntry absent, id holds R.id.tvSearchEntry, and its full resource name
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
