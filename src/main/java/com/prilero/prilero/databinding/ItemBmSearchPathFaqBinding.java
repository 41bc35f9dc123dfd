/*
 * Wraps an inflated item_bm_search_path_faq view in a holder with direct references to its arrow,
 * answer, question and wrapper views. Control runs from inflate to bind to the private
 * constructor: the no-parent overload delegates to the three-argument one, which inflates,
 * optionally attaches, then binds. bind either returns a fully populated holder or throws, so
 * every public field is non-null once an instance exists.
 */
package com.prilero.prilero.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.prilero.prilero.R;

/**
 * Holds the views of one FAQ row of item_bm_search_path_faq: the question, its answer, the
 * arrow and the clickable wrapper. All four are required.
 */
public final class ItemBmSearchPathFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvQuestion;

  @NonNull
  public final ConstraintLayout wrapperFaq;

  private ItemBmSearchPathFaqBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivArrow,
      @NonNull TextView tvAnswer, @NonNull TextView tvQuestion,
      @NonNull ConstraintLayout wrapperFaq) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvAnswer = tvAnswer;
    this.tvQuestion = tvQuestion;
    this.wrapperFaq = wrapperFaq;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBmSearchPathFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBmSearchPathFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attaching, so it gets parent-derived layout params
    // before addView.
    View root = inflater.inflate(R.layout.item_bm_search_path_faq, parent, false);
    // With false, parent only supplies layout params and may be null. With true, parent must be
    // non-null, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks IDs in the fixed order ivArrow, tvAnswer, tvQuestion, wrapperFaq, writing each into id
   * before its lookup. Because of that, id holds the first missing view when the block is broken
   * out of: if tvAnswer and wrapperFaq are both absent, only tvAnswer is named in the exception
   * and wrapperFaq is never checked.
   */
  @NonNull
  public static ItemBmSearchPathFaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivArrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvQuestion;
      TextView tvQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestion == null) {
        break missingId;
      }

      id = R.id.wrapperFaq;
      ConstraintLayout wrapperFaq = ViewBindings.findChildViewById(rootView, id);
      if (wrapperFaq == null) {
        break missingId;
      }

      return new ItemBmSearchPathFaqBinding((ConstraintLayout) rootView, ivArrow, tvAnswer,
          tvQuestion, wrapperFaq);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
