/*
 * Binds a layout holding a GIF success image, its container, a title and a ticket ViewPager, and
 * fails fast if any of these four is absent. Inflation delegates to bind, which resolves each
 * child by id in sequence before building the immutable holder.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.sollezo.core.R;

import pl.droidsonroids.gif.GifImageView;

public final class ActivityAbonoBinding implements ViewBinding {
    public final GifImageView imgsuccess;
    public final LinearLayout succeslayout;
    private final ConstraintLayout rootView;
    public final TextView title;
    public final ViewPager vpTickets;

    public static ActivityAbonoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is added to viewGroup by hand after inflation, so viewGroup must be non-null when
     * attachToParent is true.
     */
    public static ActivityAbonoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_abono, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookups run imgsuccess, succeslayout, title, vpTickets. Because id advances before each one,
     * a missing title with the first two present yields a message naming title.
     */
    public static ActivityAbonoBinding bind(View rootView) {
        int id = R.id.imgsuccess;
        GifImageView gifImageView = (GifImageView) ViewBindings.findChildViewById(rootView, id);
        if (gifImageView != null) {
            id = R.id.succeslayout;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (linearLayout != null) {
                id = R.id.title;
                TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (textView != null) {
                    id = R.id.vpTickets;
                    ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, id);
                    if (viewPager != null) {
                        // The root itself must be a ConstraintLayout, or this cast throws before
                        // the binding exists.
                        return new ActivityAbonoBinding((ConstraintLayout) rootView, gifImageView, linearLayout, textView, viewPager);
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private ActivityAbonoBinding(ConstraintLayout rootView, GifImageView imgsuccess, LinearLayout succeslayout, TextView title, ViewPager vpTickets) {
        this.rootView = rootView;
        this.imgsuccess = imgsuccess;
        this.succeslayout = succeslayout;
        this.title = title;
        this.vpTickets = vpTickets;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
