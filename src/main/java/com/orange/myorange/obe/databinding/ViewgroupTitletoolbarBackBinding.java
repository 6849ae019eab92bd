/*
 * Binds a toolbar layout holding a back ImageButton and a title TextView. inflate needs an
 * existing parent: it adds the layout's content to that parent, then bind searches the parent for
 * both views. The returned root is therefore the parent itself, not a new view.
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

public final class ViewgroupTitletoolbarBackBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageButton buttonLeftBack;

  @NonNull
  public final TextView textviewToolbarTitleBack;

  public ViewgroupTitletoolbarBackBinding(@NonNull View rootView,
      @NonNull ImageButton buttonLeftBack, @NonNull TextView textviewToolbarTitleBack) {
    this.rootView = rootView;
    this.buttonLeftBack = buttonLeftBack;
    this.textviewToolbarTitleBack = textviewToolbarTitleBack;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewgroupTitletoolbarBackBinding bind(@NonNull View rootView) {
    int id;
    // The button is checked before the title, so when both are missing the error names
    // button_left_back.
    missingId: {
      id = R.id.button_left_back;
      ImageButton buttonLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonLeftBack == null) {
        break missingId;
      }

      id = R.id.textview_toolbar_title_back;
      TextView textviewToolbarTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (textviewToolbarTitleBack == null) {
        break missingId;
      }

      return new ViewgroupTitletoolbarBackBinding(rootView, buttonLeftBack,
          textviewToolbarTitleBack);
    }
    // getResourceName turns the failing int id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewgroupTitletoolbarBackBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The binding is built from parent and its children, so a null parent is rejected early with
    // the argument's name as the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.viewgroup_titletoolbar_back, parent);
    return bind(parent);
  }
}
