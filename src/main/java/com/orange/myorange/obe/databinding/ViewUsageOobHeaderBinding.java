/*
 * Wraps a header layout with three views under a FrameLayout root: an MMTextView and two
 * TextViews, for date and note. inflate builds the tree and calls bind, which checks the three ids
 * in a fixed order and stops at the first one missing.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ViewUsageOobHeaderBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MMTextView noOobUsage;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewNote;

  public ViewUsageOobHeaderBinding(@NonNull FrameLayout rootView, @NonNull MMTextView noOobUsage,
      @NonNull TextView textviewDate, @NonNull TextView textviewNote) {
    this.rootView = rootView;
    this.noOobUsage = noOobUsage;
    this.textviewDate = textviewDate;
    this.textviewNote = textviewNote;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUsageOobHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUsageOobHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false gives the root layout params from parent. The
    // later addView is the only attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.view_usage_oob_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUsageOobHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each failure breaks out at once. For example, if
    // no_oob_usage is found but textview_date is not, id still holds R.id.textview_date and
    // textview_note is never searched. The exception then reports the date view's resource name in
    // package:type/entry form.
    missingId: {
      id = R.id.no_oob_usage;
      MMTextView noOobUsage = ViewBindings.findChildViewById(rootView, id);
      if (noOobUsage == null) {
        break missingId;
      }

      id = R.id.textview_date;
      TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      id = R.id.textview_note;
      TextView textviewNote = ViewBindings.findChildViewById(rootView, id);
      if (textviewNote == null) {
        break missingId;
      }

      return new ViewUsageOobHeaderBinding((FrameLayout) rootView, noOobUsage, textviewDate,
          textviewNote);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
