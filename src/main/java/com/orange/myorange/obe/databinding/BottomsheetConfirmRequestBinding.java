/*
 * Binds the bottomsheet_confirm_request layout, a NestedScrollView root with one MMButton and one
 * MMTextView. inflate builds the layout and delegates to bind. bind requires btn_contact_me and
 * then txt_cancel, and throws NullPointerException naming the first one missing.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMButton;
import com.orange.utils.MMTextView;

public final class BottomsheetConfirmRequestBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MMButton btnContactMe;

  @NonNull
  public final MMTextView txtCancel;

  public BottomsheetConfirmRequestBinding(@NonNull NestedScrollView rootView,
      @NonNull MMButton btnContactMe, @NonNull MMTextView txtCancel) {
    this.rootView = rootView;
    this.btnContactMe = btnContactMe;
    this.txtCancel = txtCancel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetConfirmRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, so bind gets the layout's own root. addView then attaches it when
   * asked, which requires a non-null parent.
   */
  @NonNull
  public static BottomsheetConfirmRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_confirm_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetConfirmRequestBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // A null result breaks out with id still naming that view. If btn_contact_me is missing,
    // txt_cancel is never looked up and the constructor is skipped.
    missingId: {
      id = R.id.btn_contact_me;
      MMButton btnContactMe = ViewBindings.findChildViewById(rootView, id);
      if (btnContactMe == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      MMTextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      // The cast requires the root to be a NestedScrollView.
      return new BottomsheetConfirmRequestBinding((NestedScrollView) rootView, btnContactMe,
          txtCancel);
    }
    // getResourceName turns the failed id into the resource name placed in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
