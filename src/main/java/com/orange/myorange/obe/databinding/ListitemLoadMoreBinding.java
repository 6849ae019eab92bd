/*
 * Binds the listitem_load_more row, a RelativeLayout holding a nested RelativeLayout (rlPlan) and
 * a text view (tvNumber). inflate builds the row and passes it to bind, which requires both
 * children and throws naming the first missing id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ListitemLoadMoreBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlPlan;

  @NonNull
  public final TextView tvNumber;

  public ListitemLoadMoreBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlPlan,
      @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.rlPlan = rlPlan;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null because addView is called on it.
    View root = inflater.inflate(R.layout.listitem_load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLoadMoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rlPlan is checked first, so when both views are missing the message names rlPlan.
      id = R.id.rlPlan;
      RelativeLayout rlPlan = ViewBindings.findChildViewById(rootView, id);
      if (rlPlan == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException.
      return new ListitemLoadMoreBinding((RelativeLayout) rootView, rlPlan, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
