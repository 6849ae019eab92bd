/*
 * Holds typed references to the views of the activity_questions layout: a RecyclerView, a no-data
 * text view and a nested binding for the included toolbar. inflate builds the tree and delegates
 * to bind. bind finds each child by ID in order and throws a NullPointerException naming the first
 * ID it cannot find. Otherwise the constructor fills every field once.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ActivityQuestionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewQuestions;

  /**
   * Nested binding made from the view with ID toolbar, so callers go through this object rather
   * than a plain View.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  @NonNull
  public final MMTextView txtNoData;

  public ActivityQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewQuestions, @NonNull IncludeToolbarWithBackBinding toolbar,
      @NonNull MMTextView txtNoData) {
    this.rootView = rootView;
    this.recyclerviewQuestions = recyclerviewQuestions;
    this.toolbar = toolbar;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent while
    // still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // A break skips construction, and id still holds the ID whose lookup returned null, which the
    // code below reports.
    missingId: {
      id = R.id.recyclerview_questions;
      RecyclerView recyclerviewQuestions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewQuestions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      id = R.id.txtNoData;
      MMTextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new ActivityQuestionsBinding((LinearLayout) rootView, recyclerviewQuestions,
          binding_toolbar, txtNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
