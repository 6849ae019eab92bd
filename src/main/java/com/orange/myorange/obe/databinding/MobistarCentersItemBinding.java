/*
 * Binds the mobistar_centers_item layout, a LinearLayout root with two text views, and builds a
 * binding only when both are found.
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

public final class MobistarCentersItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MMTextView centreAddress;

  @NonNull
  public final MMTextView centreTitle;

  public MobistarCentersItemBinding(@NonNull LinearLayout rootView,
      @NonNull MMTextView centreAddress, @NonNull MMTextView centreTitle) {
    this.rootView = rootView;
    this.centreAddress = centreAddress;
    this.centreTitle = centreTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobistarCentersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobistarCentersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching is done separately and needs parent non-null
    // if requested.
    View root = inflater.inflate(R.layout.mobistar_centers_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobistarCentersItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the exception; centre_address is checked first, so if both are
    // absent only it is named.
    missingId: {
      id = R.id.centre_address;
      MMTextView centreAddress = ViewBindings.findChildViewById(rootView, id);
      if (centreAddress == null) {
        break missingId;
      }

      id = R.id.centre_title;
      MMTextView centreTitle = ViewBindings.findChildViewById(rootView, id);
      if (centreTitle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a different root type throws ClassCastException.
      return new MobistarCentersItemBinding((LinearLayout) rootView, centreAddress, centreTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
