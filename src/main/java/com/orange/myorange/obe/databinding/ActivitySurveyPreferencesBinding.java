/*
 * Gives typed access to the views of the activity_survey_preferences layout so callers don't
 * repeat id lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * finds each of the ten required ids under that root and wraps the four included layouts in their
 * own binding classes. It then returns one instance whose fields all point into that single tree.
 * If any required id is absent, bind throws instead of returning a partly filled object, so every
 * field of a bound instance is non-null.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.loyalty.preferences.ui.NoScrollExListView;
import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ActivitySurveyPreferencesBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final NoScrollExListView explistPreferences;

  /**
   * This holds the binding object of an included layout, not the raw view, and the included
   * layout's children are reached through it.
   */
  @NonNull
  public final IncludeErrorLayoutBinding layoutNoconnectionError;

  @NonNull
  public final LinearLayout layoutPreference;

  @NonNull
  public final IncludePreferencesSuccessBinding layoutSuccess;

  @NonNull
  public final IncludePreferencesWarningBinding layoutWarning;

  @NonNull
  public final LinearLayout llPreferences;

  @NonNull
  public final NestedScrollView nestedscroll;

  @NonNull
  public final MMTextView textDesc;

  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  /**
   * The constructor stores its arguments without checking them; only bind tests each view for null
   * before calling it.
   */
  public ActivitySurveyPreferencesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSend, @NonNull NoScrollExListView explistPreferences,
      @NonNull IncludeErrorLayoutBinding layoutNoconnectionError,
      @NonNull LinearLayout layoutPreference, @NonNull IncludePreferencesSuccessBinding layoutSuccess,
      @NonNull IncludePreferencesWarningBinding layoutWarning,
      @NonNull LinearLayout llPreferences, @NonNull NestedScrollView nestedscroll,
      @NonNull MMTextView textDesc, @NonNull IncludeToolbarWithBackBinding toolbar) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.explistPreferences = explistPreferences;
    this.layoutNoconnectionError = layoutNoconnectionError;
    this.layoutPreference = layoutPreference;
    this.layoutSuccess = layoutSuccess;
    this.layoutWarning = layoutWarning;
    this.llPreferences = llPreferences;
    this.nestedscroll = nestedscroll;
    this.textDesc = textDesc;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySurveyPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters that depend on a parent cannot be resolved
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySurveyPreferencesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand afterwards, so root is the layout's own
    // top view and never the parent; the parent is still used to build layout parameters.
    View root = inflater.inflate(R.layout.activity_survey_preferences, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySurveyPreferencesBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks out of this block with id still set to the id that failed; a full
    // success returns from inside, so the code after the block runs only on a failure.
    missingId: {
      id = R.id.button_send;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.explist_preferences;
      NoScrollExListView explistPreferences = ViewBindings.findChildViewById(rootView, id);
      if (explistPreferences == null) {
        break missingId;
      }

      // The included layout is found as a plain View and bound right away, before the next sibling
      // is looked up.
      id = R.id.layout_noconnection_error;
      View layoutNoconnectionError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoconnectionError == null) {
        break missingId;
      }
      IncludeErrorLayoutBinding binding_layoutNoconnectionError = IncludeErrorLayoutBinding.bind(layoutNoconnectionError);

      id = R.id.layout_preference;
      LinearLayout layoutPreference = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreference == null) {
        break missingId;
      }

      id = R.id.layout_success;
      View layoutSuccess = ViewBindings.findChildViewById(rootView, id);
      if (layoutSuccess == null) {
        break missingId;
      }
      IncludePreferencesSuccessBinding binding_layoutSuccess = IncludePreferencesSuccessBinding.bind(layoutSuccess);

      id = R.id.layout_warning;
      View layoutWarning = ViewBindings.findChildViewById(rootView, id);
      if (layoutWarning == null) {
        break missingId;
      }
      IncludePreferencesWarningBinding binding_layoutWarning = IncludePreferencesWarningBinding.bind(layoutWarning);

      id = R.id.ll_preferences;
      LinearLayout llPreferences = ViewBindings.findChildViewById(rootView, id);
      if (llPreferences == null) {
        break missingId;
      }

      id = R.id.nestedscroll;
      NestedScrollView nestedscroll = ViewBindings.findChildViewById(rootView, id);
      if (nestedscroll == null) {
        break missingId;
      }

      id = R.id.text_desc;
      MMTextView textDesc = ViewBindings.findChildViewById(rootView, id);
      if (textDesc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      // The root is cast to RelativeLayout, so a root of any other view type fails here with a
      // ClassCastException.
      return new ActivitySurveyPreferencesBinding((RelativeLayout) rootView, buttonSend,
          explistPreferences, binding_layoutNoconnectionError, layoutPreference,
          binding_layoutSuccess, binding_layoutWarning, llPreferences, nestedscroll, textDesc,
          binding_toolbar);
    }
    // Lookups run in a fixed order, so if button_send and text_desc are both absent, id still
    // holds button_send and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
