/*
 * Binds the questions_screen layout: a LinearLayout root with a RecyclerView, an MMTextView and
 * two included sub-layouts. Each included sub-layout is exposed as its own binding object rather
 * than as a raw view. bind walks the ids in order and hands each included view to that binding's
 * bind. Any exception raised by a nested bind therefore propagates before the ids after it here
 * are checked.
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

public final class QuestionsScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The binding that IncludeCallUsBinding.bind produced from the view with id call_us, not the
   * view itself.
   */
  @NonNull
  public final IncludeCallUsBinding callUs;

  @NonNull
  public final RecyclerView recyclerviewQuestions;

  /**
   * Likewise, the binding that IncludeToolbarWithBackBinding.bind produced from the view with id
   * toolbar.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  @NonNull
  public final MMTextView txtNoData;

  public QuestionsScreenBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeCallUsBinding callUs, @NonNull RecyclerView recyclerviewQuestions,
      @NonNull IncludeToolbarWithBackBinding toolbar, @NonNull MMTextView txtNoData) {
    this.rootView = rootView;
    this.callUs = callUs;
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
  public static QuestionsScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.questions_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.call_us;
      // Included views are fetched as plain View, because their concrete type is left to the
      // included binding's bind.
      View callUs = ViewBindings.findChildViewById(rootView, id);
      if (callUs == null) {
        break missingId;
      }
      // Runs before recyclerview_questions is looked up, so any exception from
      // IncludeCallUsBinding.bind reaches the caller before that id or any later one is checked.
      IncludeCallUsBinding binding_callUs = IncludeCallUsBinding.bind(callUs);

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
      // Binds the toolbar before txtNoData is checked, so a failure inside the toolbar's bind
      // takes precedence over a missing txtNoData.
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      id = R.id.txtNoData;
      MMTextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The stored fields are the nested bindings, so callers reach the included views through
      // callUs and toolbar.
      return new QuestionsScreenBinding((LinearLayout) rootView, binding_callUs,
          recyclerviewQuestions, binding_toolbar, txtNoData);
    }
    // Only a missing view looked up directly in this method reaches here, e.g. an absent txtNoData
    // gives a message ending in id/txtNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
