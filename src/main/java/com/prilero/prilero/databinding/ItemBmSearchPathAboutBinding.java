/*
 * Turns the item_bm_search_path_about layout into a typed holder for its ConstraintLayout root and
 * its one TextView. Both inflate overloads end in bind, which looks up the child by ID and either
 * builds the holder or throws. The constructor is private, so bind is the only way to get an
 * instance.
 */
package com.prilero.prilero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.prilero.R;

/**
 * Binds the single about row of item_bm_search_path_about. tvContent is required.
 */
public final class ItemBmSearchPathAboutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ItemBmSearchPathAboutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmSearchPathAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmSearchPathAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, so it gets parent-derived layout params
    // before addView.
    View root = inflater.inflate(R.layout.item_bm_search_path_about, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly; a null parent there fails before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up tvContent among the root's descendants. If it is absent, break leaves the labelled
   * block and the ID's full resource name goes into a NullPointerException. The root must be a
   * ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ItemBmSearchPathAboutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemBmSearchPathAboutBinding((ConstraintLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
