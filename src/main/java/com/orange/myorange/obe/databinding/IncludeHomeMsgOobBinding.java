/*
 * Wraps include_home_msg_oob, whose RelativeLayout root is exposed both as rootView and as
 * layoutOutOfBundle, plus one message text view. inflate builds the tree and bind checks only that
 * text view, since the other field is the root itself. When the text view is absent, bind throws a
 * NullPointerException with its resource name.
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

public final class IncludeHomeMsgOobBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutOutOfBundle;

  @NonNull
  public final TextView textviewOobMessage;

  public IncludeHomeMsgOobBinding(@NonNull RelativeLayout rootView,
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
  public static IncludeHomeMsgOobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeHomeMsgOobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout parameters; attachToParent true then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.include_home_msg_oob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeHomeMsgOobBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself fills this field, as findChildViewById only searches beneath the root. The
      // cast runs before any lookup, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view message.
      RelativeLayout layoutOutOfBundle = (RelativeLayout) rootView;

      id = R.id.textview_oob_message;
      TextView textviewOobMessage = ViewBindings.findChildViewById(rootView, id);
      if (textviewOobMessage == null) {
        break missingId;
      }

      // Both RelativeLayout arguments are the same object.
      return new IncludeHomeMsgOobBinding((RelativeLayout) rootView, layoutOutOfBundle,
          textviewOobMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
