/*
 * Gives typed access to the six child views of the layout_transfer_to_esim_on_same_device layout
 * and to its RelativeLayout root. inflate builds the tree and passes the root to bind. bind looks
 * up each child by id in a fixed order and throws on the first one absent. Only a complete set
 * reaches the constructor, which just stores the views.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class LayoutTransferToEsimOnSameDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvStep1;

  @NonNull
  public final TextView tvStep2;

  @NonNull
  public final TextView tvStep3;

  @NonNull
  public final TextView tvStepInfo;

  @NonNull
  public final TextView txtTransferSim;

  /**
   * Does no lookups or checks; bind supplies the views in the order it finds them.
   */
  public LayoutTransferToEsimOnSameDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWarning, @NonNull TextView tvStep1, @NonNull TextView tvStep2,
      @NonNull TextView tvStep3, @NonNull TextView tvStepInfo, @NonNull TextView txtTransferSim) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
    this.tvStep1 = tvStep1;
    this.tvStep2 = tvStep2;
    this.tvStep3 = tvStep3;
    this.tvStepInfo = tvStepInfo;
    this.txtTransferSim = txtTransferSim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransferToEsimOnSameDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransferToEsimOnSameDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than parent. The root is added to
    // parent by hand afterward, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_transfer_to_esim_on_same_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransferToEsimOnSameDeviceBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id set for the error message.
    int id;
    // Example: if ivWarning and tv_step1 are found but tv_step2 is absent, id equals R.id.tv_step2
    // when the block exits. tv_step3 and the later ids are never searched.
    missingId: {
      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_step1;
      TextView tvStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep1 == null) {
        break missingId;
      }

      id = R.id.tv_step2;
      TextView tvStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep2 == null) {
        break missingId;
      }

      id = R.id.tv_step3;
      TextView tvStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvStep3 == null) {
        break missingId;
      }

      id = R.id.tv_step_info;
      TextView tvStepInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStepInfo == null) {
        break missingId;
      }

      id = R.id.txt_transfer_sim;
      TextView txtTransferSim = ViewBindings.findChildViewById(rootView, id);
      if (txtTransferSim == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a RelativeLayout.
      return new LayoutTransferToEsimOnSameDeviceBinding((RelativeLayout) rootView, ivWarning,
          tvStep1, tvStep2, tvStep3, tvStepInfo, txtTransferSim);
    }
    // Converts the failing id into its resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
