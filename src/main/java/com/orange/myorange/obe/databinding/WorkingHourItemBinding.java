/*
 * Binds a working-hour row whose LinearLayout root holds two MMTextViews, one for the day and one
 * for the hours. inflate creates the row and may add it to a parent, then bind finds both text
 * views below the root and throws naming the first missing id.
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

public final class WorkingHourItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MMTextView dayTxt;

  @NonNull
  public final MMTextView workingHrsTxt;

  public WorkingHourItemBinding(@NonNull LinearLayout rootView, @NonNull MMTextView dayTxt,
      @NonNull MMTextView workingHrsTxt) {
    this.rootView = rootView;
    this.dayTxt = dayTxt;
    this.workingHrsTxt = workingHrsTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkingHourItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is inflated without layout params from any container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkingHourItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.working_hour_item, parent, false);
    // attachToParent true with a null parent fails at addView, so attach only when a parent is
    // given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkingHourItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day_txt;
      MMTextView dayTxt = ViewBindings.findChildViewById(rootView, id);
      if (dayTxt == null) {
        break missingId;
      }

      id = R.id.working_hrs_txt;
      MMTextView workingHrsTxt = ViewBindings.findChildViewById(rootView, id);
      if (workingHrsTxt == null) {
        break missingId;
      }

      // The LinearLayout cast fails with ClassCastException if bind is given a root of another
      // type.
      return new WorkingHourItemBinding((LinearLayout) rootView, dayTxt, workingHrsTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
