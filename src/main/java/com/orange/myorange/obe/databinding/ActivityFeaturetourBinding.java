/*
 * Binds the activity_featuretour layout: a ViewPager, its dots indicator, a got-it button and a
 * skip text. inflate builds the tree and passes its root to bind. bind treats the root itself as
 * activityMain, looks up the other four children by id, and throws with the name of the first
 * missing id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

public final class ActivityFeaturetourBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The same object as rootView; bind fills both from one cast of the root.
   */
  @NonNull
  public final RelativeLayout activityMain;

  @NonNull
  public final Button btnGotIt;

  @NonNull
  public final DotsIndicator dotIndicator;

  @NonNull
  public final MMTextView txtSkipIntro;

  @NonNull
  public final ViewPager viewPager;

  public ActivityFeaturetourBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout activityMain, @NonNull Button btnGotIt,
      @NonNull DotsIndicator dotIndicator, @NonNull MMTextView txtSkipIntro,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.activityMain = activityMain;
    this.btnGotIt = btnGotIt;
    this.dotIndicator = dotIndicator;
    this.txtSkipIntro = txtSkipIntro;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeaturetourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeaturetourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View equal to the layout root. parent is used only to
    // build LayoutParams.
    View root = inflater.inflate(R.layout.activity_featuretour, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeaturetourBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout fails at once
      // with ClassCastException and never reaches the missing-view message. No id check is needed
      // for it, since it is the root itself.
      RelativeLayout activityMain = (RelativeLayout) rootView;

      id = R.id.btn_got_it;
      Button btnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnGotIt == null) {
        break missingId;
      }

      id = R.id.dotIndicator;
      // The field is typed from the library class DotsIndicator, so a different view type at
      // dotIndicator throws ClassCastException here instead of breaking out.
      DotsIndicator dotIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotIndicator == null) {
        break missingId;
      }

      id = R.id.txt_skip_intro;
      MMTextView txtSkipIntro = ViewBindings.findChildViewById(rootView, id);
      if (txtSkipIntro == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityFeaturetourBinding((RelativeLayout) rootView, activityMain, btnGotIt,
          dotIndicator, txtSkipIntro, viewPager);
    }
    // With four lookups, the reported name is whichever of btn_got_it, dotIndicator,
    // txt_skip_intro and viewPager was the first to be absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
