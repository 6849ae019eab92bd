/*
 * Declares the abstract data-binding type for fragment_order_device. It holds the included toolbar
 * binding, a no-data text view and a WebView, all of which a subclass passes up when it is
 * constructed. The static bind and inflate methods build no views themselves: they pass the layout
 * id and a binding component to the data binding library, which creates the concrete binding, and
 * then cast the result to this type. Overloads without a component use DataBindingUtil's default
 * one.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public abstract class FragmentOrderDeviceBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarWithCloseContactBinding layoutTop;

  @NonNull
  public final MMTextView txtNoData;

  @NonNull
  public final WebView webView;

  /**
   * _localFieldCount tells ViewDataBinding how many observable local fields this binding tracks.
   */
  public FragmentOrderDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarWithCloseContactBinding layoutTop, MMTextView txtNoData, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutTop = layoutTop;
    this.txtNoData = txtNoData;
    this.webView = webView;
  }

  public static FragmentOrderDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderDeviceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_order_device, since the
    // library picks the binding class from the layout id.
    return (FragmentOrderDeviceBinding)bind(component, view, R.layout.fragment_order_device);
  }

  @NonNull
  public static FragmentOrderDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentOrderDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentOrderDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflation and the optional attachment to root are left to the library here.
    return (FragmentOrderDeviceBinding)inflateInternal(inflater, R.layout.fragment_order_device, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentOrderDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment.
    return (FragmentOrderDeviceBinding)inflateInternal(inflater, R.layout.fragment_order_device, null, false, component);
  }
}
