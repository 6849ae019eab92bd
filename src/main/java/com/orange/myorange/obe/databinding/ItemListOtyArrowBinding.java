/*
 * Holds typed references to the views of the item_list_oty_arrow layout so callers can reach them
 * without their own ID lookups. Either inflate overload builds the view tree and hands its root to
 * bind, which looks up each required child by ID in a fixed order and passes the results to the
 * constructor. bind can also be called directly on a tree that already exists. invoiceMainLayout
 * and rootView are the same object, since bind fills invoiceMainLayout by casting the root rather
 * than searching for it. All fields are final and set only in the constructor.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ItemListOtyArrowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final ImageView imageviewArrow;

  /**
   * Not looked up by ID: bind fills it with the root view itself, so changes made through it also
   * affect rootView.
   */
  @NonNull
  public final RelativeLayout invoiceMainLayout;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final LinearLayout layoutPlanText;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewDetails;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Stores the views as given, without checks; bind is the path that verifies each one was found.
   */
  public ItemListOtyArrowBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageview,
      @NonNull ImageView imageviewArrow, @NonNull RelativeLayout invoiceMainLayout,
      @NonNull FrameLayout layoutImage, @NonNull LinearLayout layoutPlanText,
      @NonNull TextView textviewDescription, @NonNull TextView textviewDetails,
      @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.imageview = imageview;
    this.imageviewArrow = imageviewArrow;
    this.invoiceMainLayout = invoiceMainLayout;
    this.layoutImage = layoutImage;
    this.layoutPlanText = layoutPlanText;
    this.textviewDescription = textviewDescription;
    this.textviewDetails = textviewDetails;
    this.textviewTitle = textviewTitle;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListOtyArrowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout size
    // attributes are not applied at inflation time; use the three-argument overload when the
    // container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListOtyArrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root;
    // attaching is done separately below, not by the inflater.
    View root = inflater.inflate(R.layout.item_list_oty_arrow, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child view throws only after the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemListOtyArrowBinding bind(@NonNull View rootView) {
    // Each step stores the ID it is about to look up in id before searching, so a break out of the
    // labeled block leaves id naming the first view that was not found.
    int id;
    missingId: {
      id = R.id.imageview;
      ImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      // A cast, not a lookup: the root itself fills invoiceMainLayout, and a root that is not a
      // RelativeLayout throws ClassCastException here.
      RelativeLayout invoiceMainLayout = (RelativeLayout) rootView;

      id = R.id.layout_image;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_plan_text;
      LinearLayout layoutPlanText = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlanText == null) {
        break missingId;
      }

      id = R.id.textview_description;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textview_details;
      TextView textviewDetails = ViewBindings.findChildViewById(rootView, id);
      if (textviewDetails == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; rootView is cast again for the rootView
      // field, giving two fields that share one object.
      return new ItemListOtyArrowBinding((RelativeLayout) rootView, imageview, imageviewArrow,
          invoiceMainLayout, layoutImage, layoutPlanText, textviewDescription, textviewDetails,
          textviewTitle);
    }
    // For example, if textview_details is absent, the five lookups before it pass, id holds
    // R.id.textview_details at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the resource name rather than coming from a null
    // dereference, so the message shows which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
