/*
 * Binds alert_success, a ConstraintLayout root holding a TextView and a GifImageView from the
 * pl.droidsonroids.gif library, to typed final fields. inflate builds the tree and delegates to
 * bind, which needs both children present before it creates the instance.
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

import pl.droidsonroids.gif.GifImageView;

public final class AlertSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Titulo;

  /**
   * Declared as GifImageView, so the view under this id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final GifImageView imgsuccess;

  private AlertSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Titulo,
      @NonNull GifImageView imgsuccess) {
    this.rootView = rootView;
    this.Titulo = Titulo;
    this.imgsuccess = imgsuccess;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and adds the root only when asked; true with a null parent throws
   * NullPointerException at addView.
   */
  @NonNull
  public static AlertSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.alert_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Titulo is checked before imgsuccess, so a tree missing both reports Titulo.
   */
  @NonNull
  public static AlertSuccessBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out and is reported by id.
    int id;
    missingId: {
      id = R.id.Titulo;
      TextView Titulo = ViewBindings.findChildViewById(rootView, id);
      if (Titulo == null) {
        break missingId;
      }

      id = R.id.imgsuccess;
      GifImageView imgsuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgsuccess == null) {
        break missingId;
      }

      return new AlertSuccessBinding((ConstraintLayout) rootView, Titulo, imgsuccess);
    }
    // Reached only through a break, with id holding the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
