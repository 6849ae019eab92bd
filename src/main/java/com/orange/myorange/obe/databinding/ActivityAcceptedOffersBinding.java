/*
 * View binding for activity_accepted_offers. inflate inflates the layout, optionally attaches it,
 * then hands it to bind. bind resolves the no-connection include, the accepted-offers RecyclerView
 * and the toolbar include, in that order. The two includes become their own bindings, while the
 * RecyclerView is kept as found. The first missing view stops binding with a NullPointerException
 * naming its resource id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

/**
 * Binds the activity_accepted_offers layout: toolbar include, offers list and the no-connection
 * include.
 */
public final class ActivityAcceptedOffersBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final IncludeErrorLayoutBinding layoutNoconnectionError;

  @NonNull
  public final RecyclerView recyclerviewAcceptedOffers;

  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  public ActivityAcceptedOffersBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeErrorLayoutBinding layoutNoconnectionError,
      @NonNull RecyclerView recyclerviewAcceptedOffers,
      @NonNull IncludeToolbarWithBackBinding toolbar) {
    this.rootView = rootView;
    this.layoutNoconnectionError = layoutNoconnectionError;
    this.recyclerviewAcceptedOffers = recyclerviewAcceptedOffers;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAcceptedOffersBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent; the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAcceptedOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the returned root is the layout itself. It is added to
    // parent below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_accepted_offers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAcceptedOffersBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it names the missing view. For
    // example, it holds R.id.toolbar when only the toolbar include is absent.
    missingId: {
      id = R.id.layout_noconnection_error;
      View layoutNoconnectionError = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoconnectionError == null) {
        break missingId;
      }
      // Bound straight after its lookup, before the RecyclerView is searched.
      IncludeErrorLayoutBinding binding_layoutNoconnectionError =
          IncludeErrorLayoutBinding.bind(layoutNoconnectionError);

      id = R.id.recyclerview_accepted_offers;
      RecyclerView recyclerviewAcceptedOffers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewAcceptedOffers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      // The cast requires the layout root to be a LinearLayout.
      return new ActivityAcceptedOffersBinding((LinearLayout) rootView,
          binding_layoutNoconnectionError, recyclerviewAcceptedOffers, binding_toolbar);
    }
    // getResourceName gives "package:type/entry", so the message ends with, for example,
    // "id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
