/*
 * Binds a toolbar layout variant that uses the same two ids, button_left and
 * textview_toolbar_title, as ViewgroupTitletoolbarBinding. inflate attaches the layout's content
 * to a required parent, and bind then finds the ImageButton and title TextView below it, throwing
 * with the missing id's name otherwise. Lookups depend only on ids and view types, not on which
 * layout supplied the views.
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

public final class ViewgroupTitletoolbarNewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageButton buttonLeft;

  @NonNull
  public final TextView textviewToolbarTitle;

  public ViewgroupTitletoolbarNewBinding(@NonNull View rootView,
      @NonNull ImageButton buttonLeft, @NonNull TextView textviewToolbarTitle) {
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
  public static ViewgroupTitletoolbarNewBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null exits the block with id unchanged, so the code after it always
    // reports the first view not found.
    missingId: {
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

      return new ViewgroupTitletoolbarNewBinding(rootView, buttonLeft, textviewToolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewgroupTitletoolbarNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must exist because it both receives the inflated content and serves as the binding's
    // root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.viewgroup_titletoolbar_new, parent);
    return bind(parent);
  }
}
