/*
 * Wraps the alert_confirmation_delete_account layout, a CardView root holding two MaterialButtons,
 * three TextViews and a TextInputLayout with a TextInputEditText, behind typed final fields.
 * Either inflate overload creates the view tree and passes it to bind. bind looks up every child
 * by id and builds the instance through the private constructor, and it can also be called on a
 * view tree that already exists. Once built, the fields and getRoot never change, so callers read
 * views from the binding instead of searching the tree again.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class AlertConfirmationDeleteAccountBinding implements ViewBinding {
  /**
   * Root of the tree, private and reachable only through getRoot, whose return type is narrowed to
   * CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton No;

  @NonNull
  public final TextView Titulo;

  @NonNull
  public final MaterialButton si;

  @NonNull
  public final TextView subtitledelete;

  @NonNull
  public final TextInputEditText tieConfirmation;

  @NonNull
  public final TextInputLayout tilConfirmation;

  @NonNull
  public final TextView tvConfirmation;

  private AlertConfirmationDeleteAccountBinding(@NonNull CardView rootView,
      @NonNull MaterialButton No, @NonNull TextView Titulo, @NonNull MaterialButton si,
      @NonNull TextView subtitledelete, @NonNull TextInputEditText tieConfirmation,
      @NonNull TextInputLayout tilConfirmation, @NonNull TextView tvConfirmation) {
    this.rootView = rootView;
    this.No = No;
    this.Titulo = Titulo;
    this.si = si;
    this.subtitledelete = subtitledelete;
    this.tieConfirmation = tieConfirmation;
    this.tilConfirmation = tilConfirmation;
    this.tvConfirmation = tvConfirmation;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the layout's root gets no layout
   * parameters from a container and is left detached for the caller to place.
   */
  @NonNull
  public static AlertConfirmationDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and adds the root itself, so bind gets the layout's
   * own root instead of the parent. A non-null parent still supplies layout parameters. Passing
   * true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static AlertConfirmationDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_confirmation_delete_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is No, Titulo, si, subtitledelete, tieConfirmation, tilConfirmation,
   * tvConfirmation. For example, if a tree lacks only tieConfirmation, four checks pass and the
   * exception names tieConfirmation. A view of the wrong class under one of these ids throws
   * ClassCastException when it is assigned.
   */
  @NonNull
  public static AlertConfirmationDeleteAccountBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      // id is assigned before each lookup so that, after a break, it still holds the id that
      // failed; the message depends on this ordering.
      id = R.id.No;
      MaterialButton No = ViewBindings.findChildViewById(rootView, id);
      if (No == null) {
        break missingId;
      }

      id = R.id.Titulo;
      TextView Titulo = ViewBindings.findChildViewById(rootView, id);
      if (Titulo == null) {
        break missingId;
      }

      id = R.id.si;
      MaterialButton si = ViewBindings.findChildViewById(rootView, id);
      if (si == null) {
        break missingId;
      }

      id = R.id.subtitledelete;
      TextView subtitledelete = ViewBindings.findChildViewById(rootView, id);
      if (subtitledelete == null) {
        break missingId;
      }

      id = R.id.tieConfirmation;
      TextInputEditText tieConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tieConfirmation == null) {
        break missingId;
      }

      id = R.id.tilConfirmation;
      TextInputLayout tilConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmation == null) {
        break missingId;
      }

      id = R.id.tvConfirmation;
      TextView tvConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmation == null) {
        break missingId;
      }

      // The cast to CardView runs only after all seven lookups succeed, so a missing child is
      // reported before a wrong root type is.
      return new AlertConfirmationDeleteAccountBinding((CardView) rootView, No, Titulo, si,
          subtitledelete, tieConfirmation, tilConfirmation, tvConfirmation);
    }
    // getResourceName gives the full package:type/entry name of the id, which makes the message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
