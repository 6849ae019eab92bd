/*
 * Binds the activity_manage_options_imagine_plan layout, whose root is a RelativeLayout, to three
 * references: the error include and the toolbar include, each wrapped in its own binding, and a
 * WebView. inflate passes the inflated root to bind, which checks each view in turn and throws a
 * NullPointerException naming the first missing one instead of returning.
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

public final class ActivityManageOptionsImaginePlanBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final LayoutErrorMangeOptionsBinding layoutErrMangeOptions;

  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  @NonNull
  public final WebView webView;

  public ActivityManageOptionsImaginePlanBinding(@NonNull RelativeLayout rootView,
      @NonNull LayoutErrorMangeOptionsBinding layoutErrMangeOptions,
      @NonNull IncludeToolbarWithBackBinding toolbar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutErrMangeOptions = layoutErrMangeOptions;
    this.toolbar = toolbar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageOptionsImaginePlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageOptionsImaginePlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater, since that would return parent instead of the new root.
    // Attaching, when asked for, is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_manage_options_imagine_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageOptionsImaginePlanBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A missing include is reported before its nested bind runs. For example, if
    // layout_err_mange_options is absent, id still holds it, toolbar and webView are never looked
    // up, and the message names layout_err_mange_options.
    missingId: {
      id = R.id.layout_err_mange_options;
      View layoutErrMangeOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrMangeOptions == null) {
        break missingId;
      }
      LayoutErrorMangeOptionsBinding binding_layoutErrMangeOptions = LayoutErrorMangeOptionsBinding.bind(layoutErrMangeOptions);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout only here, after all three lookups have succeeded.
      return new ActivityManageOptionsImaginePlanBinding((RelativeLayout) rootView,
          binding_layoutErrMangeOptions, binding_toolbar, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
