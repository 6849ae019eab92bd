/*
 * Gives typed access to the views of the activity_transfer_esim layout. Both inflate overloads
 * build the tree and hand its root to bind. bind requires one button and three included layouts,
 * and it wraps each included layout in its own binding class. The result exposes those bindings
 * and the RelativeLayout root. A missing id makes bind throw with the resource name of the first
 * id that was not found.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ActivityTransferEsimBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonTransfer;

  @NonNull
  public final LayoutTransferToEsimOnSameDeviceBinding layoutConvertSimToEsim;

  @NonNull
  public final LayoutTransferToEsimOnDifferentDeviceBinding layoutTransferSimToEsim;

  @NonNull
  public final IncludeToolbarTitleEsimBinding toolbarEsim;

  /**
   * The constructor does no null checks; bind is the path that verifies each argument before
   * calling it.
   */
  public ActivityTransferEsimBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonTransfer,
      @NonNull LayoutTransferToEsimOnSameDeviceBinding layoutConvertSimToEsim,
      @NonNull LayoutTransferToEsimOnDifferentDeviceBinding layoutTransferSimToEsim,
      @NonNull IncludeToolbarTitleEsimBinding toolbarEsim) {
    this.rootView = rootView;
    this.buttonTransfer = buttonTransfer;
    this.layoutConvertSimToEsim = layoutConvertSimToEsim;
    this.layoutTransferSimToEsim = layoutTransferSimToEsim;
    this.toolbarEsim = toolbarEsim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransferEsimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransferEsimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes false and adds the view afterwards, so root is always the inflated layout
    // and never the parent.
    View root = inflater.inflate(R.layout.activity_transfer_esim, parent, false);
    // A true flag with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransferEsimBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // The labeled block turns every failed lookup into one exit; id keeps the id that was being
    // looked up at the moment of the break.
    missingId: {
      id = R.id.button_transfer;
      Button buttonTransfer = ViewBindings.findChildViewById(rootView, id);
      if (buttonTransfer == null) {
        break missingId;
      }

      // Both transfer sections are included layouts, found as plain Views and then bound with
      // their own binding classes.
      id = R.id.layout_convert_sim_to_esim;
      View layoutConvertSimToEsim = ViewBindings.findChildViewById(rootView, id);
      if (layoutConvertSimToEsim == null) {
        break missingId;
      }
      LayoutTransferToEsimOnSameDeviceBinding binding_layoutConvertSimToEsim = LayoutTransferToEsimOnSameDeviceBinding.bind(layoutConvertSimToEsim);

      id = R.id.layout_transfer_sim_to_esim;
      View layoutTransferSimToEsim = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransferSimToEsim == null) {
        break missingId;
      }
      LayoutTransferToEsimOnDifferentDeviceBinding binding_layoutTransferSimToEsim = LayoutTransferToEsimOnDifferentDeviceBinding.bind(layoutTransferSimToEsim);

      id = R.id.toolbar_esim;
      View toolbarEsim = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEsim == null) {
        break missingId;
      }
      IncludeToolbarTitleEsimBinding binding_toolbarEsim = IncludeToolbarTitleEsimBinding.bind(toolbarEsim);

      // This cast assumes the layout's root is a RelativeLayout; any other root type throws here.
      return new ActivityTransferEsimBinding((RelativeLayout) rootView, buttonTransfer,
          binding_layoutConvertSimToEsim, binding_layoutTransferSimToEsim, binding_toolbarEsim);
    }
    // Checks run in the order button, the two sections, then the toolbar; for example, a layout
    // that lacks both button_transfer and toolbar_esim reports only button_transfer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
