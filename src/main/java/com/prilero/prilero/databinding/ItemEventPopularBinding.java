/*
 * Holds typed references to the six required child views of the item_event_popular layout, whose
 * root is a CardView. inflate builds the tree and passes it to bind. bind looks each child up by
 * id in declaration order, then either returns a holder with all of them set or throws naming the
 * first id it did not find.
 */
package com.prilero.prilero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.prilero.prilero.R;

public final class ItemEventPopularBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clWrapper;

  /**
   * A second CardView found by id under the root, distinct from rootView.
   */
  @NonNull
  public final CardView cvHeader;

  @NonNull
  public final ImageView ivPopularEventImage;

  @NonNull
  public final MaterialButton mbBadge;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvEventPlace;

  private ItemEventPopularBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clWrapper, @NonNull CardView cvHeader,
      @NonNull ImageView ivPopularEventImage, @NonNull MaterialButton mbBadge,
      @NonNull TextView tvEventName, @NonNull TextView tvEventPlace) {
    this.rootView = rootView;
    this.clWrapper = clWrapper;
    this.cvHeader = cvHeader;
    this.ivPopularEventImage = ivPopularEventImage;
    this.mbBadge = mbBadge;
    this.tvEventName = tvEventName;
    this.tvEventPlace = tvEventPlace;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching happens separately and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_event_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEventPopularBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each failed lookup exits this block with id holding that view's id. For example, a layout
    // lacking only tvEventPlace passes five checks and leaves id at R.id.tvEventPlace.
    missingId: {
      id = R.id.clWrapper;
      ConstraintLayout clWrapper = ViewBindings.findChildViewById(rootView, id);
      if (clWrapper == null) {
        break missingId;
      }

      id = R.id.cvHeader;
      CardView cvHeader = ViewBindings.findChildViewById(rootView, id);
      if (cvHeader == null) {
        break missingId;
      }

      id = R.id.ivPopularEventImage;
      ImageView ivPopularEventImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPopularEventImage == null) {
        break missingId;
      }

      id = R.id.mbBadge;
      MaterialButton mbBadge = ViewBindings.findChildViewById(rootView, id);
      if (mbBadge == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvEventPlace;
      TextView tvEventPlace = ViewBindings.findChildViewById(rootView, id);
      if (tvEventPlace == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after all six children are found, so a wrong root
      // type surfaces as ClassCastException at this point.
      return new ItemEventPopularBinding((CardView) rootView, clWrapper, cvHeader,
          ivPopularEventImage, mbBadge, tvEventName, tvEventPlace);
    }
    // Reached only through a break; converts the recorded id to its resource name and throws with
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
