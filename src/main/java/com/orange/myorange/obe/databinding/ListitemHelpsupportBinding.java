/*
 * Gives typed access to the views of the listitem_helpsupport layout, a RelativeLayout holding two
 * images and two texts. inflate creates the tree from the layout and passes it to bind. bind looks
 * up each of the four child views in turn and builds the binding only when all of them are found.
 * Callers keep the returned object and read its final fields, and getRoot returns the view to
 * display.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ListitemHelpsupportBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final ImageView imageviewHelp;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewTitle;

  public ListitemHelpsupportBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewArrow, @NonNull ImageView imageviewHelp,
      @NonNull TextView textviewDescription, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.imageviewArrow = imageviewArrow;
    this.imageviewHelp = imageviewHelp;
    this.textviewDescription = textviewDescription;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHelpsupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHelpsupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches. The optional addView
    // does that, so a true attachToParent with a null parent throws.
    View root = inflater.inflate(R.layout.listitem_helpsupport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHelpsupportBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so when a lookup returns null and the break leaves the
    // block, id names exactly that view. Checks run in field order, so only the first missing view
    // is reported.
    missingId: {
      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      id = R.id.imageview_help;
      ImageView imageviewHelp = ViewBindings.findChildViewById(rootView, id);
      if (imageviewHelp == null) {
        break missingId;
      }

      id = R.id.textview_description;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new ListitemHelpsupportBinding((RelativeLayout) rootView, imageviewArrow, imageviewHelp,
          textviewDescription, textviewTitle);
    }
    // Example: if imageview_arrow is present but imageview_help is absent, the second check breaks
    // with id equal to R.id.imageview_help, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
