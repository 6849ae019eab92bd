/*
 * Wraps the fragment_orange_box_accept_gift layout. inflate builds the view tree, and bind looks
 * up five required children by id and stores them, typed as TextView, Button, LinearLayout,
 * TextView and WebView, together with the RelativeLayout root. There are no included layouts, so
 * every field is the found view itself. The first lookup that returns null stops binding and
 * raises a NullPointerException naming that view's resource.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FragmentOrangeBoxAcceptGiftBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView acceptText;

  @NonNull
  public final Button buttonAccept;

  @NonNull
  public final LinearLayout llAcceptAndShare;

  @NonNull
  public final TextView textviewGiftDescription;

  @NonNull
  public final WebView webviewGift;

  public FragmentOrangeBoxAcceptGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView acceptText, @NonNull Button buttonAccept,
      @NonNull LinearLayout llAcceptAndShare, @NonNull TextView textviewGiftDescription,
      @NonNull WebView webviewGift) {
    this.rootView = rootView;
    this.acceptText = acceptText;
    this.buttonAccept = buttonAccept;
    this.llAcceptAndShare = llAcceptAndShare;
    this.textviewGiftDescription = textviewGiftDescription;
    this.webviewGift = webviewGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrangeBoxAcceptGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrangeBoxAcceptGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching; the optional attach is done by hand so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.fragment_orange_box_accept_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrangeBoxAcceptGiftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and stop at the first null; e.g. if accept_text is present and
    // button_accept is absent, id still holds R.id.button_accept at the break, so the message
    // names it and the other three views are not searched.
    missingId: {
      id = R.id.accept_text;
      TextView acceptText = ViewBindings.findChildViewById(rootView, id);
      if (acceptText == null) {
        break missingId;
      }

      id = R.id.button_accept;
      // findChildViewById is generic, so the result is cast to the declared type; a view with this
      // id but another class fails here with ClassCastException.
      Button buttonAccept = ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.llAcceptAndShare;
      LinearLayout llAcceptAndShare = ViewBindings.findChildViewById(rootView, id);
      if (llAcceptAndShare == null) {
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

      // Requires the layout root to be a RelativeLayout; the cast throws otherwise.
      return new FragmentOrangeBoxAcceptGiftBinding((RelativeLayout) rootView, acceptText,
          buttonAccept, llAcceptAndShare, textviewGiftDescription, webviewGift);
    }
    // The message joins a fixed prefix with the full resource name looked up from id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
