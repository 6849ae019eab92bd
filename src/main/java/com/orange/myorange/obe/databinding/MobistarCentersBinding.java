/*
 * Holds typed references to the root LinearLayout and twelve child views of the mobistar_centers
 * layout, one of which is wrapped in its own nested action bar binding. Both inflate overloads
 * build the layout and pass it to bind. bind finds each child by ID in a fixed order and throws as
 * soon as one is missing. A returned binding therefore has every field set.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMEditText;
import com.orange.utils.MMRadioButton;
import com.orange.utils.MMTextView;

public final class MobistarCentersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionbarNoBackBinding actionbar;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final ListView centersList;

  @NonNull
  public final MMRadioButton listTab;

  @NonNull
  public final LinearLayout mapLayout;

  @NonNull
  public final MMRadioButton mapTab;

  @NonNull
  public final MMTextView noData;

  @NonNull
  public final RelativeLayout noDataLayout;

  @NonNull
  public final MMEditText searchCenters;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final View viewSpace;

  public MobistarCentersBinding(@NonNull LinearLayout rootView,
      @NonNull ActionbarNoBackBinding actionbar, @NonNull ImageButton btnSearch,
      @NonNull ListView centersList, @NonNull MMRadioButton listTab,
      @NonNull LinearLayout mapLayout, @NonNull MMRadioButton mapTab,
      @NonNull MMTextView noData, @NonNull RelativeLayout noDataLayout,
      @NonNull MMEditText searchCenters, @NonNull LinearLayout searchLayout,
      @NonNull RadioGroup tabGroup, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.btnSearch = btnSearch;
    this.centersList = centersList;
    this.listTab = listTab;
    this.mapLayout = mapLayout;
    this.mapTab = mapTab;
    this.noData = noData;
    this.noDataLayout = noDataLayout;
    this.searchCenters = searchCenters;
    this.searchLayout = searchLayout;
    this.tabGroup = tabGroup;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobistarCentersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobistarCentersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so parent only supplies layout params; attaching, when
    // asked, is done by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.mobistar_centers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobistarCentersBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up; each step sets it before searching so that, on a break, it
    // names the view that was not found.
    int id;
    // Every lookup breaks out of this labeled block on null, skipping the constructor and falling
    // through to the exception below; the return runs only when all twelve are found.
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // The found view is passed to ActionbarNoBackBinding.bind, and that binding, not the raw
      // view, is stored in the actionbar field.
      ActionbarNoBackBinding binding_actionbar = ActionbarNoBackBinding.bind(actionbar);

      id = R.id.btnSearch;
      ImageButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.centers_list;
      ListView centersList = ViewBindings.findChildViewById(rootView, id);
      if (centersList == null) {
        break missingId;
      }

      id = R.id.listTab;
      MMRadioButton listTab = ViewBindings.findChildViewById(rootView, id);
      if (listTab == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      LinearLayout mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }

      id = R.id.mapTab;
      MMRadioButton mapTab = ViewBindings.findChildViewById(rootView, id);
      if (mapTab == null) {
        break missingId;
      }

      id = R.id.no_data;
      MMTextView noData = ViewBindings.findChildViewById(rootView, id);
      if (noData == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      RelativeLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.searchCenters;
      MMEditText searchCenters = ViewBindings.findChildViewById(rootView, id);
      if (searchCenters == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      LinearLayout searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tabGroup;
      RadioGroup tabGroup = ViewBindings.findChildViewById(rootView, id);
      if (tabGroup == null) {
        break missingId;
      }

      id = R.id.view_space;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root itself is not looked up but cast to LinearLayout, so a root of another type
      // throws ClassCastException here.
      return new MobistarCentersBinding((LinearLayout) rootView, binding_actionbar, btnSearch,
          centersList, listTab, mapLayout, mapTab, noData, noDataLayout, searchCenters,
          searchLayout, tabGroup, viewSpace);
    }
    // Turns the numeric ID into its resource name, for example one ending in id/btnSearch when
    // that view is absent, then throws; lookups run in a fixed order, so only the first missing
    // view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
