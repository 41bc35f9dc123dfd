/*
 * Binds the ticket details layout to typed, final fields. The inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind looks up eight required
 * descendants by ID and stores them with the ConstraintLayout root. The constructor is private, so
 * a binding exists only after every lookup succeeded. A missing view ends binding with an
 * exception rather than a partly filled object.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sollezo.core.R;
import com.sollezo.core.ui.custom.ViewPagerIndicator;
import com.google.android.material.appbar.AppBarLayout;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityTicketDetailsBinding implements ViewBinding {
  /**
   * Private so callers reach it only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Titulo;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final GifImageView imgsuccess;

  @NonNull
  public final ViewPagerIndicator pagerIndicator;

  @NonNull
  public final LinearLayout succeslayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTitleMain;

  @NonNull
  public final ViewPager vpTickets;

  private ActivityTicketDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Titulo, @NonNull AppBarLayout appBar, @NonNull GifImageView imgsuccess,
      @NonNull ViewPagerIndicator pagerIndicator, @NonNull LinearLayout succeslayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvTitleMain, @NonNull ViewPager vpTickets) {
    this.rootView = rootView;
    this.Titulo = Titulo;
    this.appBar = appBar;
    this.imgsuccess = imgsuccess;
    this.pagerIndicator = pagerIndicator;
    this.succeslayout = succeslayout;
    this.toolbar = toolbar;
    this.tvTitleMain = tvTitleMain;
    this.vpTickets = vpTickets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container. The caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTicketDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attachToRoot stays false so the root view
    // is what comes back. Adding happens below only on request; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.activity_ticket_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTicketDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported by name.
    int id;
    // A break skips the return and falls to the error below, with id still holding the ID whose
    // lookup returned null. Lookups run in declaration order, so only the first missing view is
    // reported. If Titulo is found but appBar is not, the message names appBar and the other six
    // are never tried.
    missingId: {
      id = R.id.Titulo;
      TextView Titulo = ViewBindings.findChildViewById(rootView, id);
      if (Titulo == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.imgsuccess;
      GifImageView imgsuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgsuccess == null) {
        break missingId;
      }

      id = R.id.pagerIndicator;
      ViewPagerIndicator pagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicator == null) {
        break missingId;
      }

      id = R.id.succeslayout;
      LinearLayout succeslayout = ViewBindings.findChildViewById(rootView, id);
      if (succeslayout == null) {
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

      id = R.id.vpTickets;
      ViewPager vpTickets = ViewBindings.findChildViewById(rootView, id);
      if (vpTickets == null) {
        break missingId;
      }

      // This is reached only when all eight lookups found their views. The cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new ActivityTicketDetailsBinding((ConstraintLayout) rootView, Titulo, appBar,
          imgsuccess, pagerIndicator, succeslayout, toolbar, tvTitleMain, vpTickets);
    }
    // getResourceName yields the package:type/entry form, so the message shows the full resource
    // name instead of the raw integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
