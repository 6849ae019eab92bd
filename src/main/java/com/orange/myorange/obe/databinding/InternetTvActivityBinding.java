/*
 * Binds a screen layout with a RelativeLayout root to typed fields: an MMButton, a
 * NestedScrollView, two MMTextViews and a nested toolbar binding. inflate loads the layout and
 * hands its root to bind. bind resolves the children in field order. For the toolbar, it finds
 * only the included root and lets IncludeToolbarWithBackBinding bind that root's own views. Any
 * child found missing in this method raises a NullPointerException naming it.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMButton;
import com.orange.utils.MMTextView;

public final class InternetTvActivityBinding implements ViewBinding {
  public final RelativeLayout rootView;

  @NonNull
  public final MMButton btnCustomerZone;

  @NonNull
  public final NestedScrollView rlContent;

  /**
   * A nested binding rather than a View; its root is the child carrying R.id.toolbar.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  @NonNull
  public final MMTextView tvText1;

  @NonNull
  public final MMTextView tvText2;

  public InternetTvActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull MMButton btnCustomerZone, @NonNull NestedScrollView rlContent,
      @NonNull IncludeToolbarWithBackBinding toolbar, @NonNull MMTextView tvText1,
      @NonNull MMTextView tvText2) {
    this.rootView = rootView;
    this.btnCustomerZone = btnCustomerZone;
    this.rlContent = rlContent;
    this.toolbar = toolbar;
    this.tvText1 = tvText1;
    this.tvText2 = tvText2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InternetTvActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout parameters to the inflater; attaching is done by addView
   * afterwards, which requires parent to be non-null when attachToParent is true.
   */
  @NonNull
  public static InternetTvActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.internet_tv_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InternetTvActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.btn_customer_zone;
      MMButton btnCustomerZone = ViewBindings.findChildViewById(rootView, id);
      if (btnCustomerZone == null) {
        break missingId;
      }

      id = R.id.rlContent;
      NestedScrollView rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // Only the included root is found at this level; its inner views are resolved by the nested
      // binding below.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tv_text1 and tv_text2 are checked, so anything thrown here passes straight out
      // of bind, and those text views are never looked up.
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      id = R.id.tv_text1;
      MMTextView tvText1 = ViewBindings.findChildViewById(rootView, id);
      if (tvText1 == null) {
        break missingId;
      }

      id = R.id.tv_text2;
      MMTextView tvText2 = ViewBindings.findChildViewById(rootView, id);
      if (tvText2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, so a wrong root type shows up only when
      // every child exists.
      return new InternetTvActivityBinding((RelativeLayout) rootView, btnCustomerZone, rlContent,
          binding_toolbar, tvText1, tvText2);
    }
    // The message names whichever of the five IDs was checked last, which is the first one found
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
