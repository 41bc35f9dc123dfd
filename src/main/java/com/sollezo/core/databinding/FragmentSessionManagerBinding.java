/*
 * Holds the views of fragment_session_manager: an app bar, a toolbar, a title text view and a
 * frame layout container. inflate builds the tree and passes the root to bind. bind resolves the
 * four IDs in order and returns a holder whose fields never change once the constructor has set
 * them. A missing view ends bind with an exception instead of a partly filled binding.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.appbar.AppBarLayout;

public final class FragmentSessionManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final FrameLayout sessionManagerContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleMain;

  private FragmentSessionManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull FrameLayout sessionManagerContainer,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitleMain) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.sessionManagerContainer = sessionManagerContainer;
    this.toolbar = toolbar;
    this.tvTitleMain = tvTitleMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSessionManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSessionManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_session_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSessionManagerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block acts as a single exit for failures. Each lookup writes its ID into id
    // before searching, so after a break id names exactly the first view that was absent. For
    // example, a layout lacking toolbar fails on R.id.toolbar even if tvTitleMain is missing too,
    // because tvTitleMain is never searched.
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.sessionManagerContainer;
      FrameLayout sessionManagerContainer = ViewBindings.findChildViewById(rootView, id);
      if (sessionManagerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type makes it
      // throw ClassCastException even after all four lookups succeeded.
      return new FragmentSessionManagerBinding((ConstraintLayout) rootView, appBar,
          sessionManagerContainer, toolbar, tvTitleMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
