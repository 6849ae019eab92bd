/*
 * Binds the bottomsheet_order_by_phone layout, whose NestedScrollView root holds two MMButton
 * children. inflate builds the layout and passes the root to bind. bind looks up
 * btn_order_by_phone and then btn_order_online, builds the object only when both exist, and
 * otherwise throws with the missing one's name.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMButton;

public final class BottomsheetOrderByPhoneBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final MMButton btnOrderByPhone;

  @NonNull
  public final MMButton btnOrderOnline;

  public BottomsheetOrderByPhoneBinding(@NonNull NestedScrollView rootView,
      @NonNull MMButton btnOrderByPhone, @NonNull MMButton btnOrderOnline) {
    this.rootView = rootView;
    this.btnOrderByPhone = btnOrderByPhone;
    this.btnOrderOnline = btnOrderOnline;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetOrderByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller adds the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetOrderByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottomsheet_order_by_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetOrderByPhoneBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept so a missing one can be reported by name.
    int id;
    // id is set before each search. If only btn_order_online is missing, id still holds its value
    // at the break, and getResourceName below reports that name.
    missingId: {
      id = R.id.btn_order_by_phone;
      MMButton btnOrderByPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderByPhone == null) {
        break missingId;
      }

      id = R.id.btn_order_online;
      MMButton btnOrderOnline = ViewBindings.findChildViewById(rootView, id);
      if (btnOrderOnline == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException unless the layout's root is a
      // NestedScrollView.
      return new BottomsheetOrderByPhoneBinding((NestedScrollView) rootView, btnOrderByPhone,
          btnOrderOnline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
