/*
 * Binds alert_recover_ticket_with_check, a CardView root with one MaterialButton, a CheckBox, a
 * LinearLayout, two TextViews and a plain View, to typed final fields. It has the same shape as
 * AlertRecoverTicketBinding, but has checkbox where that binding has btnCancel. The inflate
 * overloads build the tree and defer to bind, which requires all six children before the private
 * constructor runs.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;

public final class AlertRecoverTicketWithCheckBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnAcept;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvConfirmation;

  @NonNull
  public final TextView tvRecoverTicket;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private AlertRecoverTicketWithCheckBinding(@NonNull CardView rootView,
      @NonNull MaterialButton btnAcept, @NonNull CheckBox checkbox,
      @NonNull LinearLayout llButtons, @NonNull TextView tvConfirmation,
      @NonNull TextView tvRecoverTicket, @NonNull View view) {
    this.rootView = rootView;
    this.btnAcept = btnAcept;
    this.checkbox = checkbox;
    this.llButtons = llButtons;
    this.tvConfirmation = tvConfirmation;
    this.tvRecoverTicket = tvRecoverTicket;
    this.view = view;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the returned root is detached and carries no container
   * layout parameters.
   */
  @NonNull
  public static AlertRecoverTicketWithCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation itself never attaches; addView is called afterwards when asked, and true with a null
   * parent throws NullPointerException.
   */
  @NonNull
  public static AlertRecoverTicketWithCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_recover_ticket_with_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is btnAcept, checkbox, llButtons, tvConfirmation, tvRecoverTicket, view. For
   * example, a tree missing only the CheckBox passes one check and fails with checkbox's name.
   */
  @NonNull
  public static AlertRecoverTicketWithCheckBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.btnAcept;
      MaterialButton btnAcept = ViewBindings.findChildViewById(rootView, id);
      if (btnAcept == null) {
        break missingId;
      }

      // A view under this id that is not a CheckBox throws ClassCastException on assignment
      // instead of taking the missing-view path.
      id = R.id.checkbox;
      CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.tvConfirmation;
      TextView tvConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmation == null) {
        break missingId;
      }

      id = R.id.tvRecoverTicket;
      TextView tvRecoverTicket = ViewBindings.findChildViewById(rootView, id);
      if (tvRecoverTicket == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast to CardView is the last step and fails if the layout's root is of another class.
      return new AlertRecoverTicketWithCheckBinding((CardView) rootView, btnAcept, checkbox,
          llButtons, tvConfirmation, tvRecoverTicket, view);
    }
    // Only a break reaches this point, so id names the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
