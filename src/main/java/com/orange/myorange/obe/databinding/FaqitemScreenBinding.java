/*
 * Gives typed access to the single RecyclerView in the faqitem_screen layout, whose root is a
 * LinearLayout. inflate creates the layout and calls bind. bind throws a NullPointerException
 * naming recyclerview_faqitems if that child is absent.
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

public final class FaqitemScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerviewFaqitems;

  public FaqitemScreenBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerviewFaqitems) {
    this.rootView = rootView;
    this.recyclerviewFaqitems = recyclerviewFaqitems;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqitemScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqitemScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so a parent only contributes layout parameters;
    // attaching, which needs a non-null parent, happens just below.
    View root = inflater.inflate(R.layout.faqitem_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqitemScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerview_faqitems;
      RecyclerView recyclerviewFaqitems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewFaqitems == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, otherwise this cast throws a ClassCastException.
      return new FaqitemScreenBinding((LinearLayout) rootView, recyclerviewFaqitems);
    }
    // With only one lookup, id here is always R.id.recyclerview_faqitems.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
