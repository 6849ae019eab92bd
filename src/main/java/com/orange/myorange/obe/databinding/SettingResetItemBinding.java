/*
 * Binds setting_reset_item, a LinearLayout root with a title MMTextView and a txtMoreInfo
 * TextView. bind takes itemsSettingResetLayout from the root itself rather than from a lookup, so
 * that field and rootView refer to the same view. bind then checks the two children in order and
 * throws naming the first one absent.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class SettingResetItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind assigns it from the root cast rather than from an id
   * lookup, so it is never reported missing.
   */
  @NonNull
  public final LinearLayout itemsSettingResetLayout;

  @NonNull
  public final MMTextView title;

  @NonNull
  public final TextView txtMoreInfo;

  public SettingResetItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemsSettingResetLayout, @NonNull MMTextView title,
      @NonNull TextView txtMoreInfo) {
    this.rootView = rootView;
    this.itemsSettingResetLayout = itemsSettingResetLayout;
    this.title = title;
    this.txtMoreInfo = txtMoreInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingResetItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingResetItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached by hand when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.setting_reset_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingResetItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException here, ahead of any missing-view error.
      LinearLayout itemsSettingResetLayout = (LinearLayout) rootView;

      // Uses the platform id android.R.id.title, not the app's R.id; if it is absent,
      // getResourceName yields a name in the android package, i.e. android:id/title.
      id = android.R.id.title;
      MMTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtMoreInfo;
      // Typed as a plain TextView, unlike title, so any TextView subclass with this id is
      // accepted.
      TextView txtMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtMoreInfo == null) {
        break missingId;
      }

      return new SettingResetItemBinding((LinearLayout) rootView, itemsSettingResetLayout, title,
          txtMoreInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
