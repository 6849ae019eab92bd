/*
 * Gives typed access to a badge row from listitem_badge: a RelativeLayout root with a badge image,
 * a FrameLayout around the icon and a badge text view. inflate loads the layout and calls bind.
 * bind finds the three children in order and throws a NullPointerException naming the first one
 * absent.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

/** listitem_badge.xml */
public final class ListitemBadgeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewBadge;

  @NonNull
  public final FrameLayout layoutBadgeIcon;

  @NonNull
  public final TextView textviewBadge;

  public ListitemBadgeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewBadge, @NonNull FrameLayout layoutBadgeIcon,
      @NonNull TextView textviewBadge) {
    this.rootView = rootView;
    this.imageviewBadge = imageviewBadge;
    this.layoutBadgeIcon = layoutBadgeIcon;
    this.textviewBadge = textviewBadge;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root is returned. With attachToParent true, parent must not
    // be null.
    View root = inflater.inflate(R.layout.listitem_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemBadgeBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks here to the exception, with id still set to that view's id.
    missingId: {
      id = R.id.imageview_badge;
      ImageView imageviewBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBadge == null) {
        break missingId;
      }

      id = R.id.layout_badge_icon;
      FrameLayout layoutBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgeIcon == null) {
        break missingId;
      }

      id = R.id.textview_badge;
      TextView textviewBadge = ViewBindings.findChildViewById(rootView, id);
      if (textviewBadge == null) {
        break missingId;
      }

      // The root must be a RelativeLayout or this cast throws a ClassCastException.
      return new ListitemBadgeBinding((RelativeLayout) rootView, imageviewBadge, layoutBadgeIcon,
          textviewBadge);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
