package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

/**
 * Use the static factory methods to create instances.
 */
public final class ItemSocialMediaIconBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final View vSeparator;

  /**
   * This is the same object as rootView. It has no child lookup of its own and can never be the
   * missing view.
   */
  @NonNull
  public final ConstraintLayout wrapperSocialMedia;

  private ItemSocialMediaIconBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull View vSeparator,
      @NonNull ConstraintLayout wrapperSocialMedia) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.vSeparator = vSeparator;
    this.wrapperSocialMedia = wrapperSocialMedia;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@code ItemSocialMediaIconBinding} from the given {@link LayoutInflater}.
   * A parent to attach the inflated layout is optional; use {@code inflate(LayoutInflater, ViewGroup, boolean)}
   * for more control.
   */
  @NonNull
  public static ItemSocialMediaIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code ItemSocialMediaIconBinding} from the given {@link LayoutInflater}.
   *
   * @param parent The ViewGroup to which this new instance is attached when {@code attachToParent} is true.
   */
  @NonNull
  public static ItemSocialMediaIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by inflate, so bind gets the new root instead of parent. parent
    // still supplies LayoutParams. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_social_media_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@code ItemSocialMediaIconBinding}.
   * Use this method when the layout was inflated from a different {@code LayoutInflater}.
   */
  @NonNull
  public static ItemSocialMediaIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup, so the exception below names the first missing view, ivIcon
      // before vSeparator.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.vSeparator;
      View vSeparator = ViewBindings.findChildViewById(rootView, id);
      if (vSeparator == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a missing child is reported before a wrong root type
      // would be.
      ConstraintLayout wrapperSocialMedia = (ConstraintLayout) rootView;

      return new ItemSocialMediaIconBinding((ConstraintLayout) rootView, ivIcon, vSeparator,
          wrapperSocialMedia);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
