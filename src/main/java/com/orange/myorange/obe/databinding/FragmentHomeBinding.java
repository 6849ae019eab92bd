/*
 * Gives typed access to the twelve required child views of the fragment_home layout. The two
 * inflate overloads create the view tree, and bind looks each child up by id under the root. bind
 * returns the filled binding only when every lookup succeeds. Otherwise it throws, naming the
 * first id in lookup order that was absent. No include bindings are involved, so every field is
 * the found view itself, and getRoot hands back the RelativeLayout root.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewHeaderBanner;

  @NonNull
  public final LinearLayout layoutToolbar;

  @NonNull
  public final RelativeLayout layoutToolbarInner;

  @NonNull
  public final RecyclerView recyclerviewHome;

  @NonNull
  public final SwipeRefreshLayout swiperefreshlayout;

  @NonNull
  public final TextView textViewGreeting;

  @NonNull
  public final TextView textViewNumber;

  @NonNull
  public final TextView textViewUserName;

  @NonNull
  public final TextView textviewToolbarTitle;

  /**
   * viewHeaderBackground, viewStatusDummy and viewToolbar are typed as plain View, so callers get
   * no widget-specific methods on them without a cast.
   */
  @NonNull
  public final View viewHeaderBackground;

  @NonNull
  public final View viewStatusDummy;

  @NonNull
  public final View viewToolbar;

  public FragmentHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewHeaderBanner, @NonNull LinearLayout layoutToolbar,
      @NonNull RelativeLayout layoutToolbarInner, @NonNull RecyclerView recyclerviewHome,
      @NonNull SwipeRefreshLayout swiperefreshlayout, @NonNull TextView textViewGreeting,
      @NonNull TextView textViewNumber, @NonNull TextView textViewUserName,
      @NonNull TextView textviewToolbarTitle, @NonNull View viewHeaderBackground,
      @NonNull View viewStatusDummy, @NonNull View viewToolbar) {
    this.rootView = rootView;
    this.imageviewHeaderBanner = imageviewHeaderBanner;
    this.layoutToolbar = layoutToolbar;
    this.layoutToolbarInner = layoutToolbarInner;
    this.recyclerviewHome = recyclerviewHome;
    this.swiperefreshlayout = swiperefreshlayout;
    this.textViewGreeting = textViewGreeting;
    this.textViewNumber = textViewNumber;
    this.textViewUserName = textViewUserName;
    this.textviewToolbarTitle = textviewToolbarTitle;
    this.viewHeaderBackground = viewHeaderBackground;
    this.viewStatusDummy = viewStatusDummy;
    this.viewToolbar = viewToolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Adding the root to it is done by
    // hand afterwards, and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      // Lookups run in field order, so the message names the first absent id in that order. For
      // example, if both the banner and view_toolbar are missing, imageview_header_banner is the
      // one reported.
      id = R.id.imageview_header_banner;
      ImageView imageviewHeaderBanner = ViewBindings.findChildViewById(rootView, id);
      if (imageviewHeaderBanner == null) {
        break missingId;
      }

      id = R.id.layout_toolbar;
      LinearLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layout_toolbar_inner;
      RelativeLayout layoutToolbarInner = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbarInner == null) {
        break missingId;
      }

      id = R.id.recyclerview_home;
      RecyclerView recyclerviewHome = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewHome == null) {
        break missingId;
      }

      id = R.id.swiperefreshlayout;
      // Each result is assigned to the declared widget type. A view of another class under this id
      // fails with ClassCastException at this point, not with the missing-view error.
      SwipeRefreshLayout swiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.textViewGreeting;
      TextView textViewGreeting = ViewBindings.findChildViewById(rootView, id);
      if (textViewGreeting == null) {
        break missingId;
      }

      id = R.id.textViewNumber;
      TextView textViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewNumber == null) {
        break missingId;
      }

      id = R.id.textViewUserName;
      TextView textViewUserName = ViewBindings.findChildViewById(rootView, id);
      if (textViewUserName == null) {
        break missingId;
      }

      id = R.id.textview_toolbar_title;
      TextView textviewToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewToolbarTitle == null) {
        break missingId;
      }

      id = R.id.view_header_background;
      View viewHeaderBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderBackground == null) {
        break missingId;
      }

      id = R.id.view_status_dummy;
      View viewStatusDummy = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusDummy == null) {
        break missingId;
      }

      id = R.id.view_toolbar;
      View viewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (viewToolbar == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded. The cast requires the layout's top
      // view to be a RelativeLayout.
      return new FragmentHomeBinding((RelativeLayout) rootView, imageviewHeaderBanner, layoutToolbar,
          layoutToolbarInner, recyclerviewHome, swiperefreshlayout, textViewGreeting,
          textViewNumber, textViewUserName, textviewToolbarTitle, viewHeaderBackground,
          viewStatusDummy, viewToolbar);
    }
    // id still holds the last id tried, which is the one that came back null. getResourceName
    // turns it into a package:type/name string, such as one ending in id/textViewNumber.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here stops a missing required view from turning up later as a null field in a
    // binding the caller trusts to be complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
