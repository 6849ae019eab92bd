/*
 * Binds the eSIM error layout to typed fields: a retry button, a QR code area, an included toolbar
 * and four text labels. inflate builds the tree from the layout resource and passes its root to
 * bind. bind looks up the seven children by ID in constructor order and wraps the toolbar in its
 * own binding class as soon as it is found. The first missing child stops the lookups and ends in
 * a NullPointerException naming that ID, so no binding is returned with a gap.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMButton;

public final class ActivityEsimErrorBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed as MMButton rather than a framework Button, so callers reach that class's own methods
   * without a cast.
   */
  @NonNull
  public final MMButton buttonTryAgain;

  @NonNull
  public final LinearLayout layoutQRCode;

  @NonNull
  public final IncludeToolbarWithBackBinding toolbarEsim;

  @NonNull
  public final TextView txtErrorDescSim;

  @NonNull
  public final TextView txtErrorDetailsSim;

  @NonNull
  public final TextView txtErrorInfoSim;

  @NonNull
  public final TextView txtErrorStatus;

  public ActivityEsimErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull MMButton buttonTryAgain, @NonNull LinearLayout layoutQRCode,
      @NonNull IncludeToolbarWithBackBinding toolbarEsim, @NonNull TextView txtErrorDescSim,
      @NonNull TextView txtErrorDetailsSim, @NonNull TextView txtErrorInfoSim,
      @NonNull TextView txtErrorStatus) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.layoutQRCode = layoutQRCode;
    this.toolbarEsim = toolbarEsim;
    this.txtErrorDescSim = txtErrorDescSim;
    this.txtErrorDetailsSim = txtErrorDetailsSim;
    this.txtErrorInfoSim = txtErrorInfoSim;
    this.txtErrorStatus = txtErrorStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsimErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsimErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent while the addView below decides whether to attach.
    View root = inflater.inflate(R.layout.activity_esim_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsimErrorBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    // With seven lookups, if everything up to txt_error_details_sim is found but
    // txt_error_info_sim is not, id equals R.id.txt_error_info_sim when the block is left, and
    // txt_error_status is never searched for.
    missingId: {
      id = R.id.button_try_again;
      MMButton buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.layoutQRCode;
      LinearLayout layoutQRCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutQRCode == null) {
        break missingId;
      }

      id = R.id.toolbar_esim;
      View toolbarEsim = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEsim == null) {
        break missingId;
      }
      // The toolbar binding is created before the four label lookups, so a missing label drops
      // this already built binding along with the exception.
      IncludeToolbarWithBackBinding binding_toolbarEsim = IncludeToolbarWithBackBinding.bind(toolbarEsim);

      id = R.id.txt_error_desc_sim;
      TextView txtErrorDescSim = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorDescSim == null) {
        break missingId;
      }

      id = R.id.txt_error_details_sim;
      TextView txtErrorDetailsSim = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorDetailsSim == null) {
        break missingId;
      }

      id = R.id.txt_error_info_sim;
      TextView txtErrorInfoSim = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorInfoSim == null) {
        break missingId;
      }

      id = R.id.txt_error_status;
      TextView txtErrorStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtErrorStatus == null) {
        break missingId;
      }

      // The cast requires the given root to be a RelativeLayout; any other type fails here with a
      // ClassCastException.
      return new ActivityEsimErrorBinding((RelativeLayout) rootView, buttonTryAgain, layoutQRCode,
          binding_toolbarEsim, txtErrorDescSim, txtErrorDetailsSim, txtErrorInfoSim, txtErrorStatus);
    }
    // Only reached through a break, so id holds the ID of the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
