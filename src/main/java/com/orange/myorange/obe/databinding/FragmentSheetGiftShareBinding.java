/*
 * Gives typed access to the views of the fragment_sheet_gift_share layout: a FrameLayout root
 * holding a LinearLayout, a RecyclerView and a title TextView. Both inflate overloads end in bind,
 * which looks up each child under the root and builds the binding only when all three are present,
 * otherwise it throws. Callers read the public fields and use getRoot() as the view to display;
 * the binding holds no other state.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentSheetGiftShareBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind casts the given view to FrameLayout, so a layout with
   * another root type fails there with ClassCastException.
   */
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutGifts;

  @NonNull
  public final RecyclerView recyclerViewShare;

  @NonNull
  public final TextView textviewGiftDetailTitle;

  /**
   * Stores the views as given without checking them; the non-null guarantee comes from bind, which
   * calls this only after every lookup has succeeded.
   */
  public FragmentSheetGiftShareBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutGifts, @NonNull RecyclerView recyclerViewShare,
      @NonNull TextView textviewGiftDetailTitle) {
    this.rootView = rootView;
    this.layoutGifts = layoutGifts;
    this.recyclerViewShare = recyclerViewShare;
    this.textviewGiftDetailTitle = textviewGiftDetailTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetGiftShareBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the XML layout_* attributes of the root get no container to build
    // layout params against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetGiftShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: the parent is passed only so the root gets layout params
    // that suit it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_sheet_gift_share, parent, false);
    // A true attachToParent needs a non-null parent, because parent is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetGiftShareBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layout_gifts;
      LinearLayout layoutGifts = ViewBindings.findChildViewById(rootView, id);
      if (layoutGifts == null) {
        break missingId;
      }

      id = R.id.recyclerView_share;
      RecyclerView recyclerViewShare = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShare == null) {
        break missingId;
      }

      id = R.id.textview_gift_detail_title;
      TextView textviewGiftDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftDetailTitle == null) {
        break missingId;
      }

      return new FragmentSheetGiftShareBinding((FrameLayout) rootView, layoutGifts,
          recyclerViewShare, textviewGiftDetailTitle);
    }
    // id still holds the lookup that failed; for example, if recyclerView_share is absent,
    // layout_gifts has passed, id is R.id.recyclerView_share, and the message names it as
    // package:id/recyclerView_share.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
