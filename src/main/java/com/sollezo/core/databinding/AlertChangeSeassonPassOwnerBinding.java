/*
 * Binds a CardView-rooted layout holding a slide-to-act control, two text views and a button row
 * to four typed, final fields. inflate builds the view tree and passes the root to bind. bind
 * finds each required descendant by ID and builds the binding only if none is missing. Nothing is
 * configured here, so text and the slide callback are set by the caller.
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
import com.ncorti.slidetoact.SlideToActView;

public final class AlertChangeSeassonPassOwnerBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as CardView; the four lookups in bind search below it.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llButtons;

  /**
   * Stored as found. No completion listener is attached here, so sliding has no effect until the
   * caller registers one.
   */
  @NonNull
  public final SlideToActView slideToActBtn;

  @NonNull
  public final TextView tvConfirmation;

  @NonNull
  public final TextView tvRecoverTicket;

  private AlertChangeSeassonPassOwnerBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llButtons, @NonNull SlideToActView slideToActBtn,
      @NonNull TextView tvConfirmation, @NonNull TextView tvRecoverTicket) {
    this.rootView = rootView;
    this.llButtons = llButtons;
    this.slideToActBtn = slideToActBtn;
    this.tvConfirmation = tvConfirmation;
    this.tvRecoverTicket = tvRecoverTicket;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertChangeSeassonPassOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertChangeSeassonPassOwnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and parent only shapes its
    // layout params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.alert_change_seasson_pass_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertChangeSeassonPassOwnerBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported by name.
    int id;
    // A null lookup breaks past the return with id holding the failing ID. Checks run in
    // declaration order, so if llButtons is found but slideToActBtn is not, the message names
    // slideToActBtn.
    missingId: {
      id = R.id.llButtons;
      LinearLayout llButtons = ViewBindings.findChildViewById(rootView, id);
      if (llButtons == null) {
        break missingId;
      }

      id = R.id.slideToActBtn;
      SlideToActView slideToActBtn = ViewBindings.findChildViewById(rootView, id);
      if (slideToActBtn == null) {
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

      // Reached only when all four views exist. The cast throws ClassCastException if the root is
      // not a CardView.
      return new AlertChangeSeassonPassOwnerBinding((CardView) rootView, llButtons, slideToActBtn,
          tvConfirmation, tvRecoverTicket);
    }
    // Converts the failing ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
