/*
 * Wraps the listitem_postpaidusage_item layout, keeping its RelativeLayout root and eight
 * descendant views: two LinearLayouts, a CircularProgressBar and five TextViews. The inflate
 * methods create the tree and hand it to bind, which may also be called on a root inflated
 * elsewhere. bind looks the eight ids up one by one in a fixed order and builds the instance only
 * after all are found. The first missing id ends the call with a NullPointerException carrying
 * that resource's name, and later ids are not checked.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.home.ui.views.CircularProgressBar;
import com.orange.myorange.obe.R;

/**
 * The outermost view of the layout; getRoot returns it typed as RelativeLayout rather than as a
 * plain View.
 */
public final class ListitemPostpaidusageItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutProgressData;

  @NonNull
  public final LinearLayout layoutUsageDetails;

  @NonNull
  public final CircularProgressBar progressData;

  @NonNull
  public final TextView textviewItemExpires;

  @NonNull
  public final TextView textviewItemName;

  @NonNull
  public final TextView textviewItemUpdate;

  @NonNull
  public final TextView textviewThrolledusedamount;

  @NonNull
  public final TextView textviewUnlimited;

  /**
   * Stores the given views as they are. The constructor checks nothing, so bind is the place where
   * every view is confirmed to exist.
   */
  public ListitemPostpaidusageItemBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutProgressData, @NonNull LinearLayout layoutUsageDetails,
      @NonNull CircularProgressBar progressData, @NonNull TextView textviewItemExpires,
      @NonNull TextView textviewItemName, @NonNull TextView textviewItemUpdate,
      @NonNull TextView textviewThrolledusedamount, @NonNull TextView textviewUnlimited) {
    this.rootView = rootView;
    this.layoutProgressData = layoutProgressData;
    this.layoutUsageDetails = layoutUsageDetails;
    this.progressData = progressData;
    this.textviewItemExpires = textviewItemExpires;
    this.textviewItemName = textviewItemName;
    this.textviewItemUpdate = textviewItemUpdate;
    this.textviewThrolledusedamount = textviewThrolledusedamount;
    this.textviewUnlimited = textviewUnlimited;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPostpaidusageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPostpaidusageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate unattached but with the parent, so the root's layout params come from it. Attaching
    // is left to addView, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_postpaidusage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPostpaidusageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run top to bottom and each failure breaks out at once. Example: if progress_data
      // (third) and textview_unlimited (eighth) are both absent, id becomes progress_data, the
      // block is left, and the last five ids are never searched.
      LinearLayout layoutProgressData = ViewBindings.findChildViewById(rootView, R.id.layout_progress_data);
      if (layoutProgressData == null) {
        id = R.id.layout_progress_data;
        break missingId;
      }

      LinearLayout layoutUsageDetails = ViewBindings.findChildViewById(rootView, R.id.layout_usage_details);
      if (layoutUsageDetails == null) {
        id = R.id.layout_usage_details;
        break missingId;
      }

      // The view with this id is assigned as a CircularProgressBar, so a different view type under
      // this id fails with a ClassCastException rather than the missing-id exception.
      CircularProgressBar progressData = ViewBindings.findChildViewById(rootView, R.id.progress_data);
      if (progressData == null) {
        id = R.id.progress_data;
        break missingId;
      }

      TextView textviewItemExpires = ViewBindings.findChildViewById(rootView, R.id.textview_item_expires);
      if (textviewItemExpires == null) {
        id = R.id.textview_item_expires;
        break missingId;
      }

      TextView textviewItemName = ViewBindings.findChildViewById(rootView, R.id.textview_item_name);
      if (textviewItemName == null) {
        id = R.id.textview_item_name;
        break missingId;
      }

      TextView textviewItemUpdate = ViewBindings.findChildViewById(rootView, R.id.textview_item_update);
      if (textviewItemUpdate == null) {
        id = R.id.textview_item_update;
        break missingId;
      }

      TextView textviewThrolledusedamount = ViewBindings.findChildViewById(rootView, R.id.textview_throlledusedamount);
      if (textviewThrolledusedamount == null) {
        id = R.id.textview_throlledusedamount;
        break missingId;
      }

      TextView textviewUnlimited = ViewBindings.findChildViewById(rootView, R.id.textview_unlimited);
      if (textviewUnlimited == null) {
        id = R.id.textview_unlimited;
        break missingId;
      }

      return new ListitemPostpaidusageItemBinding((RelativeLayout) rootView, layoutProgressData,
          layoutUsageDetails, progressData, textviewItemExpires, textviewItemName, textviewItemUpdate,
          textviewThrolledusedamount, textviewUnlimited);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
