/*
 * Gives typed access to the all_options_group layout: an indicator ImageView, an MMTextView, and
 * the LinearLayout root. Unlike the other bindings, one of its named fields is the root view
 * itself, not a child. bind looks up the two child ids in order and throws, naming the first one
 * that is missing. It then uses a single LinearLayout object for both the root and the options
 * layout.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class AllOptionsGroupBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView allOptionIndicator;

  @NonNull
  public final MMTextView allOptionListItem;

  @NonNull
  public final LinearLayout allOptionsLayout;

  public AllOptionsGroupBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView allOptionIndicator, @NonNull MMTextView allOptionListItem,
      @NonNull LinearLayout allOptionsLayout) {
    this.rootView = rootView;
    this.allOptionIndicator = allOptionIndicator;
    this.allOptionListItem = allOptionListItem;
    this.allOptionsLayout = allOptionsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllOptionsGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllOptionsGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; if requested, the view is added to the parent afterwards,
    // so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.all_options_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllOptionsGroupBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    missingId: {
      // If both child ids are absent, id still holds allOption_indicator when the block exits, so
      // that name appears in the exception.
      id = R.id.allOption_indicator;
      ImageView allOptionIndicator = ViewBindings.findChildViewById(rootView, id);
      if (allOptionIndicator == null) {
        break missingId;
      }

      id = R.id.allOptionListItem;
      MMTextView allOptionListItem = ViewBindings.findChildViewById(rootView, id);
      if (allOptionListItem == null) {
        break missingId;
      }

      // The options layout is the root view itself.
      LinearLayout allOptionsLayout = (LinearLayout) rootView;

      // The same LinearLayout is passed twice, so rootView and allOptionsLayout refer to one
      // object; a change made through either field affects the other.
      return new AllOptionsGroupBinding(allOptionsLayout, allOptionIndicator,
          allOptionListItem, allOptionsLayout);
    }
    // Only the two child lookups can reach this line; no id lookup is needed for the root, because
    // it comes from the argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
