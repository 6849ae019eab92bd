/*
 * Gives typed access to the seven child views of the layout_transfer_to_esim_on_different_device
 * layout and to its RelativeLayout root. inflate builds the tree from that layout and passes the
 * root to bind. bind finds each child by id in a fixed order and throws, naming the first id it
 * does not find. Only when all seven are present does bind call the constructor, which just stores
 * them.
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

public final class LayoutTransferToEsimOnDifferentDeviceBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWarning;

  @NonNull
  public final TextView tvTransferStep1;

  @NonNull
  public final TextView tvTransferStep2;

  @NonNull
  public final TextView tvTransferStep3;

  @NonNull
  public final TextView tvTransferStep4;

  @NonNull
  public final TextView tvTransferStepInfo;

  @NonNull
  public final TextView txtTransferSim;

  /**
   * Stores the arguments without checks; bind passes them in the same order in which it finds
   * them.
   */
  public LayoutTransferToEsimOnDifferentDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivWarning, @NonNull TextView tvTransferStep1,
      @NonNull TextView tvTransferStep2, @NonNull TextView tvTransferStep3,
      @NonNull TextView tvTransferStep4, @NonNull TextView tvTransferStepInfo,
      @NonNull TextView txtTransferSim) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
    this.tvTransferStep1 = tvTransferStep1;
    this.tvTransferStep2 = tvTransferStep2;
    this.tvTransferStep3 = tvTransferStep3;
    this.tvTransferStep4 = tvTransferStep4;
    this.tvTransferStepInfo = tvTransferStepInfo;
    this.txtTransferSim = txtTransferSim;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTransferToEsimOnDifferentDeviceBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTransferToEsimOnDifferentDeviceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent forced to false so this call returns the layout root, which is
    // then added to parent by hand when asked. parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_transfer_to_esim_on_different_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTransferToEsimOnDifferentDeviceBinding bind(@NonNull View rootView) {
    // The first missing child view leaves the block with its id set for the error message.
    int id;
    // Example: if ivWarning and tv_transfer_step1 through tv_transfer_step3 are found but
    // tv_transfer_step4 is not, id equals R.id.tv_transfer_step4 on exit. The last two lookups
    // never run.
    missingId: {
      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.tv_transfer_step1;
      TextView tvTransferStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferStep1 == null) {
        break missingId;
      }

      id = R.id.tv_transfer_step2;
      TextView tvTransferStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferStep2 == null) {
        break missingId;
      }

      id = R.id.tv_transfer_step3;
      TextView tvTransferStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferStep3 == null) {
        break missingId;
      }

      id = R.id.tv_transfer_step4;
      TextView tvTransferStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferStep4 == null) {
        break missingId;
      }

      id = R.id.tv_transfer_step_info;
      TextView tvTransferStepInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferStepInfo == null) {
        break missingId;
      }

      id = R.id.txt_transfer_sim;
      TextView txtTransferSim = ViewBindings.findChildViewById(rootView, id);
      if (txtTransferSim == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new LayoutTransferToEsimOnDifferentDeviceBinding((RelativeLayout) rootView, ivWarning,
          tvTransferStep1, tvTransferStep2, tvTransferStep3, tvTransferStep4, tvTransferStepInfo,
          txtTransferSim);
    }
    // Turns the failing id into its resource name for the message. An exception is thrown rather
    // than a null binding returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
