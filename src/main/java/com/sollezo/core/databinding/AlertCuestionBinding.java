/*
 * Binds the alert_cuestion layout, a ConstraintLayout root with four TextViews, to typed final
 * fields. The inflate overloads create the tree and delegate to bind, which resolves each child by
 * id and then constructs the binding. bind also works on a view inflated elsewhere, as long as
 * every id is present under it.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

public final class AlertCuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView No;

  @NonNull
  public final TextView Titulo;

  @NonNull
  public final TextView si;

  @NonNull
  public final TextView subtitledelete;

  private AlertCuestionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView No,
      @NonNull TextView Titulo, @NonNull TextView si, @NonNull TextView subtitledelete) {
    this.rootView = rootView;
    this.No = No;
    this.Titulo = Titulo;
    this.si = si;
    this.subtitledelete = subtitledelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root comes back detached and without
   * container layout parameters.
   */
  @NonNull
  public static AlertCuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and calls addView itself when asked, so bind always receives the
   * layout's root. A true flag with a null parent fails at addView with NullPointerException.
   */
  @NonNull
  public static AlertCuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_cuestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order No, Titulo, si, subtitledelete. If only subtitledelete is absent,
   * three checks pass and the message names subtitledelete. A root that is not a ConstraintLayout
   * fails the cast only after all four checks pass.
   */
  @NonNull
  public static AlertCuestionBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.No;
      TextView No = ViewBindings.findChildViewById(rootView, id);
      if (No == null) {
        break missingId;
      }

      id = R.id.Titulo;
      TextView Titulo = ViewBindings.findChildViewById(rootView, id);
      if (Titulo == null) {
        break missingId;
      }

      id = R.id.si;
      TextView si = ViewBindings.findChildViewById(rootView, id);
      if (si == null) {
        break missingId;
      }

      id = R.id.subtitledelete;
      TextView subtitledelete = ViewBindings.findChildViewById(rootView, id);
      if (subtitledelete == null) {
        break missingId;
      }

      return new AlertCuestionBinding((ConstraintLayout) rootView, No, Titulo, si, subtitledelete);
    }
    // Reached only through a break, when id holds the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
