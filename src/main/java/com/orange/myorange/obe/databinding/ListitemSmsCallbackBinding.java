/*
 * Wraps the listitem_sms_callback layout, exposing its root RelativeLayout twice: once as rootView
 * and once as invoiceMainLayout. It also exposes a nested LayoutSmsCallMeBackBinding for the child
 * under layout_sms_callback. inflate leads to bind, which finds that child and delegates its inner
 * resolution to the nested binding's own bind.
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

public final class ListitemSmsCallbackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout invoiceMainLayout;

  /**
   * This field is a binding over the included child view, not a View, so its inner widgets are
   * reached through it.
   */
  @NonNull
  public final LayoutSmsCallMeBackBinding layoutSmsCallback;

  public ListitemSmsCallbackBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout invoiceMainLayout, @NonNull LayoutSmsCallMeBackBinding layoutSmsCallback) {
    this.rootView = rootView;
    this.invoiceMainLayout = invoiceMainLayout;
    this.layoutSmsCallback = layoutSmsCallback;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemSmsCallbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemSmsCallbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the root it casts to RelativeLayout.
    View root = inflater.inflate(R.layout.listitem_sms_callback, parent, false);
    if (attachToParent) {
      // attachToParent set to true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemSmsCallbackBinding bind(@NonNull View rootView) {
    // The root layout itself doubles as invoiceMainLayout.
    RelativeLayout invoiceMainLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      View layoutSmsCallback_;
      id = R.id.layout_sms_callback;
      // Only the container of the included layout is looked up here; its own children are not
      // checked by this method.
      layoutSmsCallback_ = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsCallback_ == null) {
        break missingId;
      }
      // The found view is passed to LayoutSmsCallMeBackBinding.bind, and any exception thrown
      // there propagates unchanged out of this method.
      LayoutSmsCallMeBackBinding layoutSmsCallback = LayoutSmsCallMeBackBinding.bind(layoutSmsCallback_);

      // rootView and invoiceMainLayout refer to the same object, so changes made through either
      // field affect the same view.
      return new ListitemSmsCallbackBinding((RelativeLayout) rootView, invoiceMainLayout,
          layoutSmsCallback);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
