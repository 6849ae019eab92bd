/*
 * Binds setting_share_logs, a LinearLayout root with one required title MMTextView. bind takes
 * itemsSettingShareLayout from the root itself, so that field is the same object as rootView.
 * title is then the only lookup that can fail, and its absence throws NullPointerException naming
 * its id.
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

public final class SettingShareLogsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same view as rootView; bind assigns it from the root cast, with no id lookup.
   */
  @NonNull
  public final LinearLayout itemsSettingShareLayout;

  @NonNull
  public final MMTextView title;

  public SettingShareLogsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemsSettingShareLayout, @NonNull MMTextView title) {
    this.rootView = rootView;
    this.itemsSettingShareLayout = itemsSettingShareLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingShareLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingShareLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, attachToParent true with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout.setting_share_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingShareLogsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast before the lookup, so a non-LinearLayout root throws ClassCastException here rather
      // than the missing-view error.
      LinearLayout itemsSettingShareLayout = (LinearLayout) rootView;

      // This is the app's R.id.title, a different id from the android.R.id.title that
      // setting_reset_item looks up, even though both fields are named title.
      id = R.id.title;
      MMTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast a second time here; both the root and itemsSettingShareLayout arguments
      // are that same view.
      return new SettingShareLogsBinding((LinearLayout) rootView, itemsSettingShareLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
