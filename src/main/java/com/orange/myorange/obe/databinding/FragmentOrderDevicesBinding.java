/*
 * Wraps the fragment_order_devices layout as a view binding. inflate builds the view tree, and
 * bind requires three children under a RelativeLayout root: an included toolbar at layout_top, a
 * no-data text view and a WebView. The included toolbar is wrapped in its own binding before the
 * remaining lookups run, and a missing child raises a NullPointerException naming it.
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
import com.orange.utils.MMTextView;

public final class FragmentOrderDevicesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IncludeToolbarWithCloseContactBinding layoutTop;

  @NonNull
  public final MMTextView txtNoData;

  @NonNull
  public final WebView webView;

  public FragmentOrderDevicesBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeToolbarWithCloseContactBinding layoutTop, @NonNull MMTextView txtNoData,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.txtNoData = txtNoData;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; the optional attach is done by hand so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_order_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDevicesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // layout_top is checked first, then txtNoData, then webView; if only webView is absent, the
    // earlier views and the nested toolbar binding are already built when the break discards them,
    // and the message names webView.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // layout_top is the root of an included layout, so its own binding wraps it rather than the
      // raw view being stored.
      IncludeToolbarWithCloseContactBinding binding_layoutTop = IncludeToolbarWithCloseContactBinding.bind(layoutTop);

      id = R.id.txtNoData;
      MMTextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; the cast throws ClassCastException
      // otherwise.
      return new FragmentOrderDevicesBinding((RelativeLayout) rootView, binding_layoutTop,
          txtNoData, webView);
    }
    // Turns the id of the first missing view into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
