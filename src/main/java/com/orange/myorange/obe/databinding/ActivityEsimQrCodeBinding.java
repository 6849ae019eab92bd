/*
 * Binds the views of the activity_esim_qr_code layout to typed fields. inflate builds the tree and
 * forwards its root to bind. bind looks up the voucher image, the QR code container, the included
 * toolbar and three text views in that order, wraps the toolbar in IncludeToolbarWithBackBinding,
 * and constructs the instance only when all six are found.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ActivityEsimQrCodeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewVoucher;

  @NonNull
  public final LinearLayout layoutQRCode;

  /**
   * Built from the view under R.id.toolbar_esim, so callers reach the toolbar's children through
   * this nested binding.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding toolbarEsim;

  @NonNull
  public final TextView txtScanMe;

  @NonNull
  public final TextView txtTransferSim;

  @NonNull
  public final TextView txtTransferSimStaus;

  public ActivityEsimQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewVoucher, @NonNull LinearLayout layoutQRCode,
      @NonNull IncludeToolbarWithBackBinding toolbarEsim, @NonNull TextView txtScanMe,
      @NonNull TextView txtTransferSim, @NonNull TextView txtTransferSimStaus) {
    this.rootView = rootView;
    this.imageviewVoucher = imageviewVoucher;
    this.layoutQRCode = layoutQRCode;
    this.toolbarEsim = toolbarEsim;
    this.txtScanMe = txtScanMe;
    this.txtTransferSim = txtTransferSim;
    this.txtTransferSimStaus = txtTransferSimStaus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsimQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment, so the root's layout_ attributes are not
    // turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsimQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attachment, when asked for, happens separately so bind
    // receives the layout root instead of the parent.
    View root = inflater.inflate(R.layout.activity_esim_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsimQrCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imageview_voucher;
      ImageView imageviewVoucher = ViewBindings.findChildViewById(rootView, id);
      if (imageviewVoucher == null) {
        break missingId;
      }

      id = R.id.layoutQRCode;
      // The result type is inferred from the local variable. If the view at layoutQRCode is not a
      // LinearLayout, the assignment throws ClassCastException instead of returning null.
      LinearLayout layoutQRCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQRCode == null) {
        break missingId;
      }

      id = R.id.toolbar_esim;
      View toolbarEsim = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEsim == null) {
        break missingId;
      }
      IncludeToolbarWithBackBinding binding_toolbarEsim = IncludeToolbarWithBackBinding.bind(toolbarEsim);

      id = R.id.txt_scan_me;
      TextView txtScanMe = ViewBindings.findChildViewById(rootView, id);
      if (txtScanMe == null) {
        break missingId;
      }

      id = R.id.txt_transfer_sim;
      TextView txtTransferSim = ViewBindings.findChildViewById(rootView, id);
      if (txtTransferSim == null) {
        break missingId;
      }

      // txt_transfer_sim_staus is checked last, only after the five earlier views are found, so it
      // is reported missing only when they all exist.
      id = R.id.txt_transfer_sim_staus;
      TextView txtTransferSimStaus = ViewBindings.findChildViewById(rootView, id);
      if (txtTransferSimStaus == null) {
        break missingId;
      }

      return new ActivityEsimQrCodeBinding((RelativeLayout) rootView, imageviewVoucher, layoutQRCode,
          binding_toolbarEsim, txtScanMe, txtTransferSim, txtTransferSimStaus);
    }
    // Turns the int id into its resource name, so the exception names the view rather than a
    // number. For example, it gives package:id/txt_scan_me when that lookup was the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
