/*
 * Binds the reload_group_item layout, a LinearLayout root holding an indicator ImageView and three
 * MMTextView children, to final fields. Both inflate overloads end in bind. bind requires all four
 * children, checks them in a fixed order, and throws NullPointerException naming the first one
 * absent; otherwise it builds the binding around the inflated views.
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

public final class ReloadGroupItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView reloadIndicator;

  @NonNull
  public final MMTextView textViewItemDescription;

  @NonNull
  public final MMTextView textViewItemPosition;

  @NonNull
  public final MMTextView textViewItemTitle;

  /**
   * Accepts already-found views without checks; going through bind is what guarantees that all
   * four are non-null.
   */
  public ReloadGroupItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView reloadIndicator, @NonNull MMTextView textViewItemDescription,
      @NonNull MMTextView textViewItemPosition, @NonNull MMTextView textViewItemTitle) {
    this.rootView = rootView;
    this.reloadIndicator = reloadIndicator;
    this.textViewItemDescription = textViewItemDescription;
    this.textViewItemPosition = textViewItemPosition;
    this.textViewItemTitle = textViewItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReloadGroupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReloadGroupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the layout root; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.reload_group_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReloadGroupItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Checked in order: reload_indicator, textViewItemDescription, textViewItemPosition,
    // textViewItemTitle. The first absent one decides the error, and the later ones are not looked
    // up.
    missingId: {
      id = R.id.reload_indicator;
      ImageView reloadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (reloadIndicator == null) {
        break missingId;
      }

      id = R.id.textViewItemDescription;
      // findChildViewById only searches beneath rootView, and the assignment casts the result, so
      // a view with this id that is not an MMTextView throws ClassCastException.
      MMTextView textViewItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemDescription == null) {
        break missingId;
      }

      id = R.id.textViewItemPosition;
      MMTextView textViewItemPosition = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemPosition == null) {
        break missingId;
      }

      id = R.id.textViewItemTitle;
      MMTextView textViewItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewItemTitle == null) {
        break missingId;
      }

      // The LinearLayout cast of the root happens only after all four children are found.
      return new ReloadGroupItemBinding((LinearLayout) rootView, reloadIndicator,
          textViewItemDescription, textViewItemPosition, textViewItemTitle);
    }
    // For example, if only textViewItemPosition is absent, id still holds
    // R.id.textViewItemPosition, and the message ends with id/textViewItemPosition.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
