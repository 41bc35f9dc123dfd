/*
 * Gives typed, final references to the 33 child views of the bm_item_ticket_purchase layout and to
 * its CardView root, so code that fills the item never has to search the tree by ID itself. An
 * instance comes either from inflate, which builds the layout and passes its root on, or from bind
 * called on a view already built from that layout. bind looks up every child in a fixed order and
 * hands all of them to the private constructor. The first ID not found stops the binding and
 * raises an exception naming that ID. Because every field is final, one binding stays tied to one
 * view tree for its whole life.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * this concrete layout.
 */
public final class BmItemTicketPurchaseBinding implements ViewBinding {
  /**
   * Kept private and typed as CardView. bind casts the given root to CardView, so a layout whose
   * root is some other view class fails at that cast with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clTransfer;

  @NonNull
  public final ConstraintLayout clUnlockTickets;

  @NonNull
  public final ConstraintLayout clYellowButton;

  /**
   * A second CardView nested inside the root one; bind finds it by ID like the other children
   * instead of taking it from the root.
   */
  @NonNull
  public final CardView cvImagen;

  @NonNull
  public final ConstraintLayout dateContent;

  @NonNull
  public final ConstraintLayout dateWrapper;

  @NonNull
  public final ImageView ivEvent;

  @NonNull
  public final ImageView ivLink;

  @NonNull
  public final ImageView ivMoreVertical;

  @NonNull
  public final ImageView ivTransfer;

  @NonNull
  public final TextView tvDate1;

  @NonNull
  public final TextView tvDate2;

  @NonNull
  public final TextView tvDateHour;

  @NonNull
  public final TextView tvDateNumber;

  @NonNull
  public final TextView tvEmptyDate;

  @NonNull
  public final TextView tvEventName;

  @NonNull
  public final TextView tvNeededFanID;

  @NonNull
  public final TextView tvPurchaseCode;

  @NonNull
  public final TextView tvPurchaseCodeLayout;

  @NonNull
  public final TextView tvSite;

  @NonNull
  public final TextView tvTickets2;

  @NonNull
  public final TextView tvTotalTickets;

  @NonNull
  public final TextView tvTransfer;

  @NonNull
  public final TextView tvTransferDescription;

  @NonNull
  public final TextView tvUnlockTickets;

  @NonNull
  public final View viewDot;

  @NonNull
  public final View viewDotGray;

  @NonNull
  public final View viewDotYellow;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewLineSecond;

  @NonNull
  public final View viewLineTransfer;

  @NonNull
  public final View viewWhite;

  @NonNull
  public final View viewWhiteSecond;

