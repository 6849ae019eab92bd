/*
 * Binds the need-help layout, two icons and several containers including FAQ and forum entries, to
 * typed fields under a LinearLayout root. Inflation goes through inflate, which hands the new root
 * to bind. bind resolves every field except the root by an id lookup, in a fixed order, and throws
 * on the first id that is absent.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class LayoutNeedHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout card3;

  @NonNull
  public final LinearLayout card4;

  @NonNull
  public final CardView card6;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final LinearLayout llFaqs;

  @NonNull
  public final LinearLayout llForums;

  public LayoutNeedHelpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout card3,
      @NonNull LinearLayout card4, @NonNull CardView card6, @NonNull ImageView icon,
      @NonNull ImageView icon1, @NonNull LinearLayout llFaqs, @NonNull LinearLayout llForums) {
    this.rootView = rootView;
    this.card3 = card3;
    this.card4 = card4;
    this.card6 = card6;
    this.icon = icon;
    this.icon1 = icon1;
    this.llFaqs = llFaqs;
    this.llForums = llForums;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNeedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned tree is free-standing until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNeedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while attach is false lets the layout's root take layout params from parent.
    // The view returned is still the layout root, and it is added to parent only on request.
    View root = inflater.inflate(R.layout.layout_need_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNeedHelpBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Example: if every lookup through icon1 succeeds and ll_faqs is absent, the break leaves id
    // at R.id.ll_faqs and the thrown message ends with that resource's name; ll_forums is never
    // checked.
    missingId: {
      id = R.id.card3;
      LinearLayout card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      LinearLayout card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card6;
      CardView card6 = ViewBindings.findChildViewById(rootView, id);
      if (card6 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.ll_faqs;
      LinearLayout llFaqs = ViewBindings.findChildViewById(rootView, id);
      if (llFaqs == null) {
        break missingId;
      }

      id = R.id.ll_forums;
      LinearLayout llForums = ViewBindings.findChildViewById(rootView, id);
      if (llForums == null) {
        break missingId;
      }

      return new LayoutNeedHelpBinding((LinearLayout) rootView, card3, card4, card6, icon, icon1,
          llFaqs, llForums);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message carries the resource name,
    // so callers that catch it can only tell which view was missing from that text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
