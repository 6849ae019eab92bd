/*
 * Binds the activity_reload_info_details layout: a WebView and a nested binding for the included
 * toolbar under a RelativeLayout root. inflate builds the view tree, and bind resolves the toolbar
 * first and then the WebView, so when both are missing the error names the toolbar. Any missing
 * child ends bind with a NullPointerException carrying its resource name.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ActivityReloadInfoDetailsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Built by IncludeToolbarWithCloseBinding.bind from the view with ID toolbar, not kept as a raw
   * View.
   */
  @NonNull
  public final IncludeToolbarWithCloseBinding toolbar;

  @NonNull
  public final WebView webView;

  public ActivityReloadInfoDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeToolbarWithCloseBinding toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReloadInfoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReloadInfoDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment happens below, so the returned root is the
    // inflated view rather than the parent.
    View root = inflater.inflate(R.layout.activity_reload_info_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReloadInfoDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested bind runs only after the null check, so it never receives a null view.
      IncludeToolbarWithCloseBinding binding_toolbar = IncludeToolbarWithCloseBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new ActivityReloadInfoDetailsBinding((RelativeLayout) rootView, binding_toolbar,
          webView);
    }
    // id is still the ID that failed, for example R.id.webView when the toolbar was found but the
    // WebView was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
