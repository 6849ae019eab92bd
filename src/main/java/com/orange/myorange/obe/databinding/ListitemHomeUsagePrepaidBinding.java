/*
 * Gives typed access to the views of the prepaid home usage list item layout, such as the balance
 * and expiry texts, the reload and usage buttons, and two included sub-layouts. inflate builds the
 * tree from the layout resource and passes its root to bind, which finds each required child in a
 * fixed order, binds the included no-connection header and SMS call-me-back sub-layouts through
 * their own binding classes, and calls the constructor. The first required view that is missing
 * ends the search with a NullPointerException naming its resource ID. The fields are final and set
 * once.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMButton;

public final class ListitemHomeUsagePrepaidBinding implements ViewBinding {
  /**
   * Top of the inflated tree; bind passes the same object again as layoutMain.
   */
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final MMButton btnUsage;

  @NonNull
  public final MMButton buttonReload;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout layoutBalance;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final PercentRelativeLayout layoutMain;

  @NonNull
  public final IncludeNoconnectionHomeUsageHeaderBinding layoutNoconnectionError;

  @NonNull
  public final FrameLayout layoutScalingHeader;

  /**
   * A nested binding over the included SMS call-me-back subtree, not a View; its children are
   * reached through that binding's fields.
   */
  @NonNull
  public final LayoutSmsCallMeBackBinding layoutSmsCallback;

  @NonNull
  public final FrameLayout layoutUsageBackground;

  @NonNull
  public final FrameLayout layoutUsageSelector;

  @NonNull
  public final TextView textviewPrepaidBalance;

  @NonNull
  public final TextView textviewPrepaidBalanceExpires;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Stores the references without checking them; outside bind, the caller must supply views that
   * belong to this layout.
   */
  public ListitemHomeUsagePrepaidBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull MMButton btnUsage, @NonNull MMButton buttonReload, @NonNull View divider,
      @NonNull LinearLayout layoutBalance, @NonNull RelativeLayout layoutHeader,
      @NonNull PercentRelativeLayout layoutMain,
      @NonNull IncludeNoconnectionHomeUsageHeaderBinding layoutNoconnectionError,
      @NonNull FrameLayout layoutScalingHeader,
      @NonNull LayoutSmsCallMeBackBinding layoutSmsCallback,
      @NonNull FrameLayout layoutUsageBackground, @NonNull FrameLayout layoutUsageSelector,
      @NonNull TextView textviewPrepaidBalance,
      @NonNull TextView textviewPrepaidBalanceExpires, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.btnUsage = btnUsage;
    this.buttonReload = buttonReload;
    this.divider = divider;
    this.layoutBalance = layoutBalance;
    this.layoutHeader = layoutHeader;
    this.layoutMain = layoutMain;
    this.layoutNoconnectionError = layoutNoconnectionError;
    this.layoutScalingHeader = layoutScalingHeader;
    this.layoutSmsCallback = layoutSmsCallback;
    this.layoutUsageBackground = layoutUsageBackground;
    this.layoutUsageSelector = layoutUsageSelector;
    this.textviewPrepaidBalance = textviewPrepaidBalance;
    this.textviewPrepaidBalanceExpires = textviewPrepaidBalanceExpires;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomeUsagePrepaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeUsagePrepaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams; attaching happens solely
    // through the addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_home_usage_prepaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeUsagePrepaidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Assigning id before every lookup leaves the unfound ID in id when a break exits the block,
    // for the error message after it.
    missingId: {
      id = R.id.btn_usage;
      MMButton btnUsage = ViewBindings.findChildViewById(rootView, id);
      if (btnUsage == null) {
        break missingId;
      }

      id = R.id.button_reload;
      MMButton buttonReload = ViewBindings.findChildViewById(rootView, id);
      if (buttonReload == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_balance;
      LinearLayout layoutBalance = ViewBindings.findChildViewById(rootView, id);
      if (layoutBalance == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The root is this layout itself, so it is cast rather than searched for among the
      // descendants; a root that is not a PercentRelativeLayout throws ClassCastException here.
      PercentRelativeLayout layoutMain = (PercentRelativeLayout) rootView;

      id = R.id.layout_noconnection_error;
      View layoutNoconnectionError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoconnectionError == null) {
        break missingId;
      }
      IncludeNoconnectionHomeUsageHeaderBinding binding_layoutNoconnectionError = IncludeNoconnectionHomeUsageHeaderBinding.bind(layoutNoconnectionError);

      id = R.id.layout_scaling_header;
      FrameLayout layoutScalingHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutScalingHeader == null) {
        break missingId;
      }

      id = R.id.layout_sms_callback;
      // Fetched as a plain View because the typed access comes from
      // LayoutSmsCallMeBackBinding.bind on the next step.
      View layoutSmsCallback = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsCallback == null) {
        break missingId;
      }
      LayoutSmsCallMeBackBinding binding_layoutSmsCallback = LayoutSmsCallMeBackBinding.bind(layoutSmsCallback);

      id = R.id.layout_usage_background;
      FrameLayout layoutUsageBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsageBackground == null) {
        break missingId;
      }

      id = R.id.layout_usage_selector;
      FrameLayout layoutUsageSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsageSelector == null) {
        break missingId;
      }

      id = R.id.textview_prepaid_balance;
      TextView textviewPrepaidBalance = ViewBindings.findChildViewById(rootView, id);
      if (textviewPrepaidBalance == null) {
        break missingId;
      }

      id = R.id.textview_prepaid_balance_expires;
      TextView textviewPrepaidBalanceExpires = ViewBindings.findChildViewById(rootView, id);
      if (textviewPrepaidBalanceExpires == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // rootView and layoutMain receive the same object.
      return new ListitemHomeUsagePrepaidBinding((PercentRelativeLayout) rootView, btnUsage,
          buttonReload, divider, layoutBalance, layoutHeader, layoutMain,
          binding_layoutNoconnectionError, layoutScalingHeader, binding_layoutSmsCallback,
          layoutUsageBackground, layoutUsageSelector, textviewPrepaidBalance,
          textviewPrepaidBalanceExpires, textviewTitle);
    }
    // Only reached by a break; the numeric ID becomes a package:type/name string, so a missing
    // button_reload is reported by that name. When several views are missing, the one checked
    // first is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
