/*
 * Binds the layout_error_mange_options layout, whose RelativeLayout root doubles as the
 * rlErrMangeOptions field, plus one text view found by id. bind resolves tv_content and builds the
 * binding, or throws naming that id when it is absent.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class LayoutErrorMangeOptionsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Same object as rootView; bind takes it from the root by cast rather than by lookup.
   */
  @NonNull
  public final RelativeLayout rlErrMangeOptions;

  @NonNull
  public final MMTextView tvContent;

  public LayoutErrorMangeOptionsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlErrMangeOptions, @NonNull MMTextView tvContent) {
    this.rootView = rootView;
    this.rlErrMangeOptions = rlErrMangeOptions;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorMangeOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorMangeOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root for bind. Attaching to
    // parent, which must then be non-null, follows by hand.
    View root = inflater.inflate(R.layout.layout_error_mange_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorMangeOptionsBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // before tv_content is checked.
    RelativeLayout rlErrMangeOptions = (RelativeLayout) rootView;

    int id;
    // With a single lookup, id is assigned only on the failure path, just before the break. Java's
    // definite-assignment rule still allows its use after the block because that break is the only
    // way there.
    missingId: {
      MMTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        id = R.id.tv_content;
        break missingId;
      }

      return new LayoutErrorMangeOptionsBinding((RelativeLayout) rootView, rlErrMangeOptions,
          tvContent);
    }
    // Turns the missing id into its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
