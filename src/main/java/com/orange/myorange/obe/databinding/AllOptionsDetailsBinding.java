/*
 * Gives typed access to the all_options_details layout: two MMTextView fields and a LinearLayout
 * named divider under a LinearLayout root. inflate builds the tree and passes it to bind, which
 * checks the three ids in order. If one is missing, bind throws, naming that id, so a returned
 * binding never has a null field.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class AllOptionsDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MMTextView alloptionsSubtitle;

  @NonNull
  public final MMTextView alloptionsTitle;

  @NonNull
  public final LinearLayout divider;

  public AllOptionsDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull MMTextView alloptionsSubtitle, @NonNull MMTextView alloptionsTitle,
      @NonNull LinearLayout divider) {
    this.rootView = rootView;
    this.alloptionsSubtitle = alloptionsSubtitle;
    this.alloptionsTitle = alloptionsTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AllOptionsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AllOptionsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root stays detached unless attachToParent is true, and in that case parent must
    // be non-null.
    View root = inflater.inflate(R.layout.all_options_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AllOptionsDetailsBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Any break leaves id set to the id that failed; returning from inside the block skips the
    // throw entirely.
    missingId: {
      id = R.id.alloptions_subtitle;
      MMTextView alloptionsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (alloptionsSubtitle == null) {
        break missingId;
      }

      id = R.id.alloptions_title;
      MMTextView alloptionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (alloptionsTitle == null) {
        break missingId;
      }

      // divider is a LinearLayout in this layout, so a view with this id of another type would
      // fail the typed lookup.
      id = R.id.divider;
      LinearLayout divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Subtitle comes before title in the constructor's argument order, matching the order of the
      // fields and of the lookups above.
      return new AllOptionsDetailsBinding((LinearLayout) rootView, alloptionsSubtitle,
          alloptionsTitle, divider);
    }
    // If both alloptions_subtitle and alloptions_title are absent, id still holds
    // alloptions_subtitle, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
