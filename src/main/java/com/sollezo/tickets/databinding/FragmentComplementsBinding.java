/*
 * Wraps an inflated fragment_complements layout: a NestedScrollView root holding a RecyclerView
 * and a title text view. The inflate overloads load the layout and delegate to bind. bind finds
 * both children by id and builds the binding only when both are present.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

public final class FragmentComplementsBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvComplementsItems;

  @NonNull
  public final TextView tvPurchaseTitle;

  private FragmentComplementsBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvComplementsItems, @NonNull TextView tvPurchaseTitle) {
    this.rootView = rootView;
    this.rvComplementsItems = rvComplementsItems;
    this.tvPurchaseTitle = tvPurchaseTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentComplementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, so the caller has to
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentComplementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here, so inflate returns the scroll view root. A
    // non-null parent is needed when attachToParent is true, for the addView call.
    View root = inflater.inflate(R.layout.fragment_complements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentComplementsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rvComplementsItems;
      RecyclerView rvComplementsItems = ViewBindings.findChildViewById(rootView, id);
      if (rvComplementsItems == null) {
        break missingId;
      }

      id = R.id.tvPurchaseTitle;
      TextView tvPurchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView.
      return new FragmentComplementsBinding((NestedScrollView) rootView, rvComplementsItems,
          tvPurchaseTitle);
    }
    // If the RecyclerView is present but the title is not, id holds R.id.tvPurchaseTitle here and
    // that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
