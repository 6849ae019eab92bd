/*
 * Inflates or binds the R.layout.tariff_internet_plan_info row and keeps its root LinearLayout as
 * final fields, together with the indicator image, the llPlanInfo container and the txtPlanDesc
 * text. inflate only creates the view and then defers to bind. bind resolves the three children in
 * a fixed order and fails fast with a NullPointerException that carries the resource name of the
 * first one it cannot find.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class TariffInternetPlanInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final RelativeLayout llPlanInfo;

  @NonNull
  public final MMTextView txtPlanDesc;

  public TariffInternetPlanInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indicator, @NonNull RelativeLayout llPlanInfo,
      @NonNull MMTextView txtPlanDesc) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.llPlanInfo = llPlanInfo;
    this.txtPlanDesc = txtPlanDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffInternetPlanInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params are derived for the root, and the row is left unattached
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TariffInternetPlanInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView instead of being passed to the inflater, so the
    // returned root is the inflated row itself. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.tariff_internet_plan_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffInternetPlanInfoBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup the break leaves id set to that view's id. For example, if indicator is
    // found but llPlanInfo is not, id is R.id.llPlanInfo when the message is built, and
    // txtPlanDesc is never searched.
    missingId: {
      id = R.id.indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.llPlanInfo;
      RelativeLayout llPlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPlanInfo == null) {
        break missingId;
      }

      id = R.id.txtPlanDesc;
      MMTextView txtPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanDesc == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new TariffInternetPlanInfoBinding((LinearLayout) rootView, indicator, llPlanInfo,
          txtPlanDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
