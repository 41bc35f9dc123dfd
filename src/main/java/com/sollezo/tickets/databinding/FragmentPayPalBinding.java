/*
 * Binds the fragment_pay_pal layout, whose root is itself the payment WebView. Both inflate
 * overloads inflate the layout and pass its root to bind, which wraps it.
 */
package com.sollezo.tickets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sollezo.tickets.R;

public final class FragmentPayPalBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webViewPayment;

  private FragmentPayPalBinding(@NonNull WebView rootView, @NonNull WebView webViewPayment) {
    this.rootView = rootView;
    this.webViewPayment = webViewPayment;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayPalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayPalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching separately means bind always receives the
    // layout root. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_pay_pal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayPalBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root and webViewPayment are one object. A root that is not a WebView fails this cast
    // with ClassCastException.
    WebView webViewPayment = (WebView) rootView;

    return new FragmentPayPalBinding((WebView) rootView, webViewPayment);
  }
}
