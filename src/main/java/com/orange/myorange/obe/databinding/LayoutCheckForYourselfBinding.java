/*
 * Gives typed access to the layout_check_for_yourself tree: a LinearLayout root plus seven views
 * found by id, which are three cards, two icons and two rows named for network coverage and speed
 * test. Inflating always goes through bind. bind checks the ids in declaration order and builds
 * the binding only when every one is present. Otherwise it throws with the first missing id's
 * resource name.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class LayoutCheckForYourselfBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout card3;

  @NonNull
  public final LinearLayout card4;

  /**
   * card6 is a CardView while card3 and card4 are LinearLayouts. Each field's type must match the
   * view class in the layout, or bind's assignment throws ClassCastException.
   */
  @NonNull
  public final CardView card6;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final LinearLayout llNetworkCoverage;

  @NonNull
  public final LinearLayout llSpeedTest;

  /**
   * Stores the views unchecked; bind is the path that guarantees each was found under the root.
   */
  public LayoutCheckForYourselfBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout card3, @NonNull LinearLayout card4, @NonNull CardView card6,
      @NonNull ImageView icon, @NonNull ImageView icon1, @NonNull LinearLayout llNetworkCoverage,
      @NonNull LinearLayout llSpeedTest) {
    this.rootView = rootView;
    this.card3 = card3;
    this.card4 = card4;
    this.card6 = card6;
    this.icon = icon;
    this.icon1 = icon1;
    this.llNetworkCoverage = llNetworkCoverage;
    this.llSpeedTest = llSpeedTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCheckForYourselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCheckForYourselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout's root, which bind casts. parent
    // only supplies layout params, and attaching happens next by hand with a non-null parent.
    View root = inflater.inflate(R.layout.layout_check_for_yourself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCheckForYourselfBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a null result breaks out of this block, the
    // failed lookup is the one reported. With icon1 absent, for example, the steps pass card3,
    // card4, card6 and icon, and the message names icon1.
    missingId: {
      id = R.id.card3;
      LinearLayout card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      LinearLayout card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card6;
      CardView card6 = ViewBindings.findChildViewById(rootView, id);
      if (card6 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.ll_network_coverage;
      LinearLayout llNetworkCoverage = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkCoverage == null) {
        break missingId;
      }

      id = R.id.ll_speed_test;
      LinearLayout llSpeedTest = ViewBindings.findChildViewById(rootView, id);
      if (llSpeedTest == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast requires the layout's root to be a
      // LinearLayout.
      return new LayoutCheckForYourselfBinding((LinearLayout) rootView, card3, card4, card6, icon,
          icon1, llNetworkCoverage, llSpeedTest);
    }
    // getResourceName turns the failing id into its resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
