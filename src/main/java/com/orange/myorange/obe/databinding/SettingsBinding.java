/*
 * Binds the settings screen, a LinearLayout root made of five included sub-layouts. Each field is
 * the sub-layout's own binding, so callers reach, for example, the reset item's title through
 * layoutResetItem.title. bind finds each include container by id and binds it at once with the
 * matching class, in the order layout_eyes_on_logs, layout_reset_item, layout_settings_item,
 * layout_share_logs, layout_toolbar. A nested bind failure propagates at that point, so later ids
 * go unchecked. Only an absent container reaches the throw at the end.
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

public final class SettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Set from SettingsEyesonLogsBinding.bind, so its root is the view with id layout_eyes_on_logs.
   */
  @NonNull
  public final SettingsEyesonLogsBinding layoutEyesOnLogs;

  @NonNull
  public final SettingResetItemBinding layoutResetItem;

  @NonNull
  public final SettingsItemBinding layoutSettingsItem;

  @NonNull
  public final SettingShareLogsBinding layoutShareLogs;

  @NonNull
  public final IncludeToolbarTitleBinding layoutToolbar;

  /**
   * Takes ready-made nested bindings; it neither looks up nor checks any view itself.
   */
  public SettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SettingsEyesonLogsBinding layoutEyesOnLogs,
      @NonNull SettingResetItemBinding layoutResetItem,
      @NonNull SettingsItemBinding layoutSettingsItem,
      @NonNull SettingShareLogsBinding layoutShareLogs,
      @NonNull IncludeToolbarTitleBinding layoutToolbar) {
    this.rootView = rootView;
    this.layoutEyesOnLogs = layoutEyesOnLogs;
    this.layoutResetItem = layoutResetItem;
    this.layoutSettingsItem = layoutSettingsItem;
    this.layoutShareLogs = layoutShareLogs;
    this.layoutToolbar = layoutToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating the whole screen also inflates every included sub-layout, and bind then wraps each
    // one.
    View root = inflater.inflate(R.layout.settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.layout_eyes_on_logs;
      // This view goes to SettingsEyesonLogsBinding.bind, which casts it to LinearLayout and needs
      // an R.id.title descendant beneath it.
      View layoutEyesOnLogs = ViewBindings.findChildViewById(rootView, id);
      if (layoutEyesOnLogs == null) {
        break missingId;
      }
      SettingsEyesonLogsBinding binding_layoutEyesOnLogs = SettingsEyesonLogsBinding.bind(layoutEyesOnLogs);

      id = R.id.layout_reset_item;
      View layoutResetItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutResetItem == null) {
        break missingId;
      }
      // SettingResetItemBinding.bind requires this view to be a LinearLayout with
      // android.R.id.title and txtMoreInfo descendants; if either is absent, that bind throws
      // before layout_settings_item is looked up.
      SettingResetItemBinding binding_layoutResetItem = SettingResetItemBinding.bind(layoutResetItem);

      id = R.id.layout_settings_item;
      View layoutSettingsItem = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingsItem == null) {
        break missingId;
      }
      SettingsItemBinding binding_layoutSettingsItem = SettingsItemBinding.bind(layoutSettingsItem);

      id = R.id.layout_share_logs;
      View layoutShareLogs = ViewBindings.findChildViewById(rootView, id);
      if (layoutShareLogs == null) {
        break missingId;
      }
      // SettingShareLogsBinding.bind needs this view to be a LinearLayout with an R.id.title
      // descendant.
      SettingShareLogsBinding binding_layoutShareLogs = SettingShareLogsBinding.bind(layoutShareLogs);

      id = R.id.layout_toolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar is bound last, so its requirements are checked only after the four setting
      // items have all bound.
      IncludeToolbarTitleBinding binding_layoutToolbar = IncludeToolbarTitleBinding.bind(layoutToolbar);

      // The root cast runs after all five nested binds, so a wrong root type is reported only once
      // every include has been bound.
      return new SettingsBinding((LinearLayout) rootView, binding_layoutEyesOnLogs,
          binding_layoutResetItem, binding_layoutSettingsItem, binding_layoutShareLogs,
          binding_layoutToolbar);
    }
    // For example, if the first three includes bind and layout_share_logs is absent, id still
    // holds that id, the message ends with id/layout_share_logs, and layout_toolbar is never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
