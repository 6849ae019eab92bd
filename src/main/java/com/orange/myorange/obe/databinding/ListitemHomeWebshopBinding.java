/*
 * Gives typed access to the four child views of the home webshop list item layout: a store button,
 * a parallax image and title and description texts. inflate builds the tree and passes its root to
 * bind, which finds each child in order and builds the binding. If one is missing, it throws a
 * NullPointerException naming the first missing ID.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.home.ui.views.ParallaxImageView;
import com.orange.myorange.obe.R;
import com.orange.utils.MMButton;

public final class ListitemHomeWebshopBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final MMButton buttonStore;

  @NonNull
  public final ParallaxImageView imageview;

  @NonNull
  public final TextView textviewDesc;

  @NonNull
  public final TextView textviewTitle;

  public ListitemHomeWebshopBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull MMButton buttonStore, @NonNull ParallaxImageView imageview,
      @NonNull TextView textviewDesc, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonStore = buttonStore;
    this.imageview = imageview;
    this.textviewDesc = textviewDesc;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemHomeWebshopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeWebshopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's LayoutParams here; attaching happens only through addView,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.listitem_home_webshop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemHomeWebshopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so a break leaves the unfound ID in it for the message below.
    missingId: {
      id = R.id.button_store;
      // A view with the right ID but another class fails the cast with ClassCastException rather
      // than causing a break.
      MMButton buttonStore = ViewBindings.findChildViewById(rootView, id);
      if (buttonStore == null) {
        break missingId;
      }

      id = R.id.imageview;
      ParallaxImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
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

      // The root cast requires a PercentRelativeLayout root; unlike the other binding classes
      // here, the root gets no separate field.
      return new ListitemHomeWebshopBinding((PercentRelativeLayout) rootView, buttonStore, imageview,
          textviewDesc, textviewTitle);
    }
    // Reached only through a break; the resource name, such as one ending in id/textview_desc,
    // replaces the bare number in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
