/*
 * Holds typed references to the parts of one postpaid usage item row: an icon, a progress
 * container with its HorizontalProgressBar, and eight text views under a LinearLayout root.
 * inflate creates the row from listitem_layout_postpaidusage_item and, if asked, adds it to a
 * parent before handing it to bind. bind looks up eleven children in a fixed order and builds the
 * holder only when every one is present; otherwise it throws with the name of the first absent id.
 * The holder keeps only these final references and no other state.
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
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.usage.postpaid.views.HorizontalProgressBar;

public final class ListitemLayoutPostpaidusageItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imageviewItemIcon;

  @NonNull
  public final RelativeLayout layoutProgress;

  @NonNull
  public final HorizontalProgressBar progressItem;

  @NonNull
  public final TextView textviewItemAmount;

  @NonNull
  public final TextView textviewItemExpires;

  @NonNull
  public final TextView textviewItemName;

  @NonNull
  public final TextView textviewItemUpdate;

  @NonNull
  public final TextView textviewProgressMax;

  @NonNull
  public final TextView textviewProgressMin;

  @NonNull
  public final TextView textviewThrolledusedamount;

  @NonNull
  public final TextView textviewUnlimited;

  public ListitemLayoutPostpaidusageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageviewItemIcon, @NonNull RelativeLayout layoutProgress,
      @NonNull HorizontalProgressBar progressItem, @NonNull TextView textviewItemAmount,
      @NonNull TextView textviewItemExpires, @NonNull TextView textviewItemName,
      @NonNull TextView textviewItemUpdate, @NonNull TextView textviewProgressMax,
      @NonNull TextView textviewProgressMin, @NonNull TextView textviewThrolledusedamount,
      @NonNull TextView textviewUnlimited) {
    this.rootView = rootView;
    this.imageviewItemIcon = imageviewItemIcon;
    this.layoutProgress = layoutProgress;
    this.progressItem = progressItem;
    this.textviewItemAmount = textviewItemAmount;
    this.textviewItemExpires = textviewItemExpires;
    this.textviewItemName = textviewItemName;
    this.textviewItemUpdate = textviewItemUpdate;
    this.textviewProgressMax = textviewProgressMax;
    this.textviewProgressMin = textviewProgressMin;
    this.textviewThrolledusedamount = textviewThrolledusedamount;
    this.textviewUnlimited = textviewUnlimited;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemLayoutPostpaidusageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not resolved against one and the
    // row is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemLayoutPostpaidusageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent makes addView throw; with false, the caller must
    // attach the returned root itself.
    View root = inflater.inflate(R.layout.listitem_layout_postpaidusage_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemLayoutPostpaidusageItemBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it still holds the id that failed.
    // For example, if the first six views are found and textview_item_update is absent, the
    // exception names textview_item_update, not any later view such as textview_progress_max.
    missingId: {
      id = R.id.imageview_item_icon;
      ImageView imageviewItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageviewItemIcon == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      RelativeLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.progress_item;
      // The result is assigned to a HorizontalProgressBar variable. A view with id progress_item
      // of another type therefore throws ClassCastException here rather than reaching the null
      // check.
      HorizontalProgressBar progressItem = ViewBindings.findChildViewById(rootView, id);
      if (progressItem == null) {
        break missingId;
      }

      id = R.id.textview_item_amount;
      TextView textviewItemAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemAmount == null) {
        break missingId;
      }

      id = R.id.textview_item_expires;
      TextView textviewItemExpires = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemExpires == null) {
        break missingId;
      }

      id = R.id.textview_item_name;
      TextView textviewItemName = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemName == null) {
        break missingId;
      }

      id = R.id.textview_item_update;
      TextView textviewItemUpdate = ViewBindings.findChildViewById(rootView, id);
      if (textviewItemUpdate == null) {
        break missingId;
      }

      id = R.id.textview_progress_max;
      TextView textviewProgressMax = ViewBindings.findChildViewById(rootView, id);
      if (textviewProgressMax == null) {
        break missingId;
      }

      id = R.id.textview_progress_min;
      TextView textviewProgressMin = ViewBindings.findChildViewById(rootView, id);
      if (textviewProgressMin == null) {
        break missingId;
      }

      id = R.id.textview_throlledusedamount;
      TextView textviewThrolledusedamount = ViewBindings.findChildViewById(rootView, id);
      if (textviewThrolledusedamount == null) {
        break missingId;
      }

      id = R.id.textview_unlimited;
      TextView textviewUnlimited = ViewBindings.findChildViewById(rootView, id);
      if (textviewUnlimited == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed; the root must be a LinearLayout or this cast
      // throws.
      return new ListitemLayoutPostpaidusageItemBinding((LinearLayout) rootView, imageviewItemIcon,
          layoutProgress, progressItem, textviewItemAmount, textviewItemExpires, textviewItemName,
          textviewItemUpdate, textviewProgressMax, textviewProgressMin, textviewThrolledusedamount,
          textviewUnlimited);
    }
    // getResourceName converts the failing int id to its readable resource name, so the message
    // shows the name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
