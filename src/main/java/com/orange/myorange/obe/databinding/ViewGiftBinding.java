/*
 * Wraps the view_gift layout, whose views are inflated directly into a caller-supplied parent
 * instead of under a root of their own. The only inflate overload attaches the layout to parent
 * and then runs bind on parent, so lookups search the parent and getRoot returns that parent, not
 * a view from the layout. bind resolves seven required children by id in a fixed order and
 * constructs the binding only when all are found. If one is missing, the exception names the first
 * absent id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ViewGiftBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever view bind was given; from inflate this is the
   * parent container.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ImageView imageviewArchive;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final ImageView ivFamilyIndicator;

  @NonNull
  public final LinearLayout layoutGiftContent;

  @NonNull
  public final TextView textviewArchiveDescription;

  @NonNull
  public final TextView textviewArchiveTitle;

  @NonNull
  public final RelativeLayout textviewFamilyGift;

  public ViewGiftBinding(@NonNull View rootView, @NonNull ImageView imageviewArchive,
      @NonNull ImageView imageviewArrow, @NonNull ImageView ivFamilyIndicator,
      @NonNull LinearLayout layoutGiftContent, @NonNull TextView textviewArchiveDescription,
      @NonNull TextView textviewArchiveTitle, @NonNull RelativeLayout textviewFamilyGift) {
    this.rootView = rootView;
    this.imageviewArchive = imageviewArchive;
    this.imageviewArrow = imageviewArrow;
    this.ivFamilyIndicator = ivFamilyIndicator;
    this.layoutGiftContent = layoutGiftContent;
    this.textviewArchiveDescription = textviewArchiveDescription;
    this.textviewArchiveTitle = textviewArchiveTitle;
    this.textviewFamilyGift = textviewFamilyGift;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag, because the layout's views always go
   * straight into parent.
   */
  @NonNull
  public static ViewGiftBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // @NonNull is not checked at runtime, so this explicit test fails early with a message naming
    // parent instead of failing inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, which is why bind runs on
    // parent and not on the return value.
    inflater.inflate(R.layout.view_gift, parent);
    // Lookups search all of parent, so parent's existing children take part in the search along
    // with the newly added views.
    return bind(parent);
  }

  @NonNull
  public static ViewGiftBinding bind(@NonNull View rootView) {
    int id;
    // id changes before each of the seven lookups, so after a break it names the earliest missing
    // view, e.g. imageview_arrow even if later views are also absent.
    missingId: {
      id = R.id.imageview_archive;
      ImageView imageviewArchive = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArchive == null) {
        break missingId;
      }

      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      id = R.id.iv_family_indicator;
      ImageView ivFamilyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyIndicator == null) {
        break missingId;
      }

      id = R.id.layout_gift_content;
      LinearLayout layoutGiftContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftContent == null) {
        break missingId;
      }

      id = R.id.textview_archive_description;
      TextView textviewArchiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewArchiveDescription == null) {
        break missingId;
      }

      id = R.id.textview_archive_title;
      TextView textviewArchiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewArchiveTitle == null) {
        break missingId;
      }

      id = R.id.textview_family_gift;
      RelativeLayout textviewFamilyGift = ViewBindings.findChildViewById(rootView, id);
      if (textviewFamilyGift == null) {
        break missingId;
      }

      // No type check is made on the root, since any View is accepted as the binding's root.
      return new ViewGiftBinding((View) rootView, imageviewArchive, imageviewArrow, ivFamilyIndicator, layoutGiftContent, textviewArchiveDescription, textviewArchiveTitle, textviewFamilyGift);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
