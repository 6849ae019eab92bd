/*
 * Binds the fragment_sheet_badge layout: a badge image inside a FrameLayout, three text views for
 * title, description and award date, and a nested IncludeSheetHeaderBinding, all under a
 * NestedScrollView root. Both inflate overloads call bind, which looks up each ID in field order
 * and wraps the header in its own binding. The object is built only when every lookup succeeds;
 * otherwise a NullPointerException names the first missing ID.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentSheetBadgeBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView imageviewBadge;

  @NonNull
  public final FrameLayout layoutBadgeIcon;

  /**
   * A binding object for the included header, not a View. The header's children are reached
   * through it.
   */
  @NonNull
  public final IncludeSheetHeaderBinding layoutSheetHeader;

  @NonNull
  public final TextView textviewBadgeAwardedOn;

  @NonNull
  public final TextView textviewBadgeDescription;

  @NonNull
  public final TextView textviewBadgeTitle;

  /**
   * Stores the references as given. Only bind checks that each was found.
   */
  public FragmentSheetBadgeBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView imageviewBadge, @NonNull FrameLayout layoutBadgeIcon,
      @NonNull IncludeSheetHeaderBinding layoutSheetHeader,
      @NonNull TextView textviewBadgeAwardedOn, @NonNull TextView textviewBadgeDescription,
      @NonNull TextView textviewBadgeTitle) {
    this.rootView = rootView;
    this.imageviewBadge = imageviewBadge;
    this.layoutBadgeIcon = layoutBadgeIcon;
    this.layoutSheetHeader = layoutSheetHeader;
    this.textviewBadgeAwardedOn = textviewBadgeAwardedOn;
    this.textviewBadgeDescription = textviewBadgeDescription;
    this.textviewBadgeTitle = textviewBadgeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the inflated root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the code below adds the root to parent itself, so bind sees the
    // layout's root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sheet_badge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetBadgeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; stops at the first one that is missing.
    int id;
    // id holds the ID of the lookup in progress, so breaking out of this block tells the error
    // path exactly which view was missing.
    missingId: {
      id = R.id.imageview_badge;
      ImageView imageviewBadge = ViewBindings.findChildViewById(rootView, id);
      if (imageviewBadge == null) {
        break missingId;
      }

      id = R.id.layout_badge_icon;
      FrameLayout layoutBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutBadgeIcon == null) {
        break missingId;
      }

      id = R.id.layout_sheet_header;
      // Found as a plain View, then typed by IncludeSheetHeaderBinding.bind on the next step.
      View layoutSheetHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutSheetHeader == null) {
        break missingId;
      }
      // Runs before the three text view lookups, so an exception from the header's bind comes
      // first and is not the missing-ID message below.
      IncludeSheetHeaderBinding binding_layoutSheetHeader = IncludeSheetHeaderBinding.bind(layoutSheetHeader);

      id = R.id.textview_badge_awarded_on;
      TextView textviewBadgeAwardedOn = ViewBindings.findChildViewById(rootView, id);
      if (textviewBadgeAwardedOn == null) {
        break missingId;
      }

      id = R.id.textview_badge_description;
      TextView textviewBadgeDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewBadgeDescription == null) {
        break missingId;
      }

      id = R.id.textview_badge_title;
      TextView textviewBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewBadgeTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind was given a root that is not a
      // NestedScrollView.
      return new FragmentSheetBadgeBinding((NestedScrollView) rootView, imageviewBadge,
          layoutBadgeIcon, binding_layoutSheetHeader, textviewBadgeAwardedOn,
          textviewBadgeDescription, textviewBadgeTitle);
    }
    // Builds the message from the full resource name, such as pkg:id/textview_badge_title, instead
    // of the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
