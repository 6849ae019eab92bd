/*
 * Holds typed references to the views of the lookout_screen layout: an ImageView, an MMTextView
 * title and a WebView under a RelativeLayout root. bind resolves the three children in order and
 * throws, naming the first missing ID. Both inflate overloads finish by calling bind, so an
 * inflated instance always has every field set.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class LookoutScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivOtherApps;

  @NonNull
  public final MMTextView txtTitle;

  @NonNull
  public final WebView webView;

  public LookoutScreenBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivOtherApps,
      @NonNull MMTextView txtTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivOtherApps = ivOtherApps;
    this.txtTitle = txtTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LookoutScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LookoutScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; addView performs the attach and needs parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lookout_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LookoutScreenBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Each null lookup breaks to the throw after this block. id was set just before that lookup,
    // so it identifies the missing view, for example R.id.txtTitle when the title is absent.
    missingId: {
      id = R.id.ivOtherApps;
      ImageView ivOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherApps == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MMTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException otherwise, after all
      // three lookups have succeeded.
      return new LookoutScreenBinding((RelativeLayout) rootView, ivOtherApps, txtTitle, webView);
    }
    // getResourceName turns the integer id into its full resource name, so a missing webView is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
