/*
 * Binds the views of the improve-your-experience layout to typed fields, so callers can reach them
 * without doing their own lookups. Either inflate overload inflates the layout and passes the new
 * root to bind. bind can also be called on a view inflated elsewhere: it looks up each required
 * child by id, casts the root, and builds the holder. The fields are final and set once in the
 * constructor, so a binding stays tied to the view tree it was built from.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class LayoutImproveYourExperienceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout card3;

  @NonNull
  public final LinearLayout card4;

  @NonNull
  public final CardView card6;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final LinearLayout ll4g5gSolutions;

  /**
   * Holds the same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout llImproveExperience;

  @NonNull
  public final LinearLayout llWifiSolutions;

  public LayoutImproveYourExperienceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout card3, @NonNull LinearLayout card4, @NonNull CardView card6,
      @NonNull ImageView icon, @NonNull ImageView icon1, @NonNull LinearLayout ll4g5gSolutions,
      @NonNull LinearLayout llImproveExperience, @NonNull LinearLayout llWifiSolutions) {
    this.rootView = rootView;
    this.card3 = card3;
    this.card4 = card4;
    this.card6 = card6;
    this.icon = icon;
    this.icon1 = icon1;
    this.ll4g5gSolutions = ll4g5gSolutions;
    this.llImproveExperience = llImproveExperience;
    this.llWifiSolutions = llWifiSolutions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImproveYourExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImproveYourExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root rather than parent, while a
    // non-null parent still supplies its layout params. The view is then added to parent by hand
    // below.
    View root = inflater.inflate(R.layout.layout_improve_your_experience, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImproveYourExperienceBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each break leaves the block with id still holding the id just looked up, so the code after
    // the block names that view. For example, if card3 and card4 are found but card6 is not, id is
    // R.id.card6 and the message names card6; later ids are never checked.
    missingId: {
      id = R.id.card3;
      LinearLayout card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      LinearLayout card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.card6;
      CardView card6 = ViewBindings.findChildViewById(rootView, id);
      if (card6 == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.ll_4g5g_solutions;
      LinearLayout ll4g5gSolutions = ViewBindings.findChildViewById(rootView, id);
      if (ll4g5gSolutions == null) {
        break missingId;
      }

      // The root itself is this view, so no lookup is made and id is left unchanged. The cast
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout llImproveExperience = (LinearLayout) rootView;

      id = R.id.ll_wifi_solutions;
      LinearLayout llWifiSolutions = ViewBindings.findChildViewById(rootView, id);
      if (llWifiSolutions == null) {
        break missingId;
      }

      return new LayoutImproveYourExperienceBinding((LinearLayout) rootView, card3, card4, card6,
          icon, icon1, ll4g5gSolutions, llImproveExperience, llWifiSolutions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
