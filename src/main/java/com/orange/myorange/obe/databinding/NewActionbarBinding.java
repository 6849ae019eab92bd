/*
 * Binds the new_actionbar layout: a RelativeLayout root, exposed both as rootView and as
 * actionBar, plus three ImageViews and a TextView that bind finds by ID, throwing on the first one
 * missing.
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

public final class NewActionbarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Always the same object as rootView, because bind takes it from the root cast rather than from
   * an ID lookup.
   */
  @NonNull
  public final RelativeLayout actionBar;

  @NonNull
  public final ImageView actionbarImage;

  @NonNull
  public final ImageView btnLeft;

  @NonNull
  public final ImageView btnRight;

  @NonNull
  public final TextView title;

  public NewActionbarBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout actionBar,
      @NonNull ImageView actionbarImage, @NonNull ImageView btnLeft, @NonNull ImageView btnRight,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.actionbarImage = actionbarImage;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params only; attaching happens through addView and needs parent non-null
    // when requested.
    View root = inflater.inflate(R.layout.new_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewActionbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any id is assigned and cannot break to the error path; a root that
      // is not a RelativeLayout throws ClassCastException here.
      RelativeLayout actionBar = (RelativeLayout) rootView;

      id = R.id.actionbarImage;
      ImageView actionbarImage = ViewBindings.findChildViewById(rootView, id);
      if (actionbarImage == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      ImageView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      ImageView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NewActionbarBinding((RelativeLayout) rootView, actionBar, actionbarImage, btnLeft,
          btnRight, title);
    }
    // id holds the last ID searched, for example R.id.btnRight when actionbarImage and btnLeft
    // were found but btnRight was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
