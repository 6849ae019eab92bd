/*
 * Binds the fragment_dialog_sheet_nba layout and exposes its RelativeLayout root, an ImageView, a
 * FrameLayout and a LinearLayout by those types. inflate creates the tree and defers to bind. bind
 * looks up the three children in order and fails on the first absent one with a
 * NullPointerException carrying its resource name.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentDialogSheetNbaBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewNba;

  @NonNull
  public final FrameLayout layoutBadgeIcon;

  /**
   * Typed as LinearLayout. If the layout declares another class under this ID, the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout webviewLayout;

  public FragmentDialogSheetNbaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewNba, @NonNull FrameLayout layoutBadgeIcon,
      @NonNull LinearLayout webviewLayout) {
    this.rootView = rootView;
    this.imageviewNba = imageviewNba;
    this.layoutBadgeIcon = layoutBadgeIcon;
    this.webviewLayout = webviewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogSheetNbaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view unattached and gives it no parent for layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogSheetNbaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialog_sheet_nba, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDialogSheetNbaBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so the error after the labelled block can name it.
    int id;
    missingId: {
      id = R.id.imageview_nba;
      ImageView imageviewNba = ViewBindings.findChildViewById(rootView, id);
      if (imageviewNba == null) {
        break missingId;
      }

      id = R.id.layout_badge_icon;
      FrameLayout layoutBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgeIcon == null) {
        break missingId;
      }

      id = R.id.webviewLayout;
      LinearLayout webviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (webviewLayout == null) {
        break missingId;
      }

      return new FragmentDialogSheetNbaBinding((RelativeLayout) rootView, imageviewNba,
          layoutBadgeIcon, webviewLayout);
    }
    // Turns the integer ID into its resource name so the message is readable, e.g. a name ending
    // in id/webviewLayout when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
