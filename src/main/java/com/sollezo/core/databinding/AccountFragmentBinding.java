/*
 * Wraps the account screen's inflated layout and resolves its thirteen child views once, so
 * callers get typed fields instead of repeated lookups. Both inflate overloads end in bind, which
 * looks up each child by id in a fixed order and calls the private constructor only when all of
 * them are found. A missing child aborts with an exception instead of producing a partial binding.
 * The root is held privately and returned by getRoot.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AccountFragmentBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final ImageView ivAccountType;
    public final ImageView ivEdit;
    public final LinearLayout llfanid;
    /**
     * The layout's top-level view: bind receives it and getRoot returns it, so the cast in bind
     * requires the layout root to be a ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final RecyclerView rvAccountSections;
    public final TextView tvAppVersionName;
    public final TextView tvDelete;
    public final TextView tvEmail;
    public final TextView tvId;
    public final TextView tvName;
    public final TextView tvPhone;
    public final TextView tvSignOut;
    public final TextView tvTitleFanID;

    /**
     * Inflates without a parent, so the root gets no parent-derived layout parameters and stays
     * detached.
     */
    public static AccountFragmentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Passes false to the inflater, so the parent only supplies layout parameters and attaching is
     * done explicitly afterward. This means viewGroup must be non-null whenever attachToParent is
     * true.
     */
    public static AccountFragmentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.account_fragment, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Checks the children in declaration order and stops at the first null. id is reassigned
     * before each lookup, so when the chain falls through it still holds the id that failed. For
     * example, if appBar and ivAccountType resolve but ivEdit does not, the exception names
     * ivEdit's resource and no later view is looked up.
     */
    public static AccountFragmentBinding bind(View rootView) {
        int id = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.ivAccountType;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imageView != null) {
                id = R.id.ivEdit;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
                if (imageView2 != null) {
                    id = R.id.llfanid;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (linearLayout != null) {
                        id = R.id.rvAccountSections;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
                        if (recyclerView != null) {
                            id = R.id.tvAppVersionName;
                            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (textView != null) {
                                id = R.id.tvDelete;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (textView2 != null) {
                                    id = R.id.tvEmail;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (textView3 != null) {
                                        id = R.id.tvId;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (textView4 != null) {
                                            id = R.id.tvName;
                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                            if (textView5 != null) {
                                                id = R.id.tvPhone;
                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                if (textView6 != null) {
                                                    id = R.id.tvSignOut;
                                                    TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                    if (textView7 != null) {
                                                        id = R.id.tvTitleFanID;
                                                        TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (textView8 != null) {
                                                            // Reached only when all thirteen lookups are
                                                            // non-null; the cast throws ClassCastException if
                                                            // the given root is not a ConstraintLayout.
                                                            return new AccountFragmentBinding((ConstraintLayout) rootView, appBarLayout, imageView, imageView2, linearLayout, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // identifies which view from the layout is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Private so that instances come only from bind, which guarantees every field is non-null.
     */
    private AccountFragmentBinding(ConstraintLayout rootView, AppBarLayout appBar, ImageView ivAccountType, ImageView ivEdit, LinearLayout llfanid, RecyclerView rvAccountSections, TextView tvAppVersionName, TextView tvDelete, TextView tvEmail, TextView tvId, TextView tvName, TextView tvPhone, TextView tvSignOut, TextView tvTitleFanID) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.ivAccountType = ivAccountType;
        this.ivEdit = ivEdit;
        this.llfanid = llfanid;
        this.rvAccountSections = rvAccountSections;
        this.tvAppVersionName = tvAppVersionName;
        this.tvDelete = tvDelete;
        this.tvEmail = tvEmail;
        this.tvId = tvId;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
        this.tvSignOut = tvSignOut;
        this.tvTitleFanID = tvTitleFanID;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
