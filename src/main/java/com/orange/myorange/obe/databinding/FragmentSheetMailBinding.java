/*
 * Holds the views of the fragment_sheet_mail layout: a NestedScrollView root with a Material
 * TextInputLayout, its TextInputEditText, and a further TextView. Inflation leads to bind, which
 * fetches the three children by id under the root and constructs the binding, or throws naming the
 * first missing id. The edit text and its layout are looked up separately, so the binding does not
 * depend on how they are nested in the XML.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.orange.myorange.obe.R;

public final class FragmentSheetMailBinding implements ViewBinding {
  /**
   * bind casts the inflated root to NestedScrollView; a different top element in the layout fails
   * with ClassCastException.
   */
  public final NestedScrollView rootView;

  @NonNull
  public final TextInputEditText edittextMail;

  @NonNull
  public final TextView moreinfoEbill;

  @NonNull
  public final TextInputLayout textinputlayoutMail;

  /**
   * Accepts the views unchecked; bind is the path that proves each one exists before calling it.
   */
  public FragmentSheetMailBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputEditText edittextMail, @NonNull TextView moreinfoEbill,
      @NonNull TextInputLayout textinputlayoutMail) {
    this.rootView = rootView;
    this.edittextMail = edittextMail;
    this.moreinfoEbill = moreinfoEbill;
    this.textinputlayoutMail = textinputlayoutMail;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSheetMailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller gets a detached root to attach itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSheetMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; passing parent lets it supply the root's layout params, and
    // attaching, if wanted, happens below.
    View root = inflater.inflate(R.layout.fragment_sheet_mail, parent, false);
    // attachToParent true with a null parent throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSheetMailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.edittext_mail;
      TextInputEditText edittextMail = ViewBindings.findChildViewById(rootView, id);
      if (edittextMail == null) {
        break missingId;
      }

      id = R.id.moreinfo_ebill;
      TextView moreinfoEbill = ViewBindings.findChildViewById(rootView, id);
      if (moreinfoEbill == null) {
        break missingId;
      }

      // Found by its own id instead of through edittextMail's parents, so both fields refer to
      // whatever views carry these ids, wherever they sit.
      id = R.id.textinputlayout_mail;
      TextInputLayout textinputlayoutMail = ViewBindings.findChildViewById(rootView, id);
      if (textinputlayoutMail == null) {
        break missingId;
      }

      return new FragmentSheetMailBinding((NestedScrollView) rootView, edittextMail, moreinfoEbill,
          textinputlayoutMail);
    }
    // id holds the failed lookup; e.g. if moreinfo_ebill is missing, the message ends with
    // package:id/moreinfo_ebill.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
