/*
 * Binds the fragment_bm_login layout: inflate creates the tree, and bind fetches its thirteen
 * required children, among them the otpPhone EditText, rgMain with the rbSms and rbWhatsapp
 * buttons, and btnSendSms, then stores them in final public fields. Lookup runs in a fixed order
 * and stops at the first absent id, which a NullPointerException reports by resource name, so an
 * instance never holds a null view. The class keeps no other state and sets no text or listeners;
 * callers work with the views directly.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentBmLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSendSms;

  @NonNull
  public final TextView otpCountryCode;

  @NonNull
  public final TextView otpMessage;

  @NonNull
  public final TextView otpMessage2;

  /**
   * The EditText is stored as is; reading or checking its text happens outside this class.
   */
  @NonNull
  public final EditText otpPhone;

  @NonNull
  public final MaterialCardView otpPhoneCard;

  @NonNull
  public final TextView otpTitle;

  /**
   * Typed as a plain View, so only general View operations are available without a cast.
   */
  @NonNull
  public final View otpphoneDivider;

  /**
   * rbSms and rbWhatsapp are fetched by their own ids like every other view; this class does not
   * link them to rgMain.
   */
  @NonNull
  public final RadioButton rbSms;

  @NonNull
  public final RadioButton rbWhatsapp;

  @NonNull
  public final RadioGroup rgMain;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvErro;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private FragmentBmLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSendSms, @NonNull TextView otpCountryCode,
      @NonNull TextView otpMessage, @NonNull TextView otpMessage2, @NonNull EditText otpPhone,
      @NonNull MaterialCardView otpPhoneCard, @NonNull TextView otpTitle,
      @NonNull View otpphoneDivider, @NonNull RadioButton rbSms, @NonNull RadioButton rbWhatsapp,
      @NonNull RadioGroup rgMain, @NonNull TextView tvAppVersion, @NonNull TextView tvErro) {
    this.rootView = rootView;
    this.btnSendSms = btnSendSms;
    this.otpCountryCode = otpCountryCode;
    this.otpMessage = otpMessage;
    this.otpMessage2 = otpMessage2;
    this.otpPhone = otpPhone;
    this.otpPhoneCard = otpPhoneCard;
    this.otpTitle = otpTitle;
    this.otpphoneDivider = otpphoneDivider;
    this.rbSms = rbSms;
    this.rbWhatsapp = rbWhatsapp;
    this.rgMain = rgMain;
    this.tvAppVersion = tvAppVersion;
    this.tvErro = tvErro;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received and cast.
    return rootView;
  }

  @NonNull
  public static FragmentBmLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static FragmentBmLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the result is the layout root rather than parent, which is
    // what bind expects; parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.fragment_bm_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in declaration order, setting id before each step. Example: if rgMain is
   * absent, the lookups from btnSendSms through rbWhatsapp succeed, id becomes R.id.rgMain, the
   * null result breaks out, and the exception names rgMain; tvAppVersion and tvErro are never
   * searched.
   */
  @NonNull
  public static FragmentBmLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btnSendSms;
      MaterialButton btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.otpCountryCode;
      TextView otpCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (otpCountryCode == null) {
        break missingId;
      }

      id = R.id.otpMessage;
      TextView otpMessage = ViewBindings.findChildViewById(rootView, id);
      if (otpMessage == null) {
        break missingId;
      }

      id = R.id.otpMessage2;
      TextView otpMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (otpMessage2 == null) {
        break missingId;
      }

      id = R.id.otpPhone;
      EditText otpPhone = ViewBindings.findChildViewById(rootView, id);
      if (otpPhone == null) {
        break missingId;
      }

      id = R.id.otpPhoneCard;
      MaterialCardView otpPhoneCard = ViewBindings.findChildViewById(rootView, id);
      if (otpPhoneCard == null) {
        break missingId;
      }

      id = R.id.otpTitle;
      TextView otpTitle = ViewBindings.findChildViewById(rootView, id);
      if (otpTitle == null) {
        break missingId;
      }

      // The result is assigned to View, so a view of any class that carries this id satisfies the
      // lookup.
      id = R.id.otpphoneDivider;
      View otpphoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (otpphoneDivider == null) {
        break missingId;
      }

      id = R.id.rbSms;
      RadioButton rbSms = ViewBindings.findChildViewById(rootView, id);
      if (rbSms == null) {
        break missingId;
      }

      id = R.id.rbWhatsapp;
      RadioButton rbWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (rbWhatsapp == null) {
        break missingId;
      }

      id = R.id.rgMain;
      RadioGroup rgMain = ViewBindings.findChildViewById(rootView, id);
      if (rgMain == null) {
        break missingId;
      }

      id = R.id.tvAppVersion;
      TextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tvErro;
      TextView tvErro = ViewBindings.findChildViewById(rootView, id);
      if (tvErro == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; rootView must be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new FragmentBmLoginBinding((ConstraintLayout) rootView, btnSendSms, otpCountryCode,
          otpMessage, otpMessage2, otpPhone, otpPhoneCard, otpTitle, otpphoneDivider, rbSms,
          rbWhatsapp, rgMain, tvAppVersion, tvErro);
    }
    // Converts the id held at the failed step into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
