/*
 * Binds the activity_onboarding view tree, rooted in a RelativeLayout, exposing its permissions
 * button, splash image, text view and a Space view as typed fields. inflate creates the tree and
 * passes it to bind, which requires all four ids beneath the root before constructing the object.
 * If any is absent, bind throws a NullPointerException naming the first one it failed to find.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonSplashPermissions;

  @NonNull
  public final ImageView imageOnboardSplash;

  @NonNull
  public final TextView textviewOnboarding;

  /**
   * The Space view is required like the others, so bind fails if the layout drops it, even though
   * a Space draws nothing.
   */
  @NonNull
  public final Space viewDummy;

  public ActivityOnboardingBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSplashPermissions, @NonNull ImageView imageOnboardSplash,
      @NonNull TextView textviewOnboarding, @NonNull Space viewDummy) {
    this.rootView = rootView;
    this.buttonSplashPermissions = buttonSplashPermissions;
    this.imageOnboardSplash = imageOnboardSplash;
    this.textviewOnboarding = textviewOnboarding;
    this.viewDummy = viewDummy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false lets the parent supply layout parameters; the manual addView then
    // attaches the view once, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The button is checked first, so if both the button and the splash image are absent, only
    // R.id.button_splash_permissions appears in the message.
    missingId: {
      id = R.id.button_splash_permissions;
      Button buttonSplashPermissions = ViewBindings.findChildViewById(rootView, id);
      if (buttonSplashPermissions == null) {
        break missingId;
      }

      id = R.id.image_onboard_splash;
      ImageView imageOnboardSplash = ViewBindings.findChildViewById(rootView, id);
      if (imageOnboardSplash == null) {
        break missingId;
      }

      id = R.id.textview_onboarding;
      TextView textviewOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (textviewOnboarding == null) {
        break missingId;
      }

      id = R.id.view_dummy;
      Space viewDummy = ViewBindings.findChildViewById(rootView, id);
      if (viewDummy == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other type raises ClassCastException.
      return new ActivityOnboardingBinding((RelativeLayout) rootView, buttonSplashPermissions,
          imageOnboardSplash, textviewOnboarding, viewDummy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
