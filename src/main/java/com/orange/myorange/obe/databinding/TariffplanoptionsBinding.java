/*
 * Collects the views of the R.layout.tariffplanoptions screen into one object: option lists and
 * containers, the tariff title, price and image, a scroll view, an included toolbar, and three
 * parallel sets of header, layout, indicator and text-container views. The sets differ only by an
 * ESim or ESimAnotherDevice suffix on their ids. inflate creates the hierarchy and passes it to
 * bind, which resolves each of the 29 children in a fixed order and wraps the toolbar view in its
 * own IncludeToolbarTitleBinding. The first child not found aborts the whole bind with a
 * NullPointerException naming its resource, so a returned binding has every field set.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

public final class TariffplanoptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout addOptionLayout;

  @NonNull
  public final MMTextView dataUnavailable;

  @NonNull
  public final MMTextView esimAnotherDevice;

  @NonNull
  public final MMTextView esimSameDevice;

  @NonNull
  public final ImageView ivTariffImage;

  @NonNull
  public final LinearLayout myoptionsContainer;

  @NonNull
  public final LinearLayout myoptionsLayout;

  @NonNull
  public final MMTextView myoptionsUnavailable;

  @NonNull
  public final LinearLayout offeredOptionsContainer;

  /**
   * planHeaderLayout, planLayout, tariffIndicator and textviewLayout each have ESim and
   * ESimAnotherDevice counterparts below. All twelve are looked up and stored independently, so a
   * layout missing any single variant fails the whole bind.
   */
  @NonNull
  public final LinearLayout planHeaderLayout;

  @NonNull
  public final LinearLayout planHeaderLayoutESim;

  @NonNull
  public final LinearLayout planHeaderLayoutESimAnotherDevice;

  @NonNull
  public final LinearLayout planLayout;

  @NonNull
  public final LinearLayout planLayoutESim;

  @NonNull
  public final LinearLayout planLayoutESimAnotherDevice;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final ListView tariffAllOptionslist;

  @NonNull
  public final ImageView tariffIndicator;

  @NonNull
  public final ImageView tariffIndicatorEsim;

  @NonNull
  public final ImageView tariffIndicatorEsimAnotherDevice;

  /**
   * ExpandableListView extends ListView, but it is kept in its own typed field, so its group and
   * child methods can be used without casting.
   */
  @NonNull
  public final ExpandableListView tariffOptionExlist;

  @NonNull
  public final ListView tariffOptionList;

  @NonNull
  public final MMTextView tariffOptions;

  @NonNull
  public final MMTextView tariffPrice;

  @NonNull
  public final MMTextView tariffTitle;

  @NonNull
  public final LinearLayout textviewLayout;

  @NonNull
  public final LinearLayout textviewLayoutESim;

  @NonNull
  public final LinearLayout textviewLayoutESimAnotherDevice;

  /**
   * Unlike the other fields, this holds a nested binding rather than a view. It is built from the
   * view found under R.id.toolbar, and the toolbar's inner views are reached through its fields.
   */
  @NonNull
  public final IncludeToolbarTitleBinding toolbar;

  /**
   * Stores the given references without any checks. Only bind in this class guarantees they all
   * come from the same root and that none is missing.
   */
  public TariffplanoptionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addOptionLayout, @NonNull MMTextView dataUnavailable,
      @NonNull MMTextView esimAnotherDevice, @NonNull MMTextView esimSameDevice,
      @NonNull ImageView ivTariffImage, @NonNull LinearLayout myoptionsContainer,
      @NonNull LinearLayout myoptionsLayout, @NonNull MMTextView myoptionsUnavailable,
      @NonNull LinearLayout offeredOptionsContainer, @NonNull LinearLayout planHeaderLayout,
      @NonNull LinearLayout planHeaderLayoutESim,
      @NonNull LinearLayout planHeaderLayoutESimAnotherDevice, @NonNull LinearLayout planLayout,
      @NonNull LinearLayout planLayoutESim, @NonNull LinearLayout planLayoutESimAnotherDevice,
      @NonNull ScrollView scroll, @NonNull ListView tariffAllOptionslist,
      @NonNull ImageView tariffIndicator, @NonNull ImageView tariffIndicatorEsim,
      @NonNull ImageView tariffIndicatorEsimAnotherDevice,
      @NonNull ExpandableListView tariffOptionExlist, @NonNull ListView tariffOptionList,
      @NonNull MMTextView tariffOptions, @NonNull MMTextView tariffPrice,
      @NonNull MMTextView tariffTitle, @NonNull LinearLayout textviewLayout,
      @NonNull LinearLayout textviewLayoutESim,
      @NonNull LinearLayout textviewLayoutESimAnotherDevice,
      @NonNull IncludeToolbarTitleBinding toolbar) {
    this.rootView = rootView;
    this.addOptionLayout = addOptionLayout;
    this.dataUnavailable = dataUnavailable;
    this.esimAnotherDevice = esimAnotherDevice;
    this.esimSameDevice = esimSameDevice;
    this.ivTariffImage = ivTariffImage;
    this.myoptionsContainer = myoptionsContainer;
    this.myoptionsLayout = myoptionsLayout;
    this.myoptionsUnavailable = myoptionsUnavailable;
    this.offeredOptionsContainer = offeredOptionsContainer;
    this.planHeaderLayout = planHeaderLayout;
    this.planHeaderLayoutESim = planHeaderLayoutESim;
    this.planHeaderLayoutESimAnotherDevice = planHeaderLayoutESimAnotherDevice;
    this.planLayout = planLayout;
    this.planLayoutESim = planLayoutESim;
    this.planLayoutESimAnotherDevice = planLayoutESimAnotherDevice;
    this.scroll = scroll;
    this.tariffAllOptionslist = tariffAllOptionslist;
    this.tariffIndicator = tariffIndicator;
    this.tariffIndicatorEsim = tariffIndicatorEsim;
    this.tariffIndicatorEsimAnotherDevice = tariffIndicatorEsimAnotherDevice;
    this.tariffOptionExlist = tariffOptionExlist;
    this.tariffOptionList = tariffOptionList;
    this.tariffOptions = tariffOptions;
    this.tariffPrice = tariffPrice;
    this.tariffTitle = tariffTitle;
    this.textviewLayout = textviewLayout;
    this.textviewLayoutESim = textviewLayoutESim;
    this.textviewLayoutESimAnotherDevice = textviewLayoutESimAnotherDevice;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same object as rootView, typed as LinearLayout rather than the plain View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static TariffplanoptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TariffplanoptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; attachment, when requested, happens
    // through addView below, so parent must then be non-null.
    View root = inflater.inflate(R.layout.tariffplanoptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TariffplanoptionsBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows the same pattern: id is set before the search, so a break carries
    // the failing id out of this block. For example, if addOptionLayout through myoptionsLayout
    // are found but myoptions_unavailable is not, id is R.id.myoptions_unavailable and none of the
    // later views are searched.
    missingId: {
      id = R.id.addOptionLayout;
      LinearLayout addOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (addOptionLayout == null) {
        break missingId;
      }

      // Several resource ids use underscores while their fields use camel case. The error message
      // reports the resource entry name, such as ":id/data_unavailable", not the field name.
      id = R.id.data_unavailable;
      MMTextView dataUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (dataUnavailable == null) {
        break missingId;
      }

      id = R.id.esim_another_device;
      MMTextView esimAnotherDevice = ViewBindings.findChildViewById(rootView, id);
      if (esimAnotherDevice == null) {
        break missingId;
      }

      id = R.id.esim_same_device;
      MMTextView esimSameDevice = ViewBindings.findChildViewById(rootView, id);
      if (esimSameDevice == null) {
        break missingId;
      }

      id = R.id.ivTariffImage;
      ImageView ivTariffImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTariffImage == null) {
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

      id = R.id.planHeaderLayout;
      LinearLayout planHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (planHeaderLayout == null) {
        break missingId;
      }

      id = R.id.planHeaderLayoutESim;
      LinearLayout planHeaderLayoutESim = ViewBindings.findChildViewById(rootView, id);
      if (planHeaderLayoutESim == null) {
        break missingId;
      }

      id = R.id.planHeaderLayoutESimAnotherDevice;
      LinearLayout planHeaderLayoutESimAnotherDevice = ViewBindings.findChildViewById(rootView, id);
      if (planHeaderLayoutESimAnotherDevice == null) {
        break missingId;
      }

      id = R.id.planLayout;
      LinearLayout planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.planLayoutESim;
      LinearLayout planLayoutESim = ViewBindings.findChildViewById(rootView, id);
      if (planLayoutESim == null) {
        break missingId;
      }

      id = R.id.planLayoutESimAnotherDevice;
      LinearLayout planLayoutESimAnotherDevice = ViewBindings.findChildViewById(rootView, id);
      if (planLayoutESimAnotherDevice == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tariff_all_optionslist;
      ListView tariffAllOptionslist = ViewBindings.findChildViewById(rootView, id);
      if (tariffAllOptionslist == null) {
        break missingId;
      }

      // Each lookup's result type comes from its assignment, so a view found under the right id
      // but of another class, such as a non-ImageView here, throws ClassCastException instead of
      // reaching the missing-id message.
      id = R.id.tariff_indicator;
      ImageView tariffIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tariffIndicator == null) {
        break missingId;
      }

      id = R.id.tariff_indicator_esim;
      ImageView tariffIndicatorEsim = ViewBindings.findChildViewById(rootView, id);
      if (tariffIndicatorEsim == null) {
        break missingId;
      }

      id = R.id.tariff_indicator_esim_another_device;
      ImageView tariffIndicatorEsimAnotherDevice = ViewBindings.findChildViewById(rootView, id);
      if (tariffIndicatorEsimAnotherDevice == null) {
        break missingId;
      }

      id = R.id.tariff_option_exlist;
      ExpandableListView tariffOptionExlist = ViewBindings.findChildViewById(rootView, id);
      if (tariffOptionExlist == null) {
        break missingId;
      }

      id = R.id.tariff_option_list;
      ListView tariffOptionList = ViewBindings.findChildViewById(rootView, id);
      if (tariffOptionList == null) {
        break missingId;
      }

      id = R.id.tariff_options;
      MMTextView tariffOptions = ViewBindings.findChildViewById(rootView, id);
      if (tariffOptions == null) {
        break missingId;
      }

      id = R.id.tariff_price;
      MMTextView tariffPrice = ViewBindings.findChildViewById(rootView, id);
      if (tariffPrice == null) {
        break missingId;
      }

      id = R.id.tariff_title;
      MMTextView tariffTitle = ViewBindings.findChildViewById(rootView, id);
      if (tariffTitle == null) {
        break missingId;
      }

      id = R.id.textviewLayout;
      LinearLayout textviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (textviewLayout == null) {
        break missingId;
      }

      id = R.id.textviewLayoutESim;
      LinearLayout textviewLayoutESim = ViewBindings.findChildViewById(rootView, id);
      if (textviewLayoutESim == null) {
        break missingId;
      }

      id = R.id.textviewLayoutESimAnotherDevice;
      LinearLayout textviewLayoutESimAnotherDevice = ViewBindings.findChildViewById(rootView, id);
      if (textviewLayoutESimAnotherDevice == null) {
        break missingId;
      }

      // The included layout's root is fetched as a plain View, because its concrete type only
      // matters to IncludeToolbarTitleBinding.bind. A missing include is still reported through
      // the usual missingId path.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Anything this nested bind throws passes straight out of this method, since nothing here
      // catches it, and no TariffplanoptionsBinding is created.
      IncludeToolbarTitleBinding binding__toolbar = IncludeToolbarTitleBinding.bind(toolbar);

      // Reached only after all 29 lookups and the toolbar bind succeed. The root cast requires the
      // layout's top element to be a LinearLayout.
      return new TariffplanoptionsBinding((LinearLayout) rootView, addOptionLayout, dataUnavailable,
          esimAnotherDevice, esimSameDevice, ivTariffImage, myoptionsContainer, myoptionsLayout,
          myoptionsUnavailable, offeredOptionsContainer, planHeaderLayout, planHeaderLayoutESim,
          planHeaderLayoutESimAnotherDevice, planLayout, planLayoutESim, planLayoutESimAnotherDevice,
          scroll, tariffAllOptionslist, tariffIndicator, tariffIndicatorEsim,
          tariffIndicatorEsimAnotherDevice, tariffOptionExlist, tariffOptionList, tariffOptions,
          tariffPrice, tariffTitle, textviewLayout, textviewLayoutESim,
          textviewLayoutESimAnotherDevice, binding__toolbar);
    }
    // Reached only through a break, so id is the first view in lookup order that was absent, and
    // getResourceName turns it into the "package:id/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
