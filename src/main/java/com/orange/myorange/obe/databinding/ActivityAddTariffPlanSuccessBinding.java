/*
 * Binds the views of the add-tariff-plan success layout to typed fields, so callers reach them
 * without their own lookups. Either inflate overload builds the view tree from the layout resource
 * and passes its root to bind. bind finds each required child by ID in a fixed order, wraps the
 * included toolbar in its own binding, and only then returns a new instance. If any child is
 * absent, bind stops at the first gap and throws with that child's resource name, so no partly
 * filled binding is returned.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

/**
 * Holds final references to the root and its required children, each set once in the constructor
 * and never reassigned.
 */
public final class ActivityAddTariffPlanSuccessBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final IncludeToolbarWithBackBinding layoutTop;

  @NonNull
  public final MMTextView txtSubTitle;

  @NonNull
  public final MMTextView txtTitle;

  public ActivityAddTariffPlanSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSuccess, @NonNull IncludeToolbarWithBackBinding layoutTop,
      @NonNull MMTextView txtSubTitle, @NonNull MMTextView txtTitle) {
    this.rootView = rootView;
    this.imgSuccess = imgSuccess;
    this.layoutTop = layoutTop;
    this.txtSubTitle = txtSubTitle;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddTariffPlanSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddTariffPlanSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the inflater use parent to build the
    // root's layout parameters, while the attach decision is left to the explicit addView below.
    View root = inflater.inflate(R.layout.activity_add_tariff_plan_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whether or not the root was attached, the child lookups run on it the same way.
    return bind(root);
  }

  @NonNull
  public static ActivityAddTariffPlanSuccessBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    // Lookups run in field order: if imgSuccess and layout_top are found but txtSubTitle is not,
    // the block is left with id equal to R.id.txtSubTitle, and that is the name reported.
    missingId: {
      id = R.id.imgSuccess;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layout_top = ViewBindings.findChildViewById(rootView, id);
      if (layout_top == null) {
        break missingId;
      }
      // The included toolbar is found as a plain View and then handed to its own binding class,
      // whose result is what the field stores.
      IncludeToolbarWithBackBinding binding_layout_top = IncludeToolbarWithBackBinding.bind(layout_top);

      id = R.id.txtSubTitle;
      MMTextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      MMTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; a root of any other type fails
      // here with a ClassCastException.
      return new ActivityAddTariffPlanSuccessBinding((RelativeLayout) rootView, imgSuccess,
          binding_layout_top, txtSubTitle, txtTitle);
    }
    // Only reached through a break, so id names the one child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
