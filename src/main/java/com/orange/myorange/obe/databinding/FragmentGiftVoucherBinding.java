/*
 * Binds the fragment_gift_voucher layout: a RelativeLayout root holding a card, a nested content
 * layout, voucher image and text views, two code frames, a gift info block and a CustomWebView.
 * inflate builds the tree and calls bind. bind looks up all twelve children in the order the
 * fields are declared and builds the binding only if each one is present. The first absent ID
 * stops the search and is reported in a NullPointerException, so later IDs are not checked in that
 * call. Every field is final and set once, so the references stay tied to the tree they were bound
 * from.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.loyalty.gifts.ui.CustomWebView;
import com.orange.myorange.obe.R;

public final class FragmentGiftVoucherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CardView cardView;

  /**
   * A child RelativeLayout with ID content, separate from rootView, which is the outer root.
   */
  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ImageView imageviewVoucher;

  /**
   * layoutCode and layoutCodeWrapper are separate frames with their own IDs, and both must exist
   * for bind to succeed.
   */
  @NonNull
  public final FrameLayout layoutCode;

  @NonNull
  public final FrameLayout layoutCodeWrapper;

  @NonNull
  public final LinearLayout layoutGiftInfo;

  @NonNull
  public final LinearLayout layoutVoucher;

  @NonNull
  public final TextView textviewGiftInfo;

  @NonNull
  public final TextView textviewVoucher;

  @NonNull
  public final TextView textviewVoucherCode;

  @NonNull
  public final TextView textviewVoucherLabel;

  /**
   * Typed as CustomWebView, so the layout must declare that class under webview_gift for the
   * assignment in bind to succeed.
   */
  @NonNull
  public final CustomWebView webviewGift;

  /**
   * Assigns the arguments without checking them; only bind guarantees they are non-null.
   */
  public FragmentGiftVoucherBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardView, @NonNull RelativeLayout content,
      @NonNull ImageView imageviewVoucher, @NonNull FrameLayout layoutCode,
      @NonNull FrameLayout layoutCodeWrapper, @NonNull LinearLayout layoutGiftInfo,
      @NonNull LinearLayout layoutVoucher, @NonNull TextView textviewGiftInfo,
      @NonNull TextView textviewVoucher, @NonNull TextView textviewVoucherCode,
      @NonNull TextView textviewVoucherLabel, @NonNull CustomWebView webviewGift) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.content = content;
    this.imageviewVoucher = imageviewVoucher;
    this.layoutCode = layoutCode;
    this.layoutCodeWrapper = layoutCodeWrapper;
    this.layoutGiftInfo = layoutGiftInfo;
    this.layoutVoucher = layoutVoucher;
    this.textviewGiftInfo = textviewGiftInfo;
    this.textviewVoucher = textviewVoucher;
    this.textviewVoucherCode = textviewVoucherCode;
    this.textviewVoucherLabel = textviewVoucherLabel;
    this.webviewGift = webviewGift;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so root is the inflated layout itself. With attachToParent true it
    // is added by addView next, and a null parent there throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gift_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftVoucherBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if card_view is present but layout_code is absent, the lookups for content and
      // imageview_voucher still run, then id is left at layout_code and the exception names it.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageview_voucher;
      ImageView imageviewVoucher = ViewBindings.findChildViewById(rootView, id);
      if (imageviewVoucher == null) {
        break missingId;
      }

      id = R.id.layout_code;
      FrameLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layout_code_wrapper;
      FrameLayout layoutCodeWrapper = ViewBindings.findChildViewById(rootView, id);
      if (layoutCodeWrapper == null) {
        break missingId;
      }

      id = R.id.layout_gift_info;
      LinearLayout layoutGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftInfo == null) {
        break missingId;
      }

      id = R.id.layout_voucher;
      LinearLayout layoutVoucher = ViewBindings.findChildViewById(rootView, id);
      if (layoutVoucher == null) {
        break missingId;
      }

      id = R.id.textview_gift_info;
      TextView textviewGiftInfo = ViewBindings.findChildViewById(rootView, id);
      if (textviewGiftInfo == null) {
        break missingId;
      }

      id = R.id.textview_voucher;
      TextView textviewVoucher = ViewBindings.findChildViewById(rootView, id);
      if (textviewVoucher == null) {
        break missingId;
      }

      id = R.id.textview_voucher_code;
      TextView textviewVoucherCode = ViewBindings.findChildViewById(rootView, id);
      if (textviewVoucherCode == null) {
        break missingId;
      }

      id = R.id.textview_voucher_label;
      TextView textviewVoucherLabel = ViewBindings.findChildViewById(rootView, id);
      if (textviewVoucherLabel == null) {
        break missingId;
      }

      id = R.id.webview_gift;
      // Last lookup. The result is cast on assignment, so a view of another class under this ID
      // throws ClassCastException.
      CustomWebView webviewGift = ViewBindings.findChildViewById(rootView, id);
      if (webviewGift == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view.
      return new FragmentGiftVoucherBinding((RelativeLayout) rootView, cardView, content,
          imageviewVoucher, layoutCode, layoutCodeWrapper, layoutGiftInfo, layoutVoucher,
          textviewGiftInfo, textviewVoucher, textviewVoucherCode, textviewVoucherLabel,
          webviewGift);
    }
    // Reached only through a break. Turns the failed integer ID into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
