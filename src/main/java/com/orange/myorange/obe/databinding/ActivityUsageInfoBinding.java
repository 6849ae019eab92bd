/*
 * Gives typed access to the activity_usage_info layout: an included toolbar bound through its own
 * binding class, and a WebView, under a LinearLayout root. inflate builds the tree and bind checks
 * both ids. bind throws, naming the first id it could not find.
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

public final class ActivityUsageInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeToolbarWithCloseBinding top;

  @NonNull
  public final WebView webviewUsageInfo;

  public ActivityUsageInfoBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeToolbarWithCloseBinding top, @NonNull WebView webviewUsageInfo) {
    this.rootView = rootView;
    this.top = top;
    this.webviewUsageInfo = webviewUsageInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_usage_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsageInfoBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // The toolbar is checked first, so when both ids are absent the exception names top and not
      // webview_usage_info.
      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // The included view is bound immediately, before the WebView lookup runs.
      IncludeToolbarWithCloseBinding binding_top = IncludeToolbarWithCloseBinding.bind(top);

      id = R.id.webview_usage_info;
      WebView webviewUsageInfo = ViewBindings.findChildViewById(rootView, id);
      if (webviewUsageInfo == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root type fails here rather
      // than producing a binding.
      return new ActivityUsageInfoBinding((LinearLayout) rootView, binding_top, webviewUsageInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
