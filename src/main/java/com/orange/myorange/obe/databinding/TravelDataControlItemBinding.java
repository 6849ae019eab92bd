/*
 * Wraps the travel_data_control_item layout: a LinearLayout root with a green star image and two
 * text views. The inflate overloads inflate the layout and pass its root to bind, which can also
 * take a root inflated elsewhere. bind resolves imgStarGreen, textCurrency and textStar in that
 * order and returns a binding only when all three exist; the first absent one ends the search and
 * is named in the thrown exception.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class TravelDataControlItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView imgStarGreen;

  @NonNull
  public final MMTextView textCurrency;

  @NonNull
  public final MMTextView textStar;

  public TravelDataControlItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgStarGreen, @NonNull MMTextView textCurrency,
      @NonNull MMTextView textStar) {
    this.rootView = rootView;
    this.imgStarGreen = imgStarGreen;
    this.textCurrency = textCurrency;
    this.textStar = textStar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelDataControlItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, leaving the returned root detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelDataControlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means the root joins parent only on request; a
    // true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.travel_data_control_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelDataControlItemBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still points at the view that
    // failed, for example textCurrency when the image was found but the currency text was not.
    missingId: {
      id = R.id.imgStarGreen;
      ImageView imgStarGreen = ViewBindings.findChildViewById(rootView, id);
      if (imgStarGreen == null) {
        break missingId;
      }

      id = R.id.textCurrency;
      MMTextView textCurrency = ViewBindings.findChildViewById(rootView, id);
      if (textCurrency == null) {
        break missingId;
      }

      id = R.id.textStar;
      MMTextView textStar = ViewBindings.findChildViewById(rootView, id);
      if (textStar == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new TravelDataControlItemBinding((LinearLayout) rootView, imgStarGreen, textCurrency,
          textStar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
