/*
 * Binds the fragment_unnumbered_section layout, whose root is a ConstraintLayout, to eight typed
 * fields: two ImageViews (btnAdd, btnSubstract) and six TextViews. inflate creates the tree and
 * forwards it to bind. bind looks the eight children up in the order the fields are declared and
 * stops at the first one not found; otherwise it passes all of them to the private constructor. No
 * field is reassigned after construction, so the binding reflects one view tree for its whole
 * life.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

public final class FragmentUnnumberedSectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnAdd;

  @NonNull
  public final ImageView btnSubstract;

  @NonNull
  public final TextView tvAvailableSeats;

  @NonNull
  public final TextView tvQuantity;

  @NonNull
  public final TextView tvQuantityHeader;

  @NonNull
  public final TextView tvSeatPrice;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvZone;

  private FragmentUnnumberedSectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnAdd, @NonNull ImageView btnSubstract,
      @NonNull TextView tvAvailableSeats, @NonNull TextView tvQuantity,
      @NonNull TextView tvQuantityHeader, @NonNull TextView tvSeatPrice, @NonNull TextView tvSection,
      @NonNull TextView tvZone) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnSubstract = btnSubstract;
    this.tvAvailableSeats = tvAvailableSeats;
    this.tvQuantity = tvQuantity;
    this.tvQuantityHeader = tvQuantityHeader;
    this.tvSeatPrice = tvSeatPrice;
    this.tvSection = tvSection;
    this.tvZone = tvZone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUnnumberedSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root returned here belongs to no container, and the caller must add it somewhere if it
    // is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUnnumberedSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return parent instead of the
    // new root; the optional addView below does the attach once the root is in hand.
    View root = inflater.inflate(R.layout.fragment_unnumbered_section, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUnnumberedSectionBinding bind(@NonNull View rootView) {
    int id;
    // If btnAdd is present but btnSubstract is absent, id equals R.id.btnSubstract when the break
    // leaves the block, and the six TextViews are not searched.
    missingId: {
      id = R.id.btnAdd;
      // A match must be a descendant of rootView; a view with the btnAdd ID that is not an
      // ImageView causes ClassCastException at this assignment.
      ImageView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnSubstract;
      ImageView btnSubstract = ViewBindings.findChildViewById(rootView, id);
      if (btnSubstract == null) {
        break missingId;
      }

      id = R.id.tvAvailableSeats;
      TextView tvAvailableSeats = ViewBindings.findChildViewById(rootView, id);
      if (tvAvailableSeats == null) {
        break missingId;
      }

      id = R.id.tvQuantity;
      TextView tvQuantity = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantity == null) {
        break missingId;
      }

      id = R.id.tvQuantityHeader;
      TextView tvQuantityHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantityHeader == null) {
        break missingId;
      }

      id = R.id.tvSeatPrice;
      TextView tvSeatPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatPrice == null) {
        break missingId;
      }

      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // Only reached after all eight finds returned non-null.
      return new FragmentUnnumberedSectionBinding((ConstraintLayout) rootView, btnAdd, btnSubstract,
          tvAvailableSeats, tvQuantity, tvQuantityHeader, tvSeatPrice, tvSection, tvZone);
    }
    // Turns the numeric ID into a readable name such as "com.sollezo.tickets:id/tvZone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
