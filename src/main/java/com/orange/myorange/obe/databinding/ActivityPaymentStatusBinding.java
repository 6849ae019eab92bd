/*
 * Binds the activity_payment_status view tree, rooted in a RelativeLayout, to typed fields for a
 * retry button, card, icon, an inner background layout, five MMTextView fields and an included
 * toolbar. inflate builds the tree and passes it to bind, which resolves ten ids in a fixed order.
 * The toolbar include is wrapped in IncludeToolbarWithBackBinding partway through that sequence.
 * The object is built only after every lookup succeeds; otherwise a NullPointerException names the
 * first absent id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMButton;
import com.orange.utils.MMTextView;

public final class ActivityPaymentStatusBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MMButton buttonTryAgain;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView icon;

  /**
   * A RelativeLayout nested inside the tree, distinct from rootView although both have the same
   * type.
   */
  @NonNull
  public final RelativeLayout rlBackground;

  /**
   * An include binding, not a view; the toolbar's children are reached through it.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  @NonNull
  public final MMTextView tvDetails;

  @NonNull
  public final MMTextView tvMoreInfo;

  @NonNull
  public final MMTextView tvNote;

  @NonNull
  public final MMTextView tvStatus;

  @NonNull
  public final MMTextView tvStatusInfo;

  /**
   * Stores the resolved views as given and checks nothing; bind is what ensures each argument was
   * found.
   */
  public ActivityPaymentStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull MMButton buttonTryAgain, @NonNull CardView cardView, @NonNull ImageView icon,
      @NonNull RelativeLayout rlBackground, @NonNull IncludeToolbarWithBackBinding toolbar,
      @NonNull MMTextView tvDetails, @NonNull MMTextView tvMoreInfo, @NonNull MMTextView tvNote,
      @NonNull MMTextView tvStatus, @NonNull MMTextView tvStatusInfo) {
    this.rootView = rootView;
    this.buttonTryAgain = buttonTryAgain;
    this.cardView = cardView;
    this.icon = icon;
    this.rlBackground = rlBackground;
    this.toolbar = toolbar;
    this.tvDetails = tvDetails;
    this.tvMoreInfo = tvMoreInfo;
    this.tvNote = tvNote;
    this.tvStatus = tvStatus;
    this.tvStatusInfo = tvStatusInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPaymentStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPaymentStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards keeps the parent's layout
    // parameters; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_payment_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPaymentStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order sets which id is reported: with card_view and tv_note both absent, the search
    // stops at card_view, and tv_note is never looked up.
    missingId: {
      id = R.id.button_try_again;
      MMButton buttonTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (buttonTryAgain == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.rl_background;
      RelativeLayout rlBackground = ViewBindings.findChildViewById(rootView, id);
      if (rlBackground == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar is bound before the text views are checked, so if tv_details is then absent,
      // this binding is built and dropped when the exception is thrown.
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      id = R.id.tv_details;
      MMTextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_more_info;
      MMTextView tvMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvMoreInfo == null) {
        break missingId;
      }

      id = R.id.tv_note;
      MMTextView tvNote = ViewBindings.findChildViewById(rootView, id);
      if (tvNote == null) {
        break missingId;
      }

      id = R.id.tv_status;
      MMTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_info;
      MMTextView tvStatusInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusInfo == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; a different type raises ClassCastException.
      return new ActivityPaymentStatusBinding((RelativeLayout) rootView, buttonTryAgain, cardView,
          icon, rlBackground, binding_toolbar, tvDetails, tvMoreInfo, tvNote, tvStatus,
          tvStatusInfo);
    }
    // The numeric id becomes its package:type/name resource name for the message; this runs only
    // after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
