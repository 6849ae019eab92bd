/*
 * Wraps one inflated settings row. inflate builds the row from R.layout.settings_item and hands it
 * to bind, which looks up the title and txtSelectedLang children and stores them, with the root,
 * in final fields for direct access. The root view itself serves as itemsSettingLayout, so both
 * fields point to the same LinearLayout. If a required child is not found, bind throws a
 * NullPointerException naming the missing id rather than returning a partly filled binding.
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

public final class SettingsItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView: bind casts the root instead of searching for a child with this id.
   */
  @NonNull
  public final LinearLayout itemsSettingLayout;

  @NonNull
  public final MMTextView title;

  @NonNull
  public final TextView txtSelectedLang;

  public SettingsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemsSettingLayout, @NonNull MMTextView title,
      @NonNull TextView txtSelectedLang) {
    this.rootView = rootView;
    this.itemsSettingLayout = itemsSettingLayout;
    this.title = title;
    this.txtSelectedLang = txtSelectedLang;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater derive layout params from parent
    // without attaching the row, so the addView below is the only attach. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id that was just
    // searched, so the code after the block can report that exact view. When several are missing,
    // only the first in this order is reported.
    missingId: {
      LinearLayout itemsSettingLayout = (LinearLayout) rootView;

      id = R.id.title;
      MMTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.txtSelectedLang;
      TextView txtSelectedLang = ViewBindings.findChildViewById(rootView, id);
      if (txtSelectedLang == null) {
        break missingId;
      }

      return new SettingsItemBinding((LinearLayout) rootView, itemsSettingLayout, title,
          txtSelectedLang);
    }
    // getResourceName gives the full "package:id/name" form. For example, a missing
    // txtSelectedLang yields a message ending in ":id/txtSelectedLang".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
