/*
 * Wraps the activity_non_primary_acc_details view tree, whose only bound view is its
 * ConstraintLayout root. With no child ids to resolve, bind just checks the argument and casts it,
 * and both inflate overloads end there.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.orange.myorange.obe.R;

public final class ActivityNonPrimaryAccDetailsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityNonPrimaryAccDetailsBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNonPrimaryAccDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNonPrimaryAccDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_non_primary_acc_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNonPrimaryAccDetailsBinding bind(@NonNull View rootView) {
    // The explicit check reports a null argument as a NullPointerException named "rootView";
    // without it the cast would let null through into the constructor.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than ConstraintLayout fails this cast with ClassCastException.
    return new ActivityNonPrimaryAccDetailsBinding((ConstraintLayout) rootView);
  }
}
