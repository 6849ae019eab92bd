/*
 * Wraps group_layout_preferences in a typed holder for its RelativeLayout root, an indicator
 * ImageView and a category text view. inflate builds the view tree and passes it to bind. bind
 * looks up each child in turn and returns an instance only if both are present; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class GroupLayoutPreferencesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewIndicator;

  @NonNull
  public final MMTextView textCategory;

  public GroupLayoutPreferencesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewIndicator, @NonNull MMTextView textCategory) {
    this.rootView = rootView;
    this.imageviewIndicator = imageviewIndicator;
    this.textCategory = textCategory;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupLayoutPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupLayoutPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching happens below, so passing true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.group_layout_preferences, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupLayoutPreferencesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup, so the exception names the
    // missing view. If both are absent, imageview_indicator is reported because it is checked
    // first.
    missingId: {
      id = R.id.imageview_indicator;
      ImageView imageviewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (imageviewIndicator == null) {
        break missingId;
      }

      id = R.id.text_category;
      MMTextView textCategory = ViewBindings.findChildViewById(rootView, id);
      if (textCategory == null) {
        break missingId;
      }

      // The cast requires the inflated layout's root to be a RelativeLayout.
      return new GroupLayoutPreferencesBinding((RelativeLayout) rootView, imageviewIndicator,
          textCategory);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
