/*
 * Binds a layout whose root is a ConstraintLayout holding a FrameLayout container. Only the
 * container is checked, since the root is already in hand.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;

public final class ActivityAchievementsBinding implements ViewBinding {
    public final FrameLayout achievementsContainer;
    /**
     * The same object as rootView, exposed publicly under its layout id while rootView stays
     * private behind getRoot.
     */
    public final ConstraintLayout main;
    private final ConstraintLayout rootView;

    public static ActivityAchievementsBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityAchievementsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_achievements, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Only achievementsContainer is searched for; if findChildViewById returns null, the exception
     * below names it.
     */
    public static ActivityAchievementsBinding bind(View rootView) {
        int id = R.id.achievementsContainer;
        FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (frameLayout != null) {
            // The root is cast once and passed twice, filling both main and rootView.
            ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
            return new ActivityAchievementsBinding(constraintLayout, frameLayout, constraintLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private ActivityAchievementsBinding(ConstraintLayout rootView, FrameLayout achievementsContainer, ConstraintLayout main) {
        this.rootView = rootView;
        this.achievementsContainer = achievementsContainer;
        this.main = main;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
