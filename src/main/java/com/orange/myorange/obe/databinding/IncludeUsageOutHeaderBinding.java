/*
 * Binds a layout whose FrameLayout root holds an ImageView and two TextViews. inflate loads the
 * layout and passes its root to bind. bind resolves the children in field order and throws a
 * NullPointerException naming the first missing ID.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class IncludeUsageOutHeaderBinding implements ViewBinding {
  public final FrameLayout rootView;

  @NonNull
  public final ImageView imgInfoIcon;

  /**
   * Holds the root view itself, the same object as rootView.
   */
  @NonNull
  public final FrameLayout stickyHeaderOut;

  @NonNull
  public final TextView textviewAmount;

  @NonNull
  public final TextView textviewName;

  public IncludeUsageOutHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgInfoIcon, @NonNull FrameLayout stickyHeaderOut,
      @NonNull TextView textviewAmount, @NonNull TextView textviewName) {
    this.rootView = rootView;
    this.imgInfoIcon = imgInfoIcon;
    this.stickyHeaderOut = stickyHeaderOut;
    this.textviewAmount = textviewAmount;
    this.textviewName = textviewName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUsageOutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters to the inflater; addView attaches afterwards, so a
   * true attachToParent requires parent to be non-null.
   */
  @NonNull
  public static IncludeUsageOutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_usage_out_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUsageOutHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's ID.
    int id;
    missingId: {
      // img_info_icon is looked up before the root is cast, so when it is missing the
      // NullPointerException is thrown even if the root is not a FrameLayout.
      id = R.id.img_info_icon;
      ImageView imgInfoIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgInfoIcon == null) {
        break missingId;
      }

      // From here on, a root that is not a FrameLayout ends in ClassCastException instead of a
      // missing-view message.
      FrameLayout stickyHeaderOut = (FrameLayout) rootView;

      id = R.id.textview_amount;
      TextView textviewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewAmount == null) {
        break missingId;
      }

      // All three children must exist; if both text views are missing, textview_amount is the one
      // named because it is checked first.
      id = R.id.textview_name;
      TextView textviewName = ViewBindings.findChildViewById(rootView, id);
      if (textviewName == null) {
        break missingId;
      }

      return new IncludeUsageOutHeaderBinding((FrameLayout) rootView, imgInfoIcon, stickyHeaderOut,
          textviewAmount, textviewName);
    }
    // Resolves the numeric ID left in id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
