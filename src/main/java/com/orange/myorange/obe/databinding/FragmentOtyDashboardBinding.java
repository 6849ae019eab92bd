/*
 * Wraps the fragment_oty_dashboard layout as a view binding. inflate builds the view tree, and
 * bind requires seven children under a RelativeLayout root: two FrameLayouts with distinct ids, an
 * image view, text view and WebView whose ids mark them as no-content views, a RecyclerView, and
 * an included toolbar at layout_top. Only the toolbar is wrapped in a nested binding; the other
 * fields are the found views themselves. The first child not found ends binding with a
 * NullPointerException naming its resource.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentOtyDashboardBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView imageviewNoContent;

  @NonNull
  public final FrameLayout layoutNoContent;

  @NonNull
  public final IncludeToolbarWithCloseContactBinding layoutTop;

  @NonNull
  public final RecyclerView recyclerviewOty;

  @NonNull
  public final TextView textviewNoContent;

  @NonNull
  public final WebView webviewNoContent;

  public FragmentOtyDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout framelayout, @NonNull ImageView imageviewNoContent,
      @NonNull FrameLayout layoutNoContent,
      @NonNull IncludeToolbarWithCloseContactBinding layoutTop,
      @NonNull RecyclerView recyclerviewOty, @NonNull TextView textviewNoContent,
      @NonNull WebView webviewNoContent) {
    this.rootView = rootView;
    this.framelayout = framelayout;
    this.imageviewNoContent = imageviewNoContent;
    this.layoutNoContent = layoutNoContent;
    this.layoutTop = layoutTop;
    this.recyclerviewOty = recyclerviewOty;
    this.textviewNoContent = textviewNoContent;
    this.webviewNoContent = webviewNoContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtyDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtyDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; the optional attach is done by hand so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_oty_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtyDashboardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The seven lookups run in field order and stop at the first null; e.g. if framelayout and
    // imageview_no_content are found but layout_no_content is not, id holds R.id.layout_no_content
    // at the break, and the toolbar, RecyclerView and remaining views are never searched.
    missingId: {
      id = R.id.framelayout;
      // findChildViewById is generic, so each result is cast to the declared type; a view with the
      // right id but another class fails with ClassCastException.
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.imageview_no_content;
      ImageView imageviewNoContent = ViewBindings.findChildViewById(rootView, id);
      if (imageviewNoContent == null) {
        break missingId;
      }

      id = R.id.layout_no_content;
      FrameLayout layoutNoContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoContent == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      // layout_top is the root of an included layout, so its own binding wraps it; this happens
      // before the RecyclerView and the last two no-content views are searched.
      IncludeToolbarWithCloseContactBinding binding_layoutTop = IncludeToolbarWithCloseContactBinding.bind(layoutTop);

      id = R.id.recyclerview_oty;
      RecyclerView recyclerviewOty = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewOty == null) {
        break missingId;
      }

      id = R.id.textview_no_content;
      TextView textviewNoContent = ViewBindings.findChildViewById(rootView, id);
      if (textviewNoContent == null) {
        break missingId;
      }

      id = R.id.webview_no_content;
      WebView webviewNoContent = ViewBindings.findChildViewById(rootView, id);
      if (webviewNoContent == null) {
        break missingId;
      }

      // Requires the layout root to be a RelativeLayout; the cast throws ClassCastException
      // otherwise.
      return new FragmentOtyDashboardBinding((RelativeLayout) rootView, framelayout,
          imageviewNoContent, layoutNoContent, binding_layoutTop, recyclerviewOty, textviewNoContent,
          webviewNoContent);
    }
    // The message joins a fixed prefix with the resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
