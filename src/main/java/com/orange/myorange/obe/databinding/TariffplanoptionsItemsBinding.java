/*
 * Wraps the tariffplanoptions_items layout, a bullet image beside a text view under a
 * RelativeLayout root. The inflate overloads inflate the layout and hand the root to bind, which
 * also accepts a root inflated by other code. bind resolves both children by id and returns a
 * binding only when both exist, otherwise throwing with the missing view's resource name.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class TariffplanoptionsItemsBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView bulletImg;

  @NonNull
  public final MMTextView detailItem;

  public TariffplanoptionsItemsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView bulletImg, @NonNull MMTextView detailItem) {
    this.rootView = rootView;
    this.bulletImg = bulletImg;
    this.detailItem = detailItem;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TariffplanoptionsItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is built without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TariffplanoptionsItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps attachment under the caller's flag while still letting parent size the
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.tariffplanoptions_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffplanoptionsItemsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, bulletImg then detailItem, and the break carries the current
    // id out so the error names the first one absent.
    missingId: {
      id = R.id.bulletImg;
      ImageView bulletImg = ViewBindings.findChildViewById(rootView, id);
      if (bulletImg == null) {
        break missingId;
      }

      id = R.id.detailItem;
      MMTextView detailItem = ViewBindings.findChildViewById(rootView, id);
      if (detailItem == null) {
        break missingId;
      }

      return new TariffplanoptionsItemsBinding((RelativeLayout) rootView, bulletImg, detailItem);
    }
    // getResourceName yields the full package:type/entry name for the id, which is appended to the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
