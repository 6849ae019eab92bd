/*
 * Binds settings_eyeson_logs, a LinearLayout root with one required title MMTextView. bind reuses
 * the root as itemsSettingEyesonLayout, so that field and rootView are one object. The only
 * failing lookup is title, whose absence throws NullPointerException with its resource name.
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

public final class SettingsEyesonLogsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same view as rootView, taken from the root cast in bind rather than found by id.
   */
  @NonNull
  public final LinearLayout itemsSettingEyesonLayout;

  @NonNull
  public final MMTextView title;

  public SettingsEyesonLogsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemsSettingEyesonLayout, @NonNull MMTextView title) {
    this.rootView = rootView;
    this.itemsSettingEyesonLayout = itemsSettingEyesonLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsEyesonLogsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsEyesonLogsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout root is returned; attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.settings_eyeson_logs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsEyesonLogsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Cast before the lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout itemsSettingEyesonLayout = (LinearLayout) rootView;

      // The app's R.id.title, searched only beneath rootView; if it is absent, the message ends
      // with id/title.
      id = R.id.title;
      MMTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Both the root argument and itemsSettingEyesonLayout are the same rootView, cast twice.
      return new SettingsEyesonLogsBinding((LinearLayout) rootView, itemsSettingEyesonLayout,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
