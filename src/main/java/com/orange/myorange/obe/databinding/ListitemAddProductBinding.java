/*
 * Gives typed access to one product row built from listitem_add_product. The row has a
 * RelativeLayout root holding an arrow image, a shaped icon image, a content RelativeLayout, and
 * title and description text views. The inflate overloads load the layout and pass it to bind.
 * bind finds the five children by id in a fixed order and passes them, with the cast root, to the
 * constructor. The first child not found ends the lookups with a NullPointerException that carries
 * its resource name.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.orange.myorange.obe.R;

/** listitem_add_product.xml */
public final class ListitemAddProductBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Typed as a Material ShapeableImageView, so a plain ImageView under imageview_icon would make
   * the lookup in bind throw a ClassCastException.
   */
  @NonNull
  public final ShapeableImageView imageviewIcon;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final TextView textviewDesc;

  @NonNull
  public final TextView textviewTitle;

  public ListitemAddProductBinding(@NonNull RelativeLayout rootView, @NonNull ImageView arrow,
      @NonNull ShapeableImageView imageviewIcon, @NonNull RelativeLayout rlContent,
      @NonNull TextView textviewDesc, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.imageviewIcon = imageviewIcon;
    this.rlContent = rlContent;
    this.textviewDesc = textviewDesc;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the row detached with no parent layout params, which suits a caller that adds the
    // view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the row itself. Attaching happens below
    // only when requested, and then parent must not be null.
    View root = inflater.inflate(R.layout.listitem_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemAddProductBinding bind(@NonNull View rootView) {
    int id;
    // id follows the current lookup so the code after this block can report which view was
    // missing.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.imageview_icon;
      ShapeableImageView imageviewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIcon == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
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

      // rootView is cast to RelativeLayout; a root of any other class throws a ClassCastException
      // here.
      return new ListitemAddProductBinding((RelativeLayout) rootView, arrow, imageviewIcon,
          rlContent, textviewDesc, textviewTitle);
    }
    // Resolves the remembered id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
