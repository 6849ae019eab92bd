/*
 * Wraps the travel_data_control layout: a LinearLayout root with an activate button, number
 * picker, its containers, a scroll view, a selected-value text, an included toolbar and a WebView.
 * The inflate overloads inflate the layout and delegate to bind, which looks up the eight required
 * children in declaration order. The toolbar is an included layout, so its found root is handed to
 * IncludeToolbarWithBackBinding.bind, and the field holds that nested binding rather than a raw
 * view. A binding is constructed only after every lookup succeeds; the first missing id stops the
 * search and is reported in the thrown exception.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMButton;
import com.orange.utils.MMTextView;

public final class TravelDataControlBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MMButton btnActivate;

  @NonNull
  public final LinearLayout chooseLimitLayoutModify;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final LinearLayout pickerLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MMTextView selectedText;

  /**
   * Holds the nested binding for the included toolbar, so the toolbar's own children are reached
   * through this object and not through fields on this class.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  @NonNull
  public final WebView web;

  public TravelDataControlBinding(@NonNull LinearLayout rootView, @NonNull MMButton btnActivate,
      @NonNull LinearLayout chooseLimitLayoutModify, @NonNull NumberPicker numberPicker,
      @NonNull LinearLayout pickerLayout, @NonNull ScrollView scrollView,
      @NonNull MMTextView selectedText, @NonNull IncludeToolbarWithBackBinding toolbar,
      @NonNull WebView web) {
    this.rootView = rootView;
    this.btnActivate = btnActivate;
    this.chooseLimitLayoutModify = chooseLimitLayoutModify;
    this.numberPicker = numberPicker;
    this.pickerLayout = pickerLayout;
    this.scrollView = scrollView;
    this.selectedText = selectedText;
    this.toolbar = toolbar;
    this.web = web;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelDataControlBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no container, no attaching, no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelDataControlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so attaching stays under attachToParent; parent still supplies layout
    // params, and true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.travel_data_control, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDataControlBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow a fixed order from btn_activate through web; because id is overwritten before
    // each one, the exception names the earliest missing view, e.g. numberPicker hides a later
    // missing scrollView.
    missingId: {
      id = R.id.btn_activate;
      MMButton btnActivate = ViewBindings.findChildViewById(rootView, id);
      if (btnActivate == null) {
        break missingId;
      }

      id = R.id.chooseLimitLayoutModify;
      LinearLayout chooseLimitLayoutModify = ViewBindings.findChildViewById(rootView, id);
      if (chooseLimitLayoutModify == null) {
        break missingId;
      }

      id = R.id.numberPicker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.pickerLayout;
      LinearLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.selectedText;
      MMTextView selectedText = ViewBindings.findChildViewById(rootView, id);
      if (selectedText == null) {
        break missingId;
      }

      // The toolbar is first found as a plain View because it is the root of an included layout
      // and only gets typed access through its own binding below.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Any exception from this nested bind propagates out unchanged and happens before web is
      // looked up, so a toolbar problem can surface even when web is also missing.
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      id = R.id.web;
      WebView web = ViewBindings.findChildViewById(rootView, id);
      if (web == null) {
        break missingId;
      }

      return new TravelDataControlBinding((LinearLayout) rootView, btnActivate, chooseLimitLayoutModify, numberPicker, pickerLayout, scrollView, selectedText, binding_toolbar, web);
    }
    // Reached only through a break, with id set to the first required view that was not found;
    // getResourceName turns it into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
