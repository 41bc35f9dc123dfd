/*
 * Collects the tab layout, the my-tickets label and the ViewPager2 from fragment_tickets_main into
 * one holder, which bind builds after inflate. The tab strip and the pager are exposed as separate
 * fields, so this holder does not connect them. The three IDs are resolved in the order tlMain,
 * tvMyTickets, vpMain, and the first absent one is reported.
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
import androidx.viewpager2.widget.ViewPager2;

import com.sollezo.core.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentTicketsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tlMain;

  @NonNull
  public final TextView tvMyTickets;

  @NonNull
  public final ViewPager2 vpMain;

  private FragmentTicketsMainBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tlMain,
      @NonNull TextView tvMyTickets, @NonNull ViewPager2 vpMain) {
    this.rootView = rootView;
    this.tlMain = tlMain;
    this.tvMyTickets = tvMyTickets;
    this.vpMain = vpMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTicketsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTicketsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_tickets_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTicketsMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tlMain;
      TabLayout tlMain = ViewBindings.findChildViewById(rootView, id);
      if (tlMain == null) {
        break missingId;
      }

      id = R.id.tvMyTickets;
      TextView tvMyTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvMyTickets == null) {
        break missingId;
      }

      id = R.id.vpMain;
      // findChildViewById is generic, so the ViewPager2 type is enforced only by the cast at this
      // assignment. A view with this ID but of another class throws ClassCastException instead of
      // returning null.
      ViewPager2 vpMain = ViewBindings.findChildViewById(rootView, id);
      if (vpMain == null) {
        break missingId;
      }

      return new FragmentTicketsMainBinding((ConstraintLayout) rootView, tlMain, tvMyTickets,
          vpMain);
    }
    // Reached only through a break, so the constructor never receives a null view and the @NonNull
    // fields hold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
