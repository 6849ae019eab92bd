/*
 * Binds the fragment_seconday_acc_details layout. The root is a LinearLayout holding an inner
 * LinearLayout and two included layouts, exposed as LayoutTariffAndOptionsBinding and
 * IncludeToolbarTitleBinding. Both inflate overloads lead to bind, which looks up the three IDs in
 * order, wraps each include in its own binding, and only then builds the object. A missing ID
 * raises a NullPointerException that names it.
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

public final class FragmentSecondayAccDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutTariffAndOptionsBinding layoutTariffAndOption;

  @NonNull
  public final LinearLayout rlMain;

  @NonNull
  public final IncludeToolbarTitleBinding toolbar;

  public FragmentSecondayAccDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTariffAndOptionsBinding layoutTariffAndOption, @NonNull LinearLayout rlMain,
      @NonNull IncludeToolbarTitleBinding toolbar) {
    this.rootView = rootView;
    this.layoutTariffAndOption = layoutTariffAndOption;
    this.rlMain = rlMain;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSecondayAccDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root carries no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSecondayAccDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call, so bind always receives the layout root. parent
    // must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_seconday_acc_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSecondayAccDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child view; stops at the first one that is missing.
    int id;
    missingId: {
      id = R.id.layoutTariffAndOption;
      View layoutTariffAndOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutTariffAndOption == null) {
        break missingId;
      }
      // The included tariff-and-options view is bound before rlMain is looked up, so an exception
      // thrown inside that binding surfaces ahead of any later missing ID.
      LayoutTariffAndOptionsBinding binding_layoutTariffAndOption = LayoutTariffAndOptionsBinding.bind(layoutTariffAndOption);

      id = R.id.rlMain;
      LinearLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarTitleBinding binding_toolbar = IncludeToolbarTitleBinding.bind(toolbar);

      // The cast throws ClassCastException unless the root passed to bind is a LinearLayout.
      return new FragmentSecondayAccDetailsBinding((LinearLayout) rootView,
          binding_layoutTariffAndOption, rlMain, binding_toolbar);
    }
    // The exception message uses the resource name of the ID that failed, for example
    // pkg:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
