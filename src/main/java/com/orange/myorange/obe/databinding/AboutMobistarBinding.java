/*
 * View binding for about_mobistar. inflate inflates the layout and hands its root to bind, which
 * looks up each required child by id; the layout_top include is wrapped in its own
 * IncludeToolbarTitleBinding. If any child is absent, bind throws, naming the first missing id,
 * instead of returning a partial binding.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

/**
 * Binds the about_mobistar layout: the toolbar include, the about WebView and the no-data text.
 */
public final class AboutMobistarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final IncludeToolbarTitleBinding layoutTop;

  @NonNull
  public final TextView noDataTxt;

  @NonNull
  public final WebView webViewAbout;

  public AboutMobistarBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeToolbarTitleBinding layoutTop, @NonNull TextView noDataTxt,
      @NonNull WebView webViewAbout) {
    this.rootView = rootView;
    this.layoutTop = layoutTop;
    this.noDataTxt = noDataTxt;
    this.webViewAbout = webViewAbout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutMobistarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutMobistarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and then added by hand below, so bind receives the layout's own
    // root rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.about_mobistar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutMobistarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. Breaking out of this labeled block therefore
    // leaves id set to the view that was not found.
    missingId: {
      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      IncludeToolbarTitleBinding binding_layoutTop = IncludeToolbarTitleBinding.bind(layoutTop);

      id = R.id.no_data_txt;
      TextView noDataTxt = ViewBindings.findChildViewById(rootView, id);
      if (noDataTxt == null) {
        break missingId;
      }

      id = R.id.web_view_about;
      WebView webViewAbout = ViewBindings.findChildViewById(rootView, id);
      if (webViewAbout == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new AboutMobistarBinding((RelativeLayout) rootView, binding_layoutTop, noDataTxt,
          webViewAbout);
    }
    // For example, if no_data_txt is absent, id still holds R.id.no_data_txt and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
