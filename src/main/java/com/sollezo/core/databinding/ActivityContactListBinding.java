/*
 * Produces a holder over activity_contact_list whose three public fields point at an ImageView, a
 * ListView and a SearchView found under the root. The two inflate overloads and bind form one
 * chain. bind is the single place that validates the tree and calls the private constructor.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

/**
 * Binds the back button, the contact list and the search box of activity_contact_list. All
 * three are required.
 */
public final class ActivityContactListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnbacktransfer;

  @NonNull
  public final ListView lstContacts;

  @NonNull
  public final SearchView txtBuscar;

  private ActivityContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnbacktransfer, @NonNull ListView lstContacts,
      @NonNull SearchView txtBuscar) {
    this.rootView = rootView;
    this.btnbacktransfer = btnbacktransfer;
    this.lstContacts = lstContacts;
    this.txtBuscar = txtBuscar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, so it gets parent-derived layout params
    // before addView.
    View root = inflater.inflate(R.layout.activity_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btnbacktransfer, lstContacts, txtBuscar. id is updated before each one, so
   * after a break it names the view that was missing. A root that is a ViewGroup but holds none of
   * these fails on btnbacktransfer.
   */
  @NonNull
  public static ActivityContactListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnbacktransfer;
      ImageView btnbacktransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnbacktransfer == null) {
        break missingId;
      }

      id = R.id.lstContacts;
      ListView lstContacts = ViewBindings.findChildViewById(rootView, id);
      if (lstContacts == null) {
        break missingId;
      }

      // The local is typed as the platform android.widget.SearchView, and the assignment casts to
      // that class. A layout that places a different SearchView class under this ID fails with
      // ClassCastException.
      id = R.id.txtBuscar;
      SearchView txtBuscar = ViewBindings.findChildViewById(rootView, id);
      if (txtBuscar == null) {
        break missingId;
      }

      return new ActivityContactListBinding((ConstraintLayout) rootView, btnbacktransfer,
          lstContacts, txtBuscar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
