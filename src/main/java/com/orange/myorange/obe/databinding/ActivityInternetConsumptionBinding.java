/*
 * Binds the activity_internet_consumption layout, whose fields come in three sets by suffix
 * (Consumption, UsefulInfo, WifiConnection), each with a header layout, a body layout and a title,
 * plus an included toolbar. inflate creates the tree and hands its root to bind. bind looks up all
 * ten children in a fixed order, wraps the toolbar in IncludeToolbarWithBackBinding and constructs
 * the instance with the LinearLayout root. Every field is final, so a binding stays tied to one
 * inflated tree.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ActivityInternetConsumptionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Header and body layouts share the LinearLayout type, so swapping their ids in the layout would
   * not fail here; bind matches purely by id.
   */
  @NonNull
  public final LinearLayout planHeaderLayoutConsumption;

  @NonNull
  public final LinearLayout planHeaderLayoutUsefulInfo;

  @NonNull
  public final LinearLayout planHeaderLayoutWifiConnection;

  @NonNull
  public final LinearLayout planLayoutConsumption;

  @NonNull
  public final LinearLayout planLayoutUsefulInfo;

  @NonNull
  public final LinearLayout planLayoutWifiConnection;

  @NonNull
  public final MMTextView tariffTitleConsumption;

  @NonNull
  public final MMTextView tariffTitleUsefulInfo;

  @NonNull
  public final MMTextView tariffTitleWificonnection;

  /**
   * A nested binding over the included toolbar; its own fields give access to the toolbar's
   * children.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  public ActivityInternetConsumptionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout planHeaderLayoutConsumption,
      @NonNull LinearLayout planHeaderLayoutUsefulInfo,
      @NonNull LinearLayout planHeaderLayoutWifiConnection,
      @NonNull LinearLayout planLayoutConsumption, @NonNull LinearLayout planLayoutUsefulInfo,
      @NonNull LinearLayout planLayoutWifiConnection,
      @NonNull MMTextView tariffTitleConsumption, @NonNull MMTextView tariffTitleUsefulInfo,
      @NonNull MMTextView tariffTitleWificonnection,
      @NonNull IncludeToolbarWithBackBinding toolbar) {
    this.rootView = rootView;
    this.planHeaderLayoutConsumption = planHeaderLayoutConsumption;
    this.planHeaderLayoutUsefulInfo = planHeaderLayoutUsefulInfo;
    this.planHeaderLayoutWifiConnection = planHeaderLayoutWifiConnection;
    this.planLayoutConsumption = planLayoutConsumption;
    this.planLayoutUsefulInfo = planLayoutUsefulInfo;
    this.planLayoutWifiConnection = planLayoutWifiConnection;
    this.tariffTitleConsumption = tariffTitleConsumption;
    this.tariffTitleUsefulInfo = tariffTitleUsefulInfo;
    this.tariffTitleWificonnection = tariffTitleWificonnection;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInternetConsumptionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInternetConsumptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root. With true it would return
    // the parent, which the LinearLayout cast in bind does not expect.
    View root = inflater.inflate(R.layout.activity_internet_consumption, parent, false);
    // Needs a non-null parent when true; a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInternetConsumptionBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Lookups run in field order, and the first failure stops the block. If both
      // planHeaderLayoutConsumption and toolbar are missing, the message names
      // planHeaderLayoutConsumption.
      id = R.id.planHeaderLayoutConsumption;
      LinearLayout planHeaderLayoutConsumption = ViewBindings.findChildViewById(rootView, id);
      if (planHeaderLayoutConsumption == null) {
        break missingId;
      }

      id = R.id.planHeaderLayoutUsefulInfo;
      LinearLayout planHeaderLayoutUsefulInfo = ViewBindings.findChildViewById(rootView, id);
      if (planHeaderLayoutUsefulInfo == null) {
        break missingId;
      }

      id = R.id.planHeaderLayoutWifiConnection;
      LinearLayout planHeaderLayoutWifiConnection = ViewBindings.findChildViewById(rootView, id);
      if (planHeaderLayoutWifiConnection == null) {
        break missingId;
      }

      id = R.id.planLayoutConsumption;
      LinearLayout planLayoutConsumption = ViewBindings.findChildViewById(rootView, id);
      if (planLayoutConsumption == null) {
        break missingId;
      }

      id = R.id.planLayoutUsefulInfo;
      LinearLayout planLayoutUsefulInfo = ViewBindings.findChildViewById(rootView, id);
      if (planLayoutUsefulInfo == null) {
        break missingId;
      }

      id = R.id.planLayoutWifiConnection;
      LinearLayout planLayoutWifiConnection = ViewBindings.findChildViewById(rootView, id);
      if (planLayoutWifiConnection == null) {
        break missingId;
      }

      id = R.id.tariff_title_consumption;
      MMTextView tariffTitleConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tariffTitleConsumption == null) {
        break missingId;
      }

      // R field names keep the id's mixed case, so tariff_title_UsefulInfo must match the layout
      // id exactly.
      id = R.id.tariff_title_UsefulInfo;
      MMTextView tariffTitleUsefulInfo = ViewBindings.findChildViewById(rootView, id);
      if (tariffTitleUsefulInfo == null) {
        break missingId;
      }

      id = R.id.tariff_title_Wificonnection;
      MMTextView tariffTitleWificonnection = ViewBindings.findChildViewById(rootView, id);
      if (tariffTitleWificonnection == null) {
        break missingId;
      }

      // The toolbar is looked up last, after nine successful lookups, and is then wrapped by
      // IncludeToolbarWithBackBinding.bind. Any exception from that call propagates unchanged.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      // All ten arguments are non-null at this point. The cast of rootView to LinearLayout throws
      // ClassCastException for any other root type.
      return new ActivityInternetConsumptionBinding((LinearLayout) rootView,
          planHeaderLayoutConsumption, planHeaderLayoutUsefulInfo, planHeaderLayoutWifiConnection,
          planLayoutConsumption, planLayoutUsefulInfo, planLayoutWifiConnection,
          tariffTitleConsumption, tariffTitleUsefulInfo, tariffTitleWificonnection, binding_toolbar);
    }
    // id is assigned before each lookup, so it names the one that failed. For example, a missing
    // tariff_title_Wificonnection gives package:id/tariff_title_Wificonnection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
