/*
 * Holds typed references to the views of the listitem_usage_header layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand it to bind. bind looks up each
 * required child by resource ID in a fixed order. It either passes them all to the constructor or
 * throws, naming the first ID it could not find. The subtree under layout1 is wrapped in its own
 * binding object rather than kept as a raw view, so its children are reached through that object.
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

public final class ListitemUsageHeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View dividerLayoutError;

  @NonNull
  public final ImageView imageviewError;

  /**
   * Binding for the included subtree, built in bind from the view found under R.id.layout1. The
   * raw included view itself is not stored in this class.
   */
  @NonNull
  public final IncludeHomeMsgOobRectBinding layout1;

  @NonNull
  public final RelativeLayout layoutOutOfBundle;

  @NonNull
  public final RelativeLayout layoutUsageError;

  @NonNull
  public final TextView textviewDate;

  @NonNull
  public final TextView textviewMsisdn;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView textviewUsageError;

  /**
   * Stores the given references without checking them; bind is the path that ensures none is null
   * and that layout1 is already bound.
   */
  public ListitemUsageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull View dividerLayoutError, @NonNull ImageView imageviewError,
      @NonNull IncludeHomeMsgOobRectBinding layout1, @NonNull RelativeLayout layoutOutOfBundle,
      @NonNull RelativeLayout layoutUsageError, @NonNull TextView textviewDate,
      @NonNull TextView textviewMsisdn, @NonNull TextView textviewTitle,
      @NonNull TextView textviewUsageError) {
    this.rootView = rootView;
    this.dividerLayoutError = dividerLayoutError;
    this.imageviewError = imageviewError;
    this.layout1 = layout1;
    this.layoutOutOfBundle = layoutOutOfBundle;
    this.layoutUsageError = layoutUsageError;
    this.textviewDate = textviewDate;
    this.textviewMsisdn = textviewMsisdn;
    this.textviewTitle = textviewTitle;
    this.textviewUsageError = textviewUsageError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemUsageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is never
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemUsageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to derive layout parameters and never attaches here; attaching
    // is left to addView below. When attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.listitem_usage_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemUsageHeaderBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. Because every step
    // sets id before its lookup, id still holds the ID that failed when control arrives there.
    missingId: {
      id = R.id.divider_layout_error;
      View dividerLayoutError = ViewBindings.findChildViewById(rootView, id);
      if (dividerLayoutError == null) {
        break missingId;
      }

      id = R.id.imageview_error;
      ImageView imageviewError = ViewBindings.findChildViewById(rootView, id);
      if (imageviewError == null) {
        break missingId;
      }

      id = R.id.layout1;
      View layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }
      // Any exception thrown while binding the included subtree propagates at once, before
      // layout_out_of_bundle and the later IDs are checked.
      IncludeHomeMsgOobRectBinding binding_layout1 = IncludeHomeMsgOobRectBinding.bind(layout1);

      id = R.id.layout_out_of_bundle;
      RelativeLayout layoutOutOfBundle = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutOfBundle == null) {
        break missingId;
      }

      id = R.id.layout_usage_error;
      RelativeLayout layoutUsageError = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsageError == null) {
        break missingId;
      }

      id = R.id.textview_date;
      TextView textviewDate = ViewBindings.findChildViewById(rootView, id);
      if (textviewDate == null) {
        break missingId;
      }

      id = R.id.textview_msisdn;
      TextView textviewMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (textviewMsisdn == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.textview_usage_error;
      TextView textviewUsageError = ViewBindings.findChildViewById(rootView, id);
      if (textviewUsageError == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, even after every lookup succeeded.
      return new ListitemUsageHeaderBinding((LinearLayout) rootView, dividerLayoutError,
          imageviewError, binding_layout1, layoutOutOfBundle, layoutUsageError, textviewDate,
          textviewMsisdn, textviewTitle, textviewUsageError);
    }
    // getResourceName yields the full package:type/entry form, so a missing textview_date is
    // reported by its qualified id name rather than by its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
