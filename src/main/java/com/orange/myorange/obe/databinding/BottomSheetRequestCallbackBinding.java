/*
 * Gives typed access to the bottom_sheet_request_callback layout: a NestedScrollView root holding
 * btn_call_back, text_request_call_back and textview_number_info. bind finds the three children by
 * id in that order and throws NullPointerException at the first missing one. Both inflate methods
 * end in bind, so every instance they return holds all three.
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

public final class BottomSheetRequestCallbackBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MMButton btnCallBack;

  @NonNull
  public final MMTextView textRequestCallBack;

  @NonNull
  public final MMTextView textviewNumberInfo;

  /**
   * Stores references only; passing views in directly skips the existence checks that bind
   * performs.
   */
  public BottomSheetRequestCallbackBinding(@NonNull NestedScrollView rootView,
      @NonNull MMButton btnCallBack, @NonNull MMTextView textRequestCallBack,
      @NonNull MMTextView textviewNumberInfo) {
    this.rootView = rootView;
    this.btnCallBack = btnCallBack;
    this.textRequestCallBack = textRequestCallBack;
    this.textviewNumberInfo = textviewNumberInfo;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetRequestCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetRequestCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs inflation here. Attaching is done by addView below, which
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_request_callback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetRequestCallbackBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // id is assigned before every search, so a break leaves the id of the missing view. For
    // example, a missing btn_call_back ends the block at once and its name is reported.
    missingId: {
      id = R.id.btn_call_back;
      MMButton btnCallBack = ViewBindings.findChildViewById(rootView, id);
      if (btnCallBack == null) {
        break missingId;
      }

      id = R.id.text_request_call_back;
      MMTextView textRequestCallBack = ViewBindings.findChildViewById(rootView, id);
      if (textRequestCallBack == null) {
        break missingId;
      }

      id = R.id.textview_number_info;
      MMTextView textviewNumberInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewNumberInfo == null) {
        break missingId;
      }

      return new BottomSheetRequestCallbackBinding((NestedScrollView) rootView, btnCallBack,
          textRequestCallBack, textviewNumberInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
