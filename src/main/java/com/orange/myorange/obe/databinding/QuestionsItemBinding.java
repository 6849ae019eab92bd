/*
 * Binds the questions_item layout, whose root is a RelativeLayout holding an arrow ImageView and a
 * title TextView. Both inflate overloads defer to bind. bind requires both children and either
 * returns the binding or throws NullPointerException naming the one that is absent.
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

public final class QuestionsItemBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns that type instead of the LinearLayout roots used by
   * the other bindings here.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final TextView ivrTitle;

  public QuestionsItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageviewArrow,
      @NonNull TextView ivrTitle) {
    this.rootView = rootView;
    this.imageviewArrow = imageviewArrow;
    this.ivrTitle = ivrTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached by hand below, and only when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.questions_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only two ids are checked, imageview_arrow first and then ivr_title; with neither present,
    // the error names imageview_arrow.
    missingId: {
      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      id = R.id.ivr_title;
      TextView ivrTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivrTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after both lookups, so a root of another type passes the id
      // checks and then throws ClassCastException here.
      return new QuestionsItemBinding((RelativeLayout) rootView, imageviewArrow, ivrTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
