/*
 * Binds fragment_accept_gift into one object: a RelativeLayout holding accept and share buttons,
 * an image with its container, a description text and a WebView. The inflate overloads inflate the
 * layout and route its root through bind. bind checks seven required children in a fixed order and
 * constructs the binding only if every one is found. Otherwise it throws a NullPointerException
 * naming the first absent view.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentAcceptGiftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final Button buttonShare;

  @NonNull
  public final ImageView imageviewMysteryPrize;

  @NonNull
  public final LinearLayout llAcceptAndShare;

  @NonNull
  public final RelativeLayout rlImageview;

  @NonNull
  public final TextView textviewGiftDescription;

  @NonNull
  public final WebView webviewGift;

  /**
   * Assigns each argument as given; only bind ensures they came from this layout and are non-null.
   */
  public FragmentAcceptGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonAccept, @NonNull Button buttonShare,
      @NonNull ImageView imageviewMysteryPrize, @NonNull LinearLayout llAcceptAndShare,
      @NonNull RelativeLayout rlImageview, @NonNull TextView textviewGiftDescription,
      @NonNull WebView webviewGift) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonShare = buttonShare;
    this.imageviewMysteryPrize = imageviewMysteryPrize;
    this.llAcceptAndShare = llAcceptAndShare;
    this.rlImageview = rlImageview;
    this.textviewGiftDescription = textviewGiftDescription;
    this.webviewGift = webviewGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAcceptGiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and container layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAcceptGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false, so the returned hierarchy's root is the inflated layout
    // itself; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_accept_gift, parent, false);
    if (attachToParent) {
      // Attaching is done manually and needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAcceptGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id on the failing view. If the six earlier
    // views exist but webview_gift is missing, the message names webview_gift; if button_accept is
    // missing, nothing after it is searched.
    missingId: {
      id = R.id.button_accept;
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_share;
      Button buttonShare = ViewBindings.findChildViewById(rootView, id);
      if (buttonShare == null) {
        break missingId;
      }

      id = R.id.imageview_mystery_prize;
      ImageView imageviewMysteryPrize = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMysteryPrize == null) {
        break missingId;
      }

      id = R.id.llAcceptAndShare;
      LinearLayout llAcceptAndShare = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptAndShare == null) {
        break missingId;
      }

      id = R.id.rl_imageview;
      RelativeLayout rlImageview = ViewBindings.findChildViewById(rootView, id);
      if (rlImageview == null) {
        break missingId;
      }

      id = R.id.textview_gift_description;
      TextView textviewGiftDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftDescription == null) {
        break missingId;
      }

      id = R.id.webview_gift;
      WebView webviewGift = ViewBindings.findChildViewById(rootView, id);
      if (webviewGift == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new FragmentAcceptGiftBinding((RelativeLayout) rootView, buttonAccept, buttonShare,
          imageviewMysteryPrize, llAcceptAndShare, rlImageview, textviewGiftDescription,
          webviewGift);
    }
    // Reached only through a break; the numeric id is turned into a package:id/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
