/*
 * Gives typed access to the fragment_login_number layout: the phone number field, the confirm
 * button, an error image, a help text, and their bottom container. inflate creates the tree from
 * that resource and hands the root to bind. bind resolves the five children by id in a fixed order
 * and returns a binding holding them. If one is missing, bind throws, naming the first absent id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.login.ui.views.NumberHintEditText;
import com.orange.myorange.obe.R;

public final class FragmentLoginNumberBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final Button buttonConfirm;

  /**
   * Typed as the login module's NumberHintEditText. The layout must use that class under
   * edittext_phonenumber, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final NumberHintEditText edittextPhonenumber;

  @NonNull
  public final ImageView imageviewLoginError;

  @NonNull
  public final TextView tvTroubleLogin;

  public FragmentLoginNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomLayout, @NonNull Button buttonConfirm,
      @NonNull NumberHintEditText edittextPhonenumber, @NonNull ImageView imageviewLoginError,
      @NonNull TextView tvTroubleLogin) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.buttonConfirm = buttonConfirm;
    this.edittextPhonenumber = edittextPhonenumber;
    this.imageviewLoginError = imageviewLoginError;
    this.tvTroubleLogin = tvTroubleLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater size the root for it without attaching. The explicit
    // addView below then needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginNumberBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is then reported.
    int id;
    missingId: {
      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.button_confirm;
      Button buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.edittext_phonenumber;
      NumberHintEditText edittextPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (edittextPhonenumber == null) {
        break missingId;
      }

      id = R.id.imageview_login_error;
      ImageView imageviewLoginError = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLoginError == null) {
        break missingId;
      }

      // The id keeps its mixed-case name, tv_trouble_Login, and a missing view is reported under
      // exactly that name.
      id = R.id.tv_trouble_Login;
      TextView tvTroubleLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTroubleLogin == null) {
        break missingId;
      }

      // All five children have been found at this point. The root itself is cast to
      // RelativeLayout, so a different root type fails here.
      return new FragmentLoginNumberBinding((RelativeLayout) rootView, bottomLayout, buttonConfirm,
          edittextPhonenumber, imageviewLoginError, tvTroubleLogin);
    }
    // id holds the lookup that returned null, which becomes the readable resource name in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
