/*
 * Binds the prepaid plan change layout, which has a send button, a list of plans and an included
 * toolbar, to typed fields. inflate builds the tree from the layout resource and passes its root
 * to bind. bind finds the button, then the list, then the toolbar by ID, and wraps the toolbar in
 * its own binding class. The first lookup that fails ends bind with a NullPointerException naming
 * that ID.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;

public final class ActivityChangePrepaidPlanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button buttonSend;

  @NonNull
  public final RecyclerView rvPrepaidPlans;

  @NonNull
  public final IncludeToolbarWithBackBinding toolbarPrepaid;

  public ActivityChangePrepaidPlanBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSend, @NonNull RecyclerView rvPrepaidPlans,
      @NonNull IncludeToolbarWithBackBinding toolbarPrepaid) {
    this.rootView = rootView;
    this.buttonSend = buttonSend;
    this.rvPrepaidPlans = rvPrepaidPlans;
    this.toolbarPrepaid = toolbarPrepaid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePrepaidPlanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePrepaidPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout parameters
    // from parent; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.activity_change_prepaid_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePrepaidPlanBinding bind(@NonNull View rootView) {
    // id holds the view looked up last; it is reported if that view is missing.
    int id;
    // Lookups run in field order: if button_send is found but rvPrepaidPlans is not, id is
    // R.id.rvPrepaidPlans when the block is left, and the toolbar is never searched for.
    missingId: {
      id = R.id.button_send;
      Button buttonSend = ViewBindings.findChildViewById(rootView, id);
      if (buttonSend == null) {
        break missingId;
      }

      id = R.id.rvPrepaidPlans;
      RecyclerView rvPrepaidPlans = ViewBindings.findChildViewById(rootView, id);
      if (rvPrepaidPlans == null) {
        break missingId;
      }

      id = R.id.toolbar_prepaid;
      View toolbarPrepaid = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPrepaid == null) {
        break missingId;
      }
      // The toolbar is wrapped last, after both other children have been found.
      IncludeToolbarWithBackBinding binding_toolbarPrepaid = IncludeToolbarWithBackBinding.bind(toolbarPrepaid);

      // The cast requires the given root to be a RelativeLayout; any other type fails here with a
      // ClassCastException.
      return new ActivityChangePrepaidPlanBinding((RelativeLayout) rootView, buttonSend,
          rvPrepaidPlans, binding_toolbarPrepaid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
