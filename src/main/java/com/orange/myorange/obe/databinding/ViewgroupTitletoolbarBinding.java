/*
 * Binds a toolbar layout with a left ImageButton and a title TextView onto an existing parent.
 * inflate attaches the layout's content to parent and passes parent to bind, which finds both
 * views below it or throws naming the first id it could not find.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ViewgroupTitletoolbarBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageButton buttonLeft;

  @NonNull
  public final TextView textviewToolbarTitle;

  public ViewgroupTitletoolbarBinding(@NonNull View rootView, @NonNull ImageButton buttonLeft,
      @NonNull TextView textviewToolbarTitle) {
    this.rootView = rootView;
    this.buttonLeft = buttonLeft;
    this.textviewToolbarTitle = textviewToolbarTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupTitletoolbarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The search covers rootView's descendants, so both views must sit below the root passed in.
      id = R.id.button_left;
      ImageButton buttonLeft = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeft == null) {
        break missingId;
      }

      id = R.id.textview_toolbar_title;
      TextView textviewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewToolbarTitle == null) {
        break missingId;
      }

      // Reaching this line means both lookups succeeded, so both fields are non-null as their
      // annotations state.
      return new ViewgroupTitletoolbarBinding(rootView, buttonLeft, textviewToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewgroupTitletoolbarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The result's getRoot is parent itself, not a view made by this call.
    inflater.inflate(R.layout.viewgroup_titletoolbar, parent);
    return bind(parent);
  }
}
