/*
 * Binds the category_item layout, whose RelativeLayout root contains background_widget,
 * cardBackground, imageview_widget and name_widget. bind looks up those four children by id in
 * that order and throws NullPointerException naming the first that is absent. inflate builds the
 * layout and ends in bind. rootView and rlMainBackground refer to the same root object, so either
 * can be used for the outermost layout.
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

public final class CategoryItemBinding implements ViewBinding {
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

  /**
   * Not looked up by id: bind assigns the root itself here, so it is the same object as rootView.
   */
  @NonNull
  public final RelativeLayout rlMainBackground;

  public CategoryItemBinding(@NonNull RelativeLayout rootView,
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
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater, so bind gets this layout's root. addView attaches
    // it afterwards when asked and then needs a non-null parent.
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryItemBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // id is set before each search, so after a break it names the missing view. For instance, a
    // missing imageview_widget stops the block before name_widget is searched.
    missingId: {
      id = R.id.background_widget;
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

      // The root is reused rather than searched for, so no missing-id check applies to it. The
      // cast fails if the root is not a RelativeLayout.
      RelativeLayout rlMainBackground = (RelativeLayout) rootView;

      return new CategoryItemBinding((RelativeLayout) rootView, backgroundWidget, cardBackground,
          imageviewWidget, nameWidget, rlMainBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
