/*
 * Binds the item_reload_pay layout, whose root LinearLayout holds a ScrollView and a WebView. Both
 * inflate overloads lead into bind. bind returns an instance only when both children are found,
 * and otherwise throws naming the first missing ID.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ItemReloadPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final WebView webViewCardPayment;

  public ItemReloadPayBinding(@NonNull LinearLayout rootView, @NonNull ScrollView scrollView,
      @NonNull WebView webViewCardPayment) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.webViewCardPayment = webViewCardPayment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReloadPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReloadPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below rather than the inflater, so parent supplies layout
    // params either way. parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_reload_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReloadPayBinding bind(@NonNull View rootView) {
    int id;
    // scrollView is looked up first, so when both children are missing the exception names
    // scrollView.
    missingId: {
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.webViewCardPayment;
      WebView webViewCardPayment = ViewBindings.findChildViewById(rootView, id);
      if (webViewCardPayment == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the layout is not a LinearLayout.
      return new ItemReloadPayBinding((LinearLayout) rootView, scrollView, webViewCardPayment);
    }
    // getResourceName turns the numeric ID held in id into its package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
