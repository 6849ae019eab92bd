/*
 * Binds the dialog_data_warning layout, whose LinearLayout root holds one required CheckBox. The
 * inflate overloads inflate the layout unattached, optionally add it to parent, and pass the root
 * to bind. bind resolves the CheckBox by id and throws a NullPointerException naming
 * do_not_show_preference if it is absent.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class DialogDataWarningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox doNotShowPreference;

  public DialogDataWarningBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox doNotShowPreference) {
    this.rootView = rootView;
    this.doNotShowPreference = doNotShowPreference;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDataWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDataWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. With attachToParent true,
    // parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.dialog_data_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDataWarningBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds its resource id.
    int id;
    missingId: {
      id = R.id.do_not_show_preference;
      CheckBox doNotShowPreference = ViewBindings.findChildViewById(rootView, id);
      if (doNotShowPreference == null) {
        break missingId;
      }

      // Casting requires a LinearLayout root; any other root type throws ClassCastException.
      return new DialogDataWarningBinding((LinearLayout) rootView, doNotShowPreference);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
