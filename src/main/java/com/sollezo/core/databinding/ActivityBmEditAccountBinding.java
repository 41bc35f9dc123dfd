/*
 * Binds the edit-account form: an app bar with a toolbar, name and email input fields each inside
 * its wrapping input layout, and a save button. Either inflate overload ends in bind, which finds
 * all seven children by id and builds the holder only when every one exists; otherwise it throws,
 * naming the first missing id. Callers read and write the form through the public fields and get
 * the top view through getRoot.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityBmEditAccountBinding implements ViewBinding {
    public final AppBarLayout appBar;
    public final MaterialButton btnSave;
    private final ConstraintLayout rootView;
    /**
     * tiEmail and tilEmail are separate references. The edit text holds the typed value, while the
     * surrounding TextInputLayout is the view that shows hints and errors. The name pair is split
     * the same way.
     */
    public final TextInputEditText tiEmail;
    public final TextInputEditText tiName;
    public final TextInputLayout tilEmail;
    public final TextInputLayout tilName;
    public final Toolbar toolbar;

    public static ActivityBmEditAccountBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false and then adds the view itself when asked, so a null
     * viewGroup is acceptable only when attachToParent is false.
     */
    public static ActivityBmEditAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_bm_edit_account, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookup order matches the constructor's argument order. Each success moves id to the next
     * child, so if tiName is missing while appBar, btnSave and tiEmail exist, the message names
     * tiName.
     */
    public static ActivityBmEditAccountBinding bind(View rootView) {
        int id = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (appBarLayout != null) {
            id = R.id.btnSave;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (materialButton != null) {
                id = R.id.tiEmail;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                if (textInputEditText != null) {
                    id = R.id.tiName;
                    TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
                    if (textInputEditText2 != null) {
                        id = R.id.tilEmail;
                        TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                        if (textInputLayout != null) {
                            id = R.id.tilName;
                            TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
                            if (textInputLayout2 != null) {
                                id = R.id.toolbar;
                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                                if (toolbar != null) {
                                    // All seven children are non-null here; the cast also requires
                                    // the root to be a ConstraintLayout.
                                    return new ActivityBmEditAccountBinding((ConstraintLayout) rootView, appBarLayout, materialButton, textInputEditText, textInputEditText2, textInputLayout, textInputLayout2, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    private ActivityBmEditAccountBinding(ConstraintLayout rootView, AppBarLayout appBar, MaterialButton btnSave, TextInputEditText tiEmail, TextInputEditText tiName, TextInputLayout tilEmail, TextInputLayout tilName, Toolbar toolbar) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.btnSave = btnSave;
        this.tiEmail = tiEmail;
        this.tiName = tiName;
        this.tilEmail = tilEmail;
        this.tilName = tilName;
        this.toolbar = toolbar;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
