/*
 * Binds the fragment_sheet_cinema layout, a NestedScrollView holding two text views for a
 * description and a list of steps. Both inflate overloads end in bind, which finds the two IDs in
 * order and builds the object only if both exist. Otherwise it throws a NullPointerException
 * naming the missing one.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentSheetCinemaBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final TextView textviewCinemaDescription;

  @NonNull
  public final TextView textviewCinemaSteps;

  public FragmentSheetCinemaBinding(@NonNull NestedScrollView rootView,
      @NonNull TextView textviewCinemaDescription, @NonNull TextView textviewCinemaSteps) {
    this.rootView = rootView;
    this.textviewCinemaDescription = textviewCinemaDescription;
    this.textviewCinemaSteps = textviewCinemaSteps;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetCinemaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetCinemaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the root handed to bind is the layout's own. parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_sheet_cinema, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetCinemaBinding bind(@NonNull View rootView) {
    // Looks up each required child view; stops at the first one that is missing.
    int id;
    // A break leaves id set to whichever of the two IDs failed. If the description is missing, the
    // steps view is never looked up.
    missingId: {
      id = R.id.textview_cinema_description;
      TextView textviewCinemaDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewCinemaDescription == null) {
        break missingId;
      }

      id = R.id.textview_cinema_steps;
      TextView textviewCinemaSteps = ViewBindings.findChildViewById(rootView, id);
      if (textviewCinemaSteps == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a NestedScrollView.
      return new FragmentSheetCinemaBinding((NestedScrollView) rootView, textviewCinemaDescription,
          textviewCinemaSteps);
    }
    // Reports the failed ID by resource name, for example pkg:id/textview_cinema_steps.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
