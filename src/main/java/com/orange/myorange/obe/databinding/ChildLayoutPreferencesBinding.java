/*
 * Wraps the child_layout_preferences layout so callers reach its CheckBox and MMTextView through
 * final fields instead of repeated id lookups. Callers can start at either inflate method, which
 * inflates the layout and hands its root to bind. They can also call bind directly on a view
 * inflated elsewhere. bind resolves both children and throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ChildLayoutPreferencesBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox chkPreference;

  @NonNull
  public final MMTextView txtSubCategory;

  public ChildLayoutPreferencesBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox chkPreference, @NonNull MMTextView txtSubCategory) {
    this.rootView = rootView;
    this.chkPreference = chkPreference;
    this.txtSubCategory = txtSubCategory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildLayoutPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildLayoutPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the layout's own root rather than the parent, while
    // parent, when given, still supplies layout params. With attachToParent true, parent must be
    // non-null for the addView call below.
    View root = inflater.inflate(R.layout.child_layout_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildLayoutPreferencesBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id.
    int id;
    // Lookups run in field order, and the first child not found breaks out with id still set to
    // it. Example: if chk_preference is found but txt_sub_category is not, the constructor is
    // skipped and txt_sub_category is reported.
    missingId: {
      id = R.id.chk_preference;
      CheckBox chkPreference = ViewBindings.findChildViewById(rootView, id);
      if (chkPreference == null) {
        break missingId;
      }

      id = R.id.txt_sub_category;
      MMTextView txtSubCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtSubCategory == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new ChildLayoutPreferencesBinding((LinearLayout) rootView, chkPreference,
          txtSubCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
