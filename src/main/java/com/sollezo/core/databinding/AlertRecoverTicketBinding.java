/*
 * Binds alert_recover_ticket, a CardView root with two MaterialButtons, a LinearLayout, two
 * TextViews and a plain View, to typed final fields. The inflate overloads build the tree and
 * delegate to bind. bind resolves all six children by id before the private constructor runs, so a
 * binding exists only when the full set is present. getRoot returns the CardView for the caller to
 * show or attach.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;

public final class AlertRecoverTicketBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnAcept;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final LinearLayout llButtons;

  @NonNull
  public final TextView tvConfirmation;

  @NonNull
  public final TextView tvRecoverTicket;

  /**
   * Typed only as View, so a widget of any class under this id satisfies the binding.
   */
  @NonNull
  public final View view;

  private AlertRecoverTicketBinding(@NonNull CardView rootView, @NonNull MaterialButton btnAcept,
      @NonNull MaterialButton btnCancel, @NonNull LinearLayout llButtons,
      @NonNull TextView tvConfirmation, @NonNull TextView tvRecoverTicket, @NonNull View view) {
    this.rootView = rootView;
    this.btnAcept = btnAcept;
    this.btnCancel = btnCancel;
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
   * Equivalent to passing a null parent and false: the root is detached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static AlertRecoverTicketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself; when attachToParent is true, addView runs before bind, and
   * a null parent then throws NullPointerException.
   */
  @NonNull
  public static AlertRecoverTicketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_recover_ticket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Six lookups run in the order btnAcept, btnCancel, llButtons, tvConfirmation, tvRecoverTicket,
   * view, and the first null skips the rest. A view of the wrong class under an earlier id throws
   * ClassCastException when it is assigned.
   */
  @NonNull
  public static AlertRecoverTicketBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.btnAcept;
      MaterialButton btnAcept = ViewBindings.findChildViewById(rootView, id);
      if (btnAcept == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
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

      // This lookup asks only for a View, so it can fail only when the id is absent, never because
      // of the view's class.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root is cast to CardView only after every child has been found.
      return new AlertRecoverTicketBinding((CardView) rootView, btnAcept, btnCancel, llButtons,
          tvConfirmation, tvRecoverTicket, view);
    }
    // id still holds the id of the failed lookup, and it is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
