/*
 * Gives typed access to the fragment_purchase_summary layout, a ScrollView root holding layouts,
 * buttons, text, images and a SollezoProgressView. Callers either inflate through one of the two
 * overloads or hand an existing root to bind. bind looks up twenty-three descendants by id in a
 * fixed order and throws on the first one missing, so a returned binding has every field set. The
 * root is stored twice, as rootView and as oxxoScrollView, and all fields are final and set only
 * by the private constructor.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.ui.custom.SollezoProgressView;
import com.sollezo.tickets.R;

public final class FragmentPurchaseSummaryBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout bgevento;

  @NonNull
  public final LinearLayout bgstatus;

  @NonNull
  public final ConstraintLayout btncomment;

  @NonNull
  public final Button btnorders;

  @NonNull
  public final ConstraintLayout btnrate;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView estatus;

  @NonNull
  public final TextView evento;

  @NonNull
  public final ImageView ivAddCard;

  @NonNull
  public final ImageView ivPrevious;

  @NonNull
  public final ImageView ivinfo;

  @NonNull
  public final TextView lblnorden;

  @NonNull
  public final TextView lbltotal;

  @NonNull
  public final TextView norder;

  /**
   * Not looked up as a child. bind fills it by casting the root, so it always equals rootView.
   */
  @NonNull
  public final ScrollView oxxoScrollView;

  /**
   * A custom view type that bind requires in the layout just like the platform widgets.
   */
  @NonNull
  public final SollezoProgressView progressView;

  @NonNull
  public final TextView total;

  @NonNull
  public final TextView tvAddCard;

  @NonNull
  public final TextView tvAddCardFeedback;

  @NonNull
  public final TextView tvEventInfoHeader;

  @NonNull
  public final TextView tvMessage2;

  @NonNull
  public final TextView tvMessage3;

  @NonNull
  public final TextView txtfavorite;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Arguments arrive
   * in the order bind passes them, which matches the field order.
   */
  private FragmentPurchaseSummaryBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout bgevento, @NonNull LinearLayout bgstatus,
      @NonNull ConstraintLayout btncomment, @NonNull Button btnorders,
      @NonNull ConstraintLayout btnrate, @NonNull ConstraintLayout constraint,
      @NonNull TextView description, @NonNull TextView estatus, @NonNull TextView evento,
      @NonNull ImageView ivAddCard, @NonNull ImageView ivPrevious, @NonNull ImageView ivinfo,
      @NonNull TextView lblnorden, @NonNull TextView lbltotal, @NonNull TextView norder,
      @NonNull ScrollView oxxoScrollView, @NonNull SollezoProgressView progressView,
      @NonNull TextView total, @NonNull TextView tvAddCard, @NonNull TextView tvAddCardFeedback,
      @NonNull TextView tvEventInfoHeader, @NonNull TextView tvMessage2,
      @NonNull TextView tvMessage3, @NonNull TextView txtfavorite) {
    this.rootView = rootView;
    this.bgevento = bgevento;
    this.bgstatus = bgstatus;
    this.btncomment = btncomment;
    this.btnorders = btnorders;
    this.btnrate = btnrate;
    this.constraint = constraint;
    this.description = description;
    this.estatus = estatus;
    this.evento = evento;
    this.ivAddCard = ivAddCard;
    this.ivPrevious = ivPrevious;
    this.ivinfo = ivinfo;
    this.lblnorden = lblnorden;
    this.lbltotal = lbltotal;
    this.norder = norder;
    this.oxxoScrollView = oxxoScrollView;
    this.progressView = progressView;
    this.total = total;
    this.tvAddCard = tvAddCard;
    this.tvAddCardFeedback = tvAddCardFeedback;
    this.tvEventInfoHeader = tvEventInfoHeader;
    this.tvMessage2 = tvMessage2;
    this.tvMessage3 = tvMessage3;
    this.txtfavorite = txtfavorite;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root receives its layout params. Attaching during inflation
    // would make inflate return the parent instead of the layout root, so attachment happens below
    // and bind always receives the root.
    View root = inflater.inflate(R.layout.fragment_purchase_summary, parent, false);
    // Passing attachToParent true with a null parent throws NullPointerException here, before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseSummaryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.bgevento;
      // Each findChildViewById result is cast to the declared type on assignment. A view of
      // another type at the id throws ClassCastException rather than breaking out to the
      // missing-id message.
      LinearLayout bgevento = ViewBindings.findChildViewById(rootView, id);
      if (bgevento == null) {
        break missingId;
      }

      id = R.id.bgstatus;
      LinearLayout bgstatus = ViewBindings.findChildViewById(rootView, id);
      if (bgstatus == null) {
        break missingId;
      }

      id = R.id.btncomment;
      ConstraintLayout btncomment = ViewBindings.findChildViewById(rootView, id);
      if (btncomment == null) {
        break missingId;
      }

      id = R.id.btnorders;
      Button btnorders = ViewBindings.findChildViewById(rootView, id);
      if (btnorders == null) {
        break missingId;
      }

      id = R.id.btnrate;
      ConstraintLayout btnrate = ViewBindings.findChildViewById(rootView, id);
      if (btnrate == null) {
        break missingId;
      }

      id = R.id.constraint;
      ConstraintLayout constraint = ViewBindings.findChildViewById(rootView, id);
      if (constraint == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.estatus;
      TextView estatus = ViewBindings.findChildViewById(rootView, id);
      if (estatus == null) {
        break missingId;
      }

      id = R.id.evento;
      TextView evento = ViewBindings.findChildViewById(rootView, id);
      if (evento == null) {
        break missingId;
      }

      id = R.id.ivAddCard;
      ImageView ivAddCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCard == null) {
        break missingId;
      }

      id = R.id.ivPrevious;
      ImageView ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      id = R.id.ivinfo;
      ImageView ivinfo = ViewBindings.findChildViewById(rootView, id);
      if (ivinfo == null) {
        break missingId;
      }

      id = R.id.lblnorden;
      TextView lblnorden = ViewBindings.findChildViewById(rootView, id);
      if (lblnorden == null) {
        break missingId;
      }

      id = R.id.lbltotal;
      TextView lbltotal = ViewBindings.findChildViewById(rootView, id);
      if (lbltotal == null) {
        break missingId;
      }

      id = R.id.norder;
      TextView norder = ViewBindings.findChildViewById(rootView, id);
      if (norder == null) {
        break missingId;
      }

      // No id is assigned or checked for this field. The root is cast to ScrollView, which throws
      // ClassCastException if the layout root is another type. id still holds R.id.norder, which
      // does no harm because it is reassigned before the next possible break.
      ScrollView oxxoScrollView = (ScrollView) rootView;

      id = R.id.progressView;
      // A custom view type is looked up like any other child. The layout must declare
      // SollezoProgressView or a subclass at this id.
      SollezoProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvAddCard;
      TextView tvAddCard = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCard == null) {
        break missingId;
      }

      id = R.id.tvAddCardFeedback;
      TextView tvAddCardFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tvAddCardFeedback == null) {
        break missingId;
      }

      id = R.id.tvEventInfoHeader;
      TextView tvEventInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvEventInfoHeader == null) {
        break missingId;
      }

      id = R.id.tvMessage2;
      TextView tvMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage2 == null) {
        break missingId;
      }

      id = R.id.tvMessage3;
      TextView tvMessage3 = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage3 == null) {
        break missingId;
      }

      id = R.id.txtfavorite;
      TextView txtfavorite = ViewBindings.findChildViewById(rootView, id);
      if (txtfavorite == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups found a view. The root is cast again to fill
      // the rootView field.
      return new FragmentPurchaseSummaryBinding((ScrollView) rootView, bgevento, bgstatus,
          btncomment, btnorders, btnrate, constraint, description, estatus, evento, ivAddCard,
          ivPrevious, ivinfo, lblnorden, lbltotal, norder, oxxoScrollView, progressView, total,
          tvAddCard, tvAddCardFeedback, tvEventInfoHeader, tvMessage2, tvMessage3, txtfavorite);
    }
    // Reports the first missing id in lookup order, as its full resource name, and later ids are
    // never checked. Restoring one missing view can therefore expose another on the next run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
