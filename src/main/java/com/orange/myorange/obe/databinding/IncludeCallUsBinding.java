/*
 * Wraps include_call_us in a holder for its LinearLayout root and a contact description text view.
 * inflate creates the tree, and bind returns a holder once that text view is found, or throws
 * naming the missing id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class IncludeCallUsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView textviewContactDesc;

  public IncludeCallUsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewContactDesc) {
    this.rootView = rootView;
    this.textviewContactDesc = textviewContactDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeCallUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeCallUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added by hand, so the parent only supplies layout
    // parameters unless attachToParent is true; in that case the parent must be non-null.
    View root = inflater.inflate(R.layout.include_call_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeCallUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.textview_contact_desc;
      // Only the root's descendants are searched; a view with this id on the root itself would not
      // satisfy the lookup.
      TextView textviewContactDesc = ViewBindings.findChildViewById(rootView, id);
      if (textviewContactDesc == null) {
        break missingId;
      }

      return new IncludeCallUsBinding((LinearLayout) rootView, textviewContactDesc);
    }
    // Reached only through the break, so id is textview_contact_desc and its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
