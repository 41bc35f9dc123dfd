/*
 * Holds typed references to the views of the ticket_before layout, whose root is a ScrollView.
 * Callers get an instance from inflate, which inflates that layout and hands the new root to bind,
 * or by calling bind directly on a view already inflated from it. bind looks up each required
 * child by resource id in a fixed sequence, and builds the binding only when every lookup
 * succeeds. The first id that is not found ends the search with a NullPointerException naming that
 * id. The constructor is private and every field is final, so an instance is fully populated once
 * bind returns it.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * Implements ViewBinding by keeping the inflated root plus one public final reference per
 * looked-up child, so callers read views as fields instead of calling findViewById themselves.
 */
public final class TicketBeforeBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind casts it to ScrollView, so a layout whose root
   * is another type fails there, not here.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field has the same name as the id bind finds it by, here R.id.Titulo. Renaming an
   * id in the layout changes the field name that callers use.
   */
  @NonNull
  public final TextView Titulo;

  @NonNull
  public final ImageButton btnTransfer;

  @NonNull
  public final ImageButton btnback;

  /**
   * Typed as ConstraintLayout because bind assigns the lookup result to this type. If the layout
   * declares a different class under this id, the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clGoogleWallet;

  @NonNull
  public final TextView costos;

  @NonNull
  public final TextView dinamicadvertence;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView errortexttransfer;

  @NonNull
  public final ImageView imgError;

  /**
   * Uses GifImageView from the pl.droidsonroids.gif library, so the layout element with id
   * imgsuccess must be that class or a subclass. A plain ImageView there makes bind throw a
   * ClassCastException.
   */
  @NonNull
  public final GifImageView imgsuccess;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView ivBarcode;

  @NonNull
  public final ImageView ivSollezo;

  @NonNull
  public final ImageView ivGoogleWallet;

  @NonNull
  public final TextView ivtextCode;

  @NonNull
  public final LinearLayout ltransfer;

  @NonNull
  public final TextView otro;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout succeslayout;

  @NonNull
  public final TextView texttransfer;

  @NonNull
  public final ConstraintLayout ticketConstrainLayout;

  @NonNull
  public final TextView tvBarcode;

  @NonNull
  public final TextView tvClass;

  @NonNull
  public final TextView tvClassHeader;

  @NonNull
  public final TextView tvCommission;

  @NonNull
  public final TextView tvCommissionHeader;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvDoor;

  @NonNull
  public final TextView tvDoorHeader;

  @NonNull
  public final TextView tvEvent;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceHeader;

  @NonNull
  public final TextView tvPurchaseCode;

  @NonNull
  public final TextView tvPurchaseNumber;

  @NonNull
  public final TextView tvPurchaseNumberHeader;

  @NonNull
  public final TextView tvRecive;

  @NonNull
  public final TextView tvSeat;

  @NonNull
  public final TextView tvSeatHeader;

  @NonNull
  public final TextView tvSection;

  @NonNull
  public final TextView tvSectionHeader;

  @NonNull
  public final TextView tvToggleBarcode;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeHeader;

  @NonNull
  public final TextView tvVenue;

  @NonNull
  public final TextView tvZone;

  @NonNull
  public final TextView tvZoneHeader;

  /**
   * A ConstraintLayout Guideline is still a View in the hierarchy, so bind finds it and requires
   * it like the visible children.
   */
  @NonNull
  public final Guideline verticalGuideline;

  @NonNull
  public final LinearLayout viewError;

  @NonNull
  public final LinearLayout viewErrorContent;

  @NonNull
  public final LinearLayout viewtickettransfer;

  /**
   * Takes one argument per field, in the same order as the call in bind. Most parameters are
   * TextView, so swapping two of them still compiles but wires each field to the other's view.
   * Keep this list and the call in bind in step.
   */
  private TicketBeforeBinding(@NonNull ScrollView rootView, @NonNull TextView Titulo,
      @NonNull ImageButton btnTransfer, @NonNull ImageButton btnback,
      @NonNull ConstraintLayout clGoogleWallet, @NonNull TextView costos,
      @NonNull TextView dinamicadvertence, @NonNull TextView errorText,
      @NonNull TextView errortexttransfer, @NonNull ImageView imgError,
      @NonNull GifImageView imgsuccess, @NonNull TextView info, @NonNull ImageView ivBarcode,
      @NonNull ImageView ivSollezo, @NonNull ImageView ivGoogleWallet,
      @NonNull TextView ivtextCode, @NonNull LinearLayout ltransfer, @NonNull TextView otro,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout succeslayout,
      @NonNull TextView texttransfer, @NonNull ConstraintLayout ticketConstrainLayout,
      @NonNull TextView tvBarcode, @NonNull TextView tvClass, @NonNull TextView tvClassHeader,
      @NonNull TextView tvCommission, @NonNull TextView tvCommissionHeader,
      @NonNull TextView tvDateTime, @NonNull TextView tvDoor, @NonNull TextView tvDoorHeader,
      @NonNull TextView tvEvent, @NonNull TextView tvPrice, @NonNull TextView tvPriceHeader,
      @NonNull TextView tvPurchaseCode, @NonNull TextView tvPurchaseNumber,
      @NonNull TextView tvPurchaseNumberHeader, @NonNull TextView tvRecive,
      @NonNull TextView tvSeat, @NonNull TextView tvSeatHeader, @NonNull TextView tvSection,
      @NonNull TextView tvSectionHeader, @NonNull TextView tvToggleBarcode,
      @NonNull TextView tvType, @NonNull TextView tvTypeHeader, @NonNull TextView tvVenue,
      @NonNull TextView tvZone, @NonNull TextView tvZoneHeader,
      @NonNull Guideline verticalGuideline, @NonNull LinearLayout viewError,
      @NonNull LinearLayout viewErrorContent, @NonNull LinearLayout viewtickettransfer) {
    this.rootView = rootView;
    this.Titulo = Titulo;
    this.btnTransfer = btnTransfer;
    this.btnback = btnback;
    this.clGoogleWallet = clGoogleWallet;
    this.costos = costos;
    this.dinamicadvertence = dinamicadvertence;
    this.errorText = errorText;
    this.errortexttransfer = errortexttransfer;
    this.imgError = imgError;
    this.imgsuccess = imgsuccess;
    this.info = info;
    this.ivBarcode = ivBarcode;
    this.ivSollezo = ivSollezo;
    this.ivGoogleWallet = ivGoogleWallet;
    this.ivtextCode = ivtextCode;
    this.ltransfer = ltransfer;
    this.otro = otro;
    this.progressBar = progressBar;
    this.succeslayout = succeslayout;
    this.texttransfer = texttransfer;
    this.ticketConstrainLayout = ticketConstrainLayout;
    this.tvBarcode = tvBarcode;
    this.tvClass = tvClass;
    this.tvClassHeader = tvClassHeader;
    this.tvCommission = tvCommission;
    this.tvCommissionHeader = tvCommissionHeader;
    this.tvDateTime = tvDateTime;
    this.tvDoor = tvDoor;
    this.tvDoorHeader = tvDoorHeader;
    this.tvEvent = tvEvent;
    this.tvPrice = tvPrice;
    this.tvPriceHeader = tvPriceHeader;
    this.tvPurchaseCode = tvPurchaseCode;
    this.tvPurchaseNumber = tvPurchaseNumber;
    this.tvPurchaseNumberHeader = tvPurchaseNumberHeader;
    this.tvRecive = tvRecive;
    this.tvSeat = tvSeat;
    this.tvSeatHeader = tvSeatHeader;
    this.tvSection = tvSection;
    this.tvSectionHeader = tvSectionHeader;
    this.tvToggleBarcode = tvToggleBarcode;
    this.tvType = tvType;
    this.tvTypeHeader = tvTypeHeader;
    this.tvVenue = tvVenue;
    this.tvZone = tvZone;
    this.tvZoneHeader = tvZoneHeader;
    this.verticalGuideline = verticalGuideline;
    this.viewError = viewError;
    this.viewErrorContent = viewErrorContent;
    this.viewtickettransfer = viewtickettransfer;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView return type, so callers can use
   * scroll methods without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. With a null parent the inflater has no ViewGroup to
   * build LayoutParams from, so the root's layout_ attributes are not applied. Use the
   * three-argument form when the eventual parent is known.
   */
  @NonNull
  public static TicketBeforeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketBeforeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attachToParent is true. The parent still lets the
    // inflater build matching LayoutParams, and the call returns the inflated root rather than the
    // parent, which bind needs.
    View root = inflater.inflate(R.layout.ticket_before, parent, false);
    // Attaching is done by hand after inflation. attachToParent true with a null parent therefore
    // fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent at this point when attaching was requested. A missing
    // child then makes bind throw after the view was added.
    return bind(root);
  }

  /**
   * Precondition: rootView must be a ScrollView whose subtree holds every id looked up below, each
   * of the expected class. A missing id raises a NullPointerException naming it, a wrong class
   * raises a ClassCastException, and a non-ScrollView root raises a ClassCastException only after
   * all lookups succeed.
   */
  @NonNull
  public static TicketBeforeBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed, which the code after the block turns into a name.
    int id;
    // Every failed lookup breaks out of this block and skips the return inside it. Reaching the
    // code after the block therefore always means some required view was absent.
    missingId: {
      // Ids are checked one at a time in this fixed sequence. When several views are missing, only
      // the first one in the sequence is reported.
      id = R.id.Titulo;
      // findChildViewById searches the views below rootView and returns null when nothing carries
      // the id. The generic result is cast to the assigned type, so a view of the wrong class
      // throws instead of yielding null.
      TextView Titulo = ViewBindings.findChildViewById(rootView, id);
      if (Titulo == null) {
        break missingId;
      }

      id = R.id.btnTransfer;
      ImageButton btnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (btnTransfer == null) {
        break missingId;
      }

      id = R.id.btnback;
      ImageButton btnback = ViewBindings.findChildViewById(rootView, id);
      if (btnback == null) {
        break missingId;
      }

      id = R.id.clGoogleWallet;
      ConstraintLayout clGoogleWallet = ViewBindings.findChildViewById(rootView, id);
      if (clGoogleWallet == null) {
        break missingId;
      }

      id = R.id.costos;
      TextView costos = ViewBindings.findChildViewById(rootView, id);
      if (costos == null) {
        break missingId;
      }

      id = R.id.dinamicadvertence;
      TextView dinamicadvertence = ViewBindings.findChildViewById(rootView, id);
      if (dinamicadvertence == null) {
        break missingId;
      }

      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.errortexttransfer;
      TextView errortexttransfer = ViewBindings.findChildViewById(rootView, id);
      if (errortexttransfer == null) {
        break missingId;
      }

      id = R.id.imgError;
      ImageView imgError = ViewBindings.findChildViewById(rootView, id);
      if (imgError == null) {
        break missingId;
      }

      id = R.id.imgsuccess;
      // The cast to GifImageView happens here. If the layout holds a plain ImageView under this
      // id, bind throws ClassCastException rather than reporting a missing id.
      GifImageView imgsuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgsuccess == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.ivBarcode;
      ImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      id = R.id.ivSollezo;
      ImageView ivSollezo = ViewBindings.findChildViewById(rootView, id);
      if (ivSollezo == null) {
        break missingId;
      }

      id = R.id.ivGoogleWallet;
      ImageView ivGoogleWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivGoogleWallet == null) {
        break missingId;
      }

      id = R.id.ivtextCode;
      TextView ivtextCode = ViewBindings.findChildViewById(rootView, id);
      if (ivtextCode == null) {
        break missingId;
      }

      id = R.id.ltransfer;
      LinearLayout ltransfer = ViewBindings.findChildViewById(rootView, id);
      if (ltransfer == null) {
        break missingId;
      }

      id = R.id.otro;
      TextView otro = ViewBindings.findChildViewById(rootView, id);
      if (otro == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.succeslayout;
      LinearLayout succeslayout = ViewBindings.findChildViewById(rootView, id);
      if (succeslayout == null) {
        break missingId;
      }

      id = R.id.texttransfer;
      TextView texttransfer = ViewBindings.findChildViewById(rootView, id);
      if (texttransfer == null) {
        break missingId;
      }

      // The type here must match the ticketConstrainLayout field and constructor parameter, or the
      // constructor call below no longer compiles.
      id = R.id.ticketConstrainLayout;
      ConstraintLayout ticketConstrainLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketConstrainLayout == null) {
        break missingId;
      }

      id = R.id.tvBarcode;
      TextView tvBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcode == null) {
        break missingId;
      }

      id = R.id.tvClass;
      TextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tvClassHeader;
      TextView tvClassHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvClassHeader == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      TextView tvCommission = ViewBindings.findChildViewById(rootView, id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvCommissionHeader;
      TextView tvCommissionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionHeader == null) {
        break missingId;
      }

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvDoor;
      TextView tvDoor = ViewBindings.findChildViewById(rootView, id);
      if (tvDoor == null) {
        break missingId;
      }

      id = R.id.tvDoorHeader;
      TextView tvDoorHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvDoorHeader == null) {
        break missingId;
      }

      id = R.id.tvEvent;
      TextView tvEvent = ViewBindings.findChildViewById(rootView, id);
      if (tvEvent == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvPriceHeader;
      TextView tvPriceHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceHeader == null) {
        break missingId;
      }

      id = R.id.tvPurchaseCode;
      TextView tvPurchaseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseCode == null) {
        break missingId;
      }

      id = R.id.tvPurchaseNumber;
      TextView tvPurchaseNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseNumber == null) {
        break missingId;
      }

      id = R.id.tvPurchaseNumberHeader;
      TextView tvPurchaseNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseNumberHeader == null) {
        break missingId;
      }

      id = R.id.tvRecive;
      TextView tvRecive = ViewBindings.findChildViewById(rootView, id);
      if (tvRecive == null) {
        break missingId;
      }

      id = R.id.tvSeat;
      TextView tvSeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSeat == null) {
        break missingId;
      }

      id = R.id.tvSeatHeader;
      TextView tvSeatHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSeatHeader == null) {
        break missingId;
      }

      id = R.id.tvSection;
      TextView tvSection = ViewBindings.findChildViewById(rootView, id);
      if (tvSection == null) {
        break missingId;
      }

      id = R.id.tvSectionHeader;
      TextView tvSectionHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionHeader == null) {
        break missingId;
      }

      id = R.id.tvToggleBarcode;
      TextView tvToggleBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvToggleBarcode == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tvTypeHeader;
      TextView tvTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeHeader == null) {
        break missingId;
      }

      id = R.id.tvVenue;
      TextView tvVenue = ViewBindings.findChildViewById(rootView, id);
      if (tvVenue == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      id = R.id.tvZoneHeader;
      TextView tvZoneHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneHeader == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      // Guideline is looked up and null-checked like any other view. Removing the guideline from
      // the layout makes bind fail even though it draws nothing.
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.viewError;
      LinearLayout viewError = ViewBindings.findChildViewById(rootView, id);
      if (viewError == null) {
        break missingId;
      }

      id = R.id.viewErrorContent;
      LinearLayout viewErrorContent = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorContent == null) {
        break missingId;
      }

      id = R.id.viewtickettransfer;
      LinearLayout viewtickettransfer = ViewBindings.findChildViewById(rootView, id);
      if (viewtickettransfer == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The ScrollView cast is the last
      // check, and the arguments follow the constructor's parameter order exactly.
      return new TicketBeforeBinding((ScrollView) rootView, Titulo, btnTransfer, btnback,
          clGoogleWallet, costos, dinamicadvertence, errorText, errortexttransfer, imgError,
          imgsuccess, info, ivBarcode, ivSollezo, ivGoogleWallet, ivtextCode, ltransfer, otro,
          progressBar, succeslayout, texttransfer, ticketConstrainLayout, tvBarcode, tvClass,
          tvClassHeader, tvCommission, tvCommissionHeader, tvDateTime, tvDoor, tvDoorHeader, tvEvent,
          tvPrice, tvPriceHeader, tvPurchaseCode, tvPurchaseNumber, tvPurchaseNumberHeader, tvRecive,
          tvSeat, tvSeatHeader, tvSection, tvSectionHeader, tvToggleBarcode, tvType, tvTypeHeader,
          tvVenue, tvZone, tvZoneHeader, verticalGuideline, viewError, viewErrorContent,
          viewtickettransfer);
    }
    // Converts the failing numeric id into its resource name, a string of the form
    // package:id/entry. For example, when tvZone is absent, id holds R.id.tvZone and the name ends
    // in :id/tvZone.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with a message such as "Missing required view with ID:
    // <package>:id/tvZone", so the log names the missing layout element rather than a bare number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
