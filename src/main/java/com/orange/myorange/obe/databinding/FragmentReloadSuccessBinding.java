/*
 * Wraps the fragment_reload_success layout and keeps direct, non-null references to its
 * reload-again button and four text views, so callers don't have to look them up again. Both
 * inflate overloads end in bind, and a caller can also call bind on a root it inflated itself.
 * bind resolves each child by ID and only builds the object once all five are found. The root must
 * be a NestedScrollView.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentReloadSuccessBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final Button buttonReloadAgain;

  @NonNull
  public final TextView textviewClose;

  @NonNull
  public final TextView textviewSuccessAmount;

  @NonNull
  public final TextView textviewSuccessBonus;

  @NonNull
  public final TextView textviewSuccessNumber;

  public FragmentReloadSuccessBinding(@NonNull NestedScrollView rootView,
      @NonNull Button buttonReloadAgain, @NonNull TextView textviewClose,
      @NonNull TextView textviewSuccessAmount, @NonNull TextView textviewSuccessBonus,
      @NonNull TextView textviewSuccessNumber) {
    this.rootView = rootView;
    this.buttonReloadAgain = buttonReloadAgain;
    this.textviewClose = textviewClose;
    this.textviewSuccessAmount = textviewSuccessAmount;
    this.textviewSuccessBonus = textviewSuccessBonus;
    this.textviewSuccessNumber = textviewSuccessNumber;
  }

  /**
   * Returns the scroll view that bind cast and stored, typed as NestedScrollView so callers need
   * no cast of their own.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReloadSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReloadSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Here parent only supplies layout params, and
    // attaching is done by hand below, so bind always receives the layout's own root. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_reload_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReloadSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child view; stops at the first one that is missing.
    int id;
    // A failed lookup breaks out of this labeled block to the error path, with id still holding
    // the ID that failed.
    missingId: {
      id = R.id.button_reload_again;
      Button buttonReloadAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonReloadAgain == null) {
        break missingId;
      }

      id = R.id.textview_close;
      TextView textviewClose = ViewBindings.findChildViewById(rootView, id);
      if (textviewClose == null) {
        break missingId;
      }

      id = R.id.textview_success_amount;
      TextView textviewSuccessAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewSuccessAmount == null) {
        break missingId;
      }

      id = R.id.textview_success_bonus;
      TextView textviewSuccessBonus = ViewBindings.findChildViewById(rootView, id);
      if (textviewSuccessBonus == null) {
        break missingId;
      }

      id = R.id.textview_success_number;
      TextView textviewSuccessNumber = ViewBindings.findChildViewById(rootView, id);
      if (textviewSuccessNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a NestedScrollView, for example when
      // a view from another layout is passed in.
      return new FragmentReloadSuccessBinding((NestedScrollView) rootView, buttonReloadAgain,
          textviewClose, textviewSuccessAmount, textviewSuccessBonus, textviewSuccessNumber);
    }
    // getResourceName turns the int ID into its full name, such as pkg:id/textview_close, so the
    // error names the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
