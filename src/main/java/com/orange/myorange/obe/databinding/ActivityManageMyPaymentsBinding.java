/*
 * Binds the views of the activity_manage_my_payments layout to typed final fields, so callers can
 * reach them without their own findViewById calls. A caller either uses one of the inflate
 * overloads, which inflate the layout and hand the root to bind, or calls bind directly on a tree
 * that is already inflated. bind looks up each required child by id and wraps the header and
 * toolbar includes in their own binding classes. Only then does it run the constructor. If any
 * lookup comes back null it throws instead of returning a partly filled binding, and the instance
 * holds nothing but these references, fixed at construction.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ActivityManageMyPaymentsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the view it is given to RelativeLayout, so a
   * layout with another root type fails there with ClassCastException.
   */
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final ImageView imageviewArrowDcb;

  @NonNull
  public final ImageView imageviewArrowP2p;

  @NonNull
  public final ImageView imageviewArrowVideo;

  @NonNull
  public final ImageView imageviewDcb;

  @NonNull
  public final ImageView imageviewMail;

  @NonNull
  public final ImageView imageviewP2p;

  @NonNull
  public final ImageView imageviewVideo;

  @NonNull
  public final RelativeLayout layoutBillingEntry;

  @NonNull
  public final RelativeLayout layoutDcbEntry;

  /**
   * Holds a nested binding, not a View: bind finds the include's root view and passes it to
   * ListitemInvoicesHeaderBinding.bind, and the header's own children are reached through this
   * object.
   */
  @NonNull
  public final ListitemInvoicesHeaderBinding layoutHeader;

  @NonNull
  public final LinearLayout layoutInvoices;

  @NonNull
  public final RelativeLayout layoutInvoicesMail;

  @NonNull
  public final RelativeLayout layoutInvoicesP2p;

  @NonNull
  public final RelativeLayout layoutInvoicesVideo;

  @NonNull
  public final FrameLayout layoutPaymentDialog;

  @NonNull
  public final TextView textviewInvoicesDcb;

  @NonNull
  public final TextView textviewInvoicesDcbAction;

  @NonNull
  public final TextView textviewInvoicesMail;

  @NonNull
  public final TextView textviewInvoicesMailAction;

  @NonNull
  public final TextView textviewInvoicesP2p;

  @NonNull
  public final TextView textviewInvoicesP2pAction;

  @NonNull
  public final TextView textviewInvoicesVideo;

  @NonNull
  public final TextView textviewInvoicesVideoAction;

  /**
   * Nested binding built the same way, from the view with id toolbar, by
   * IncludeToolbarWithBackBinding.bind.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  @NonNull
  public final Button txtTransparent;

  @NonNull
  public final WebView webViewBillingInfo;

  @NonNull
  public final FrameLayout webViewLinearLayout;

  /**
   * Stores the arguments as given, with no null or type checks. The non-null guarantees on the
   * fields come only from bind, which calls this constructor after every lookup has succeeded, so
   * direct construction skips those checks.
   */
  public ActivityManageMyPaymentsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageviewArrow, @NonNull ImageView imageviewArrowDcb,
      @NonNull ImageView imageviewArrowP2p, @NonNull ImageView imageviewArrowVideo,
      @NonNull ImageView imageviewDcb, @NonNull ImageView imageviewMail,
      @NonNull ImageView imageviewP2p, @NonNull ImageView imageviewVideo,
      @NonNull RelativeLayout layoutBillingEntry, @NonNull RelativeLayout layoutDcbEntry,
      @NonNull ListitemInvoicesHeaderBinding layoutHeader, @NonNull LinearLayout layoutInvoices,
      @NonNull RelativeLayout layoutInvoicesMail, @NonNull RelativeLayout layoutInvoicesP2p,
      @NonNull RelativeLayout layoutInvoicesVideo, @NonNull FrameLayout layoutPaymentDialog,
      @NonNull TextView textviewInvoicesDcb, @NonNull TextView textviewInvoicesDcbAction,
      @NonNull TextView textviewInvoicesMail, @NonNull TextView textviewInvoicesMailAction,
      @NonNull TextView textviewInvoicesP2p, @NonNull TextView textviewInvoicesP2pAction,
      @NonNull TextView textviewInvoicesVideo, @NonNull TextView textviewInvoicesVideoAction,
      @NonNull IncludeToolbarWithBackBinding toolbar, @NonNull Button txtTransparent,
      @NonNull WebView webViewBillingInfo, @NonNull FrameLayout webViewLinearLayout) {
    this.rootView = rootView;
    this.imageviewArrow = imageviewArrow;
    this.imageviewArrowDcb = imageviewArrowDcb;
    this.imageviewArrowP2p = imageviewArrowP2p;
    this.imageviewArrowVideo = imageviewArrowVideo;
    this.imageviewDcb = imageviewDcb;
    this.imageviewMail = imageviewMail;
    this.imageviewP2p = imageviewP2p;
    this.imageviewVideo = imageviewVideo;
    this.layoutBillingEntry = layoutBillingEntry;
    this.layoutDcbEntry = layoutDcbEntry;
    this.layoutHeader = layoutHeader;
    this.layoutInvoices = layoutInvoices;
    this.layoutInvoicesMail = layoutInvoicesMail;
    this.layoutInvoicesP2p = layoutInvoicesP2p;
    this.layoutInvoicesVideo = layoutInvoicesVideo;
    this.layoutPaymentDialog = layoutPaymentDialog;
    this.textviewInvoicesDcb = textviewInvoicesDcb;
    this.textviewInvoicesDcbAction = textviewInvoicesDcbAction;
    this.textviewInvoicesMail = textviewInvoicesMail;
    this.textviewInvoicesMailAction = textviewInvoicesMailAction;
    this.textviewInvoicesP2p = textviewInvoicesP2p;
    this.textviewInvoicesP2pAction = textviewInvoicesP2pAction;
    this.textviewInvoicesVideo = textviewInvoicesVideo;
    this.textviewInvoicesVideoAction = textviewInvoicesVideoAction;
    this.toolbar = toolbar;
    this.txtTransparent = txtTransparent;
    this.webViewBillingInfo = webViewBillingInfo;
    this.webViewLinearLayout = webViewLinearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view that was passed to bind, typed as RelativeLayout rather than the plain View
    // of the ViewBinding contract.
    return rootView;
  }

  @NonNull
  public static ActivityManageMyPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params generated from one and is not attached
    // anywhere. The caller must add getRoot() to a hierarchy itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageMyPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always switched off here, because with attachToRoot true LayoutInflater
    // returns the parent instead of the new root, and bind would then search the wrong view.
    // Parent is still passed so that the root's layout params are built from it.
    View root = inflater.inflate(R.layout.activity_manage_my_payments, parent, false);
    if (attachToParent) {
      // Parent may be null only when attachToParent is false; with true it is dereferenced here.
      parent.addView(root);
    }
    // Attaching comes before binding, so if a required view is missing, the root has already been
    // added to parent when bind throws.
    return bind(root);
  }

  @NonNull
  public static ActivityManageMyPaymentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Single exit for failures: every null lookup breaks out of this block, skips the return and
    // falls through to the throw with id still holding the failing id. For example, if
    // imageview_arrow is found but imageview_arrow_dcb is not, id equals R.id.imageview_arrow_dcb
    // at the break and the message names that view. Lookups run in the order written, so when
    // several views are missing only the first in this order is reported.
    missingId: {
      id = R.id.imageview_arrow;
      // The generic lookup is cast to the declared type at this assignment. A view whose id
      // matches but whose class differs therefore fails with ClassCastException here, before the
      // null check.
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      id = R.id.imageview_arrow_dcb;
      ImageView imageviewArrowDcb = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrowDcb == null) {
        break missingId;
      }

      id = R.id.imageview_arrow_p2p;
      ImageView imageviewArrowP2p = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrowP2p == null) {
        break missingId;
      }

      id = R.id.imageview_arrow_video;
      ImageView imageviewArrowVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrowVideo == null) {
        break missingId;
      }

      id = R.id.imageview_dcb;
      ImageView imageviewDcb = ViewBindings.findChildViewById(rootView, id);
      if (imageviewDcb == null) {
        break missingId;
      }

      id = R.id.imageview_mail;
      ImageView imageviewMail = ViewBindings.findChildViewById(rootView, id);
      if (imageviewMail == null) {
        break missingId;
      }

      id = R.id.imageview_p2p;
      ImageView imageviewP2p = ViewBindings.findChildViewById(rootView, id);
      if (imageviewP2p == null) {
        break missingId;
      }

      id = R.id.imageview_video;
      ImageView imageviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (imageviewVideo == null) {
        break missingId;
      }

      id = R.id.layout_billing_entry;
      RelativeLayout layoutBillingEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutBillingEntry == null) {
        break missingId;
      }

      id = R.id.layout_dcb_entry;
      RelativeLayout layoutDcbEntry = ViewBindings.findChildViewById(rootView, id);
      if (layoutDcbEntry == null) {
        break missingId;
      }

      id = R.id.layout_header;
      // The include's root is fetched as a plain View because its concrete type comes from the
      // included layout; it is wrapped below rather than stored.
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      // Runs only after the null check above; anything the nested bind throws for the header's own
      // children propagates out of this method uncaught.
      ListitemInvoicesHeaderBinding binding_layoutHeader = ListitemInvoicesHeaderBinding.bind(layoutHeader);

      id = R.id.layout_invoices;
      LinearLayout layoutInvoices = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoices == null) {
        break missingId;
      }

      id = R.id.layout_invoices_mail;
      RelativeLayout layoutInvoicesMail = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoicesMail == null) {
        break missingId;
      }

      id = R.id.layout_invoices_p2p;
      RelativeLayout layoutInvoicesP2p = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoicesP2p == null) {
        break missingId;
      }

      id = R.id.layout_invoices_video;
      RelativeLayout layoutInvoicesVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutInvoicesVideo == null) {
        break missingId;
      }

      id = R.id.layout_payment_dialog;
      FrameLayout layoutPaymentDialog = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentDialog == null) {
        break missingId;
      }

      id = R.id.textview_invoices_dcb;
      TextView textviewInvoicesDcb = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoicesDcb == null) {
        break missingId;
      }

      id = R.id.textview_invoices_dcb_action;
      TextView textviewInvoicesDcbAction = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoicesDcbAction == null) {
        break missingId;
      }

      id = R.id.textview_invoices_mail;
      TextView textviewInvoicesMail = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoicesMail == null) {
        break missingId;
      }

      id = R.id.textview_invoices_mail_action;
      TextView textviewInvoicesMailAction = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoicesMailAction == null) {
        break missingId;
      }

      id = R.id.textview_invoices_p2p;
      TextView textviewInvoicesP2p = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoicesP2p == null) {
        break missingId;
      }

      id = R.id.textview_invoices_p2p_action;
      TextView textviewInvoicesP2pAction = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoicesP2pAction == null) {
        break missingId;
      }

      id = R.id.textview_invoices_video;
      TextView textviewInvoicesVideo = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoicesVideo == null) {
        break missingId;
      }

      id = R.id.textview_invoices_video_action;
      TextView textviewInvoicesVideoAction = ViewBindings.findChildViewById(rootView, id);
      if (textviewInvoicesVideoAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      id = R.id.txtTransparent;
      Button txtTransparent = ViewBindings.findChildViewById(rootView, id);
      if (txtTransparent == null) {
        break missingId;
      }

      id = R.id.webViewBillingInfo;
      WebView webViewBillingInfo = ViewBindings.findChildViewById(rootView, id);
      if (webViewBillingInfo == null) {
        break missingId;
      }

      id = R.id.web_view_linear_layout;
      FrameLayout webViewLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (webViewLinearLayout == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The RelativeLayout cast of rootView happens
      // here, so a wrong root type surfaces only after all the children have been found.
      return new ActivityManageMyPaymentsBinding((RelativeLayout) rootView, imageviewArrow,
          imageviewArrowDcb, imageviewArrowP2p, imageviewArrowVideo, imageviewDcb, imageviewMail,
          imageviewP2p, imageviewVideo, layoutBillingEntry, layoutDcbEntry, binding_layoutHeader,
          layoutInvoices, layoutInvoicesMail, layoutInvoicesP2p, layoutInvoicesVideo,
          layoutPaymentDialog, textviewInvoicesDcb, textviewInvoicesDcbAction, textviewInvoicesMail,
          textviewInvoicesMailAction, textviewInvoicesP2p, textviewInvoicesP2pAction,
          textviewInvoicesVideo, textviewInvoicesVideoAction, binding_toolbar, txtTransparent,
          webViewBillingInfo, webViewLinearLayout);
    }
    // Resolves the failing id to its full resource name, of the form package:id/entry, so the
    // message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
