/*
 * Gives typed access to the fragment_my_profile layout: an included title toolbar, an included
 * no-connection error view, a RelativeLayout container, and a WebView. inflate builds the tree
 * from that resource and hands the root to bind. bind resolves the children by id, wraps both
 * include views in their own binding classes, and returns the result. If any child is missing,
 * bind throws, naming the first absent id in lookup order.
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

public final class FragmentMyProfileBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The field is named includedToolbar after the id included_toolbar. Like
   * layoutNoconnectionError, it holds a binding object rather than a view.
   */
  @NonNull
  public final IncludeToolbarTitleBinding includedToolbar;

  @NonNull
  public final IncludeErrorLayoutBinding layoutNoconnectionError;

  @NonNull
  public final RelativeLayout rlMyProfile;

  @NonNull
  public final WebView webViewMyProfile;

  public FragmentMyProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull IncludeToolbarTitleBinding includedToolbar,
      @NonNull IncludeErrorLayoutBinding layoutNoconnectionError,
      @NonNull RelativeLayout rlMyProfile, @NonNull WebView webViewMyProfile) {
    this.rootView = rootView;
    this.includedToolbar = includedToolbar;
    this.layoutNoconnectionError = layoutNoconnectionError;
    this.rlMyProfile = rlMyProfile;
    this.webViewMyProfile = webViewMyProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. Attaching is the separate
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // The two includes are checked first, so a missing included_toolbar is reported even if the
      // WebView is absent too.
      id = R.id.included_toolbar;
      View includedToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includedToolbar == null) {
        break missingId;
      }
      IncludeToolbarTitleBinding binding_includedToolbar = IncludeToolbarTitleBinding.bind(includedToolbar);

      id = R.id.layout_noconnection_error;
      View layoutNoconnectionError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoconnectionError == null) {
        break missingId;
      }
      // Each include is bound directly after its own null check, before the next lookup starts.
      IncludeErrorLayoutBinding binding_layoutNoconnectionError = IncludeErrorLayoutBinding.bind(layoutNoconnectionError);

      id = R.id.rlMyProfile;
      RelativeLayout rlMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (rlMyProfile == null) {
        break missingId;
      }

      id = R.id.webViewMyProfile;
      WebView webViewMyProfile = ViewBindings.findChildViewById(rootView, id);
      if (webViewMyProfile == null) {
        break missingId;
      }

      // Reached only once both includes are bound and both plain views are found. The root must be
      // a RelativeLayout.
      return new FragmentMyProfileBinding((RelativeLayout) rootView, binding_includedToolbar,
          binding_layoutNoconnectionError, rlMyProfile, webViewMyProfile);
    }
    // Turns the id that came back null into its full resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
