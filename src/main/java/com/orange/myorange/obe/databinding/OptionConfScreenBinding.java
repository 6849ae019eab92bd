/*
 * Binds the option_conf_screen layout, a LinearLayout root with two MMButton children, and builds
 * a binding only when both are found.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMButton;

public final class OptionConfScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MMButton acceptBtn;

  @NonNull
  public final MMButton conditionGenerales;

  public OptionConfScreenBinding(@NonNull LinearLayout rootView, @NonNull MMButton acceptBtn,
      @NonNull MMButton conditionGenerales) {
    this.rootView = rootView;
    this.acceptBtn = acceptBtn;
    this.conditionGenerales = conditionGenerales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OptionConfScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OptionConfScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attaching is done by addView and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.option_conf_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OptionConfScreenBinding bind(@NonNull View rootView) {
    int id;
    // accept_btn is searched first; if it is missing, the error names it and condition_generales
    // is never looked up.
    missingId: {
      id = R.id.accept_btn;
      MMButton acceptBtn = ViewBindings.findChildViewById(rootView, id);
      if (acceptBtn == null) {
        break missingId;
      }

      id = R.id.condition_generales;
      MMButton conditionGenerales = ViewBindings.findChildViewById(rootView, id);
      if (conditionGenerales == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type throws ClassCastException here.
      return new OptionConfScreenBinding((LinearLayout) rootView, acceptBtn, conditionGenerales);
    }
    // Converts the missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
