/*
 * Inflates or wraps fragment_sollezo_history and exposes its app bar, toolbar and its container,
 * tab strip, title, pull-to-refresh layout and order pager as final fields. Both inflate overloads
 * delegate to bind, which resolves the ids from appBar through vpOrders and builds the binding
 * only when all are present, otherwise throwing NullPointerException naming the first missing one.
 * The object only references views; it does not connect the tabs to the pager or set up the
 * toolbar.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sollezo.core.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the seven views of fragment_sollezo_history under a ConstraintLayout root. The toolbar
 * must be the androidx Toolbar and the pager a ViewPager, since the assignments below cast to
 * those classes.
 */
public final class FragmentSollezoHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The material AppBarLayout, checked first in bind, so its absence hides any later missing ids
   * from the error message.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Must be the material TabLayout or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed FrameLayout, so subclasses of FrameLayout are accepted here but other ViewGroup classes
   * are not.
   */
  @NonNull
  public final FrameLayout toolbarContainer;

  @NonNull
  public final TextView tvTitleMain;

  @NonNull
  public final ViewPager vpOrders;

  /**
   * Reached only from bind, so each field holds a view already verified present.
   */
  private FragmentSollezoHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull FrameLayout toolbarContainer, @NonNull TextView tvTitleMain,
      @NonNull ViewPager vpOrders) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.tvTitleMain = tvTitleMain;
    this.vpOrders = vpOrders;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSollezoHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are not applied; supply a parent through
    // the other overload to keep them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSollezoHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never delegated to the inflater, so the value passed to bind is the
    // ConstraintLayout root even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_sollezo_history, parent, false);
    if (attachToParent) {
      // Fails with NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSollezoHistoryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarContainer;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      id = R.id.vpOrders;
      ViewPager vpOrders = ViewBindings.findChildViewById(rootView, id);
      if (vpOrders == null) {
        break missingId;
      }

      // The root cast runs after all seven lookups; a non-ConstraintLayout root throws
      // ClassCastException instead of the missing-view error.
      return new FragmentSollezoHistoryBinding((ConstraintLayout) rootView, appBar,
          swipeRefreshLayout, tabLayout, toolbar, toolbarContainer, tvTitleMain, vpOrders);
    }
    // Example: a layout with every view except vpOrders leaves id at R.id.vpOrders, so the message
    // ends in id/vpOrders.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
