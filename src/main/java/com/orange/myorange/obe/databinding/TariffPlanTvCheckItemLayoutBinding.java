/*
 * Binds the R.layout.tariff_plan_tv_check_item_layout row, whose only tracked child is the
 * checkShowTv check box under a LinearLayout root. inflate creates the view and calls bind, which
 * either returns both references or throws a NullPointerException naming the missing check box.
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

public final class TariffPlanTvCheckItemLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkShowTv;

  public TariffPlanTvCheckItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkShowTv) {
    this.rootView = rootView;
    this.checkShowTv = checkShowTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffPlanTvCheckItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, because the row is added through
   * parent.addView after inflation.
   */
  @NonNull
  public static TariffPlanTvCheckItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tariff_plan_tv_check_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffPlanTvCheckItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only way out through the break leaves id equal to
    // R.id.checkShowTv.
    missingId: {
      id = R.id.checkShowTv;
      CheckBox checkShowTv = ViewBindings.findChildViewById(rootView, id);
      if (checkShowTv == null) {
        break missingId;
      }

      return new TariffPlanTvCheckItemLayoutBinding((LinearLayout) rootView, checkShowTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
