/*
 * Gives typed access to the include_sheet_header layout: a RelativeLayout root, also kept as
 * buttonSheetCloseRelativlayout, holding an ImageView, a FrameLayout header and a plain header
 * View. Both inflate overloads create the tree and pass it to bind. bind checks the three children
 * in order and returns a binding only if all of them are present.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class IncludeSheetHeaderBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the root view itself, so a listener or property set through this field applies to the
   * whole header, exactly as through rootView.
   */
  @NonNull
  public final RelativeLayout buttonSheetCloseRelativlayout;

  @NonNull
  public final ImageView imageview;

  @NonNull
  public final FrameLayout layoutHeader;

  @NonNull
  public final View viewHeader;

  public IncludeSheetHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonSheetCloseRelativlayout, @NonNull ImageView imageview,
      @NonNull FrameLayout layoutHeader, @NonNull View viewHeader) {
    this.rootView = rootView;
    this.buttonSheetCloseRelativlayout = buttonSheetCloseRelativlayout;
    this.imageview = imageview;
    this.layoutHeader = layoutHeader;
    this.viewHeader = viewHeader;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSheetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSheetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_sheet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSheetHeaderBinding bind(@NonNull View rootView) {
    int id;
    // A missing child records its id and breaks to the single throw after the block. The order of
    // checks is imageview, then layout_header, then view_header.
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException before any missing child is checked.
      RelativeLayout buttonSheetCloseRelativlayout = (RelativeLayout) rootView;

      ImageView imageview = ViewBindings.findChildViewById(rootView, R.id.imageview);
      if (imageview == null) {
        id = R.id.imageview;
        break missingId;
      }

      FrameLayout layoutHeader = ViewBindings.findChildViewById(rootView, R.id.layout_header);
      if (layoutHeader == null) {
        id = R.id.layout_header;
        break missingId;
      }

      View viewHeader = ViewBindings.findChildViewById(rootView, R.id.view_header);
      if (viewHeader == null) {
        id = R.id.view_header;
        break missingId;
      }

      return new IncludeSheetHeaderBinding((RelativeLayout) rootView,
          buttonSheetCloseRelativlayout, imageview, layoutHeader, viewHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
