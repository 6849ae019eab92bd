/*
 * Binds a discovery row with a ShapeableImageView icon and a description and a title TextView, all
 * under a RelativeLayout root. The inflate overloads load R.layout.listitem_discovery_icon and
 * delegate to bind. bind checks the icon, then the description, then the title, and returns a
 * binding that holds all four views.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.orange.myorange.obe.R;

public final class ListitemDiscoveryIconBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView imageviewIcon;

  @NonNull
  public final TextView textviewDesc;

  @NonNull
  public final TextView textviewTitle;

  public ListitemDiscoveryIconBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView imageviewIcon, @NonNull TextView textviewDesc,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.imageviewIcon = imageviewIcon;
    this.textviewDesc = textviewDesc;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemDiscoveryIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemDiscoveryIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent only controls the manual addView below. The inflater itself never attaches,
    // so the view is added to parent at most once.
    View root = inflater.inflate(R.layout.listitem_discovery_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemDiscoveryIconBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageview_icon;
      // The lookup result takes its type from the variable it is assigned to. If the view with
      // this id is not a ShapeableImageView, the assignment fails with ClassCastException rather
      // than the missing-view exception.
      ShapeableImageView imageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIcon == null) {
        break missingId;
      }

      id = R.id.textview_desc;
      TextView textviewDesc = ViewBindings.findChildViewById(rootView, id);
      if (textviewDesc == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // At this point every lookup has returned non-null, so the @NonNull fields hold real views.
      return new ListitemDiscoveryIconBinding((RelativeLayout) rootView, imageviewIcon,
          textviewDesc, textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
