/*
 * Binds the item_list_tariff_advantages layout. inflate builds the tree, and bind resolves one
 * LinearLayout and four MMTextView children by ID before constructing the binding. A failed lookup
 * ends bind with a NullPointerException naming the missing ID, so a binding returned by bind has
 * all five children found. The root is taken as a ConstraintLayout, and all fields are final.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ItemListTariffAdvantagesBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llPlanInfo;

  @NonNull
  public final MMTextView txtDiscountPrice;

  @NonNull
  public final MMTextView txtPlanDesc;

  @NonNull
  public final MMTextView txtPlanName;

  @NonNull
  public final MMTextView txtTotalDiscountPrice;

  /**
   * Assigns without checks; callers who use the constructor directly must supply non-null views
   * themselves.
   */
  public ItemListTariffAdvantagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llPlanInfo, @NonNull MMTextView txtDiscountPrice,
      @NonNull MMTextView txtPlanDesc, @NonNull MMTextView txtPlanName,
      @NonNull MMTextView txtTotalDiscountPrice) {
    this.rootView = rootView;
    this.llPlanInfo = llPlanInfo;
    this.txtDiscountPrice = txtDiscountPrice;
    this.txtPlanDesc = txtPlanDesc;
    this.txtPlanName = txtPlanName;
    this.txtTotalDiscountPrice = txtTotalDiscountPrice;
  }

  /**
   * Narrows the return type to ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListTariffAdvantagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so no container-based layout params are created for
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListTariffAdvantagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for layout params; attaching is left to the explicit
    // addView below.
    View root = inflater.inflate(R.layout.item_list_tariff_advantages, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListTariffAdvantagesBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      id = R.id.llPlanInfo;
      LinearLayout llPlanInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPlanInfo == null) {
        break missingId;
      }

      id = R.id.txtDiscountPrice;
      MMTextView txtDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscountPrice == null) {
        break missingId;
      }

      id = R.id.txtPlanDesc;
      MMTextView txtPlanDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanDesc == null) {
        break missingId;
      }

      id = R.id.txtPlanName;
      MMTextView txtPlanName = ViewBindings.findChildViewById(rootView, id);
      if (txtPlanName == null) {
        break missingId;
      }

      id = R.id.txtTotalDiscountPrice;
      MMTextView txtTotalDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDiscountPrice == null) {
        break missingId;
      }

      // The root is cast, not checked: a root that is not a ConstraintLayout throws
      // ClassCastException here, after all five lookups have passed.
      return new ItemListTariffAdvantagesBinding((ConstraintLayout) rootView, llPlanInfo,
          txtDiscountPrice, txtPlanDesc, txtPlanName, txtTotalDiscountPrice);
    }
    // With txtPlanDesc absent, the first two lookups succeed, id equals R.id.txtPlanDesc at the
    // break, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
