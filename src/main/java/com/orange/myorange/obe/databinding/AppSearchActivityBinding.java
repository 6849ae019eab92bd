/*
 * Holds direct references to the views of the app_search_activity layout so callers can reach them
 * without repeated id lookups. Instances come from inflate, which builds the layout and hands its
 * root to bind, or from bind on a root that already exists. bind finds each required child by id,
 * stops at the first one it cannot find and reports that view's resource name. It builds the
 * object only after every lookup succeeds. The toolbar is wrapped in its own nested binding, so
 * its children are reached through that object.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class AppSearchActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to RelativeLayout, so a root of another class
   * fails with ClassCastException.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView bankapp;

  @NonNull
  public final TextView bankappBel;

  @NonNull
  public final ImageView dlIcon;

  @NonNull
  public final ImageView download;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageViewOther;

  @NonNull
  public final TextView infoExtended;

  @NonNull
  public final TextView infoHighlighted;

  @NonNull
  public final LinearLayout paywithbank;

  @NonNull
  public final ImageView rowDownload;

  @NonNull
  public final TextView searchBankingAppDesc;

  @NonNull
  public final TextView searchBankingAppTxt;

  @NonNull
  public final LinearLayout searchBankingapp;

  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  /**
   * Only stores the references, with no lookup or check; bind is the path that makes sure each
   * view was found.
   */
  public AppSearchActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView bankapp,
      @NonNull TextView bankappBel, @NonNull ImageView dlIcon, @NonNull ImageView download,
      @NonNull ImageView imageView, @NonNull ImageView imageViewOther,
      @NonNull TextView infoExtended, @NonNull TextView infoHighlighted,
      @NonNull LinearLayout paywithbank, @NonNull ImageView rowDownload,
      @NonNull TextView searchBankingAppDesc, @NonNull TextView searchBankingAppTxt,
      @NonNull LinearLayout searchBankingapp, @NonNull IncludeToolbarWithBackBinding toolbar) {
    this.rootView = rootView;
    this.bankapp = bankapp;
    this.bankappBel = bankappBel;
    this.dlIcon = dlIcon;
    this.download = download;
    this.imageView = imageView;
    this.imageViewOther = imageViewOther;
    this.infoExtended = infoExtended;
    this.infoHighlighted = infoHighlighted;
    this.paywithbank = paywithbank;
    this.rowDownload = rowDownload;
    this.searchBankingAppDesc = searchBankingAppDesc;
    this.searchBankingAppTxt = searchBankingAppTxt;
    this.searchBankingapp = searchBankingapp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the caller adds the
   * returned root itself.
   */
  @NonNull
  public static AppSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so bind receives the layout's own root rather than
   * the parent. Attaching is done afterwards with addView, which needs a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static AppSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppSearchActivityBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // Each step sets id before searching, and a null result breaks out of the labeled block,
    // skipping the constructor. For example, if bankapp is found but bankapp_bel is not, id still
    // holds R.id.bankapp_bel and that name goes into the message. Because the order is fixed, only
    // the first missing view is reported.
    missingId: {
      id = R.id.bankapp;
      TextView bankapp = ViewBindings.findChildViewById(rootView, id);
      if (bankapp == null) {
        break missingId;
      }

      id = R.id.bankapp_bel;
      TextView bankappBel = ViewBindings.findChildViewById(rootView, id);
      if (bankappBel == null) {
        break missingId;
      }

      id = R.id.dl_icon;
      ImageView dlIcon = ViewBindings.findChildViewById(rootView, id);
      if (dlIcon == null) {
        break missingId;
      }

      id = R.id.download;
      ImageView download = ViewBindings.findChildViewById(rootView, id);
      if (download == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView_other;
      ImageView imageViewOther = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOther == null) {
        break missingId;
      }

      id = R.id.info_extended;
      TextView infoExtended = ViewBindings.findChildViewById(rootView, id);
      if (infoExtended == null) {
        break missingId;
      }

      id = R.id.info_highlighted;
      TextView infoHighlighted = ViewBindings.findChildViewById(rootView, id);
      if (infoHighlighted == null) {
        break missingId;
      }

      id = R.id.paywithbank;
      LinearLayout paywithbank = ViewBindings.findChildViewById(rootView, id);
      if (paywithbank == null) {
        break missingId;
      }

      id = R.id.row_download;
      ImageView rowDownload = ViewBindings.findChildViewById(rootView, id);
      if (rowDownload == null) {
        break missingId;
      }

      id = R.id.search_banking_app_desc;
      TextView searchBankingAppDesc = ViewBindings.findChildViewById(rootView, id);
      if (searchBankingAppDesc == null) {
        break missingId;
      }

      id = R.id.search_banking_app_txt;
      TextView searchBankingAppTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchBankingAppTxt == null) {
        break missingId;
      }

      id = R.id.search_bankingapp;
      LinearLayout searchBankingapp = ViewBindings.findChildViewById(rootView, id);
      if (searchBankingapp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view and the thirteen views before it were found, and turns
      // the toolbar view into its nested binding.
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      return new AppSearchActivityBinding((RelativeLayout) rootView, bankapp, bankappBel, dlIcon,
          download, imageView, imageViewOther, infoExtended, infoHighlighted, paywithbank,
          rowDownload, searchBankingAppDesc, searchBankingAppTxt, searchBankingapp,
          binding_toolbar);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, and no partial binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
