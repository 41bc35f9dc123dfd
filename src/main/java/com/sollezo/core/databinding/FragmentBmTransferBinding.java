/*
 * Inflates or wraps the fragment_bm_transfer layout and exposes its ScrollView root and 24 child
 * views as final fields. Both inflate overloads end in bind, which resolves each id in turn and
 * builds the binding only when every one is found; the first absent id is named in a
 * NullPointerException. Each lookup also fixes the class the layout must use under that id, so
 * changing a widget type in the layout means changing its field type here. An instance only
 * references views and sets no listeners or values.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import pl.droidsonroids.gif.GifImageView;

public final class FragmentBmTransferBinding implements ViewBinding {
  /**
   * The root is a ScrollView, so getRoot returns the scroll container and bind requires that class
   * for the view it receives.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The field keeps the layout id's capital T; it is a TextView, separate from tvTitleMain, and
   * both must exist.
   */
  @NonNull
  public final TextView Titulo;

  /**
   * Typed MaterialButton: a plain Button under this id fails in bind with ClassCastException
   * rather than with the missing-view error.
   */
  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final ImageButton btnShowMore;

  @NonNull
  public final ImageButton btnbacktransfer;

  @NonNull
  public final ImageButton btncontact;

  /**
   * circlecheck must be a CheckBox, while rbTickets further down must be a RadioButton; each is
   * looked up on its own.
   */
  @NonNull
  public final CheckBox circlecheck;

  /**
   * Typed CardView, so a MaterialCardView in the layout also satisfies it, while
   * otpPhoneCardtransfer requires MaterialCardView or a subclass.
   */
  @NonNull
  public final CardView cvMain;

  /**
   * Uses the pl.droidsonroids.gif GifImageView; the layout must declare that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final GifImageView imgsuccess;

  @NonNull
  public final TextView otpCountryCode;

  @NonNull
  public final EditText otpPhone;

  @NonNull
  public final MaterialCardView otpPhoneCardtransfer;

  @NonNull
  public final TextView otpTitle;

  /**
   * Both divider fields are plain View, so any widget class under those ids passes; only their
   * presence is checked.
   */
  @NonNull
  public final View otpphoneDivider;

  @NonNull
  public final View otpphoneDividertwo;

  @NonNull
  public final RadioButton rbTickets;

  @NonNull
  public final RecyclerView rvTranferDetails;

  @NonNull
  public final LinearLayout succeslayouttrasnsfer;

  @NonNull
  public final TextView textCheck;

  @NonNull
  public final TextView tvActionIrreversible;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvFanIDRequired;

  @NonNull
  public final TextView tvOrder;

  /**
   * Typed TextView like tvOrder, so the view under this id must be a TextView or subclass, not a
   * layout container.
   */
  @NonNull
  public final TextView tvOrderLayout;

  @NonNull
  public final TextView tvTitleMain;

  /**
   * Private, so instances come only from bind after all 24 views are found, which keeps every
   * field non-null.
   */
  private FragmentBmTransferBinding(@NonNull ScrollView rootView, @NonNull TextView Titulo,
      @NonNull MaterialButton btnSend, @NonNull ImageButton btnShowMore,
      @NonNull ImageButton btnbacktransfer, @NonNull ImageButton btncontact,
      @NonNull CheckBox circlecheck, @NonNull CardView cvMain, @NonNull GifImageView imgsuccess,
      @NonNull TextView otpCountryCode, @NonNull EditText otpPhone,
      @NonNull MaterialCardView otpPhoneCardtransfer, @NonNull TextView otpTitle,
      @NonNull View otpphoneDivider, @NonNull View otpphoneDividertwo,
      @NonNull RadioButton rbTickets, @NonNull RecyclerView rvTranferDetails,
      @NonNull LinearLayout succeslayouttrasnsfer, @NonNull TextView textCheck,
      @NonNull TextView tvActionIrreversible, @NonNull TextView tvDate,
      @NonNull TextView tvFanIDRequired, @NonNull TextView tvOrder, @NonNull TextView tvOrderLayout,
      @NonNull TextView tvTitleMain) {
    this.rootView = rootView;
    this.Titulo = Titulo;
    this.btnSend = btnSend;
    this.btnShowMore = btnShowMore;
    this.btnbacktransfer = btnbacktransfer;
    this.btncontact = btncontact;
    this.circlecheck = circlecheck;
    this.cvMain = cvMain;
    this.imgsuccess = imgsuccess;
    this.otpCountryCode = otpCountryCode;
    this.otpPhone = otpPhone;
    this.otpPhoneCardtransfer = otpPhoneCardtransfer;
    this.otpTitle = otpTitle;
    this.otpphoneDivider = otpphoneDivider;
    this.otpphoneDividertwo = otpphoneDividertwo;
    this.rbTickets = rbTickets;
    this.rvTranferDetails = rvTranferDetails;
    this.succeslayouttrasnsfer = succeslayouttrasnsfer;
    this.textCheck = textCheck;
    this.tvActionIrreversible = tvActionIrreversible;
    this.tvDate = tvDate;
    this.tvFanIDRequired = tvFanIDRequired;
    this.tvOrder = tvOrder;
    this.tvOrderLayout = tvOrderLayout;
    this.tvTitleMain = tvTitleMain;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBmTransferBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach; the root ScrollView's layout_ attributes have no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBmTransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent lets the inflater build matching layout params while attaching stays manual,
    // so the view passed to bind is the ScrollView, not the parent.
    View root = inflater.inflate(R.layout.fragment_bm_transfer, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBmTransferBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error below.
    int id;
    missingId: {
      // Views are looked up in the order of the constructor's parameters, so a layout missing both
      // Titulo and tvDate reports Titulo.
      id = R.id.Titulo;
      TextView Titulo = ViewBindings.findChildViewById(rootView, id);
      if (Titulo == null) {
        break missingId;
      }

      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnShowMore;
      ImageButton btnShowMore = ViewBindings.findChildViewById(rootView, id);
      if (btnShowMore == null) {
        break missingId;
      }

      id = R.id.btnbacktransfer;
      ImageButton btnbacktransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnbacktransfer == null) {
        break missingId;
      }

      id = R.id.btncontact;
      ImageButton btncontact = ViewBindings.findChildViewById(rootView, id);
      if (btncontact == null) {
        break missingId;
      }

      id = R.id.circlecheck;
      CheckBox circlecheck = ViewBindings.findChildViewById(rootView, id);
      if (circlecheck == null) {
        break missingId;
      }

      id = R.id.cvMain;
      CardView cvMain = ViewBindings.findChildViewById(rootView, id);
      if (cvMain == null) {
        break missingId;
      }

      id = R.id.imgsuccess;
      GifImageView imgsuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgsuccess == null) {
        break missingId;
      }

      id = R.id.otpCountryCode;
      TextView otpCountryCode = ViewBindings.findChildViewById(rootView, id);
      if (otpCountryCode == null) {
        break missingId;
      }

      id = R.id.otpPhone;
      EditText otpPhone = ViewBindings.findChildViewById(rootView, id);
      if (otpPhone == null) {
        break missingId;
      }

      id = R.id.otpPhoneCardtransfer;
      MaterialCardView otpPhoneCardtransfer = ViewBindings.findChildViewById(rootView, id);
      if (otpPhoneCardtransfer == null) {
        break missingId;
      }

      id = R.id.otpTitle;
      TextView otpTitle = ViewBindings.findChildViewById(rootView, id);
      if (otpTitle == null) {
        break missingId;
      }

      id = R.id.otpphoneDivider;
      // Assigning to View involves no narrower cast, so only a missing id can fail at this lookup.
      View otpphoneDivider = ViewBindings.findChildViewById(rootView, id);
      if (otpphoneDivider == null) {
        break missingId;
      }

      id = R.id.otpphoneDividertwo;
      View otpphoneDividertwo = ViewBindings.findChildViewById(rootView, id);
      if (otpphoneDividertwo == null) {
        break missingId;
      }

      id = R.id.rbTickets;
      RadioButton rbTickets = ViewBindings.findChildViewById(rootView, id);
      if (rbTickets == null) {
        break missingId;
      }

      id = R.id.rvTranferDetails;
      RecyclerView rvTranferDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvTranferDetails == null) {
        break missingId;
      }

      id = R.id.succeslayouttrasnsfer;
      LinearLayout succeslayouttrasnsfer = ViewBindings.findChildViewById(rootView, id);
      if (succeslayouttrasnsfer == null) {
        break missingId;
      }

      // The one id that differs from its field name: the constant is text_check, so search the
      // layout for text_check rather than textCheck.
      id = R.id.text_check;
      TextView textCheck = ViewBindings.findChildViewById(rootView, id);
      if (textCheck == null) {
        break missingId;
      }

      id = R.id.tvActionIrreversible;
      TextView tvActionIrreversible = ViewBindings.findChildViewById(rootView, id);
      if (tvActionIrreversible == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvFanIDRequired;
      TextView tvFanIDRequired = ViewBindings.findChildViewById(rootView, id);
      if (tvFanIDRequired == null) {
        break missingId;
      }

      id = R.id.tvOrder;
      TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tvOrderLayout;
      TextView tvOrderLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderLayout == null) {
        break missingId;
      }

      id = R.id.tvTitleMain;
      TextView tvTitleMain = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMain == null) {
        break missingId;
      }

      // The root cast runs only after all 24 lookups pass; a root that is not a ScrollView then
      // fails with ClassCastException, not with the missing-view message.
      return new FragmentBmTransferBinding((ScrollView) rootView, Titulo, btnSend, btnShowMore,
          btnbacktransfer, btncontact, circlecheck, cvMain, imgsuccess, otpCountryCode, otpPhone,
          otpPhoneCardtransfer, otpTitle, otpphoneDivider, otpphoneDividertwo, rbTickets,
          rvTranferDetails, succeslayouttrasnsfer, textCheck, tvActionIrreversible, tvDate,
          tvFanIDRequired, tvOrder, tvOrderLayout, tvTitleMain);
    }
    // getResourceName yields the full name in package:type/entry form, so the message ends in id/
    // and the layout id, for example id/text_check for the textCheck field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
