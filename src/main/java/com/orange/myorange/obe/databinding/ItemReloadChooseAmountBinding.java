/*
 * Gives typed access to the views of the item_reload_choose_amount layout: a root LinearLayout, a
 * nested LinearLayout, a RecyclerView and two MMTextView labels. Both inflate overloads build the
 * view tree and pass it to bind, which can also be called directly on an existing root. bind
 * returns an instance only when all four children are found. The final fields point into that one
 * tree, so each inflated view needs its own binding.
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

public final class ItemReloadChooseAmountBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RecyclerView rvChooseAmounts;

  @NonNull
  public final MMTextView textLabelChosenumber;

  @NonNull
  public final MMTextView textViewItemDescription;

  public ItemReloadChooseAmountBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll1,
      @NonNull RecyclerView rvChooseAmounts, @NonNull MMTextView textLabelChosenumber,
      @NonNull MMTextView textViewItemDescription) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.rvChooseAmounts = rvChooseAmounts;
    this.textLabelChosenumber = textLabelChosenumber;
    this.textViewItemDescription = textViewItemDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReloadChooseAmountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReloadChooseAmountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent only supplies layout params, and
    // addView below does the attaching. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_reload_choose_amount, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReloadChooseAmountBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so a break leaves id on the failing view. With ll1
    // found but rvChooseAmounts absent, the message names rvChooseAmounts.
    int id;
    missingId: {
      id = R.id.ll1;
      LinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rvChooseAmounts;
      RecyclerView rvChooseAmounts = ViewBindings.findChildViewById(rootView, id);
      if (rvChooseAmounts == null) {
        break missingId;
      }

      id = R.id.text_label_chosenumber;
      MMTextView textLabelChosenumber = ViewBindings.findChildViewById(rootView, id);
      if (textLabelChosenumber == null) {
        break missingId;
      }

      id = R.id.textViewItemDescription;
      MMTextView textViewItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDescription == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemReloadChooseAmountBinding((LinearLayout) rootView, ll1, rvChooseAmounts,
          textLabelChosenumber, textViewItemDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