  /**
   * Private, so instances come only from bind, which makes sure every argument was found in the
   * tree before any field is set.
   */
  private BmItemTicketPurchaseBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clTransfer, @NonNull ConstraintLayout clUnlockTickets,
      @NonNull ConstraintLayout clYellowButton, @NonNull CardView cvImagen,
      @NonNull ConstraintLayout dateContent, @NonNull ConstraintLayout dateWrapper,
      @NonNull ImageView ivEvent, @NonNull ImageView ivLink, @NonNull ImageView ivMoreVertical,
      @NonNull ImageView ivTransfer, @NonNull TextView tvDate1, @NonNull TextView tvDate2,
      @NonNull TextView tvDateHour, @NonNull TextView tvDateNumber, @NonNull TextView tvEmptyDate,
      @NonNull TextView tvEventName, @NonNull TextView tvNeededFanID,
      @NonNull TextView tvPurchaseCode, @NonNull TextView tvPurchaseCodeLayout,
      @NonNull TextView tvSite, @NonNull TextView tvTickets2, @NonNull TextView tvTotalTickets,
      @NonNull TextView tvTransfer, @NonNull TextView tvTransferDescription,
      @NonNull TextView tvUnlockTickets, @NonNull View viewDot, @NonNull View viewDotGray,
      @NonNull View viewDotYellow, @NonNull View viewLine, @NonNull View viewLineSecond,
      @NonNull View viewLineTransfer, @NonNull View viewWhite, @NonNull View viewWhiteSecond) {
    this.rootView = rootView;
    this.clTransfer = clTransfer;
    this.clUnlockTickets = clUnlockTickets;
    this.clYellowButton = clYellowButton;
    this.cvImagen = cvImagen;
    this.dateContent = dateContent;
    this.dateWrapper = dateWrapper;
    this.ivEvent = ivEvent;
    this.ivLink = ivLink;
    this.ivMoreVertical = ivMoreVertical;
    this.ivTransfer = ivTransfer;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvDateHour = tvDateHour;
    this.tvDateNumber = tvDateNumber;
    this.tvEmptyDate = tvEmptyDate;
    this.tvEventName = tvEventName;
    this.tvNeededFanID = tvNeededFanID;
    this.tvPurchaseCode = tvPurchaseCode;
    this.tvPurchaseCodeLayout = tvPurchaseCodeLayout;
    this.tvSite = tvSite;
    this.tvTickets2 = tvTickets2;
    this.tvTotalTickets = tvTotalTickets;
    this.tvTransfer = tvTransfer;
    this.tvTransferDescription = tvTransferDescription;
    this.tvUnlockTickets = tvUnlockTickets;
    this.viewDot = viewDot;
    this.viewDotGray = viewDotGray;
    this.viewDotYellow = viewDotYellow;
    this.viewLine = viewLine;
    this.viewLineSecond = viewLineSecond;
    this.viewLineTransfer = viewLineTransfer;
    this.viewWhite = viewWhite;
    this.viewWhiteSecond = viewWhiteSecond;
  }

  /**
   * Returns the CardView that bind was given, narrowing the View return type of ViewBinding
   * through a covariant override.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates with no parent, so the root gets no layout params from a parent until
   * something adds it to one.
   */
  @NonNull
  public static BmItemTicketPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BmItemTicketPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false, so inflate returns the layout root itself rather than the
    // parent, which is what bind needs; the parent, if any, is still used to build the root's
    // layout params.
    View root = inflater.inflate(R.layout.bm_item_ticket_purchase, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  /**
   * Accepts any view, but only a tree built from this layout passes. Each child is searched among
   * the descendants of rootView, not rootView itself, and rootView must be a CardView.
   */
  @NonNull
  public static BmItemTicketPurchaseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error path
    // below, with id still holding the ID that was just tried.
    missingId: {
      // Each step stores its ID in id before the lookup, which is what lets the error path name
      // the right view.
      id = R.id.clTransfer;
      // findChildViewById is generic, so the found view is cast to the declared local type at this
      // assignment. A view with a matching ID but another class throws ClassCastException instead
      // of reaching the null check.
      ConstraintLayout clTransfer = ViewBindings.findChildViewById(rootView, id);
      // Null means no descendant carries this ID. Breaking here skips every later lookup, so only
      // the first missing view is reported: if tvDate1 and tvSite were both absent, id would be
      // R.id.tvDate1 and the message would name only tvDate1.
      if (clTransfer == null) {
        break missingId;
      }

      id = R.id.clUnlockTickets;
      ConstraintLayout clUnlockTickets = ViewBindings.findChildViewById(rootView, id);
      if (clUnlockTickets == null) {
        break missingId;
      }

      id = R.id.clYellowButton;
      ConstraintLayout clYellowButton = ViewBindings.findChildViewById(rootView, id);
      if (clYellowButton == null) {
        break missingId;
      }

      id = R.id.cvImagen;
      CardView cvImagen = ViewBindings.findChildViewById(rootView, id);
      if (cvImagen == null) {
        break missingId;
      }

      id = R.id.dateContent;
      ConstraintLayout dateContent = ViewBindings.findChildViewById(rootView, id);
      if (dateContent == null) {
        break missingId;
      }

      id = R.id.dateWrapper;
      ConstraintLayout dateWrapper = ViewBindings.findChildViewById(rootView, id);
      if (dateWrapper == null) {
        break missingId;
      }

      id = R.id.ivEvent;
      ImageView ivEvent = ViewBindings.findChildViewById(rootView, id);
      if (ivEvent == null) {
        break missingId;
      }

      id = R.id.ivLink;
      ImageView ivLink = ViewBindings.findChildViewById(rootView, id);
      if (ivLink == null) {
        break missingId;
      }

      id = R.id.ivMoreVertical;
      ImageView ivMoreVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreVertical == null) {
        break missingId;
      }

      id = R.id.ivTransfer;
      ImageView ivTransfer = ViewBindings.findChildViewById(rootView, id);
      if (ivTransfer == null) {
        break missingId;
      }

      // Lookups run in the same order as the field declarations, so the view named in an error is
      // always the earliest missing one in that order.
      id = R.id.tvDate1;
      TextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tvDate2;
      TextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tvDateHour;
      TextView tvDateHour = ViewBindings.findChildViewById(rootView, id);
      if (tvDateHour == null) {
        break missingId;
      }

      id = R.id.tvDateNumber;
      TextView tvDateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvDateNumber == null) {
        break missingId;
      }

      id = R.id.tvEmptyDate;
      TextView tvEmptyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyDate == null) {
        break missingId;
      }

      id = R.id.tvEventName;
      TextView tvEventName = ViewBindings.findChildViewById(rootView, id);
      if (tvEventName == null) {
        break missingId;
      }

      id = R.id.tvNeededFanID;
      TextView tvNeededFanID = ViewBindings.findChildViewById(rootView, id);
      if (tvNeededFanID == null) {
        break missingId;
      }

      id = R.id.tvPurchaseCode;
      TextView tvPurchaseCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseCode == null) {
        break missingId;
      }

      id = R.id.tvPurchaseCodeLayout;
      TextView tvPurchaseCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseCodeLayout == null) {
        break missingId;
      }

      id = R.id.tvSite;
      TextView tvSite = ViewBindings.findChildViewById(rootView, id);
      if (tvSite == null) {
        break missingId;
      }

      id = R.id.tvTickets2;
      TextView tvTickets2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTickets2 == null) {
        break missingId;
      }

      id = R.id.tvTotalTickets;
      TextView tvTotalTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTickets == null) {
        break missingId;
      }

      id = R.id.tvTransfer;
      TextView tvTransfer = ViewBindings.findChildViewById(rootView, id);
      if (tvTransfer == null) {
        break missingId;
      }

      id = R.id.tvTransferDescription;
      TextView tvTransferDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferDescription == null) {
        break missingId;
      }

      id = R.id.tvUnlockTickets;
      TextView tvUnlockTickets = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTickets == null) {
        break missingId;
      }

      // The plain View fields are looked up the same way. Since View is the declared type, any
      // view class with this ID is accepted, and only a missing ID fails.
      id = R.id.viewDot;
      View viewDot = ViewBindings.findChildViewById(rootView, id);
      if (viewDot == null) {
        break missingId;
      }

      id = R.id.viewDotGray;
      View viewDotGray = ViewBindings.findChildViewById(rootView, id);
      if (viewDotGray == null) {
        break missingId;
      }

      id = R.id.viewDotYellow;
      View viewDotYellow = ViewBindings.findChildViewById(rootView, id);
      if (viewDotYellow == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.viewLineSecond;
      View viewLineSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewLineSecond == null) {
        break missingId;
      }

      id = R.id.viewLineTransfer;
      View viewLineTransfer = ViewBindings.findChildViewById(rootView, id);
      if (viewLineTransfer == null) {
        break missingId;
      }

      id = R.id.viewWhite;
      View viewWhite = ViewBindings.findChildViewById(rootView, id);
      if (viewWhite == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all 33 children were found.
      id = R.id.viewWhiteSecond;
      View viewWhiteSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewWhiteSecond == null) {
        break missingId;
      }

      // The cast to CardView runs only after every lookup succeeds, so a root of the wrong type
      // shows up last, as ClassCastException rather than the missing-view exception.
      return new BmItemTicketPurchaseBinding((CardView) rootView, clTransfer, clUnlockTickets,
          clYellowButton, cvImagen, dateContent, dateWrapper, ivEvent, ivLink, ivMoreVertical,
          ivTransfer, tvDate1, tvDate2, tvDateHour, tvDateNumber, tvEmptyDate, tvEventName,
          tvNeededFanID, tvPurchaseCode, tvPurchaseCodeLayout, tvSite, tvTickets2, tvTotalTickets,
          tvTransfer, tvTransferDescription, tvUnlockTickets, viewDot, viewDotGray, viewDotYellow,
          viewLine, viewLineSecond, viewLineTransfer, viewWhite, viewWhiteSecond);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, so the message shows a readable name instead of a number. The local String reuses the
    // label's name, which Java allows because labels and variables live in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view produces this same exception type; only the message, ending with the
    // resource name, tells which view was absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
