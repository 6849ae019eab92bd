/*
 * Wraps the fragment_shoplocator layout, a LinearLayout root holding one WebView. bind looks up
 * the WebView by id under the root and builds the binding, or throws a NullPointerException naming
 * that id; both inflate methods end in bind.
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

public final class FragmentShoplocatorBinding implements ViewBinding {
  /**
   * bind casts the inflated root to LinearLayout; any other root class fails with
   * ClassCastException.
   */
  public final LinearLayout rootView;

  @NonNull
  public final WebView webView;

  public FragmentShoplocatorBinding(@NonNull LinearLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShoplocatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShoplocatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; the parent only supplies layout params, and a true attachToParent
    // later needs it non-null.
    View root = inflater.inflate(R.layout.fragment_shoplocator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShoplocatorBinding bind(@NonNull View rootView) {
    // The required child is looked up; if missing it is reported by its id.
    int id;
    missingId: {
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      return new FragmentShoplocatorBinding((LinearLayout) rootView, webView);
    }
    // Only reached when the WebView was not found, so the message always names the webView id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
