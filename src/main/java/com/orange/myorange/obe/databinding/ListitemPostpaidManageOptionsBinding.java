/*
 * Wraps the listitem_postpaid_manage_options layout, holding its LinearLayout root and the Button
 * found by the id btn_manage_option. bind is used by both inflate methods or on its own with an
 * existing root. It looks that button up and returns the instance, or throws a
 * NullPointerException naming the id if no such view exists below the root.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ListitemPostpaidManageOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnManageOption;

  public ListitemPostpaidManageOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnManageOption) {
    this.rootView = rootView;
    this.btnManageOption = btnManageOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPostpaidManageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPostpaidManageOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens through addView only when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.listitem_postpaid_manage_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPostpaidManageOptionsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The result is assigned to a Button, so a view of an unrelated type under this id would
      // fail with a ClassCastException rather than the missing-id exception.
      Button btnManageOption = ViewBindings.findChildViewById(rootView, R.id.btn_manage_option);
      if (btnManageOption == null) {
        id = R.id.btn_manage_option;
        break missingId;
      }
      return new ListitemPostpaidManageOptionsBinding((LinearLayout) rootView, btnManageOption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
