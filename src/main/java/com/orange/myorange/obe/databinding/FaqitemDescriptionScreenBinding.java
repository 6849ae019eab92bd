/*
 * Collects the views of faqitem_description_screen into one binding object: a RelativeLayout root
 * holding a title, a WebView and a sticky contact block. inflate builds the layout and delegates
 * to bind. bind finds each required child in order, wraps the included sticky contact layout in
 * its own binding, and constructs the result only when nothing is missing. Any absent child ends
 * binding with a NullPointerException naming the resource that was not found.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class FaqitemDescriptionScreenBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSticky;

  @NonNull
  public final ContactOrangeStickyNoteBinding stickyBottomContact;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final WebView webView;

  public FaqitemDescriptionScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSticky, @NonNull ContactOrangeStickyNoteBinding stickyBottomContact,
      @NonNull TextView txtTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.llSticky = llSticky;
    this.stickyBottomContact = stickyBottomContact;
    this.txtTitle = txtTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FaqitemDescriptionScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqitemDescriptionScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false; a non-null parent only supplies layout parameters, and
    // attaching happens below.
    View root = inflater.inflate(R.layout.faqitem_description_screen, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FaqitemDescriptionScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llSticky;
      LinearLayout llSticky = ViewBindings.findChildViewById(rootView, id);
      if (llSticky == null) {
        break missingId;
      }

      // The include is located as a generic View, because the field stores a nested binding rather
      // than a concrete widget.
      id = R.id.sticky_bottom_contact;
      View stickyBottomContact = ViewBindings.findChildViewById(rootView, id);
      if (stickyBottomContact == null) {
        break missingId;
      }
      // The nested bind runs before the txtTitle and webView lookups, so it is reached only once
      // llSticky and the include were both found.
      ContactOrangeStickyNoteBinding binding_stickyBottomContact = ContactOrangeStickyNoteBinding.bind(stickyBottomContact);

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type fails with a ClassCastException.
      return new FaqitemDescriptionScreenBinding((RelativeLayout) rootView, llSticky,
          binding_stickyBottomContact, txtTitle, webView);
    }
    // id still holds the resource of the lookup that failed, for example id/webView if only the
    // WebView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
