/*
 * Inflates or wraps the tariffoptionsb2c layout and exposes each identified child view as a typed
 * final field, so callers reach views without repeated id lookups. Both inflate overloads end in
 * bind. bind looks up every required id under the root in a fixed order, binds the two included
 * toolbars through their own binding classes, and passes everything to the constructor. The
 * resulting object only holds references that are set once, and it keeps no other state. A missing
 * id stops binding at the first absent view and raises an exception that names that id.
 */
package com.orange.myorange.obe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.orange.myorange.obe.R;
import com.orange.utils.MMTextView;

/**
 * Implements ViewBinding so generic code can get the root through getRoot. Every field is final
 * and is assigned once in the constructor, so an instance reflects the view tree it was bound to.
 * When a new tree is inflated, a new binding is built; this one is never updated.
 */
public final class Tariffoptionsb2cBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind gets it by casting the view it receives, so
   * that view must itself be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Like the other view fields, this is filled in bind from the id that carries the same name in
   * snake_case or in the same spelling, here R.id.esim_another_device.
   */
  @NonNull
  public final MMTextView esimAnotherDevice;

  @NonNull
  public final MMTextView esimSameDevice;

  /**
   * Typed as FrameLayout because bind reads R.id.framelayout into that type. If the layout
   * declared a different view class under that id, the assignment in bind would fail with a
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout framelayout;

  @NonNull
  public final ImageView ivTariffImage;

  @NonNull
  public final ImageView ivTariffImageLoyalty;

  @NonNull
  public final LinearLayout labelAdvantage;

  @NonNull
  public final LinearLayout llAdvantage;

  @NonNull
  public final LinearLayout llTvPlans;

  @NonNull
  public final MMTextView loyaltyDesc;

  @NonNull
  public final ImageView loyaltyIndicator;

  @NonNull
  public final MMTextView loyaltyTitle;

  /**
   * bind requires both this container and myoptionsUnavailable. Removing either id from the layout
   * makes bind throw, even if no code touches that field.
   */
  @NonNull
  public final LinearLayout myoptionsContainer;

  @NonNull
  public final MMTextView myoptionsUnavailable;

  /**
   * First of the LinearLayout groups whose suffixes (ActiveOptions, ChangePrepaidPlan, ESim,
   * ESimAnotherDevice, Loyalty, PostpaidPlan, TariffChange) recur in the planLayout,
   * tariffIndicator and textviewLayout fields. The suffix sets differ between groups, so check
   * bind before assuming that a matching field exists.
   */
  @NonNull
  public final LinearLayout planHeaderLayout;

  @NonNull
  public final LinearLayout planHeaderLayoutActiveOptions;

  @NonNull
  public final LinearLayout planHeaderLayoutChangePrepaidPlan;

  @NonNull
  public final LinearLayout planHeaderLayoutESim;

  @NonNull
  public final LinearLayout planHeaderLayoutESimAnotherDevice;

  @NonNull
  public final LinearLayout planHeaderLayoutLoyalty;

  @NonNull
  public final LinearLayout planHeaderLayoutPostpaidPlan;

  @NonNull
  public final LinearLayout planHeaderLayoutTariffChange;

  @NonNull
  public final LinearLayout planLayout;

  @NonNull
  public final LinearLayout planLayoutActiveOptions;

  @NonNull
  public final LinearLayout planLayoutChangePrepaidPlan;

  @NonNull
  public final LinearLayout planLayoutESim;

  @NonNull
  public final LinearLayout planLayoutESimAnotherDevice;

  @NonNull
  public final LinearLayout planLayoutLoyalty;

  @NonNull
  public final LinearLayout planLayoutPostpaidPlan;

  @NonNull
  public final LinearLayout planLayoutTariffChange;

  /**
   * Only a reference is kept. No adapter or layout manager is attached here, so the code using
   * this binding must set both before any items can appear.
   */
  @NonNull
  public final RecyclerView rvTvPromo;

  /**
   * Found by id like any other child. It is a descendant of the root and not the root itself,
   * since the root is cast to LinearLayout.
   */
  @NonNull
  public final NestedScrollView scroll;

  /**
   * The indicator ImageViews are held as plain references. The binding sets no drawable,
   * visibility or listener on them.
   */
  @NonNull
  public final ImageView tariffIndicator;

  @NonNull
  public final ImageView tariffIndicatorActiveOptions;

  @NonNull
  public final ImageView tariffIndicatorChangePrepaidPlan;

  @NonNull
  public final ImageView tariffIndicatorEsim;

  @NonNull
  public final ImageView tariffIndicatorEsimAnotherDevice;

  @NonNull
  public final ImageView tariffIndicatorPostpaidPlan;

  @NonNull
  public final ImageView tariffIndicatorTariffChange;

  /**
   * bind requires the view under R.id.tariff_price to be the imported MMTextView class or a
   * subclass of it. Any other TextView type fails the assignment there.
   */
  @NonNull
  public final MMTextView tariffPrice;

  @NonNull
  public final MMTextView tariffTitle;

  @NonNull
  public final MMTextView tariffTitleActiveOptions;

  @NonNull
  public final MMTextView tariffTitleTariffChange;

  /**
   * The textviewLayout group spells one suffix in the singular, ActiveOption, which matches
   * R.id.textviewLayoutActiveOption in bind. The plan and header groups use the plural
   * ActiveOptions.
   */
  @NonNull
  public final LinearLayout textviewLayout;

  @NonNull
  public final LinearLayout textviewLayoutActiveOption;

  @NonNull
  public final LinearLayout textviewLayoutESim;

  @NonNull
  public final LinearLayout textviewLayoutESimAnotherDevice;

  @NonNull
  public final LinearLayout textviewLayoutLoyalty;

  @NonNull
  public final LinearLayout textviewLayoutTariffChange;

  @NonNull
  public final MMTextView titleChangePrepaidPlan;

  @NonNull
  public final MMTextView titlePostpaidPlan;

  /**
   * Holds a nested binding instead of the included view, so toolbar children are reached through
   * this object. Its root is the view bind found under R.id.toolbar_manage_products.
   */
  @NonNull
  public final IncludeToolbarWithBackBinding toolbarManageProducts;

  /**
   * Nested binding built from the view under R.id.toolbar_tariff. It is reached the same way as
   * toolbarManageProducts, but through a different binding class.
   */
  @NonNull
  public final IncludeToolbarTariffBinding toolbarTariff;

  /**
   * Last lookup in bind. A layout missing only this id still passes every earlier check and both
   * toolbar binds before it fails.
   */
  @NonNull
  public final LinearLayout tvPromoLayout;

  /**
   * Stores its arguments without checks. The NonNull annotations guide tools and are not enforced
   * at run time, so a direct caller passing null gets a binding with a null field. bind only calls
   * this after every lookup has succeeded, so it never passes null.
   */
  public Tariffoptionsb2cBinding(@NonNull LinearLayout rootView,
      @NonNull MMTextView esimAnotherDevice, @NonNull MMTextView esimSameDevice,
      @NonNull FrameLayout framelayout, @NonNull ImageView ivTariffImage,
      @NonNull ImageView ivTariffImageLoyalty, @NonNull LinearLayout labelAdvantage,
      @NonNull LinearLayout llAdvantage, @NonNull LinearLayout llTvPlans,
      @NonNull MMTextView loyaltyDesc, @NonNull ImageView loyaltyIndicator,
      @NonNull MMTextView loyaltyTitle, @NonNull LinearLayout myoptionsContainer,
      @NonNull MMTextView myoptionsUnavailable, @NonNull LinearLayout planHeaderLayout,
      @NonNull LinearLayout planHeaderLayoutActiveOptions,
      @NonNull LinearLayout planHeaderLayoutChangePrepaidPlan,
      @NonNull LinearLayout planHeaderLayoutESim,
      @NonNull LinearLayout planHeaderLayoutESimAnotherDevice,
      @NonNull LinearLayout planHeaderLayoutLoyalty, @NonNull LinearLayout planHeaderLayoutPostpaidPlan,
      @NonNull LinearLayout planHeaderLayoutTariffChange, @NonNull LinearLayout planLayout,
      @NonNull LinearLayout planLayoutActiveOptions,
      @NonNull LinearLayout planLayoutChangePrepaidPlan, @NonNull LinearLayout planLayoutESim,
      @NonNull LinearLayout planLayoutESimAnotherDevice, @NonNull LinearLayout planLayoutLoyalty,
      @NonNull LinearLayout planLayoutPostpaidPlan, @NonNull LinearLayout planLayoutTariffChange,
      @NonNull RecyclerView rvTvPromo, @NonNull NestedScrollView scroll,
      @NonNull ImageView tariffIndicator, @NonNull ImageView tariffIndicatorActiveOptions,
      @NonNull ImageView tariffIndicatorChangePrepaidPlan, @NonNull ImageView tariffIndicatorEsim,
      @NonNull ImageView tariffIndicatorEsimAnotherDevice,
      @NonNull ImageView tariffIndicatorPostpaidPlan, @NonNull ImageView tariffIndicatorTariffChange,
      @NonNull MMTextView tariffPrice, @NonNull MMTextView tariffTitle,
      @NonNull MMTextView tariffTitleActiveOptions, @NonNull MMTextView tariffTitleTariffChange,
      @NonNull LinearLayout textviewLayout, @NonNull LinearLayout textviewLayoutActiveOption,
      @NonNull LinearLayout textviewLayoutESim,
      @NonNull LinearLayout textviewLayoutESimAnotherDevice,
      @NonNull LinearLayout textviewLayoutLoyalty, @NonNull LinearLayout textviewLayoutTariffChange,
      @NonNull MMTextView titleChangePrepaidPlan, @NonNull MMTextView titlePostpaidPlan,
      @NonNull IncludeToolbarWithBackBinding toolbarManageProducts,
      @NonNull IncludeToolbarTariffBinding toolbarTariff, @NonNull LinearLayout tvPromoLayout) {
    this.rootView = rootView;
    this.esimAnotherDevice = esimAnotherDevice;
    this.esimSameDevice = esimSameDevice;
    this.framelayout = framelayout;
    this.ivTariffImage = ivTariffImage;
    this.ivTariffImageLoyalty = ivTariffImageLoyalty;
    this.labelAdvantage = labelAdvantage;
    this.llAdvantage = llAdvantage;
    this.llTvPlans = llTvPlans;
    this.loyaltyDesc = loyaltyDesc;
    this.loyaltyIndicator = loyaltyIndicator;
    this.loyaltyTitle = loyaltyTitle;
    this.myoptionsContainer = myoptionsContainer;
    this.myoptionsUnavailable = myoptionsUnavailable;
    this.planHeaderLayout = planHeaderLayout;
    this.planHeaderLayoutActiveOptions = planHeaderLayoutActiveOptions;
    this.planHeaderLayoutChangePrepaidPlan = planHeaderLayoutChangePrepaidPlan;
    this.planHeaderLayoutESim = planHeaderLayoutESim;
    this.planHeaderLayoutESimAnotherDevice = planHeaderLayoutESimAnotherDevice;
    this.planHeaderLayoutLoyalty = planHeaderLayoutLoyalty;
    this.planHeaderLayoutPostpaidPlan = planHeaderLayoutPostpaidPlan;
    this.planHeaderLayoutTariffChange = planHeaderLayoutTariffChange;
    this.planLayout = planLayout;
    this.planLayoutActiveOptions = planLayoutActiveOptions;
    this.planLayoutChangePrepaidPlan = planLayoutChangePrepaidPlan;
    this.planLayoutESim = planLayoutESim;
    this.planLayoutESimAnotherDevice = planLayoutESimAnotherDevice;
    this.planLayoutLoyalty = planLayoutLoyalty;
    this.planLayoutPostpaidPlan = planLayoutPostpaidPlan;
    this.planLayoutTariffChange = planLayoutTariffChange;
    this.rvTvPromo = rvTvPromo;
    this.scroll = scroll;
    this.tariffIndicator = tariffIndicator;
    this.tariffIndicatorActiveOptions = tariffIndicatorActiveOptions;
    this.tariffIndicatorChangePrepaidPlan = tariffIndicatorChangePrepaidPlan;
    this.tariffIndicatorEsim = tariffIndicatorEsim;
    this.tariffIndicatorEsimAnotherDevice = tariffIndicatorEsimAnotherDevice;
    this.tariffIndicatorPostpaidPlan = tariffIndicatorPostpaidPlan;
    this.tariffIndicatorTariffChange = tariffIndicatorTariffChange;
    this.tariffPrice = tariffPrice;
    this.tariffTitle = tariffTitle;
    this.tariffTitleActiveOptions = tariffTitleActiveOptions;
    this.tariffTitleTariffChange = tariffTitleTariffChange;
    this.textviewLayout = textviewLayout;
    this.textviewLayoutActiveOption = textviewLayoutActiveOption;
    this.textviewLayoutESim = textviewLayoutESim;
    this.textviewLayoutESimAnotherDevice = textviewLayoutESimAnotherDevice;
    this.textviewLayoutLoyalty = textviewLayoutLoyalty;
    this.textviewLayoutTariffChange = textviewLayoutTariffChange;
    this.titleChangePrepaidPlan = titleChangePrepaidPlan;
    this.titlePostpaidPlan = titlePostpaidPlan;
    this.toolbarManageProducts = toolbarManageProducts;
    this.toolbarTariff = toolbarTariff;
    this.tvPromoLayout = tvPromoLayout;
  }

  /**
   * Returns the LinearLayout stored at construction. This narrows the View return type of
   * ViewBinding.getRoot, so callers get a LinearLayout without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent. The inflated root gets no layout params from a parent and is not attached
   * anywhere, so the caller must add it to a view tree itself.
   */
  @NonNull
  public static Tariffoptionsb2cBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. This is the only combination that is
    // valid without a parent.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null. Otherwise parent.addView throws a
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static Tariffoptionsb2cBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false even when attaching. That way inflate returns the
    // layout's own root rather than parent, while parent is still used to build the root's layout
    // parameters.
    View root = inflater.inflate(R.layout.tariffoptionsb2c, parent, false);
    // Attaching by hand after inflation keeps root as the view handed to bind. Had inflate
    // attached it, inflate would have returned parent, and bind would cast and search the wrong
    // view.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing id throws from bind. If attachToParent was true, root has already been added to
    // parent when that happens.
    return bind(root);
  }

  /**
   * Works on any already inflated view of this layout. Each id is looked up with
   * ViewBindings.findChildViewById, which searches the root's descendants and returns null when
   * rootView is not a ViewGroup. A non-group view therefore fails on the first id.
   */
  @NonNull
  public static Tariffoptionsb2cBinding bind(@NonNull View rootView) {
    // Holds the id being searched. It is assigned before each lookup so that, after a break, it
    // still names the view that was not found.
    int id;
    // Labeled block: every failed lookup breaks out to the code below it. The only normal exit is
    // the return at its end, so the code after the block runs only when a view is missing.
    missingId: {
      id = R.id.esim_another_device;
      // findChildViewById is generic, so the cast to MMTextView is checked at this assignment. A
      // view of another class under this id throws ClassCastException here instead of being
      // reported as missing.
      MMTextView esimAnotherDevice = ViewBindings.findChildViewById(rootView, id);
      // Checks run in this fixed order and stop at the first null. If both esim_same_device and
      // tvPromoLayout are absent, only esim_same_device is reported.
      if (esimAnotherDevice == null) {
        break missingId;
      }

      id = R.id.esim_same_device;
      MMTextView esimSameDevice = ViewBindings.findChildViewById(rootView, id);
      if (esimSameDevice == null) {
        break missingId;
      }

      id = R.id.framelayout;
      FrameLayout framelayout = ViewBindings.findChildViewById(rootView, id);
      if (framelayout == null) {
        break missingId;
      }

      id = R.id.ivTariffImage;
      ImageView ivTariffImage = ViewBindings.findChildViewById(rootView, id);
      if (ivTariffImage == null) {
        break missingId;
      }

      id = R.id.ivTariffImageLoyalty;
      ImageView ivTariffImageLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (ivTariffImageLoyalty == null) {
        break missingId;
      }

      id = R.id.label_advantage;
      LinearLayout labelAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (labelAdvantage == null) {
        break missingId;
      }

      id = R.id.llAdvantage;
      LinearLayout llAdvantage = ViewBindings.findChildViewById(rootView, id);
      if (llAdvantage == null) {
        break missingId;
      }

      id = R.id.llTvPlans;
      LinearLayout llTvPlans = ViewBindings.findChildViewById(rootView, id);
      if (llTvPlans == null) {
        break missingId;
      }

      id = R.id.loyalty_desc;
      MMTextView loyaltyDesc = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyDesc == null) {
        break missingId;
      }

      id = R.id.loyalty_indicator;
      ImageView loyaltyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyIndicator == null) {
        break missingId;
      }

      id = R.id.loyalty_title;
      MMTextView loyaltyTitle = ViewBindings.findChildViewById(rootView, id);
      if (loyaltyTitle == null) {
        break missingId;
      }

      id = R.id.myoptionsContainer;
      LinearLayout myoptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (myoptionsContainer == null) {
        break missingId;
      }

      id = R.id.myoptions_unavailable;
      MMTextView myoptionsUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (myoptionsUnavailable == null) {
        break missingId;
      }

      // The header, plan, indicator and text-container groups follow the same pattern. To add a
      // view, add its id assignment, lookup and null check together, with id assigned first so the
      // error message stays correct.
      id = R.id.planHeaderLayout;
      LinearLayout planHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (planHeaderLayout == null) {
        break missingId;
      }

      id = R.id.planHeaderLayoutActiveOptions;
      LinearLayout planHeaderLayoutActiveOptions = ViewBindings.findChildViewById(rootView, id);
      if (planHeaderLayoutActiveOptions == null) {
        break missingId;
      }

      id = R.id.planHeaderLayoutChangePrepaidPlan;
      LinearLayout planHeaderLayoutChangePrepaidPlan = ViewBindings.findChildViewById(rootView, id);
      if (planHeaderLayoutChangePrepaidPlan == null) {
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

      id = R.id.planHeaderLayoutLoyalty;
      LinearLayout planHeaderLayoutLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (planHeaderLayoutLoyalty == null) {
        break missingId;
      }

      id = R.id.planHeaderLayoutPostpaidPlan;
      LinearLayout planHeaderLayoutPostpaidPlan = ViewBindings.findChildViewById(rootView, id);
      if (planHeaderLayoutPostpaidPlan == null) {
        break missingId;
      }

      id = R.id.planHeaderLayoutTariffChange;
      LinearLayout planHeaderLayoutTariffChange = ViewBindings.findChildViewById(rootView, id);
      if (planHeaderLayoutTariffChange == null) {
        break missingId;
      }

      id = R.id.planLayout;
      LinearLayout planLayout = ViewBindings.findChildViewById(rootView, id);
      if (planLayout == null) {
        break missingId;
      }

      id = R.id.planLayoutActiveOptions;
      LinearLayout planLayoutActiveOptions = ViewBindings.findChildViewById(rootView, id);
      if (planLayoutActiveOptions == null) {
        break missingId;
      }

      id = R.id.planLayoutChangePrepaidPlan;
      LinearLayout planLayoutChangePrepaidPlan = ViewBindings.findChildViewById(rootView, id);
      if (planLayoutChangePrepaidPlan == null) {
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

      id = R.id.planLayoutLoyalty;
      LinearLayout planLayoutLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (planLayoutLoyalty == null) {
        break missingId;
      }

      id = R.id.planLayoutPostpaidPlan;
      LinearLayout planLayoutPostpaidPlan = ViewBindings.findChildViewById(rootView, id);
      if (planLayoutPostpaidPlan == null) {
        break missingId;
      }

      id = R.id.planLayoutTariffChange;
      LinearLayout planLayoutTariffChange = ViewBindings.findChildViewById(rootView, id);
      if (planLayoutTariffChange == null) {
        break missingId;
      }

      id = R.id.rvTvPromo;
      RecyclerView rvTvPromo = ViewBindings.findChildViewById(rootView, id);
      if (rvTvPromo == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.tariff_indicator;
      ImageView tariffIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tariffIndicator == null) {
        break missingId;
      }

      id = R.id.tariff_indicator_active_options;
      ImageView tariffIndicatorActiveOptions = ViewBindings.findChildViewById(rootView, id);
      if (tariffIndicatorActiveOptions == null) {
        break missingId;
      }

      id = R.id.tariff_indicator_change_prepaid_plan;
      ImageView tariffIndicatorChangePrepaidPlan = ViewBindings.findChildViewById(rootView, id);
      if (tariffIndicatorChangePrepaidPlan == null) {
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

      id = R.id.tariff_indicator_postpaid_plan;
      ImageView tariffIndicatorPostpaidPlan = ViewBindings.findChildViewById(rootView, id);
      if (tariffIndicatorPostpaidPlan == null) {
        break missingId;
      }

      id = R.id.tariff_indicator_TariffChange;
      ImageView tariffIndicatorTariffChange = ViewBindings.findChildViewById(rootView, id);
      if (tariffIndicatorTariffChange == null) {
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

      id = R.id.tariff_title_ActiveOptions;
      MMTextView tariffTitleActiveOptions = ViewBindings.findChildViewById(rootView, id);
      if (tariffTitleActiveOptions == null) {
        break missingId;
      }

      id = R.id.tariff_title_TariffChange;
      MMTextView tariffTitleTariffChange = ViewBindings.findChildViewById(rootView, id);
      if (tariffTitleTariffChange == null) {
        break missingId;
      }

      id = R.id.textviewLayout;
      LinearLayout textviewLayout = ViewBindings.findChildViewById(rootView, id);
      if (textviewLayout == null) {
        break missingId;
      }

      id = R.id.textviewLayoutActiveOption;
      LinearLayout textviewLayoutActiveOption = ViewBindings.findChildViewById(rootView, id);
      if (textviewLayoutActiveOption == null) {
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

      id = R.id.textviewLayoutLoyalty;
      LinearLayout textviewLayoutLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (textviewLayoutLoyalty == null) {
        break missingId;
      }

      id = R.id.textviewLayoutTariffChange;
      LinearLayout textviewLayoutTariffChange = ViewBindings.findChildViewById(rootView, id);
      if (textviewLayoutTariffChange == null) {
        break missingId;
      }

      id = R.id.title_change_prepaid_plan;
      MMTextView titleChangePrepaidPlan = ViewBindings.findChildViewById(rootView, id);
      if (titleChangePrepaidPlan == null) {
        break missingId;
      }

      id = R.id.title_postpaid_plan;
      MMTextView titlePostpaidPlan = ViewBindings.findChildViewById(rootView, id);
      if (titlePostpaidPlan == null) {
        break missingId;
      }

      // An included layout is found as a plain View rather than a specific class. Its root is then
      // handed to that layout's own binding class.
      id = R.id.toolbar_manage_products;
      View toolbarManageProducts = ViewBindings.findChildViewById(rootView, id);
      if (toolbarManageProducts == null) {
        break missingId;
      }
      // Binding the include here means that any exception from IncludeToolbarWithBackBinding.bind
      // propagates before the remaining ids of this layout are checked.
      IncludeToolbarWithBackBinding binding_toolbarManageProducts = IncludeToolbarWithBackBinding.bind(toolbarManageProducts);

      // Same two-step pattern as the other toolbar: a null check on the include's root, then a
      // bind through its own class.
      id = R.id.toolbar_tariff;
      View toolbarTariff = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTariff == null) {
        break missingId;
      }
      // Runs only after the root of the include was found, so IncludeToolbarTariffBinding.bind
      // never receives null from here.
      IncludeToolbarTariffBinding binding_toolbarTariff = IncludeToolbarTariffBinding.bind(toolbarTariff);

      // Checked after both toolbar binds, so a failure inside either toolbar is raised before a
      // missing tvPromoLayout would be reported.
      id = R.id.tvPromoLayout;
      LinearLayout tvPromoLayout = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoLayout == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. The cast throws ClassCastException if
      // the root is not a LinearLayout. Arguments follow the constructor's parameter order, which
      // is alphabetical by field name. Many neighbouring parameters share a type, so swapping two
      // of them would still compile and would silently mislabel views.
      return new Tariffoptionsb2cBinding((LinearLayout) rootView, esimAnotherDevice, esimSameDevice,
          framelayout, ivTariffImage, ivTariffImageLoyalty, labelAdvantage, llAdvantage, llTvPlans,
          loyaltyDesc, loyaltyIndicator, loyaltyTitle, myoptionsContainer, myoptionsUnavailable,
          planHeaderLayout, planHeaderLayoutActiveOptions, planHeaderLayoutChangePrepaidPlan,
          planHeaderLayoutESim, planHeaderLayoutESimAnotherDevice, planHeaderLayoutLoyalty,
          planHeaderLayoutPostpaidPlan, planHeaderLayoutTariffChange, planLayout,
          planLayoutActiveOptions, planLayoutChangePrepaidPlan, planLayoutESim,
          planLayoutESimAnotherDevice, planLayoutLoyalty, planLayoutPostpaidPlan,
          planLayoutTariffChange, rvTvPromo, scroll, tariffIndicator, tariffIndicatorActiveOptions,
          tariffIndicatorChangePrepaidPlan, tariffIndicatorEsim, tariffIndicatorEsimAnotherDevice,
          tariffIndicatorPostpaidPlan, tariffIndicatorTariffChange, tariffPrice, tariffTitle,
          tariffTitleActiveOptions, tariffTitleTariffChange, textviewLayout,
          textviewLayoutActiveOption, textviewLayoutESim, textviewLayoutESimAnotherDevice,
          textviewLayoutLoyalty, textviewLayoutTariffChange, titleChangePrepaidPlan,
          titlePostpaidPlan, binding_toolbarManageProducts, binding_toolbarTariff, tvPromoLayout);
    }
    // Turns the numeric id into its full resource name for the message. For example, a missing
    // tvPromoLayout gives a name ending in id/tvPromoLayout.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers are not forced to handle it. Any
    // layout that lacks one of these ids fails at bind time rather than leaving a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
