/*
 * Binds the mobistar_centres_detail layout: four text views and five LinearLayout containers
 * beneath a LinearLayout root. Both inflate overloads create the layout, the second attaching it
 * on request, and pass it to bind. bind looks up the nine children by ID in a fixed order. The
 * first child not found stops the lookup and raises an exception naming it, so a returned binding
 * has no null fields.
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

public final class MobistarCentresDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MMTextView address;

  @NonNull
  public final LinearLayout addressItem;

  @NonNull
  public final MMTextView centreTitle;

  @NonNull
  public final MMTextView phone;

  @NonNull
  public final MMTextView services;

  @NonNull
  public final LinearLayout servicesItem;

  @NonNull
  public final LinearLayout telePhoneItem;

  @NonNull
  public final LinearLayout workingHours;

  @NonNull
  public final LinearLayout workingHoursItem;

  public MobistarCentresDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MMTextView address, @NonNull LinearLayout addressItem,
      @NonNull MMTextView centreTitle, @NonNull MMTextView phone,
      @NonNull MMTextView services, @NonNull LinearLayout servicesItem,
      @NonNull LinearLayout telePhoneItem, @NonNull LinearLayout workingHours,
      @NonNull LinearLayout workingHoursItem) {
    this.rootView = rootView;
    this.address = address;
    this.addressItem = addressItem;
    this.centreTitle = centreTitle;
    this.phone = phone;
    this.services = services;
    this.servicesItem = servicesItem;
    this.telePhoneItem = telePhoneItem;
    this.workingHours = workingHours;
    this.workingHoursItem = workingHoursItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobistarCentresDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobistarCentresDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; when attachToParent is true, addView attaches the
    // root and needs a non-null parent.
    View root = inflater.inflate(R.layout.mobistar_centres_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobistarCentresDetailBinding bind(@NonNull View rootView) {
    // Tracks the ID under lookup; it is assigned before each search so the error path below knows
    // which one failed.
    int id;
    // Breaking from this label skips the return, so reaching the code after the block means a
    // lookup returned null.
    missingId: {
      id = R.id.address;
      MMTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addressItem;
      LinearLayout addressItem = ViewBindings.findChildViewById(rootView, id);
      if (addressItem == null) {
        break missingId;
      }

      id = R.id.centreTitle;
      MMTextView centreTitle = ViewBindings.findChildViewById(rootView, id);
      if (centreTitle == null) {
        break missingId;
      }

      id = R.id.phone;
      MMTextView phone = ViewBindings.findChildViewById(rootView, id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.services;
      MMTextView services = ViewBindings.findChildViewById(rootView, id);
      if (services == null) {
        break missingId;
      }

      id = R.id.servicesItem;
      LinearLayout servicesItem = ViewBindings.findChildViewById(rootView, id);
      if (servicesItem == null) {
        break missingId;
      }

      id = R.id.telePhoneItem;
      LinearLayout telePhoneItem = ViewBindings.findChildViewById(rootView, id);
      if (telePhoneItem == null) {
        break missingId;
      }

      id = R.id.workingHours;
      LinearLayout workingHours = ViewBindings.findChildViewById(rootView, id);
      if (workingHours == null) {
        break missingId;
      }

      id = R.id.workingHoursItem;
      LinearLayout workingHoursItem = ViewBindings.findChildViewById(rootView, id);
      if (workingHoursItem == null) {
        break missingId;
      }

      // rootView is cast rather than searched; a root of another type throws ClassCastException
      // here, not the missing-view error.
      return new MobistarCentresDetailBinding((LinearLayout) rootView, address, addressItem,
          centreTitle, phone, services, servicesItem, telePhoneItem, workingHours, workingHoursItem
          );
    }
    // Example: a layout lacking workingHours passes the first seven checks and fails at the
    // eighth, so the message names id/workingHours and workingHoursItem is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
