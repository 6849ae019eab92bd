/*
 * Binds the activity_splash layout, exposing each view as a final field: four buttons, a text
 * input and a logo image under a RelativeLayout root. The inflate overloads build the view tree
 * and hand the root to bind. bind looks up the six children by ID in a fixed order and constructs
 * the binding only when all are present. The first absent ID ends binding with a
 * NullPointerException naming it, so later IDs are not checked.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonGo;

  @NonNull
  public final Button buttonShowHybrid;

  @NonNull
  public final Button buttonShowPostpaid;

  @NonNull
  public final Button buttonShowPrepaid;

  /**
   * The EditText with ID edittext_msisdn; this binding only exposes it and reads no text from it.
   */
  @NonNull
  public final EditText edittextMsisdn;

  @NonNull
  public final ImageView imageviewLogo;

  /**
   * Takes views that are already resolved and checks none of them for null. Code that calls it
   * directly instead of through bind must supply non-null views itself.
   */
  public ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonGo,
      @NonNull Button buttonShowHybrid, @NonNull Button buttonShowPostpaid,
      @NonNull Button buttonShowPrepaid, @NonNull EditText edittextMsisdn,
      @NonNull ImageView imageviewLogo) {
    this.rootView = rootView;
    this.buttonGo = buttonGo;
    this.buttonShowHybrid = buttonShowHybrid;
    this.buttonShowPostpaid = buttonShowPostpaid;
    this.buttonShowPrepaid = buttonShowPrepaid;
    this.edittextMsisdn = edittextMsisdn;
    this.imageviewLogo = imageviewLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the root itself is returned rather than parent, then attaches
    // it manually if asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. For example, if button_go and button_show_hybrid resolve but
    // button_show_postpaid does not, the break leaves id at R.id.button_show_postpaid. The three
    // lookups after it are then skipped.
    missingId: {
      id = R.id.button_go;
      Button buttonGo = ViewBindings.findChildViewById(rootView, id);
      if (buttonGo == null) {
        break missingId;
      }

      id = R.id.button_show_hybrid;
      Button buttonShowHybrid = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowHybrid == null) {
        break missingId;
      }

      id = R.id.button_show_postpaid;
      Button buttonShowPostpaid = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowPostpaid == null) {
        break missingId;
      }

      id = R.id.button_show_prepaid;
      Button buttonShowPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (buttonShowPrepaid == null) {
        break missingId;
      }

      id = R.id.edittext_msisdn;
      EditText edittextMsisdn = ViewBindings.findChildViewById(rootView, id);
      if (edittextMsisdn == null) {
        break missingId;
      }

      id = R.id.imageview_logo;
      ImageView imageviewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewLogo == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; any other type throws ClassCastException.
      return new ActivitySplashBinding((RelativeLayout) rootView, buttonGo, buttonShowHybrid,
          buttonShowPostpaid, buttonShowPrepaid, edittextMsisdn, imageviewLogo);
    }
    // getResourceName turns the int ID into a readable name so the exception message identifies
    // which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
