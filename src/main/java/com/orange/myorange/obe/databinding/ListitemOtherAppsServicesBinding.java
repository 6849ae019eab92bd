/*
 * Binds the listitem_other_apps_services layout: a LinearLayout root holding a Button, an
 * ImageView and an MMTextView. bind finds the three children by id and reuses the root itself as
 * llMain. The constructor then keeps everything in final fields. Both inflate overloads end in
 * bind, and a missing child ends it with a NullPointerException naming its id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ListitemOtherAppsServicesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnOtherAppsAction;

  @NonNull
  public final ImageView ivOtherApps;

  /**
   * This is the same object as rootView, because bind sets both from the one root view.
   */
  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final MMTextView tvOtherAppsTitle;

  public ListitemOtherAppsServicesBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOtherAppsAction, @NonNull ImageView ivOtherApps,
      @NonNull LinearLayout llMain, @NonNull MMTextView tvOtherAppsTitle) {
    this.rootView = rootView;
    this.btnOtherAppsAction = btnOtherAppsAction;
    this.ivOtherApps = ivOtherApps;
    this.llMain = llMain;
    this.tvOtherAppsTitle = tvOtherAppsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOtherAppsServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOtherAppsServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.listitem_other_apps_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOtherAppsServicesBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // Lookups run in the order btnOtherAppsAction, ivOtherApps, tvOtherAppsTitle. id holds the
    // current one, so a break reports the first that is absent.
    missingId: {
      id = R.id.btnOtherAppsAction;
      Button btnOtherAppsAction = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAppsAction == null) {
        break missingId;
      }

      id = R.id.ivOtherApps;
      ImageView ivOtherApps = ViewBindings.findChildViewById(rootView, id);
      if (ivOtherApps == null) {
        break missingId;
      }

      // llMain is the layout root, so it is taken by a cast rather than a lookup and can never be
      // the missing view. id is not changed here.
      LinearLayout llMain = (LinearLayout) rootView;

      id = R.id.tvOtherAppsTitle;
      MMTextView tvOtherAppsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherAppsTitle == null) {
        break missingId;
      }

      // rootView is cast again here, giving the same LinearLayout for both the rootView and llMain
      // fields.
      return new ListitemOtherAppsServicesBinding((LinearLayout) rootView, btnOtherAppsAction,
          ivOtherApps, llMain, tvOtherAppsTitle);
    }
    // The name comes from the id set by the last lookup that ran, which is never llMain's, since
    // no id is assigned for it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
