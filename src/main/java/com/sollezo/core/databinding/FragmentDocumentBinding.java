/*
 * Wraps the fragment_document layout so callers get its download button and web view without
 * looking them up. inflate builds the view tree and hands its root to bind. bind finds both views
 * by ID and stores them, with the root, in a holder whose fields never change after construction.
 * The IDs are checked in a fixed order, and bind throws on the first one not found, so a returned
 * binding always has both views.
 */
package com.sollezo.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sollezo.core.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentDocumentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton btnDownload;

  @NonNull
  public final WebView documentWebView;

  private FragmentDocumentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton btnDownload, @NonNull WebView documentWebView) {
    this.rootView = rootView;
    this.btnDownload = btnDownload;
    this.documentWebView = documentWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_document, parent, false);
    // Inflating against parent without attaching lets parent supply layout params while the call
    // still returns this layout's own root. The attach is done by hand below, so passing true with
    // a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDocumentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnDownload;
      FloatingActionButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.documentWebView;
      WebView documentWebView = ViewBindings.findChildViewById(rootView, id);
      if (documentWebView == null) {
        break missingId;
      }

      return new FragmentDocumentBinding((ConstraintLayout) rootView, btnDownload,
          documentWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
