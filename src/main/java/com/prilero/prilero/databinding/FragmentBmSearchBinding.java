/*
 * Binds the seven child views of the fragment_bm_search layout: a text field, close and search
 * icons, a result list, a card, an empty-state text and a progress view. inflate creates the tree
 * from that layout, and bind checks every id in a fixed order before calling the private
 * constructor. A missing view stops bind with an exception that names it. The fields are final, so
 * each binding refers to one view tree for its whole life.
 */
package com.prilero.prilero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.ui.custom.SollezoProgressView;
import com.google.android.material.card.MaterialCardView;
import com.prilero.prilero.R;

/**
 * Typed handles to the views of fragment_bm_search. The progress view is the project's own
 * SollezoProgressView type, so the layout must declare that class under this id.
 */
public final class FragmentBmSearchBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it as a ConstraintLayout, which the cast in bind requires the layout
   * root to be.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SollezoProgressView bmProgressView;

  /**
   * bind needs an EditText, or a subclass of it, under etSearch; a plain TextView there fails the
   * assignment with ClassCastException.
   */
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Only bind calls this, after confirming that no argument is null.
   */
  private FragmentBmSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SollezoProgressView bmProgressView, @NonNull EditText etSearch,
      @NonNull ImageView ivClose, @NonNull ImageView ivSearch, @NonNull RecyclerView rvSearch,
      @NonNull MaterialCardView searchCard, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.bmProgressView = bmProgressView;
    this.etSearch = etSearch;
    this.ivClose = ivClose;
    this.ivSearch = ivSearch;
    this.rvSearch = rvSearch;
    this.searchCard = searchCard;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the parent only shapes LayoutParams, and attaching depends
    // on the flag below.
    View root = inflater.inflate(R.layout.fragment_bm_search, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent makes this addView call throw NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // bmProgressView is checked first, so it is the id reported when the layout lacks it
      // together with any later view.
      id = R.id.bmProgressView;
      SollezoProgressView bmProgressView = ViewBindings.findChildViewById(rootView, id);
      if (bmProgressView == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.searchCard;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast runs only after all seven views are found, so a wrong root class surfaces as
      // ClassCastException here rather than as the missing-view error.
      return new FragmentBmSearchBinding((ConstraintLayout) rootView, bmProgressView, etSearch,
          ivClose, ivSearch, rvSearch, searchCard, tvEmpty);
    }
    // Example: if etSearch is absent, bmProgressView passes, id is left as R.id.etSearch, and the
    // message ends with that id's full resource name, such as package:id/etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
