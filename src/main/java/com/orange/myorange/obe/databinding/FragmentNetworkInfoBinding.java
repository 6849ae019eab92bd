/*
 * Builds a typed holder for the views of the fragment_network_info layout. inflate creates the
 * view tree from that layout and hands its root to bind, which looks up five required children by
 * id. Four of them are roots of included layouts (check-yourself, improve-experience, need-help
 * and the toolbar), so bind passes each found view to that layout's own bind and stores the nested
 * binding it returns. txtHeader is stored as the plain view. All fields are final and set once, by
 * the constructor.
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

/**
 * getRoot returns the same LinearLayout that bind received; the nested bindings and txtHeader all
 * point at views under it.
 */
public final class FragmentNetworkInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LayoutCheckForYourselfBinding llCheckYourself;

  @NonNull
  public final LayoutImproveYourExperienceBinding llImproveExperience;

  @NonNull
  public final LayoutNeedHelpBinding llNeedHelp;

  @NonNull
  public final IncludeToolbarWithCloseContactBinding toolbar;

  @NonNull
  public final MMTextView txtHeader;

  public FragmentNetworkInfoBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCheckForYourselfBinding llCheckYourself,
      @NonNull LayoutImproveYourExperienceBinding llImproveExperience,
      @NonNull LayoutNeedHelpBinding llNeedHelp,
      @NonNull IncludeToolbarWithCloseContactBinding toolbar, @NonNull MMTextView txtHeader) {
    this.rootView = rootView;
    this.llCheckYourself = llCheckYourself;
    this.llImproveExperience = llImproveExperience;
    this.llNeedHelp = llNeedHelp;
    this.toolbar = toolbar;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetworkInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a parent and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetworkInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from parent
    // without attaching; attaching by hand below means bind always receives the layout's own root
    // rather than parent.
    View root = inflater.inflate(R.layout.fragment_network_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNetworkInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step sets id before searching, so a break leaves id naming the view that was missing;
    // e.g. if ll_check_yourself and ll_improve_experience are found but ll_need_help is not, the
    // exception names ll_need_help and the toolbar and txt_header are never searched.
    missingId: {
      id = R.id.ll_check_yourself;
      View llCheckYourself = ViewBindings.findChildViewById(rootView, id);
      if (llCheckYourself == null) {
        break missingId;
      }
      // The found view is the root of an included layout, so it is wrapped by that layout's
      // binding rather than stored directly.
      LayoutCheckForYourselfBinding binding_llCheckYourself = LayoutCheckForYourselfBinding.bind(llCheckYourself);

      id = R.id.ll_improve_experience;
      View llImproveExperience = ViewBindings.findChildViewById(rootView, id);
      if (llImproveExperience == null) {
        break missingId;
      }
      LayoutImproveYourExperienceBinding binding_llImproveExperience = LayoutImproveYourExperienceBinding.bind(llImproveExperience);

      id = R.id.ll_need_help;
      View llNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (llNeedHelp == null) {
        break missingId;
      }
      LayoutNeedHelpBinding binding_llNeedHelp = LayoutNeedHelpBinding.bind(llNeedHelp);

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      IncludeToolbarWithCloseContactBinding binding_toolbar = IncludeToolbarWithCloseContactBinding.bind(toolbar);

      id = R.id.txt_header;
      MMTextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type makes this
      // throw ClassCastException.
      return new FragmentNetworkInfoBinding((LinearLayout) rootView, binding_llCheckYourself,
          binding_llImproveExperience, binding_llNeedHelp, binding_toolbar, txtHeader);
    }
    // Reached only through a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
