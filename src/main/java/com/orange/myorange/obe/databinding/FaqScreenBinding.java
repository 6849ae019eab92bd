/*
 * Wraps the faq_screen layout, whose root is a LinearLayout, in an object that exposes its five
 * required child views as final fields. The inflate overloads create the layout and pass its root
 * to bind, and bind can also be called on an existing root. Views are looked up in the order the
 * fields are declared. The first one not found stops binding with a NullPointerException carrying
 * that view's resource name.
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

public final class FaqScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCQ;

  @NonNull
  public final LinearLayout llFAQ;

  @NonNull
  public final RecyclerView recyclerviewCq;

  @NonNull
  public final RecyclerView recyclerviewFaq;

  @NonNull
  public final MMTextView txtNoData;

  public FaqScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCQ,
      @NonNull LinearLayout llFAQ, @NonNull RecyclerView recyclerviewCq,
      @NonNull RecyclerView recyclerviewFaq, @NonNull MMTextView txtNoData) {
    this.rootView = rootView;
    this.llCQ = llCQ;
    this.llFAQ = llFAQ;
    this.recyclerviewCq = recyclerviewCq;
    this.recyclerviewFaq = recyclerviewFaq;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and receives no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards means bind always receives
    // the inflated layout's root, while a non-null parent still shapes its layout parameters.
    View root = inflater.inflate(R.layout.faq_screen, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each step updates id before searching, so a break leaves id on the missing view. If llCQ and
    // llFAQ exist but recyclerview_cq does not, the error names recyclerview_cq, and the later
    // views are never searched.
    missingId: {
      id = R.id.llCQ;
      LinearLayout llCQ = ViewBindings.findChildViewById(rootView, id);
      if (llCQ == null) {
        break missingId;
      }

      id = R.id.llFAQ;
      LinearLayout llFAQ = ViewBindings.findChildViewById(rootView, id);
      if (llFAQ == null) {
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

      // Needs the layout root to be a LinearLayout; any other root type throws a
      // ClassCastException here.
      return new FaqScreenBinding((LinearLayout) rootView, llCQ, llFAQ, recyclerviewCq,
          recyclerviewFaq, txtNoData);
    }
    // Converts the id left by the failed step into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
