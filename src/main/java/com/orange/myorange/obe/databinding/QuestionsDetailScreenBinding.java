/*
 * Binds the questions_detail_screen layout, a LinearLayout root with three MMTextView children and
 * a WebView, to typed final fields. Inflation funnels into bind. bind finds each child by id and
 * stops at the first one that is absent, throwing with that view's resource name; otherwise it
 * returns a binding that refers to the inflated views.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class QuestionsDetailScreenBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MMTextView callusAbroadButton;

  @NonNull
  public final MMTextView callusButton;

  @NonNull
  public final WebView webView;

  @NonNull
  public final MMTextView workingHours;

  public QuestionsDetailScreenBinding(@NonNull LinearLayout rootView,
      @NonNull MMTextView callusAbroadButton, @NonNull MMTextView callusButton,
      @NonNull WebView webView, @NonNull MMTextView workingHours) {
    this.rootView = rootView;
    this.callusAbroadButton = callusAbroadButton;
    this.callusButton = callusButton;
    this.webView = webView;
    this.workingHours = workingHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionsDetailScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionsDetailScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the root afterwards, so passing attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.questions_detail_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionsDetailScreenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order is callus_abroad_button, callus_button, webView, workingHours; if both buttons
    // were absent, the message names only callus_abroad_button, since the first failure ends the
    // block.
    missingId: {
      id = R.id.callus_abroad_button;
      // findChildViewById searches the views beneath rootView, so the root itself never satisfies
      // a lookup. The result is cast by assignment, so a view with this id but a different class
      // throws ClassCastException rather than the missing-view error.
      MMTextView callusAbroadButton = ViewBindings.findChildViewById(rootView, id);
      if (callusAbroadButton == null) {
        break missingId;
      }

      id = R.id.callus_button;
      MMTextView callusButton = ViewBindings.findChildViewById(rootView, id);
      if (callusButton == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.workingHours;
      MMTextView workingHours = ViewBindings.findChildViewById(rootView, id);
      if (workingHours == null) {
        break missingId;
      }

      // The root cast runs only after every child is found, so a non-LinearLayout root with all
      // children present fails here with ClassCastException.
      return new QuestionsDetailScreenBinding((LinearLayout) rootView, callusAbroadButton,
          callusButton, webView, workingHours);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
