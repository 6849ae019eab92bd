/*
 * Wraps hero_category_item in a holder with one final field per view. The layout has a
 * RelativeLayout root holding two more RelativeLayouts, a CardView, an ImageView and a TextView.
 * inflate builds the tree and hands it to bind, which looks up the five children in a fixed order
 * and returns an instance only when every lookup succeeds. The first failure stops the search and
 * throws a NullPointerException naming that id, so later views are never checked.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class HeroCategoryItemBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout backgroundWidget;

  @NonNull
  public final CardView cardBackground;

  @NonNull
  public final ImageView imageviewWidget;

  @NonNull
  public final TextView nameWidget;

  @NonNull
  public final RelativeLayout rlMainBackground;

  public HeroCategoryItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout backgroundWidget, @NonNull CardView cardBackground,
      @NonNull ImageView imageviewWidget, @NonNull TextView nameWidget,
      @NonNull RelativeLayout rlMainBackground) {
    this.rootView = rootView;
    this.backgroundWidget = backgroundWidget;
    this.cardBackground = cardBackground;
    this.imageviewWidget = imageviewWidget;
    this.nameWidget = nameWidget;
    this.rlMainBackground = rlMainBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeroCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeroCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent shape the root's layout
    // parameters while still returning the item root itself.
    View root = inflater.inflate(R.layout.hero_category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is background_widget, cardBackground, imageview_widget, name_widget,
   * rlMainBackground. For example, if only the last two are missing, the message names name_widget
   * because the search stops there.
   */
  @NonNull
  public static HeroCategoryItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.background_widget;
      // Children are searched in order and the first match wins, so if two children contain the
      // same id, the view under the earlier child is bound.
      RelativeLayout backgroundWidget = ViewBindings.findChildViewById(rootView, id);
      if (backgroundWidget == null) {
        break missingId;
      }

      id = R.id.cardBackground;
      CardView cardBackground = ViewBindings.findChildViewById(rootView, id);
      if (cardBackground == null) {
        break missingId;
      }

      id = R.id.imageview_widget;
      ImageView imageviewWidget = ViewBindings.findChildViewById(rootView, id);
      if (imageviewWidget == null) {
        break missingId;
      }

      id = R.id.name_widget;
      TextView nameWidget = ViewBindings.findChildViewById(rootView, id);
      if (nameWidget == null) {
        break missingId;
      }

      id = R.id.rlMainBackground;
      RelativeLayout rlMainBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlMainBackground == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; rlMainBackground is a separate descendant found
      // by id, not the root.
      return new HeroCategoryItemBinding((RelativeLayout) rootView, backgroundWidget, cardBackground,
          imageviewWidget, nameWidget, rlMainBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
