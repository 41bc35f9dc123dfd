/*
 * Gives typed access to the fragment_seat_extras layout: a NestedScrollView root with a CardView,
 * two RecyclerViews and three TextViews. The inflate overloads build the tree and pass its root to
 * bind. bind looks up six children by id in field order and throws on the first missing one, so a
 * returned binding never has a null field.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

public final class FragmentSeatExtrasBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final CardView cvPurchaseExtras;

  @NonNull
  public final RecyclerView rvPurchaseExtras;

  @NonNull
  public final RecyclerView rvSeatExtras;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPurchaseTitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind after all six lookups succeed.
   */
  private FragmentSeatExtrasBinding(@NonNull NestedScrollView rootView,
      @NonNull CardView cvPurchaseExtras, @NonNull RecyclerView rvPurchaseExtras,
      @NonNull RecyclerView rvSeatExtras, @NonNull TextView tvMessage,
      @NonNull TextView tvPurchaseTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cvPurchaseExtras = cvPurchaseExtras;
    this.rvPurchaseExtras = rvPurchaseExtras;
    this.rvSeatExtras = rvSeatExtras;
    this.tvMessage = tvMessage;
    this.tvPurchaseTitle = tvPurchaseTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSeatExtrasBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSeatExtrasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind always receives the layout's root rather than the
    // parent. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_seat_extras, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSeatExtrasBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.cvPurchaseExtras;
      // The generic result is cast to CardView here. Another view type at this id throws
      // ClassCastException rather than reporting a missing id.
      CardView cvPurchaseExtras = ViewBindings.findChildViewById(rootView, id);
      if (cvPurchaseExtras == null) {
        break missingId;
      }

      id = R.id.rvPurchaseExtras;
      RecyclerView rvPurchaseExtras = ViewBindings.findChildViewById(rootView, id);
      if (rvPurchaseExtras == null) {
        break missingId;
      }

      id = R.id.rvSeatExtras;
      RecyclerView rvSeatExtras = ViewBindings.findChildViewById(rootView, id);
      if (rvSeatExtras == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvPurchaseTitle;
      TextView tvPurchaseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to NestedScrollView only after every lookup passes. A different root type
      // throws ClassCastException here.
      return new FragmentSeatExtrasBinding((NestedScrollView) rootView, cvPurchaseExtras,
          rvPurchaseExtras, rvSeatExtras, tvMessage, tvPurchaseTitle, tvTitle);
    }
    // For example, if rvSeatExtras is absent, id still holds R.id.rvSeatExtras and its resource
    // name goes into the message. tvMessage and the later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
