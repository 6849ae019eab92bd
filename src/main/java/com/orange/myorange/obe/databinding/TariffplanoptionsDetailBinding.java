/*
 * Wraps the tariffplanoptions_detail layout in typed fields for its button and WebView, with a
 * LinearLayout root. Both inflate overloads end in bind, and bind can also be called on a root
 * that was inflated elsewhere. bind looks up each required child by id and builds the binding only
 * when every one is found, so a constructed instance never holds a null view.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMButton;

public final class TariffplanoptionsDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MMButton codeBtn;

  @NonNull
  public final WebView web;

  public TariffplanoptionsDetailBinding(@NonNull LinearLayout rootView, @NonNull MMButton codeBtn,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.codeBtn = codeBtn;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffplanoptionsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the returned root is detached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TariffplanoptionsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params here and attaching is left to
    // attachToParent; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tariffplanoptions_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffplanoptionsDetailBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so leaving this block lets the exception name the first
    // missing view: code_btn is reported before web is checked.
    missingId: {
      id = R.id.code_btn;
      MMButton codeBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBtn == null) {
        break missingId;
      }

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new TariffplanoptionsDetailBinding((LinearLayout) rootView, codeBtn, web);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
