/*
 * Wraps the listitem_promo layout, whose LinearLayout root holds three nested LinearLayouts and
 * three MMTextView fields, all exposed as typed final fields. Both inflate overloads funnel into
 * bind, which resolves the six children in a fixed order before building the binding. The result
 * is that callers never see a binding with a null field: either every child was found, or bind
 * throws a NullPointerException naming the first missing id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ListitemPromoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout planHeaderLayoutTariffChange;

  @NonNull
  public final LinearLayout planLayoutTariffChange;

  @NonNull
  public final LinearLayout textviewLayoutTariffChange;

  @NonNull
  public final MMTextView tvNewInfo;

  @NonNull
  public final MMTextView tvPromoInfo;

  @NonNull
  public final MMTextView tvPromoTitle;

  public ListitemPromoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout planHeaderLayoutTariffChange,
      @NonNull LinearLayout planLayoutTariffChange,
      @NonNull LinearLayout textviewLayoutTariffChange, @NonNull MMTextView tvNewInfo,
      @NonNull MMTextView tvPromoInfo, @NonNull MMTextView tvPromoTitle) {
    this.rootView = rootView;
    this.planHeaderLayoutTariffChange = planHeaderLayoutTariffChange;
    this.planLayoutTariffChange = planLayoutTariffChange;
    this.textviewLayoutTariffChange = textviewLayoutTariffChange;
    this.tvNewInfo = tvNewInfo;
    this.tvPromoInfo = tvPromoInfo;
    this.tvPromoTitle = tvPromoTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListitemPromoBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent is safe here only because attach is false, so inflate never calls addView on
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListitemPromoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false so that the inflated root, not the parent, reaches bind;
    // attaching is handled separately just below.
    View root = inflater.inflate(R.layout.listitem_promo, parent, false);
    if (attachToParent) {
      // This throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListitemPromoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The order of the checks decides which id is reported. If tvNewInfo and tvPromoTitle are
      // both absent, the message names tvNewInfo, because its check comes first.
      id = R.id.planHeaderLayoutTariffChange;
      LinearLayout planHeaderLayoutTariffChange = ViewBindings.findChildViewById(rootView, id);
      if (planHeaderLayoutTariffChange == null) {
        break missingId;
      }

      id = R.id.planLayoutTariffChange;
      LinearLayout planLayoutTariffChange = ViewBindings.findChildViewById(rootView, id);
      if (planLayoutTariffChange == null) {
        break missingId;
      }

      id = R.id.textviewLayoutTariffChange;
      LinearLayout textviewLayoutTariffChange = ViewBindings.findChildViewById(rootView, id);
      if (textviewLayoutTariffChange == null) {
        break missingId;
      }

      id = R.id.tvNewInfo;
      // The declared type at each lookup is what fixes the field type. A view found under this id
      // but of a different class would throw ClassCastException at this assignment rather than
      // returning null.
      MMTextView tvNewInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNewInfo == null) {
        break missingId;
      }

      id = R.id.tvPromoInfo;
      MMTextView tvPromoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoInfo == null) {
        break missingId;
      }

      id = R.id.tvPromoTitle;
      MMTextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a LinearLayout or the cast
      // fails.
      return new ListitemPromoBinding((LinearLayout) rootView, planHeaderLayoutTariffChange,
          planLayoutTariffChange, textviewLayoutTariffChange, tvNewInfo, tvPromoInfo, tvPromoTitle);
    }
    // id still carries the value from the lookup that failed, which makes the message accurate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
