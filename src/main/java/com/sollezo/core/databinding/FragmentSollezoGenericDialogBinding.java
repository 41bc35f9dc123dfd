/*
 * Inflates or wraps fragment_sollezo_generic_dialog and exposes a title, a message, two buttons, a
 * text input pair and the custom progress view as final fields. bind resolves the ids in the
 * alphabetical order btnNegative, btnPositive, etInput, progressView, tilInput, tvMessage,
 * tvTitleMain and constructs the binding only when each is found; the first absent id is named in
 * a NullPointerException. The inflate methods differ from bind only in building the view tree
 * first.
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
import com.sollezo.core.ui.custom.SollezoProgressView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the seven views of fragment_sollezo_generic_dialog under a ConstraintLayout root. Both
 * buttons, the input pair and the progress view are required even when a dialog uses only some of
 * them.
 */
public final class FragmentSollezoGenericDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  /**
   * Must be a TextInputEditText, not a plain EditText; it is found independently of tilInput, so
   * both ids must exist.
   */
  @NonNull
  public final TextInputEditText etInput;

  /**
   * Shares the id name progressView with the simpler dialog layout; bind searches only under the
   * root it is given, so the two layouts do not collide.
   */
  @NonNull
  public final SollezoProgressView progressView;

  /**
   * Must be the material TextInputLayout; another container class under this id fails the cast in
   * bind.
   */
  @NonNull
  public final TextInputLayout tilInput;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitleMain;

  /**
   * Parameter order matches the order in which bind looks views up, which is alphabetical by id.
   */
  private FragmentSollezoGenericDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNegative, @NonNull MaterialButton btnPositive,
      @NonNull TextInputEditText etInput, @NonNull SollezoProgressView progressView,
      @NonNull TextInputLayout tilInput, @NonNull TextView tvMessage,
      @NonNull TextView tvTitleMain) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.etInput = etInput;
    this.progressView = progressView;
    this.tilInput = tilInput;
    this.tvMessage = tvMessage;
    this.tvTitleMain = tvTitleMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSollezoGenericDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes are dropped; use the three-argument
    // overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSollezoGenericDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; with a
    // parent, layout params are still generated from it.
    View root = inflater.inflate(R.layout.fragment_sollezo_generic_dialog, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSollezoGenericDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.btnNegative;
      MaterialButton btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      MaterialButton btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.etInput;
      TextInputEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.progressView;
      SollezoProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // Looked up after etInput, so a layout missing both reports etInput.
      id = R.id.tilInput;
      TextInputLayout tilInput = ViewBindings.findChildViewById(rootView, id);
      if (tilInput == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens last, after all seven child lookups, so a
      // wrong root type surfaces as ClassCastException.
      return new FragmentSollezoGenericDialogBinding((ConstraintLayout) rootView, btnNegative,
          btnPositive, etInput, progressView, tilInput, tvMessage, tvTitleMain);
    }
    // getResourceName returns the package:id/name form, for example ending in id/tilInput when
    // only the input layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
