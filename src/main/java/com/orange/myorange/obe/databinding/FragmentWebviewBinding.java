/*
 * Declares the typed data-binding holder for fragment_webview: a toolbar and an error panel held
 * as nested bindings, a RelativeLayout and a WebView, all fixed at construction. Every inflate and
 * bind overload funnels into ViewDataBinding's internal inflate or bind with the same layout id,
 * and that call returns the concrete instance. The overloads differ only in whether the caller
 * supplies the binding component or the default from DataBindingUtil is used.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.obe.R;

public abstract class FragmentWebviewBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarTitleBinding includedToolbar;

  @NonNull
  public final IncludeErrorLayoutBinding layoutNoconnectionError;

  @NonNull
  public final RelativeLayout rlMyProfile;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount tells the base class how many observable fields it tracks;
   * FragmentWebviewBindingImpl passes zero.
   */
  public FragmentWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarTitleBinding includedToolbar, IncludeErrorLayoutBinding layoutNoconnectionError,
      RelativeLayout rlMyProfile, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includedToolbar = includedToolbar;
    this.layoutNoconnectionError = layoutNoconnectionError;
    this.rlMyProfile = rlMyProfile;
    this.webView = webView;
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes in this package, attaching to root is left to
    // inflateInternal rather than done with addView here.
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebviewBinding>inflateInternal(inflater, R.layout.fragment_webview, null, false, component);
  }

  public static FragmentWebviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebviewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the base class can choose the binding for fragment_webview; the cast
    // assumes the result is of this type.
    return (FragmentWebviewBinding)bind(component, view, R.layout.fragment_webview);
  }
}
