/*
 * Gives typed access to the include_oob layout: the RelativeLayout root and the one TextView
 * inside it. inflate builds the tree from the layout and passes the root to bind. bind can also
 * wrap a tree inflated elsewhere, as long as its root is a RelativeLayout that holds
 * textview_oob_message.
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

public final class IncludeOobBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Refers to the root itself, not to a child; this field and rootView point at one object.
   */
  @NonNull
  public final RelativeLayout layoutOutOfBundle;

  @NonNull
  public final TextView textviewOobMessage;

  public IncludeOobBinding(@NonNull RelativeLayout rootView,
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
  public static IncludeOobBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeOobBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_oob, parent, false);
    // parent must be non-null here: if attachToParent is true and parent is null, addView ends in
    // a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeOobBinding bind(@NonNull View rootView) {
    // The cast comes before the lookup, so a root of the wrong type throws ClassCastException even
    // when the text view is present.
    RelativeLayout layoutOutOfBundle = (RelativeLayout) rootView;

    TextView textviewOobMessage = ViewBindings.findChildViewById(rootView, R.id.textview_oob_message);
    if (textviewOobMessage == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.textview_oob_message)));
    }

    return new IncludeOobBinding((RelativeLayout) rootView, layoutOutOfBundle, textviewOobMessage);
  }
}
