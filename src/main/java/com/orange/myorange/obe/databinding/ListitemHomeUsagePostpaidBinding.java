/*
 * Gives typed access to the views of the postpaid home usage list item layout, so callers use
 * fields instead of searching by ID. Either inflate overload builds the view tree from the layout
 * resource and passes its root to bind. Callers that already have a tree can call bind directly.
 * bind looks up every required child in a fixed order, wraps the two included sub-layouts in their
 * own binding objects, and hands everything to the constructor. If a required view is absent, bind
 * stops at the first gap and throws a NullPointerException naming that view's resource ID.
 * Instances keep no state beyond the final view fields set once at construction.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.home.ui.views.CircularProgressBar;
import com.orange.home.ui.views.ParallaxImageView;
import com.orange.myorange.obe.R;
import com.orange.utils.MMButton;

public final class ListitemHomeUsagePostpaidBinding implements ViewBinding {
  /**
   * Top of the tree returned by getRoot; bind also passes this same object as layoutMain.
   */
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final MMButton btnMyUsage;

  @NonNull
  public final View divider;

  /**
   * A nested binding over the included home_msg_oob subtree rather than a View; its inner views
   * are reached through that binding's own fields.
   */
  @NonNull
  public final IncludeHomeMsgOobBinding homeMsgOob;

  @NonNull
  public final ParallaxImageView imageview;

  @NonNull
  public final FrameLayout layoutBackgroundAttach;

  @NonNull
  public final FrameLayout layoutImage;

  @NonNull
  public final PercentRelativeLayout layoutMain;

  /**
   * Also a nested binding; it wraps the included no-connection header subtree, not a single view.
   */
  @NonNull
  public final IncludeNoconnectionHomeUsageHeaderBinding layoutNoconnectionError;

  @NonNull
  public final RelativeLayout layoutOutOfBundle;

  @NonNull
  public final RelativeLayout layoutPostpaidHeader;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final LinearLayout layoutProgressData;

  @NonNull
  public final LinearLayout layoutProgressSms;

  @NonNull
  public final LinearLayout layoutProgressVoice;

  @NonNull
  public final FrameLayout layoutScalingHeader;

  @NonNull
  public final FrameLayout layoutUsageBackground;

  @NonNull
  public final FrameLayout layoutUsageSelector;

  @NonNull
  public final LinearLayout layoutVoTp;

  /**
   * The three circular progress bars (data, SMS, voice) pair with the three layoutProgress*
   * containers and the three matching textview fields below.
   */
  @NonNull
  public final CircularProgressBar progressData;

  @NonNull
  public final CircularProgressBar progressSms;

  @NonNull
  public final CircularProgressBar progressVoice;

  @NonNull
  public final RelativeLayout rlOutOfBundle;

  @NonNull
  public final TextView textviewData;

  @NonNull
  public final TextView textviewDaysRemaining;

  @NonNull
  public final TextView textviewSms;

  @NonNull
  public final TextView textviewTitle;

  @NonNull
  public final TextView textviewVoice;

  public ListitemHomeUsagePostpaidBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull MMButton btnMyUsage, @NonNull View divider,
      @NonNull IncludeHomeMsgOobBinding homeMsgOob, @NonNull ParallaxImageView imageview,
      @NonNull FrameLayout layoutBackgroundAttach, @NonNull FrameLayout layoutImage,
      @NonNull PercentRelativeLayout layoutMain,
      @NonNull IncludeNoconnectionHomeUsageHeaderBinding layoutNoconnectionError,
      @NonNull RelativeLayout layoutOutOfBundle, @NonNull RelativeLayout layoutPostpaidHeader,
      @NonNull LinearLayout layoutProgress, @NonNull LinearLayout layoutProgressData,
      @NonNull LinearLayout layoutProgressSms, @NonNull LinearLayout layoutProgressVoice,
      @NonNull FrameLayout layoutScalingHeader, @NonNull FrameLayout layoutUsageBackground,
      @NonNull FrameLayout layoutUsageSelector, @NonNull LinearLayout layoutVoTp,
      @NonNull CircularProgressBar progressData, @NonNull CircularProgressBar progressSms,
      @NonNull CircularProgressBar progressVoice, @NonNull RelativeLayout rlOutOfBundle,
      @NonNull TextView textviewData, @NonNull TextView textviewDaysRemaining,
      @NonNull TextView textviewSms, @NonNull TextView textviewTitle,
      @NonNull TextView textviewVoice) {
    this.rootView = rootView;
    this.btnMyUsage = btnMyUsage;
    this.divider = divider;
    this.homeMsgOob = homeMsgOob;
    this.imageview = imageview;
    this.layoutBackgroundAttach = layoutBackgroundAttach;
    this.layoutImage = layoutImage;
    this.layoutMain = layoutMain;
    this.layoutNoconnectionError = layoutNoconnectionError;
    this.layoutOutOfBundle = layoutOutOfBundle;
    this.layoutPostpaidHeader = layoutPostpaidHeader;
    this.layoutProgress = layoutProgress;
    this.layoutProgressData = layoutProgressData;
    this.layoutProgressSms = layoutProgressSms;
    this.layoutProgressVoice = layoutProgressVoice;
    this.layoutScalingHeader = layoutScalingHeader;
    this.layoutUsageBackground = layoutUsageBackground;
    this.layoutUsageSelector = layoutUsageSelector;
    this.layoutVoTp = layoutVoTp;
    this.progressData = progressData;
    this.progressSms = progressSms;
    this.progressVoice = progressVoice;
    this.rlOutOfBundle = rlOutOfBundle;
    this.textviewData = textviewData;
    this.textviewDaysRemaining = textviewDaysRemaining;
    this.textviewSms = textviewSms;
    this.textviewTitle = textviewTitle;
    this.textviewVoice = textviewVoice;
  }

  /**
   * Typed as PercentRelativeLayout rather than View because bind casts the root to that type
   * before construction.
   */
  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout_ attributes into LayoutParams, so
   * whichever container later adds the root supplies its own default params.
   */
  @NonNull
  public static ListitemHomeUsagePostpaidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemHomeUsagePostpaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become LayoutParams suited to that
    // container. The attach flag is fixed at false, so the only attachment is the explicit addView
    // below.
    View root = inflater.inflate(R.layout.listitem_home_usage_postpaid, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if a required view is missing the exception is thrown with
    // the root already added to parent.
    return bind(root);
  }

  /**
   * Expects a tree whose root is a PercentRelativeLayout and whose descendants carry every
   * required ID; the root itself is cast and never searched for.
   */
  @NonNull
  public static ListitemHomeUsagePostpaidBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step assigns id before searching, so after a break id still holds the ID that was not
    // found. Leaving the block by break is the only way to reach the throw below.
    missingId: {
      id = R.id.btn_my_usage;
      // findChildViewById looks through the root's descendants and returns null when the ID is
      // absent. The result is cast to the declared type, so a view with the right ID but a
      // different class fails with ClassCastException instead of a break.
      MMButton btnMyUsage = ViewBindings.findChildViewById(rootView, id);
      if (btnMyUsage == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.home_msg_oob;
      // The included layout's root is fetched as a plain View because its typed views are exposed
      // through the nested binding created just below.
      View homeMsgOob = ViewBindings.findChildViewById(rootView, id);
      if (homeMsgOob == null) {
        break missingId;
      }
      // The nested binding's bind maps the children inside the included subtree; it runs before
      // the remaining lookups here.
      IncludeHomeMsgOobBinding binding_homeMsgOob = IncludeHomeMsgOobBinding.bind(homeMsgOob);

      id = R.id.imageview;
      ParallaxImageView imageview = ViewBindings.findChildViewById(rootView, id);
      if (imageview == null) {
        break missingId;
      }

      id = R.id.layout_background_attach;
      FrameLayout layoutBackgroundAttach = ViewBindings.findChildViewById(rootView, id);
      if (layoutBackgroundAttach == null) {
        break missingId;
      }

      id = R.id.layout_image;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      // No lookup is made for layoutMain: it is the root view itself, which findChildViewById does
      // not match, so the root is cast instead. A root of any other type throws ClassCastException
      // at this point.
      PercentRelativeLayout layoutMain = (PercentRelativeLayout) rootView;

      id = R.id.layout_noconnection_error;
      View layoutNoconnectionError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoconnectionError == null) {
        break missingId;
      }
      IncludeNoconnectionHomeUsageHeaderBinding binding_layoutNoconnectionError = IncludeNoconnectionHomeUsageHeaderBinding.bind(layoutNoconnectionError);

      id = R.id.layout_out_of_bundle_;
      RelativeLayout layoutOutOfBundle = ViewBindings.findChildViewById(rootView, id);
      if (layoutOutOfBundle == null) {
        break missingId;
      }

      id = R.id.layout_postpaid_header;
      RelativeLayout layoutPostpaidHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutPostpaidHeader == null) {
        break missingId;
      }

      id = R.id.layout_progress;
      LinearLayout layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      id = R.id.layout_progress_data;
      LinearLayout layoutProgressData = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressData == null) {
        break missingId;
      }

      id = R.id.layout_progress_sms;
      LinearLayout layoutProgressSms = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressSms == null) {
        break missingId;
      }

      id = R.id.layout_progress_voice;
      LinearLayout layoutProgressVoice = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressVoice == null) {
        break missingId;
      }

      id = R.id.layout_scaling_header;
      FrameLayout layoutScalingHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutScalingHeader == null) {
        break missingId;
      }

      id = R.id.layout_usage_background;
      FrameLayout layoutUsageBackground = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsageBackground == null) {
        break missingId;
      }

      id = R.id.layout_usage_selector;
      FrameLayout layoutUsageSelector = ViewBindings.findChildViewById(rootView, id);
      if (layoutUsageSelector == null) {
        break missingId;
      }

      id = R.id.layout_vo_tp;
      LinearLayout layoutVoTp = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoTp == null) {
        break missingId;
      }

      id = R.id.progress_data;
      CircularProgressBar progressData = ViewBindings.findChildViewById(rootView, id);
      if (progressData == null) {
        break missingId;
      }

      id = R.id.progress_sms;
      CircularProgressBar progressSms = ViewBindings.findChildViewById(rootView, id);
      if (progressSms == null) {
        break missingId;
      }

      id = R.id.progress_voice;
      CircularProgressBar progressVoice = ViewBindings.findChildViewById(rootView, id);
      if (progressVoice == null) {
        break missingId;
      }

      id = R.id.rl_out_of_bundle;
      RelativeLayout rlOutOfBundle = ViewBindings.findChildViewById(rootView, id);
      if (rlOutOfBundle == null) {
        break missingId;
      }

      id = R.id.textview_data;
      TextView textviewData = ViewBindings.findChildViewById(rootView, id);
      if (textviewData == null) {
        break missingId;
      }

      id = R.id.textview_days_remaining;
      TextView textviewDaysRemaining = ViewBindings.findChildViewById(rootView, id);
      if (textviewDaysRemaining == null) {
        break missingId;
      }

      id = R.id.textview_sms;
      TextView textviewSms = ViewBindings.findChildViewById(rootView, id);
      if (textviewSms == null) {
        break missingId;
      }

      id = R.id.textview_title;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.textview_voice;
      TextView textviewVoice = ViewBindings.findChildViewById(rootView, id);
      if (textviewVoice == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as layoutMain, so those two fields refer to the
      // same object.
      return new ListitemHomeUsagePostpaidBinding((PercentRelativeLayout) rootView, btnMyUsage,
          divider, binding_homeMsgOob, imageview, layoutBackgroundAttach, layoutImage, layoutMain,
          binding_layoutNoconnectionError, layoutOutOfBundle, layoutPostpaidHeader, layoutProgress,
          layoutProgressData, layoutProgressSms, layoutProgressVoice, layoutScalingHeader,
          layoutUsageBackground, layoutUsageSelector, layoutVoTp, progressData, progressSms,
          progressVoice, rlOutOfBundle, textviewData, textviewDaysRemaining, textviewSms,
          textviewTitle, textviewVoice);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so a missing divider yields a message ending in id/divider. Because
    // checks run in order, if both divider and textview_title are missing, divider is the one
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
