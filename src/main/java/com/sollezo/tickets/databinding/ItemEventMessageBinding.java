/*
 * Binds the item_event_message layout, a MaterialCardView holding an icon and a message text. bind
 * casts the root first, then finds the two children by id and throws for the first one missing.
 * The inflate methods create the layout and pass its root to bind.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemEventMessageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Refers to the very object held in rootView, not to a separate child view.
   */
  @NonNull
  public final MaterialCardView cvMessageInfo;

  @NonNull
  public final AppCompatImageView iconInfo;

  @NonNull
  public final TextView tvMessageInfo;

  private ItemEventMessageBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cvMessageInfo, @NonNull AppCompatImageView iconInfo,
      @NonNull TextView tvMessageInfo) {
    this.rootView = rootView;
    this.cvMessageInfo = cvMessageInfo;
    this.iconInfo = iconInfo;
    this.tvMessageInfo = tvMessageInfo;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEventMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEventMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the card itself comes back for bind; when attaching is
    // asked for, it happens through addView on parent.
    View root = inflater.inflate(R.layout.item_event_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a MaterialCardView throws
   * ClassCastException before either child is searched.
   */
  @NonNull
  public static ItemEventMessageBinding bind(@NonNull View rootView) {
    // The root card itself is also exposed as cvMessageInfo.
    MaterialCardView cvMessageInfo = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.iconInfo;
      AppCompatImageView iconInfo = ViewBindings.findChildViewById(rootView, id);
      if (iconInfo == null) {
        break missingId;
      }

      id = R.id.tvMessageInfo;
      TextView tvMessageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageInfo == null) {
        break missingId;
      }

      return new ItemEventMessageBinding((MaterialCardView) rootView, cvMessageInfo, iconInfo,
          tvMessageInfo);
    }
    // For example, with only iconInfo missing, the message ends in
    // "com.sollezo.tickets:id/iconInfo" and tvMessageInfo is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
