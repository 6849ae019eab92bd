/*
 * Binds feature_item_layout into one object of final fields: a RelativeLayout with an image, an
 * info container and three MMTextView texts. inflate creates the layout and passes its root to
 * bind. bind searches each required child in declaration order and builds the instance only when
 * all five are present. The first missing view aborts binding with a NullPointerException that
 * names its resource.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class FeatureItemLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final MMTextView name;

  @NonNull
  public final MMTextView textInfo;

  @NonNull
  public final MMTextView txtNewFeature;

  public FeatureItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull LinearLayout llInfo, @NonNull MMTextView name, @NonNull MMTextView textInfo,
      @NonNull MMTextView txtNewFeature) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.llInfo = llInfo;
    this.name = name;
    this.textInfo = textInfo;
    this.txtNewFeature = txtNewFeature;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeatureItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeatureItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false; the parent, if any, only provides layout parameters
    // before the optional addView below.
    View root = inflater.inflate(R.layout.feature_item_layout, parent, false);
    if (attachToParent) {
      // This call needs parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeatureItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the view currently searched. If imageView and ll_info are found but name is not,
    // the break leaves id on R.id.name and text_info is never searched.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.name;
      MMTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text_info;
      MMTextView textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.txt_new_feature;
      MMTextView txtNewFeature = ViewBindings.findChildViewById(rootView, id);
      if (txtNewFeature == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws a ClassCastException
      // here.
      return new FeatureItemLayoutBinding((RelativeLayout) rootView, imageView, llInfo, name,
          textInfo, txtNewFeature);
    }
    // getResourceName yields a package:id/name string, such as one ending in id/txt_new_feature
    // when that text is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
