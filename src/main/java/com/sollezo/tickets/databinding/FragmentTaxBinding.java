/*
 * Wraps an inflated fragment_tax layout in an object that holds a typed reference to each of its
 * seventeen named child views and to its NestedScrollView root. Control goes one way: either
 * inflate overload builds the view tree and hands it to bind. bind looks up every child by ID,
 * checks that each is present, and only then calls the private constructor, so no
 * FragmentTaxBinding exists with a field unset. All fields are final, so a binding stays tied to
 * the one tree it was built from.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentTaxBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, whose return type narrows ViewBinding's View
   * to NestedScrollView so callers need no cast.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvIdentifications;

  @NonNull
  public final TextInputEditText tiLast;

  @NonNull
  public final TextInputEditText tiName;

  @NonNull
  public final TextInputEditText tiNumber;

  @NonNull
  public final TextInputEditText tiRegime;

  @NonNull
  public final TextInputEditText tiTypeID;

  @NonNull
  public final TextInputEditText tiTypePerson;

  @NonNull
  public final TextInputLayout tilLast;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilNumber;

  @NonNull
  public final TextInputLayout tilRegime;

  @NonNull
  public final TextInputLayout tilTypeID;

  @NonNull
  public final TextInputLayout tilTypePerson;

  @NonNull
  public final TextView tvAddNew;

  @NonNull
  public final TextView tvIdentificationNumber;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind (directly or through inflate), which has already
   * null-checked every argument.
   */
  private FragmentTaxBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvIdentifications, @NonNull TextInputEditText tiLast,
      @NonNull TextInputEditText tiName, @NonNull TextInputEditText tiNumber,
      @NonNull TextInputEditText tiRegime, @NonNull TextInputEditText tiTypeID,
      @NonNull TextInputEditText tiTypePerson, @NonNull TextInputLayout tilLast,
      @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilNumber,
      @NonNull TextInputLayout tilRegime, @NonNull TextInputLayout tilTypeID,
      @NonNull TextInputLayout tilTypePerson, @NonNull TextView tvAddNew,
      @NonNull TextView tvIdentificationNumber, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvIdentifications = rvIdentifications;
    this.tiLast = tiLast;
    this.tiName = tiName;
    this.tiNumber = tiNumber;
    this.tiRegime = tiRegime;
    this.tiTypeID = tiTypeID;
    this.tiTypePerson = tiTypePerson;
    this.tilLast = tilLast;
    this.tilName = tilName;
    this.tilNumber = tilNumber;
    this.tilRegime = tilRegime;
    this.tilTypeID = tilTypeID;
    this.tilTypePerson = tilTypePerson;
    this.tvAddNew = tvAddNew;
    this.tvIdentificationNumber = tvIdentificationNumber;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTaxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout parameters from, and the caller
    // gets a root that belongs to no container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching would make it return parent
    // instead of the new root; parent, when given, only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_tax, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTaxBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after any break it still holds the ID of
    // the lookup that failed.
    int id;
    // Lookups run in a fixed order and the first null ends the block: if both tiName and tvTitle
    // are absent, the break happens at tiName with id equal to R.id.tiName, and tvTitle is never
    // searched for.
    missingId: {
      id = R.id.rvIdentifications;
      // findChildViewById searches only below rootView, not rootView itself, and returns null when
      // rootView is not a ViewGroup; its generic result is cast on assignment, so a view with this
      // ID but of another class throws ClassCastException here.
      RecyclerView rvIdentifications = ViewBindings.findChildViewById(rootView, id);
      if (rvIdentifications == null) {
        break missingId;
      }

      id = R.id.tiLast;
      TextInputEditText tiLast = ViewBindings.findChildViewById(rootView, id);
      if (tiLast == null) {
        break missingId;
      }

      id = R.id.tiName;
      TextInputEditText tiName = ViewBindings.findChildViewById(rootView, id);
      if (tiName == null) {
        break missingId;
      }

      id = R.id.tiNumber;
      TextInputEditText tiNumber = ViewBindings.findChildViewById(rootView, id);
      if (tiNumber == null) {
        break missingId;
      }

      id = R.id.tiRegime;
      TextInputEditText tiRegime = ViewBindings.findChildViewById(rootView, id);
      if (tiRegime == null) {
        break missingId;
      }

      id = R.id.tiTypeID;
      TextInputEditText tiTypeID = ViewBindings.findChildViewById(rootView, id);
      if (tiTypeID == null) {
        break missingId;
      }

      id = R.id.tiTypePerson;
      TextInputEditText tiTypePerson = ViewBindings.findChildViewById(rootView, id);
      if (tiTypePerson == null) {
        break missingId;
      }

      id = R.id.tilLast;
      TextInputLayout tilLast = ViewBindings.findChildViewById(rootView, id);
      if (tilLast == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tilNumber;
      TextInputLayout tilNumber = ViewBindings.findChildViewById(rootView, id);
      if (tilNumber == null) {
        break missingId;
      }

      id = R.id.tilRegime;
      TextInputLayout tilRegime = ViewBindings.findChildViewById(rootView, id);
      if (tilRegime == null) {
        break missingId;
      }

      id = R.id.tilTypeID;
      TextInputLayout tilTypeID = ViewBindings.findChildViewById(rootView, id);
      if (tilTypeID == null) {
        break missingId;
      }

      id = R.id.tilTypePerson;
      TextInputLayout tilTypePerson = ViewBindings.findChildViewById(rootView, id);
      if (tilTypePerson == null) {
        break missingId;
      }

      id = R.id.tvAddNew;
      TextView tvAddNew = ViewBindings.findChildViewById(rootView, id);
      if (tvAddNew == null) {
        break missingId;
      }

      id = R.id.tvIdentificationNumber;
      TextView tvIdentificationNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentificationNumber == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the unchecked cast throws
      // ClassCastException if the root is not a NestedScrollView.
      return new FragmentTaxBinding((NestedScrollView) rootView, rvIdentifications, tiLast, tiName,
          tiNumber, tiRegime, tiTypeID, tiTypePerson, tilLast, tilName, tilNumber, tilRegime,
          tilTypeID, tilTypePerson, tvAddNew, tvIdentificationNumber, tvSubtitle, tvTitle);
    }
    // The name has the form "package:type/entry", for example "com.sollezo.tickets:id/tiName"
    // when tiName is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
