/*
 * Binds the listitem_oob_usage_header layout: a LinearLayout root with three TextViews found by
 * the ids textview_date, textview_msisdn and textview_title. Both inflate overloads end in bind,
 * which checks the ids in that order. On success it passes all four views to the constructor.
 * Otherwise it reports the first id not found through a NullPointerException.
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

public final class ListitemOobUsageHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewMsisdn;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Does no checks. Direct callers must pass views that belong together, which bind ensures by
   * finding all of them under one root.
   */
  public ListitemOobUsageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewDate, @NonNull TextView textviewMsisdn,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.textviewDate = textviewDate;
    this.textviewMsisdn = textviewMsisdn;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemOobUsageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemOobUsageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs. A
    // requested attach is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_oob_usage_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemOobUsageHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    // The three lookups share one id variable. Whichever assignment ran last before a break is the
    // id that gets reported.
    missingId: {
      id = R.id.textview_date;
      TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      id = R.id.textview_msisdn;
      TextView textviewMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (textviewMsisdn == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new ListitemOobUsageHeaderBinding((LinearLayout) rootView, textviewDate,
          textviewMsisdn, textviewTitle);
    }
    // Resolves the id left by the failing step to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
