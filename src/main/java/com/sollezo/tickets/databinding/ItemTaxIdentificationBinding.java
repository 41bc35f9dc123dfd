package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.tickets.R;

/**
 * Use the static factory methods to create instances.
 */
public final class ItemTaxIdentificationBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout, so bind fails on any other root type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIdentification;

  private ItemTaxIdentificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvIdentification) {
    this.rootView = rootView;
    this.tvIdentification = tvIdentification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates a new instance of {@code ItemTaxIdentificationBinding} from the given {@link LayoutInflater}.
   * A parent to attach the inflated layout is optional; use {@code inflate(LayoutInflater, ViewGroup, boolean)}
   * for more control.
   */
  @NonNull
  public static ItemTaxIdentificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a new instance of {@code ItemTaxIdentificationBinding} from the given {@link LayoutInflater}.
   *
   * @param parent The ViewGroup to which this new instance is attached when {@code attachToParent} is true.
   */
  @NonNull
  public static ItemTaxIdentificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach, so it returns the new root rather than parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.item_tax_identification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the given {@link View} to a new instance of {@code ItemTaxIdentificationBinding}.
   * Use this method when the layout was inflated from a different {@code LayoutInflater}.
   */
  @NonNull
  public static ItemTaxIdentificationBinding bind(@NonNull View rootView) {
    // With only one required view, the null check is inline instead of in a labeled block. The
    // message names tvIdentification when it is absent.
    int id = R.id.tvIdentification;
    TextView tvIdentification = ViewBindings.findChildViewById(rootView, id);
    if (tvIdentification == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a LinearLayout throws ClassCastException, but only after the child was
    // found.
    return new ItemTaxIdentificationBinding((LinearLayout) rootView, tvIdentification);
  }
}
