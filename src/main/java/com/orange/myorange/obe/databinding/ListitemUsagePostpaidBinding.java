/*
 * Holds typed references to the views of the listitem_usage_postpaid layout, whose root is a
 * PercentRelativeLayout. It includes three CircularProgressBar fields, progressData, progressSms
 * and progressVoice, each with a LinearLayout container and a TextView of matching name, plus
 * header, background, image and out-of-bundle containers. Inflation always ends in bind. bind
 * resolves each required child in a fixed order and wraps two included subtrees in their own
 * binding objects. It then either builds the instance or throws a NullPointerException naming the
 * first missing ID. The root view is stored in two fields, rootView and idListitemUsagePostpaid.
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

public final class ListitemUsagePostpaidBinding implements ViewBinding {
  @NonNull
  public final PercentRelativeLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Same object as rootView. bind takes it straight from the root rather than looking it up, so it
   * can never be reported missing.
   */
  @NonNull
  public final PercentRelativeLayout idListitemUsagePostpaid;

  @NonNull
  public final ParallaxImageView imageview;

  @NonNull
  public final FrameLayout layoutBackgroundAttach;

  /**
   * Binding for the included subtree found under R.id.layout_home_msg_oob; only this binding is
   * kept, not the raw included view.
   */
  @NonNull
  public final IncludeHomeMsgOobBinding layoutHomeMsgOob;

  @NonNull
  public final FrameLayout layoutImage;

  /**
   * Binding for the included subtree under R.id.layout_noconnection_error, built in bind the same
   * way as layoutHomeMsgOob.
   */
  @NonNull
  public final IncludeNoconnectionHomeUsageHeaderBinding layoutNoconnectionError;

  /**
   * A different view from rlOutOfBundle: bind looks the two up under separate IDs,
   * layout_out_of_bundle and rl_out_of_bundle. The layout must contain both, or binding fails.
   */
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

  /**
   * One of three CircularProgressBar children. bind requires all three, so a layout lacking any
   * one of them cannot be bound at all.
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

  /**
   * Assigns the references as given with no null checks. Callers other than bind must supply a
   * fully resolved set, including both included bindings already built.
   */
  public ListitemUsagePostpaidBinding(@NonNull PercentRelativeLayout rootView,
      @NonNull View divider, @NonNull PercentRelativeLayout idListitemUsagePostpaid,
      @NonNull ParallaxImageView imageview, @NonNull FrameLayout layoutBackgroundAttach,
      @NonNull IncludeHomeMsgOobBinding layoutHomeMsgOob, @NonNull FrameLayout layoutImage,
      @NonNull IncludeNoconnectionHomeUsageHeaderBinding layoutNoconnectionError,
      @NonNull RelativeLayout layoutOutOfBundle, @NonNull RelativeLayout layoutPostpaidHeader,
      @NonNull LinearLayout layoutProgress, @NonNull LinearLayout layoutProgressData,
      @NonNull LinearLayout layoutProgressSms, @NonNull LinearLayout layoutProgressVoice,
      @NonNull FrameLayout layoutScalingHeader, @NonNull FrameLayout layoutUsageBackground,
      @NonNull FrameLayout layoutUsageSelector, @NonNull CircularProgressBar progressData,
      @NonNull CircularProgressBar progressSms, @NonNull CircularProgressBar progressVoice,
      @NonNull RelativeLayout rlOutOfBundle, @NonNull TextView textviewData,
      @NonNull TextView textviewDaysRemaining, @NonNull TextView textviewSms,
      @NonNull TextView textviewTitle, @NonNull TextView textviewVoice) {
    this.rootView = rootView;
    this.divider = divider;
    this.idListitemUsagePostpaid = idListitemUsagePostpaid;
    this.imageview = imageview;
    this.layoutBackgroundAttach = layoutBackgroundAttach;
    this.layoutHomeMsgOob = layoutHomeMsgOob;
    this.layoutImage = layoutImage;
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

  @Override
  @NonNull
  public PercentRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemUsagePostpaidBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and carries no container-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemUsagePostpaidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters; the attach flag is false
    // and addView below does the attaching. With attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.listitem_usage_postpaid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemUsagePostpaidBinding bind(@NonNull View rootView) {
    // Stops at the first missing required view and reports its ID.
    int id;
    // Each missing view breaks out of this labeled block. id is set before every lookup, so the
    // throw after the block always names the view that failed.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // No lookup happens here: the root itself becomes this field, so there is no null check. A
      // root that is not a PercentRelativeLayout throws ClassCastException at this line, after
      // divider but before imageview is checked.
      PercentRelativeLayout idListitemUsagePostpaid = (PercentRelativeLayout) rootView;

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

      id = R.id.layout_home_msg_oob;
      // Looked up as a plain View because only the binding built from it is stored in this class.
      View layoutHomeMsgOob = ViewBindings.findChildViewById(rootView, id);
      if (layoutHomeMsgOob == null) {
        break missingId;
      }
      // An exception from binding the included subtree propagates immediately, ahead of the checks
      // for layout_image and every later ID.
      IncludeHomeMsgOobBinding binding_layoutHomeMsgOob =
          IncludeHomeMsgOobBinding.bind(layoutHomeMsgOob);

      id = R.id.layout_image;
      FrameLayout layoutImage = ViewBindings.findChildViewById(rootView, id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_noconnection_error;
      View layoutNoconnectionError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoconnectionError == null) {
        break missingId;
      }
      // Same pattern as the other included subtree: the raw view is only a source for the nested
      // binding stored below.
      IncludeNoconnectionHomeUsageHeaderBinding binding_layoutNoconnectionError =
          IncludeNoconnectionHomeUsageHeaderBinding.bind(layoutNoconnectionError);

      id = R.id.layout_out_of_bundle;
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

      // The three progress bars are checked in the order data, SMS, voice. If both progress_data
      // and progress_voice are absent, the error names progress_data, because it is checked first.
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

      // rootView is passed twice, once as the root and once as idListitemUsagePostpaid, so both
      // fields refer to the same view object.
      return new ListitemUsagePostpaidBinding((PercentRelativeLayout) rootView, divider,
          idListitemUsagePostpaid, imageview, layoutBackgroundAttach, binding_layoutHomeMsgOob,
          layoutImage, binding_layoutNoconnectionError, layoutOutOfBundle, layoutPostpaidHeader,
          layoutProgress, layoutProgressData, layoutProgressSms, layoutProgressVoice,
          layoutScalingHeader, layoutUsageBackground, layoutUsageSelector, progressData, progressSms,
          progressVoice, rlOutOfBundle, textviewData, textviewDaysRemaining, textviewSms,
          textviewTitle, textviewVoice);
    }
    // For a missing textview_voice, id still equals R.id.textview_voice here, and the message ends
    // with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
