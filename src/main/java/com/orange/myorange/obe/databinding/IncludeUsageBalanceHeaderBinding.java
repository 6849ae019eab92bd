/*
 * Binds a layout whose root is a FrameLayout with one TextView under it. inflate loads the layout
 * and passes its root to bind. bind casts the root, looks up the text view and throws a
 * NullPointerException naming the ID if it is absent.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class IncludeUsageBalanceHeaderBinding implements ViewBinding {
  public final FrameLayout rootView;

  /**
   * Same object as rootView; no lookup is needed because the root itself fills this field.
   */
  @NonNull
  public final FrameLayout layoutStickyHeaderBalance;

  @NonNull
  public final TextView textviewHeaderAmount;

  public IncludeUsageBalanceHeaderBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout layoutStickyHeaderBalance, @NonNull TextView textviewHeaderAmount) {
    this.rootView = rootView;
    this.layoutStickyHeaderBalance = layoutStickyHeaderBalance;
    this.textviewHeaderAmount = textviewHeaderAmount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeUsageBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches, because false is passed to it; attaching uses addView, so
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static IncludeUsageBalanceHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_usage_balance_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeUsageBalanceHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds the missing view's ID.
    int id;
    missingId: {
      // The cast comes before the lookup, so a non-FrameLayout root throws ClassCastException
      // before the child is checked.
      FrameLayout layoutStickyHeaderBalance = (FrameLayout) rootView;

      id = R.id.textview_header_amount;
      TextView textviewHeaderAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewHeaderAmount == null) {
        break missingId;
      }

      return new IncludeUsageBalanceHeaderBinding((FrameLayout) rootView,
          layoutStickyHeaderBalance, textviewHeaderAmount);
    }
    // With textview_header_amount as the only required child, this message can only name that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
