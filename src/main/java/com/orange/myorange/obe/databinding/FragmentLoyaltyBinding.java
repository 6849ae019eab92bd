/*
 * Gives typed access to the fragment_loyalty layout, whose LinearLayout root holds a TabLayout and
 * a ViewPager. inflate builds the tree and bind looks up the two children by id. bind returns the
 * binding only when both are present, and otherwise throws naming the missing id.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.orange.myorange.obe.R;

public final class FragmentLoyaltyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final ViewPager viewpagerLoyalty;

  public FragmentLoyaltyBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tablayout,
      @NonNull ViewPager viewpagerLoyalty) {
    this.rootView = rootView;
    this.tablayout = tablayout;
    this.viewpagerLoyalty = viewpagerLoyalty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoyaltyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. Attaching is done by the addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_loyalty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoyaltyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.tablayout;
      TabLayout tablayout = ViewBindings.findChildViewById(rootView, id);
      if (tablayout == null) {
        break missingId;
      }

      id = R.id.viewpager_loyalty;
      ViewPager viewpagerLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (viewpagerLoyalty == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. tablayout is checked before
      // viewpager_loyalty, so if both are absent the tab layout is the one reported.
      return new FragmentLoyaltyBinding((LinearLayout) rootView, tablayout, viewpagerLoyalty);
    }
    // Resolves the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
