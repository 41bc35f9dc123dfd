/*
 * Binds the fragment_bm_phone_login layout to eight required child views, among them etPhone,
 * btnSend and ivBack. A caller gets an instance from inflate, which creates the tree and calls
 * bind, or from bind on an existing root. bind checks each id in declaration order and throws with
 * the resource name of the first missing id. The resulting fields are final and never null, and
 * the class sets no text, listeners or visibility of its own.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentBmPhoneLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final EditText etPhone;

  /**
   * An ImageView rather than a button; any click handling must be attached by the caller.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MaterialCardView phoneCard;

  /**
   * Typed as a plain View, so the lookup accepts whatever view class carries this id.
   */
  @NonNull
  public final View phoneDivider;

  @NonNull
  public final TextView tvCountryCode;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMessage2;

  /**
   * Private, so instances come only from bind, once all eight views are found.
   */
  private FragmentBmPhoneLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull EditText etPhone, @NonNull ImageView ivBack,
      @NonNull MaterialCardView phoneCard, @NonNull View phoneDivider,
      @NonNull TextView tvCountryCode, @NonNull TextView tvMessage, @NonNull TextView tvMessage2) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.phoneCard = phoneCard;
    this.phoneDivider = phoneDivider;
    this.tvCountryCode = tvCountryCode;
    this.tvMessage = tvMessage;
    this.tvMessage2 = tvMessage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmPhoneLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static FragmentBmPhoneLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root, not parent, is returned and passed to
    // bind.
    View root = inflater.inflate(R.layout.fragment_bm_phone_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmPhoneLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id first, so a failure leaves id on the missing view. Example: if etPhone is
    // absent, btnSend is found, id moves to R.id.etPhone, the null result breaks out, and the
    // error names etPhone; the later lookups never run.
    missingId: {
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.phoneCard;
      MaterialCardView phoneCard = ViewBindings.findChildViewById(rootView, id);
      if (phoneCard == null) {
        break missingId;
      }

      id = R.id.phoneDivider;
      View phoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (phoneDivider == null) {
        break missingId;
      }

      id = R.id.tvCountryCode;
      TextView tvCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCountryCode == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMessage2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires a ConstraintLayout root.
      return new FragmentBmPhoneLoginBinding((ConstraintLayout) rootView, btnSend, etPhone, ivBack,
          phoneCard, phoneDivider, tvCountryCode, tvMessage, tvMessage2);
    }
    // Names the missing view by resource name instead of returning a binding with a gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
