/*
 * Binds the activity_order_by_phone view tree, rooted in a RelativeLayout, to two MMButton fields
 * and an included toolbar held as its own IncludeToolbarWithBackBinding. inflate builds the tree
 * and passes it to bind, which resolves the two buttons and then the toolbar, in that order. The
 * object is constructed only after all three succeed; otherwise bind throws a NullPointerException
 * naming the first absent id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMButton;

public final class ActivityOrderByPhoneBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MMButton btnAskToCall;

  @NonNull
  public final MMButton btnCall;

  /**
   * Holds the toolbar's binding rather than its view, so toolbar children are reached through this
   * object.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  public ActivityOrderByPhoneBinding(@NonNull RelativeLayout rootView,
      @NonNull MMButton btnAskToCall, @NonNull MMButton btnCall,
      @NonNull IncludeToolbarWithBackBinding toolbar) {
    this.rootView = rootView;
    this.btnAskToCall = btnAskToCall;
    this.btnCall = btnCall;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand when attachToParent is true, which makes a
    // non-null parent a precondition for that case.
    View root = inflater.inflate(R.layout.activity_order_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderByPhoneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btn_ask_to_call;
      MMButton btnAskToCall = ViewBindings.findChildViewById(rootView, id);
      if (btnAskToCall == null) {
        break missingId;
      }

      id = R.id.btn_call;
      MMButton btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because the include's root type is set in the included layout;
      // it is wrapped on the next step.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // IncludeToolbarWithBackBinding.bind resolves the toolbar's own children from this view.
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      return new ActivityOrderByPhoneBinding((RelativeLayout) rootView, btnAskToCall, btnCall,
          binding_toolbar);
    }
    // The id still holds the last value assigned before the break, e.g. R.id.btn_call when
    // btn_ask_to_call was found but btn_call was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
