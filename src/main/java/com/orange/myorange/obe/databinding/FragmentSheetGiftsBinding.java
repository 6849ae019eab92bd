/*
 * Wraps the fragment_sheet_gifts layout: a NestedScrollView root with a LinearLayout and three
 * TextViews for the title, subtitle and description. Inflating goes through bind, which finds the
 * four children under the root in a fixed order and constructs the binding from them, or throws
 * naming the first id that is absent. The fields are final, so a binding stays tied to one
 * inflated view tree for its whole life.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentSheetGiftsBinding implements ViewBinding {
  /**
   * bind casts the root to NestedScrollView, so the layout's top element must be that class or
   * binding ends in ClassCastException.
   */
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout layoutGifts;

  @NonNull
  public final TextView textviewGiftDetailDescription;

  @NonNull
  public final TextView textviewGiftDetailSubtitle;

  @NonNull
  public final TextView textviewGiftDetailTitle;

  /**
   * Only bind should be relied on to supply non-null views; direct callers of this constructor get
   * no checks.
   */
  public FragmentSheetGiftsBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout layoutGifts, @NonNull TextView textviewGiftDetailDescription,
      @NonNull TextView textviewGiftDetailSubtitle, @NonNull TextView textviewGiftDetailTitle) {
    this.rootView = rootView;
    this.layoutGifts = layoutGifts;
    this.textviewGiftDetailDescription = textviewGiftDetailDescription;
    this.textviewGiftDetailSubtitle = textviewGiftDetailSubtitle;
    this.textviewGiftDetailTitle = textviewGiftDetailTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetGiftsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetGiftsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the root's layout params are still computed from parent when
    // one is given; the attach step follows only on request.
    View root = inflater.inflate(R.layout.fragment_sheet_gifts, parent, false);
    // With attachToParent true the parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetGiftsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layout_gifts;
      LinearLayout layoutGifts = ViewBindings.findChildViewById(rootView, id);
      if (layoutGifts == null) {
        break missingId;
      }

      // The three TextViews share one class, so only their ids tell them apart; a swapped id would
      // bind the wrong text without any error.
      id = R.id.textview_gift_detail_description;
      TextView textviewGiftDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftDetailDescription == null) {
        break missingId;
      }

      id = R.id.textview_gift_detail_subtitle;
      TextView textviewGiftDetailSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftDetailSubtitle == null) {
        break missingId;
      }

      id = R.id.textview_gift_detail_title;
      TextView textviewGiftDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftDetailTitle == null) {
        break missingId;
      }

      // Argument order must follow the constructor: description, subtitle, then title. All three
      // are TextViews, so a swap compiles silently.
      return new FragmentSheetGiftsBinding((NestedScrollView) rootView, layoutGifts,
          textviewGiftDetailDescription, textviewGiftDetailSubtitle, textviewGiftDetailTitle);
    }
    // For example, if only textview_gift_detail_subtitle is missing, layout_gifts and the
    // description lookup pass, id is left at the subtitle id, and getResourceName gives
    // package:id/textview_gift_detail_subtitle for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
