/*
 * Gives typed access to the views of the otb_dialog_toggle layout: a LinearLayout root holding two
 * buttons and two text views. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order, and either builds the binding or throws NullPointerException
 * naming the first id it could not find. A built instance only holds references to views of the
 * inflated tree, and its fields are final.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class OtbDialogToggleBinding implements ViewBinding {
  /**
   * Same object that getRoot returns; bind casts the passed view to LinearLayout only after all
   * four children are found.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button otbDialogToggleBtCancel;

  @NonNull
  public final Button otbDialogToggleBtDeactivate;

  @NonNull
  public final TextView otbDialogToggleTvPermissionMessage;

  @NonNull
  public final TextView otbDialogToggleTvPermissionTitle;

  /**
   * Stores the references exactly as given, with no null checks; bind is the path that ensures
   * each one was actually found.
   */
  public OtbDialogToggleBinding(@NonNull LinearLayout rootView, @NonNull Button otbDialogToggleBtCancel,
      @NonNull Button otbDialogToggleBtDeactivate,
      @NonNull TextView otbDialogToggleTvPermissionMessage,
      @NonNull TextView otbDialogToggleTvPermissionTitle) {
    this.rootView = rootView;
    this.otbDialogToggleBtCancel = otbDialogToggleBtCancel;
    this.otbDialogToggleBtDeactivate = otbDialogToggleBtDeactivate;
    this.otbDialogToggleTvPermissionMessage = otbDialogToggleTvPermissionMessage;
    this.otbDialogToggleTvPermissionTitle = otbDialogToggleTvPermissionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtbDialogToggleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params from the XML have nothing to resolve
    // against, and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtbDialogToggleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflater returns the layout's own root rather than
    // parent, while parent still lets its layout params be built; attaching is done by hand below.
    View root = inflater.inflate(R.layout.otb_dialog_toggle, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null when attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtbDialogToggleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is reassigned before each lookup, so when a lookup breaks out, id holds exactly the id of
    // the view that was not found; lookups after the failing one never run.
    missingId: {
      id = R.id.otb_dialog_toggle_bt_cancel;
      Button otbDialogToggleBtCancel = ViewBindings.findChildViewById(rootView, id);
      if (otbDialogToggleBtCancel == null) {
        break missingId;
      }

      id = R.id.otb_dialog_toggle_bt_deactivate;
      Button otbDialogToggleBtDeactivate = ViewBindings.findChildViewById(rootView, id);
      if (otbDialogToggleBtDeactivate == null) {
        break missingId;
      }

      id = R.id.otb_dialog_toggle_tv_permission_message;
      TextView otbDialogToggleTvPermissionMessage = ViewBindings.findChildViewById(rootView, id);
      if (otbDialogToggleTvPermissionMessage == null) {
        break missingId;
      }

      id = R.id.otb_dialog_toggle_tv_permission_title;
      TextView otbDialogToggleTvPermissionTitle = ViewBindings.findChildViewById(rootView, id);
      if (otbDialogToggleTvPermissionTitle == null) {
        break missingId;
      }

      return new OtbDialogToggleBinding((LinearLayout) rootView, otbDialogToggleBtCancel,
          otbDialogToggleBtDeactivate, otbDialogToggleTvPermissionMessage,
          otbDialogToggleTvPermissionTitle);
    }
    // getResourceName turns the int id into a readable name; if only the deactivate button is
    // absent, the message ends with id/otb_dialog_toggle_bt_deactivate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
