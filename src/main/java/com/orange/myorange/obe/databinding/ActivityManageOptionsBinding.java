/*
 * Binds the views of the activity_manage_options layout, whose root is a LinearLayout, to typed
 * final fields. inflate inflates the layout and passes the root to bind. bind looks up every
 * required child, wraps the error include and the toolbar include in their own binding classes,
 * and calls the constructor only when all are found. Any missing view ends in a
 * NullPointerException that names it, so callers never receive a binding with empty fields.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class ActivityManageOptionsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout there and returned by getRoot.
   */
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addOptionLayout;

  @NonNull
  public final MMTextView dataUnavailable;

  /**
   * Nested binding built by LayoutErrorMangeOptionsBinding.bind from the view with id
   * layout_err_mange_options; the views inside that include are reached through it.
   */
  @NonNull
  public final LayoutErrorMangeOptionsBinding layoutErrMangeOptions;

  @NonNull
  public final LinearLayout llBlockContent;

  @NonNull
  public final LinearLayout myoptionsContainer;

  @NonNull
  public final LinearLayout myoptionsLayout;

  @NonNull
  public final MMTextView myoptionsUnavailable;

  @NonNull
  public final LinearLayout offeredOptionsContainer;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RecyclerView tariffAllOptionslist;

  @NonNull
  public final ExpandableListView tariffOptionExlist;

  @NonNull
  public final RecyclerView tariffOptionList;

  @NonNull
  public final MMTextView tariffOptions;

  @NonNull
  public final IncludeToolbarWithBackBinding toolbar;

  @NonNull
  public final TextView txtMessage;

  /**
   * Assigns the arguments unchecked; the fields' non-null guarantees come only from bind.
   */
  public ActivityManageOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addOptionLayout, @NonNull MMTextView dataUnavailable,
      @NonNull LayoutErrorMangeOptionsBinding layoutErrMangeOptions,
      @NonNull LinearLayout llBlockContent, @NonNull LinearLayout myoptionsContainer,
      @NonNull LinearLayout myoptionsLayout, @NonNull MMTextView myoptionsUnavailable,
      @NonNull LinearLayout offeredOptionsContainer, @NonNull NestedScrollView scroll,
      @NonNull RecyclerView tariffAllOptionslist, @NonNull ExpandableListView tariffOptionExlist,
      @NonNull RecyclerView tariffOptionList, @NonNull MMTextView tariffOptions,
      @NonNull IncludeToolbarWithBackBinding toolbar, @NonNull TextView txtMessage) {
    this.rootView = rootView;
    this.addOptionLayout = addOptionLayout;
    this.dataUnavailable = dataUnavailable;
    this.layoutErrMangeOptions = layoutErrMangeOptions;
    this.llBlockContent = llBlockContent;
    this.myoptionsContainer = myoptionsContainer;
    this.myoptionsLayout = myoptionsLayout;
    this.myoptionsUnavailable = myoptionsUnavailable;
    this.offeredOptionsContainer = offeredOptionsContainer;
    this.scroll = scroll;
    this.tariffAllOptionslist = tariffAllOptionslist;
    this.tariffOptionExlist = tariffOptionExlist;
    this.tariffOptionList = tariffOptionList;
    this.tariffOptions = tariffOptions;
    this.toolbar = toolbar;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always off here, because with true LayoutInflater returns the parent rather
    // than the new root, and that root is what bind needs. Parent is passed only so the root's
    // layout params come from it.
    View root = inflater.inflate(R.layout.activity_manage_options, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent. Attaching precedes bind, so the root
      // stays in parent if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageOptionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // Any null lookup breaks to the throw with id left on the failing view. For example, if
    // addOptionLayout and data_unavailable are found but layout_err_mange_options is not, the
    // message names layout_err_mange_options, and the views after it are never checked.
    missingId: {
      id = R.id.addOptionLayout;
      LinearLayout addOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addOptionLayout == null) {
        break missingId;
      }

      id = R.id.data_unavailable;
      // The lookup result is cast to MMTextView at this assignment, so a view with this id but of
      // another class fails with ClassCastException rather than at the null check.
      MMTextView dataUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (dataUnavailable == null) {
        break missingId;
      }

      id = R.id.layout_err_mange_options;
      View layoutErrMangeOptions = ViewBindings.findChildViewById(rootView, id);
      if (layoutErrMangeOptions == null) {
        break missingId;
      }
      // Runs only after the null check; failures inside the nested bind propagate out uncaught.
      LayoutErrorMangeOptionsBinding binding_layoutErrMangeOptions = LayoutErrorMangeOptionsBinding.bind(layoutErrMangeOptions);

      id = R.id.llBlockContent;
      LinearLayout llBlockContent = ViewBindings.findChildViewById(rootView, id);
      if (llBlockContent == null) {
        break missingId;
      }

      id = R.id.myoptionsContainer;
      LinearLayout myoptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (myoptionsContainer == null) {
        break missingId;
      }

      id = R.id.myoptions_layout;
      LinearLayout myoptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (myoptionsLayout == null) {
        break missingId;
      }

      id = R.id.myoptions_unavailable;
      MMTextView myoptionsUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (myoptionsUnavailable == null) {
        break missingId;
      }

      id = R.id.offeredOptionsContainer;
      LinearLayout offeredOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (offeredOptionsContainer == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tariff_all_optionslist;
      RecyclerView tariffAllOptionslist = ViewBindings.findChildViewById(rootView, id);
      if (tariffAllOptionslist == null) {
        break missingId;
      }

      id = R.id.tariff_option_exlist;
      ExpandableListView tariffOptionExlist = ViewBindings.findChildViewById(rootView, id);
      if (tariffOptionExlist == null) {
        break missingId;
      }

      id = R.id.tariff_option_list;
      RecyclerView tariffOptionList = ViewBindings.findChildViewById(rootView, id);
      if (tariffOptionList == null) {
        break missingId;
      }

      id = R.id.tariff_options;
      MMTextView tariffOptions = ViewBindings.findChildViewById(rootView, id);
      if (tariffOptions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped the same way, only after its root view was found.
      IncludeToolbarWithBackBinding binding_toolbar = IncludeToolbarWithBackBinding.bind(toolbar);

      id = R.id.txt_message;
      TextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      // The LinearLayout cast of rootView happens only after all fifteen lookups succeed.
      return new ActivityManageOptionsBinding((LinearLayout) rootView, addOptionLayout,
          dataUnavailable, binding_layoutErrMangeOptions, llBlockContent, myoptionsContainer,
          myoptionsLayout, myoptionsUnavailable, offeredOptionsContainer, scroll, tariffAllOptionslist,
          tariffOptionExlist, tariffOptionList, tariffOptions, binding_toolbar, txtMessage);
    }
    // Turns the failing id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
