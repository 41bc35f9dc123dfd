/*
 * Binds the pop_up_purchase_info layout, a ConstraintLayout root with a MaterialButton, two
 * TextViews and one plain View, to final fields. inflate creates the layout detached, optionally
 * adds it to a parent, and then calls bind. bind looks up the four views in order and throws,
 * naming the first one missing.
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
import com.google.android.material.button.MaterialButton;

public final class PopUpPurchaseInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAcept;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitleInfo;

  @NonNull
  public final View viewCircleHiddenCode;

  /**
   * Private; bind calls it only after all four lookups returned non-null views.
   */
  private PopUpPurchaseInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAcept, @NonNull TextView tvText, @NonNull TextView tvTitleInfo,
      @NonNull View viewCircleHiddenCode) {
    this.rootView = rootView;
    this.btnAcept = btnAcept;
    this.tvText = tvText;
    this.tvTitleInfo = tvTitleInfo;
    this.viewCircleHiddenCode = viewCircleHiddenCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopUpPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopUpPurchaseInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is returned and bound; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.pop_up_purchase_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopUpPurchaseInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by resource name.
    int id;
    // A failed lookup breaks out with id still set to it, skipping the constructor call; for
    // example, a missing tvTitleInfo leaves id equal to R.id.tvTitleInfo after btnAcept and tvText
    // were found.
    missingId: {
      id = R.id.btnAcept;
      MaterialButton btnAcept = ViewBindings.findChildViewById(rootView, id);
      if (btnAcept == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitleInfo;
      TextView tvTitleInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleInfo == null) {
        break missingId;
      }

      id = R.id.viewCircleHiddenCode;
      View viewCircleHiddenCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCircleHiddenCode == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new PopUpPurchaseInfoBinding((ConstraintLayout) rootView, btnAcept, tvText,
          tvTitleInfo, viewCircleHiddenCode);
    }
    // The message carries the resource name rather than the numeric id, for example one ending in
    // id/btnAcept when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
