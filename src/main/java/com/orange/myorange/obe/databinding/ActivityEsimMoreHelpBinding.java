/*
 * Gives typed access to the views of the activity_esim_more_help layout. Both inflate overloads
 * build the tree from that layout and pass its root to bind. bind finds each required child in a
 * fixed order, wraps the included toolbar in its own binding and calls the constructor. An
 * instance from bind has every field set to a found view, while the public constructor checks
 * nothing.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ActivityEsimMoreHelpBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivWarning;

  /**
   * Holds a nested binding for the included toolbar rather than the toolbar view, so the toolbar's
   * children are reached through it.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  @NonNull
  public final TextView tvEasyMessage;

  @NonNull
  public final TextView tvFlexibleMessage;

  @NonNull
  public final TextView tvGreenMessage;

  @NonNull
  public final TextView txtEsim;

  @NonNull
  public final TextView txtEsimDefinition;

  public ActivityEsimMoreHelpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivWarning,
      @NonNull IncludeToolbarWithBackBinding toolbar, @NonNull TextView tvEasyMessage,
      @NonNull TextView tvFlexibleMessage, @NonNull TextView tvGreenMessage,
      @NonNull TextView txtEsim, @NonNull TextView txtEsimDefinition) {
    this.rootView = rootView;
    this.ivWarning = ivWarning;
    this.toolbar = toolbar;
    this.tvEasyMessage = tvEasyMessage;
    this.tvFlexibleMessage = tvFlexibleMessage;
    this.tvGreenMessage = tvGreenMessage;
    this.txtEsim = txtEsim;
    this.txtEsimDefinition = txtEsimDefinition;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEsimMoreHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes yield no LayoutParams and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEsimMoreHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for that container. attachToRoot stays
    // false so the returned View is the layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_esim_more_help, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEsimMoreHelpBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ivWarning;
      ImageView ivWarning = ViewBindings.findChildViewById(rootView, id);
      if (ivWarning == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The view found under R.id.toolbar is handed to IncludeToolbarWithBackBinding.bind, and any
      // exception from that call propagates out of this bind unchanged.
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      id = R.id.tv_easy_message;
      TextView tvEasyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEasyMessage == null) {
        break missingId;
      }

      id = R.id.tv_flexible_message;
      TextView tvFlexibleMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvFlexibleMessage == null) {
        break missingId;
      }

      id = R.id.tv_green_message;
      TextView tvGreenMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenMessage == null) {
        break missingId;
      }

      id = R.id.txt_esim;
      TextView txtEsim = ViewBindings.findChildViewById(rootView, id);
      if (txtEsim == null) {
        break missingId;
      }

      id = R.id.txt_esim_definition;
      TextView txtEsimDefinition = ViewBindings.findChildViewById(rootView, id);
      if (txtEsimDefinition == null) {
        break missingId;
      }

      // This is reached only when all seven lookups succeed. A root that is not a RelativeLayout
      // then fails with ClassCastException, not with the missing-view error.
      return new ActivityEsimMoreHelpBinding((RelativeLayout) rootView, ivWarning, binding_toolbar,
          tvEasyMessage, tvFlexibleMessage, tvGreenMessage, txtEsim, txtEsimDefinition);
    }
    // id still holds the id of the failing lookup. For example, if tv_green_message is absent, the
    // four earlier checks pass, and getResourceName yields a name of the form
    // package:id/tv_green_message for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
