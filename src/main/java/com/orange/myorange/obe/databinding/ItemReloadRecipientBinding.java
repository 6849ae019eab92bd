/*
 * Binds the item_reload_recipient layout: a root LinearLayout containing a RelativeLayout, an
 * ImageButton, an ImageView, a ListView, an MMEditText, a RecyclerView and three MMTextView
 * labels. Creation runs through inflate into bind, or straight to bind for an existing root. bind
 * checks the nine children one by one and stops at the first absent one with a
 * NullPointerException naming its resource. The result exposes each child as a non-null final
 * field and returns the root from getRoot.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMEditText;
import com.orange.utils.MMTextView;

public final class ItemReloadRecipientBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnSelectFromContact;

  @NonNull
  public final ImageButton imBtnClear;

  @NonNull
  public final ImageView imageviewArrow;

  @NonNull
  public final ListView lvSavedContacts;

  @NonNull
  public final MMEditText number;

  @NonNull
  public final RecyclerView rvContactData;

  @NonNull
  public final MMTextView textLabelAddnumber;

  @NonNull
  public final MMTextView textLabelChosenumber;

  @NonNull
  public final MMTextView textLabelPhonenumber;

  /**
   * Three MMTextView parameters sit side by side, so swapping two of them in a call still
   * compiles. bind's argument list must keep this exact order.
   */
  public ItemReloadRecipientBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnSelectFromContact, @NonNull ImageButton imBtnClear,
      @NonNull ImageView imageviewArrow, @NonNull ListView lvSavedContacts,
      @NonNull MMEditText number, @NonNull RecyclerView rvContactData,
      @NonNull MMTextView textLabelAddnumber, @NonNull MMTextView textLabelChosenumber,
      @NonNull MMTextView textLabelPhonenumber) {
    this.rootView = rootView;
    this.btnSelectFromContact = btnSelectFromContact;
    this.imBtnClear = imBtnClear;
    this.imageviewArrow = imageviewArrow;
    this.lvSavedContacts = lvSavedContacts;
    this.number = number;
    this.rvContactData = rvContactData;
    this.textLabelAddnumber = textLabelAddnumber;
    this.textLabelChosenumber = textLabelChosenumber;
    this.textLabelPhonenumber = textLabelPhonenumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReloadRecipientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReloadRecipientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes layout params here. Attaching happens in addView below,
    // which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_reload_recipient, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReloadRecipientBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID in id first, so the value left after a break identifies the
    // missing view. If lvSavedContacts is absent, the first three lookups succeed, id stays at
    // R.id.lvSavedContacts, and the message names that resource.
    int id;
    missingId: {
      id = R.id.btnSelectFromContact;
      RelativeLayout btnSelectFromContact = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectFromContact == null) {
        break missingId;
      }

      id = R.id.imBtnClear;
      ImageButton imBtnClear = ViewBindings.findChildViewById(rootView, id);
      if (imBtnClear == null) {
        break missingId;
      }

      id = R.id.imageview_arrow;
      ImageView imageviewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageviewArrow == null) {
        break missingId;
      }

      id = R.id.lvSavedContacts;
      ListView lvSavedContacts = ViewBindings.findChildViewById(rootView, id);
      if (lvSavedContacts == null) {
        break missingId;
      }

      id = R.id.number;
      MMEditText number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.rvContactData;
      RecyclerView rvContactData = ViewBindings.findChildViewById(rootView, id);
      if (rvContactData == null) {
        break missingId;
      }

      id = R.id.text_label_addnumber;
      MMTextView textLabelAddnumber = ViewBindings.findChildViewById(rootView, id);
      if (textLabelAddnumber == null) {
        break missingId;
      }

      // text_label_chosenumber is also used by the choose-amount layout. The lookup only searches
      // under this rootView, so it returns this layout's label, not the other one's.
      id = R.id.text_label_chosenumber;
      MMTextView textLabelChosenumber = ViewBindings.findChildViewById(rootView, id);
      if (textLabelChosenumber == null) {
        break missingId;
      }

      id = R.id.text_label_phonenumber;
      MMTextView textLabelPhonenumber = ViewBindings.findChildViewById(rootView, id);
      if (textLabelPhonenumber == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout whose root has another type throws
      // ClassCastException here instead of returning a binding.
      return new ItemReloadRecipientBinding((LinearLayout) rootView, btnSelectFromContact, imBtnClear,
          imageviewArrow, lvSavedContacts, number, rvContactData, textLabelAddnumber,
          textLabelChosenumber, textLabelPhonenumber);
    }
    // Converts the numeric ID left in id into its package:type/entry resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
