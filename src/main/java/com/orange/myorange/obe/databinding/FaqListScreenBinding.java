/*
 * Gathers the views of the faq_list_screen layout into one object, so callers reach them through
 * final fields instead of repeated lookups. Callers either use an inflate overload, which inflates
 * the layout and hands its root to bind, or call bind directly on a root they already have. bind
 * looks up each required child in a fixed order and builds the instance only when every child is
 * found. A missing child stops binding with a NullPointerException naming that view's resource.
 * The root must be a RelativeLayout, or the final cast fails.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class FaqListScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final IncludeToolbarFaqBinding layoutTop;

  @NonNull
  public final LinearLayout llCQ;

  @NonNull
  public final ProgressBar progressBarCategories;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerviewCq;

  @NonNull
  public final RecyclerView recyclerviewFaq;

  @NonNull
  public final MMTextView txtNoData;

  /**
   * Stores the views exactly as given, with no checks; going through bind is what ensures each
   * argument was found in the layout.
   */
  public FaqListScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout layoutProgress, @NonNull IncludeToolbarFaqBinding layoutTop,
      @NonNull LinearLayout llCQ, @NonNull ProgressBar progressBarCategories,
      @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerviewCq,
      @NonNull RecyclerView recyclerviewFaq, @NonNull MMTextView txtNoData) {
    this.rootView = rootView;
    this.layoutProgress = layoutProgress;
    this.layoutTop = layoutTop;
    this.llCQ = llCQ;
    this.progressBarCategories = progressBarCategories;
    this.recyclerView = recyclerView;
    this.recyclerviewCq = recyclerviewCq;
    this.recyclerviewFaq = recyclerviewFaq;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqListScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqListScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so a non-null parent only supplies layout parameters for
    // the root. Attaching is done separately below, so the inflated root, not the parent, is the
    // view passed to bind.
    View root = inflater.inflate(R.layout.faq_list_screen, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqListScreenBinding bind(@NonNull View rootView) {
    // id is set to each view's resource before that view is searched, so a break leaves id on the
    // view that was missing. For example, if layout_progress is found but layout_top is not, id is
    // still R.id.layout_top at the throw.
    int id;
    missingId: {
      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_top;
      // The included toolbar is found as a plain View and then passed to its own binding's bind,
      // so the layoutTop field holds that nested binding rather than the raw view.
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }
      IncludeToolbarFaqBinding binding_layoutTop = IncludeToolbarFaqBinding.bind(layoutTop);

      id = R.id.llCQ;
      LinearLayout llCQ = ViewBindings.findChildViewById(rootView, id);
      if (llCQ == null) {
        break missingId;
      }

      id = R.id.progressBarCategories;
      ProgressBar progressBarCategories = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCategories == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recyclerview_cq;
      RecyclerView recyclerviewCq = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewCq == null) {
        break missingId;
      }

      id = R.id.recyclerview_faq;
      RecyclerView recyclerviewFaq = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFaq == null) {
        break missingId;
      }

      id = R.id.txtNoData;
      MMTextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; a root of any other type fails
      // here with a ClassCastException.
      return new FaqListScreenBinding((RelativeLayout) rootView, layoutProgress, binding_layoutTop,
          llCQ, progressBarCategories, recyclerView, recyclerviewCq, recyclerviewFaq, txtNoData);
    }
    // Reached only through a break. getResourceName turns the numeric id into a package:id/name
    // string, so a missing txtNoData yields a message ending in id/txtNoData.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
