/*
 * Gathers the views of the activity_reload_more_help layout into one object: an info image, a
 * WebView, two text views and a nested binding for the included toolbar, all under a
 * RelativeLayout root. inflate creates the tree and passes it to bind. bind checks five IDs in
 * order (image_info, reload_help_view, text_hide, text_page_unavailable, toolbar) and stops at the
 * first missing one with a NullPointerException naming it. The binding is constructed only when
 * all five resolve, and its fields stay fixed for its lifetime.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ActivityReloadMoreHelpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final WebView reloadHelpView;

  @NonNull
  public final TextView textHide;

  @NonNull
  public final TextView textPageUnavailable;

  /**
   * Nested binding for the view with ID toolbar, created last in bind after the four plain views
   * were found.
   */
  @NonNull
  public final IncludeToolbarWithCloseBinding toolbar;

  public ActivityReloadMoreHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageInfo, @NonNull WebView reloadHelpView, @NonNull TextView textHide,
      @NonNull TextView textPageUnavailable, @NonNull IncludeToolbarWithCloseBinding toolbar) {
    this.rootView = rootView;
    this.imageInfo = imageInfo;
    this.reloadHelpView = reloadHelpView;
    this.textHide = textHide;
    this.textPageUnavailable = textPageUnavailable;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReloadMoreHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so the caller is responsible for placing getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReloadMoreHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_reload_more_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReloadMoreHelpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before its check, so a break leaves id pointing at the missing
    // view. For example, if text_hide is absent, id is R.id.text_hide and the later lookups never
    // run.
    missingId: {
      id = R.id.image_info;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.reload_help_view;
      WebView reloadHelpView = ViewBindings.findChildViewById(rootView, id);
      if (reloadHelpView == null) {
        break missingId;
      }

      id = R.id.text_hide;
      TextView textHide = ViewBindings.findChildViewById(rootView, id);
      if (textHide == null) {
        break missingId;
      }

      id = R.id.text_page_unavailable;
      TextView textPageUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (textPageUnavailable == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarWithCloseBinding binding_toolbar = IncludeToolbarWithCloseBinding.bind(toolbar);

      // The cast requires a RelativeLayout root; any other root type throws ClassCastException.
      return new ActivityReloadMoreHelpBinding((RelativeLayout) rootView, imageInfo, reloadHelpView,
          textHide, textPageUnavailable, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
