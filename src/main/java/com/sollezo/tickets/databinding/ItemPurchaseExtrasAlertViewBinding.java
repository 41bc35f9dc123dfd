/*
 * Gives typed access to the item_purchase_extras_alert_view layout: a LinearLayout root with an
 * info icon, a title and a message. The inflate methods create it and pass the root to bind. bind
 * looks up the three children and throws for the first missing one.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

public final class ItemPurchaseExtrasAlertViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivInfoIcon;

  @NonNull
  public final TextView tvCustomMessage;

  @NonNull
  public final TextView tvCustomTitle;

  /**
   * Only bind calls this, and only once all three children were found.
   */
  private ItemPurchaseExtrasAlertViewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivInfoIcon, @NonNull TextView tvCustomMessage,
      @NonNull TextView tvCustomTitle) {
    this.rootView = rootView;
    this.ivInfoIcon = ivInfoIcon;
    this.tvCustomMessage = tvCustomMessage;
    this.tvCustomTitle = tvCustomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The returned LinearLayout is the same object bind received.
    return rootView;
  }

  @NonNull
  public static ItemPurchaseExtrasAlertViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseExtrasAlertViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout's own root instead of parent. When attaching is asked
    // for, addView does it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_purchase_extras_alert_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children are searched under rootView in the order ivInfoIcon, tvCustomMessage, tvCustomTitle.
   * If the icon and the title are both absent, only the icon is reported.
   */
  @NonNull
  public static ItemPurchaseExtrasAlertViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivInfoIcon;
      ImageView ivInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivInfoIcon == null) {
        break missingId;
      }

      id = R.id.tvCustomMessage;
      TextView tvCustomMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomMessage == null) {
        break missingId;
      }

      id = R.id.tvCustomTitle;
      TextView tvCustomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after the lookups, so it is reached only with all three
      // children present.
      return new ItemPurchaseExtrasAlertViewBinding((LinearLayout) rootView, ivInfoIcon,
          tvCustomMessage, tvCustomTitle);
    }
    // The exception carries the resource name, not the raw int id, for example
    // "com.sollezo.tickets:id/ivInfoIcon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
