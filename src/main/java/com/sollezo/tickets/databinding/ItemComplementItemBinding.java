/*
 * Gives typed access to the views of the item_complement_item layout. The inflate methods create
 * the layout and pass its root to bind, and callers that already hold an inflated root can call
 * bind directly. bind looks up nine child views by id and throws at the first one it cannot find.
 * Otherwise it builds an instance whose public fields hold those views. The private constructor
 * leaves bind as the only way to get an instance.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

public final class ItemComplementItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout btnLess;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout btnMore;

  /**
   * Found by id among the root's descendants, so it is a different view from rootView even though
   * both are ConstraintLayouts.
   */
  @androidx.annotation.NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvError;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvLabel;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvSubtitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvTitle;

  @androidx.annotation.NonNull
  public final android.widget.TextView tvValue;

  @androidx.annotation.NonNull
  public final android.widget.LinearLayout tvWrapperInfo;

  /**
   * The parameter order must match the single call in bind, since swapping two TextViews there
   * would still compile.
   */
  private ItemComplementItemBinding(
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @androidx.annotation.NonNull android.widget.LinearLayout btnLess,
      @androidx.annotation.NonNull android.widget.LinearLayout btnMore,
      @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout constraintLayout,
      @androidx.annotation.NonNull android.widget.TextView tvError,
      @androidx.annotation.NonNull android.widget.TextView tvLabel,
      @androidx.annotation.NonNull android.widget.TextView tvSubtitle,
      @androidx.annotation.NonNull android.widget.TextView tvTitle,
      @androidx.annotation.NonNull android.widget.TextView tvValue,
      @androidx.annotation.NonNull android.widget.LinearLayout tvWrapperInfo) {
    this.rootView = rootView;
    this.btnLess = btnLess;
    this.btnMore = btnMore;
    this.constraintLayout = constraintLayout;
    this.tvError = tvError;
    this.tvLabel = tvLabel;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvValue = tvValue;
    this.tvWrapperInfo = tvWrapperInfo;
  }

  @Override
  @androidx.annotation.NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static ItemComplementItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    // A null parent gives the inflater no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied here.
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static ItemComplementItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot true would return parent instead of the layout's root, so
    // attaching is left to addView; parent is still passed so the inflater can build fitting
    // LayoutParams.
    android.view.View root = inflater.inflate(R.layout.item_complement_item, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup uses ViewBindings.findChildViewById, which searches the views below rootView. Ids
   * are checked in alphabetical order of their names. For example, with btnMore and tvValue both
   * absent, the block breaks at btnMore, id keeps R.id.btnMore, and tvValue is never searched.
   */
  @androidx.annotation.NonNull
  public static ItemComplementItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.btnLess;
      android.widget.LinearLayout btnLess = ViewBindings.findChildViewById(rootView, id);
      if (btnLess == null) {
        break missingId;
      }

      id = R.id.btnMore;
      android.widget.LinearLayout btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      androidx.constraintlayout.widget.ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.tvError;
      android.widget.TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      android.widget.TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      android.widget.TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvValue;
      android.widget.TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tvWrapperInfo;
      android.widget.LinearLayout tvWrapperInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvWrapperInfo == null) {
        break missingId;
      }

      // The root is cast only after all nine children are found, so a layout missing a child fails
      // with NullPointerException before a root of another type could fail with
      // ClassCastException.
      return new ItemComplementItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, btnLess,
          btnMore, constraintLayout, tvError, tvLabel, tvSubtitle, tvTitle, tvValue, tvWrapperInfo);
    }
    // The name has the "package:type/entry" form. For example, if tvError is the first view not
    // found, the message ends in "com.sollezo.tickets:id/tvError".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id always holds the id whose lookup returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
