/*
 * Backs an options dialog whose only bound view is the rvOptions list. inflate produces the
 * fragment_sollezo_options_dialog tree, and bind finds the RecyclerView and wraps it with the
 * root. Callers reach the list through the rvOptions field.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

/**
 * Typed access to the views of fragment_sollezo_options_dialog. Fields are set once in bind
 * and never reassigned.
 */
public final class FragmentSollezoOptionsDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvOptions;

  private FragmentSollezoOptionsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvOptions) {
    this.rootView = rootView;
    this.rvOptions = rvOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSollezoOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSollezoOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sollezo_options_dialog, parent, false);
    // When attachToParent is true, parent must be non-null. The child is added with addView rather
    // than by the inflater, and a null parent fails with NullPointerException at that call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSollezoOptionsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvOptions;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      return new FragmentSollezoOptionsDialogBinding((ConstraintLayout) rootView, rvOptions);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message names
    // the rvOptions entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
