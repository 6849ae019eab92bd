/*
 * Maps the activity_eyeson_consent layout onto nine typed child fields plus its root. inflate
 * creates the tree and passes the root to bind. bind searches for the nine children in a fixed
 * order and throws on the first absent one. Only when all are present does it construct the
 * binding around the RelativeLayout root, and no view is changed beyond the optional addView into
 * a parent.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ActivityEyesonConsentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonConsent;

  /**
   * The lookup for button_skip casts to MMTextView, so the layout must place an MMTextView or a
   * subclass at that id, or a ClassCastException follows.
   */
  @NonNull
  public final MMTextView buttonSkip;

  @NonNull
  public final ImageView imgNetworkCoverage;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final MMTextView txtContentInfo;

  @NonNull
  public final MMTextView txtContentTitle;

  @NonNull
  public final MMTextView txtDataInfo;

  @NonNull
  public final MMTextView txtDataTitle;

  @NonNull
  public final MMTextView txtMobileNetworkUsage;

  /**
   * Stores each argument as given, without null checks. Only bind ensures the values are non-null.
   */
  public ActivityEyesonConsentBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonConsent, @NonNull MMTextView buttonSkip,
      @NonNull ImageView imgNetworkCoverage, @NonNull LinearLayout llBottom,
      @NonNull MMTextView txtContentInfo, @NonNull MMTextView txtContentTitle,
      @NonNull MMTextView txtDataInfo, @NonNull MMTextView txtDataTitle,
      @NonNull MMTextView txtMobileNetworkUsage) {
    this.rootView = rootView;
    this.buttonConsent = buttonConsent;
    this.buttonSkip = buttonSkip;
    this.imgNetworkCoverage = imgNetworkCoverage;
    this.llBottom = llBottom;
    this.txtContentInfo = txtContentInfo;
    this.txtContentTitle = txtContentTitle;
    this.txtDataInfo = txtDataInfo;
    this.txtDataTitle = txtDataTitle;
    this.txtMobileNetworkUsage = txtMobileNetworkUsage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEyesonConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so no LayoutParams are derived for the root and it stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEyesonConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs LayoutParams creation. Attachment is done by addView below so that
    // the root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_eyeson_consent, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEyesonConsentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // button_consent is checked first, so when it and later views are all missing, the error
      // names button_consent.
      id = R.id.button_consent;
      Button buttonConsent = ViewBindings.findChildViewById(rootView, id);
      if (buttonConsent == null) {
        break missingId;
      }

      id = R.id.button_skip;
      MMTextView buttonSkip = ViewBindings.findChildViewById(rootView, id);
      if (buttonSkip == null) {
        break missingId;
      }

      id = R.id.imgNetworkCoverage;
      ImageView imgNetworkCoverage = ViewBindings.findChildViewById(rootView, id);
      if (imgNetworkCoverage == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.txtContentInfo;
      MMTextView txtContentInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtContentInfo == null) {
        break missingId;
      }

      id = R.id.txtContentTitle;
      MMTextView txtContentTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtContentTitle == null) {
        break missingId;
      }

      id = R.id.txtDataInfo;
      MMTextView txtDataInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtDataInfo == null) {
        break missingId;
      }

      id = R.id.txtDataTitle;
      MMTextView txtDataTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtDataTitle == null) {
        break missingId;
      }

      // This is the ninth and last lookup. Passing it means every field argument below is
      // non-null.
      id = R.id.txtMobileNetworkUsage;
      MMTextView txtMobileNetworkUsage = ViewBindings.findChildViewById(rootView, id);
      if (txtMobileNetworkUsage == null) {
        break missingId;
      }

      return new ActivityEyesonConsentBinding((RelativeLayout) rootView, buttonConsent, buttonSkip,
          imgNetworkCoverage, llBottom, txtContentInfo, txtContentTitle, txtDataInfo, txtDataTitle,
          txtMobileNetworkUsage);
    }
    // getResourceName formats the id as package:type/entry, for instance package:id/txtDataInfo
    // when that was the first miss.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
