/*
 * Gives typed access to the mobistar_centers_info_window_popup layout: two text views, an image
 * button, two RelativeLayout wrappers and an image view under a LinearLayout root. Both inflate
 * overloads build the layout and hand it to bind. bind finds each child by ID in a fixed order and
 * throws, naming the first one that is missing. A returned binding therefore has every field set.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class MobistarCentersInfoWindowPopupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MMTextView centerName;

  @NonNull
  public final MMTextView centerNumber;

  @NonNull
  public final ImageButton centerNumberCallBtn;

  @NonNull
  public final RelativeLayout centersDividerWrapper;

  @NonNull
  public final RelativeLayout centersNumberWrapper;

  @NonNull
  public final ImageView dividerArrow;

  public MobistarCentersInfoWindowPopupBinding(@NonNull LinearLayout rootView,
      @NonNull MMTextView centerName, @NonNull MMTextView centerNumber,
      @NonNull ImageButton centerNumberCallBtn,
      @NonNull RelativeLayout centersDividerWrapper,
      @NonNull RelativeLayout centersNumberWrapper, @NonNull ImageView dividerArrow) {
    this.rootView = rootView;
    this.centerName = centerName;
    this.centerNumber = centerNumber;
    this.centerNumberCallBtn = centerNumberCallBtn;
    this.centersDividerWrapper = centersDividerWrapper;
    this.centersNumberWrapper = centersNumberWrapper;
    this.dividerArrow = dividerArrow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until it is
   * added somewhere.
   */
  @NonNull
  public static MobistarCentersInfoWindowPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobistarCentersInfoWindowPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the addView below does the attaching, and that call
    // needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mobistar_centers_info_window_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobistarCentersInfoWindowPopupBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this block to the exception below; id is set before every
    // search so it identifies the failing view.
    missingId: {
      id = R.id.center_name;
      MMTextView centerName = ViewBindings.findChildViewById(rootView, id);
      if (centerName == null) {
        break missingId;
      }

      id = R.id.center_number;
      MMTextView centerNumber = ViewBindings.findChildViewById(rootView, id);
      if (centerNumber == null) {
        break missingId;
      }

      id = R.id.center_number_call_btn;
      ImageButton centerNumberCallBtn = ViewBindings.findChildViewById(rootView, id);
      if (centerNumberCallBtn == null) {
        break missingId;
      }

      id = R.id.centers_divider_wrapper;
      RelativeLayout centersDividerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (centersDividerWrapper == null) {
        break missingId;
      }

      id = R.id.centers_number_wrapper;
      RelativeLayout centersNumberWrapper = ViewBindings.findChildViewById(rootView, id);
      if (centersNumberWrapper == null) {
        break missingId;
      }

      id = R.id.divider_arrow;
      ImageView dividerArrow = ViewBindings.findChildViewById(rootView, id);
      if (dividerArrow == null) {
        break missingId;
      }

      // rootView is cast, not searched, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new MobistarCentersInfoWindowPopupBinding((LinearLayout) rootView, centerName,
          centerNumber, centerNumberCallBtn, centersDividerWrapper, centersNumberWrapper,
          dividerArrow);
    }
    // For example, if divider_arrow is absent, the first five checks pass and the message ends
    // with id/divider_arrow; once one lookup fails, no later view is checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
