/*
 * Wraps the include_home_msg_oob_sec_acc layout and holds typed references to its views, so
 * callers need no id lookups. Either use one of the two inflate methods, which both end in bind,
 * or call bind on a root that is already inflated. bind checks the one required child and throws
 * at once if it is absent.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class IncludeHomeMsgOobSecAccBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView, because bind fills both from one cast of the root, so changes made
   * through either reference affect one view.
   */
  @NonNull
  public final RelativeLayout layoutOutOfBundle;

  @NonNull
  public final TextView textviewOobMessage;

  public IncludeHomeMsgOobSecAccBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutOutOfBundle, @NonNull TextView textviewOobMessage) {
    this.rootView = rootView;
    this.layoutOutOfBundle = layoutOutOfBundle;
    this.textviewOobMessage = textviewOobMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeHomeMsgOobSecAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeMsgOobSecAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so the parent only supplies layout params. Attaching is
    // left to addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.include_home_msg_oob_sec_acc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeMsgOobSecAccBinding bind(@NonNull View rootView) {
    RelativeLayout layoutOutOfBundle = (RelativeLayout) rootView;

    TextView textviewOobMessage = ViewBindings.findChildViewById(rootView, R.id.textview_oob_message);
    if (textviewOobMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textview_oob_message)));
    }

    return new IncludeHomeMsgOobSecAccBinding((RelativeLayout) rootView, layoutOutOfBundle,
        textviewOobMessage);
  }
}
