/*
 * Shows a frameless dialog with a running progress view and a caption; getInstance must be called
 * to set the caption, because the text lives in a static field that onCreateView reads later.
 */
package com.sollezo.core.viewmodels;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.sollezo.core.R;
import com.sollezo.core.ui.custom.SollezoProgressView;

public class LoadingScreen extends DialogFragment {

    /**
     * Shared by every instance, so the last getInstance call wins: a screen whose view is created
     * after a newer call shows that newer caption.
     */
    static String text = "";

    public static LoadingScreen getInstance(String text){

        LoadingScreen.text = text;

        return new LoadingScreen();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Called in onCreate, before the dialog window is built, so the frameless themed style
        // takes effect.
        setStyle(STYLE_NO_FRAME, R.style.LoadingScreenTheme);
        // One the system brings back with a recreated screen has no request left to dismiss it.
        if (savedInstanceState != null) dismissAllowingStateLoss();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.loading_screen, container, false);

        TextView textView = view.findViewById(R.id.textView);

        SollezoProgressView progressView = view.findViewById(R.id.progress);

        progressView.startProgress();

        textView.setText(text);

        return view;
    }
}
