/*
 * Shows the e-shop screen. onCreateView inflates the binding, sets the toolbar title, optionally
 * shows a back button, and fills a vertical RecyclerView with the promotion list read from
 * PromotionsDataSource. The fragment passes itself to WebShopAdapter as the WebShopListener, so a
 * tapped row comes back to onEshopSectionSelected. That method either opens the item's URL in a
 * browser or starts an in-app screen, depending on the customer's access profile and feature
 * state. The context field is set in onAttach and must be present before onCreateView uses it for
 * the adapter, layout manager and divider.
 */
package com.orange.eshoponline.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.orange.addproducts.ui.AddCardUrlActivity;
import com.orange.addproducts.ui.AddProductsActivity;
import com.orange.contact.listeners.BackPressedListener;
import com.orange.database.PromotionsDataSource;
import com.orange.eshoponline.feed.adapter.WebShopAdapter;
import com.orange.eshoponline.listeners.WebShopListener;
import com.orange.general.enums.AccessProfile;
import com.orange.general.enums.Feature;
import com.orange.general.enums.FeatureState;
import com.orange.general.faq.feed.FaqItemDivider;
import com.orange.general.ui.AbstractRequestFragment;
import com.orange.home.data.FeatureAccessDataManager;
import com.orange.home.util.Utils;
import com.orange.models.PromotionsModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentEshopBinding;
import com.orange.tariff.ui.ChangeToPostpaidPlanActivity;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;

/**
 * A fragment representing a list of Items.
 * <p/>
 */
public class EshopFragment extends AbstractRequestFragment implements WebShopListener {
    /**
     * Set in onAttach and used afterwards for the adapter, layout manager, divider, intents,
     * dialogs and feature-access lookups.
     */
    public Context context;
    /**
     * Stays null when the host does not implement BackPressedListener; notifyBackPressed checks
     * for that, so back clicks then do nothing.
     */
    public BackPressedListener backPressedListener;
    /* layout variables */
    public FragmentEshopBinding binding;
    /**
     * Assigned from binding.recyclerview in setupRecyclerView, so it is only valid after
     * onCreateView has run.
     */
    public RecyclerView recyclerView;

    /**
     * Passes false for attachToRoot, so the parent is used only for layout parameters and the
     * caller attaches the returned view.
     */
    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentEshopBinding.inflate(inflater, parent, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = (Activity) context;
        // The cast fails when the host activity is not a BackPressedListener; the exception is
        // swallowed and the field keeps its previous value.
        try {
            backPressedListener = (BackPressedListener) context;
        } catch (Exception e) {
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = FragmentEshopBinding.inflate(inflater, container,false);
        // Inflate the layout for this fragment
        binding.layoutTop.textviewToolbarTitle.setText(R.string.menu_store);

        // Must run after the binding is assigned, since it changes toolbar views inside it.
        configureBackButton();

        ArrayList<PromotionsModel> promotionsList = PromotionsDataSource.getPromotionList();
        // The list is read again each time the view is created and handed to a new adapter.
        setupRecyclerView(promotionsList);

        return binding.getRoot();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_eshop;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the destroyed view hierarchy while the fragment instance
        // may live on; any later binding access before the next onCreateView would hit null.
        binding = null;
    }

    /**
     * Configure back button is it exists
     */
    private void configureBackButton() {
        // The back button appears only when the "title" argument equals the eshop_screen_title
        // string. For example, no arguments, an empty title or any other text leaves the toolbar
        // exactly as it was inflated.
        if (getArguments() != null && getArguments().containsKey("title")) {
            String title = getArguments().getString("title");
            if (!TextUtils.isEmpty(title) && title.equals(getResources().getString(R.string.eshop_screen_title))) {
                binding.layoutTop.buttonLeftBack.setVisibility(View.VISIBLE);
                // The method reference matches View.OnClickListener, which takes the clicked view
                // as its argument.
                binding.layoutTop.buttonLeftBack.setOnClickListener(this::onBackButtonClicked);
                // Set visibilty of dummy view to gone
                binding.layoutTop.viewStatusDummy.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Notify activity that the back button is clicked
     */
    private void onBackButtonClicked(View v) {
        notifyBackPressed();
    }

    @Override
    public void sendCurrentRequest(int requestType) {
        // No data request
    }

    /**
     * Notify activity back pressed
     */
    private void notifyBackPressed() {
        if (null != backPressedListener)
            backPressedListener.backPressed();
    }

    /**
     * Setup recyclerview
     */
    private void setupRecyclerView(ArrayList<PromotionsModel> promotionsList) {
        // Passing this as the listener routes row taps back into onEshopSectionSelected.
        WebShopAdapter adapter = new WebShopAdapter(context, promotionsList, this);

        recyclerView = binding.recyclerview;
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // FaqItemDivider draws the separator between rows.
        recyclerView.addItemDecoration(new FaqItemDivider(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onEshopSectionSelected(PromotionsModel model) {
        // Branches first on the discovery action. "browser" opens the URL outside the app and
        // sends an event through trackBrowserAction, while "app" picks an in-app screen by the
        // functional flow action. A null model, any other discovery action, or an unmatched app
        // flow action does nothing.
        if (null != model) {
            if ("browser".equals(model.getDiscoveryAction())) {
                Utils.openBrowser(context, model.getUrl());
                trackBrowserAction(model.getDiscoveryAction(), model.getFunctionalFlowAction());
            } else if ("app".equals(model.getDiscoveryAction())) {
                //add devices action
                if ("add-device".equals(model.getFunctionalFlowAction())) {
                    // Ordering a device needs a payment-responsible B2C profile and a visible
                    // order-device feature. If either check fails, a generic error dialog is shown
                    // and no activity starts.
                    if (FeatureAccessDataManager.getInstance(context).getCustomerAccessProfile() == AccessProfile.ProfileB2CPaymentResponsible &&
                            FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureOrderDevice) == FeatureState.VISIBLE) {
                        String title = context.getResources().getString(R.string.title_buy_smartphone);
                        Intent intent = new Intent(context, AddProductsActivity.class);
                        intent.putExtra("title", title);
                        startActivity(intent);
                        TrackingHelper.trackEvent("Eshop_Page_Order_Device_App");
                    } else {
                        MUtility.showErrorDialog(context, null);
                    }
                } else if ("add-netflix".equals(model.getFunctionalFlowAction())) {
                    TrackingHelper.trackEvent("Eshop_Page_Netflix");
                    Intent intent = new Intent(context, NetflixWebActivity.class);
                    // CLEAR_TOP together with SINGLE_TOP reuses an instance already on the back
                    // stack instead of creating a second one, and it closes the activities above
                    // that instance.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else if ("add-card".equals(model.getFunctionalFlowAction())) {
                    // Uses the same profile rule as add-device, but checks the add-card feature
                    // flag instead.
                    if (FeatureAccessDataManager.getInstance(context).getCustomerAccessProfile() == AccessProfile.ProfileB2CPaymentResponsible &&
                            FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureAddCard) == FeatureState.VISIBLE) {
                        TrackingHelper.trackEvent("Eshop_Page_Add_Card_App");
                        Intent intent = new Intent(context, AddCardUrlActivity.class);
                        // The extra is a fixed base address followed by the url_add_product string
                        // resource.
                        intent.putExtra("url", "https://myservices.example" + getResources().getString(R.string.url_add_product));
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(intent);
                    } else {
                        MUtility.showErrorDialog(context, null);
                    }
                } else if ("prepaid_postpaid_migration".equals(model.getFunctionalFlowAction())) {
                    // Unlike the other gated flows, migration requires the prepaid profile instead
                    // of the payment-responsible one.
                    if (FeatureAccessDataManager.getInstance(context).getCustomerAccessProfile() == AccessProfile.ProfilePrepaid &&
                            FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureMigrateToPostpaid) == FeatureState.VISIBLE) {
                        TrackingHelper.trackEvent("Eshop_Page_Prepaid_To_Postpaid_Browser");
                        Intent intent = new Intent(context, ChangeToPostpaidPlanActivity.class);
                        startActivity(intent);
                    } else {
                        MUtility.showErrorDialog(context,null);
                    }


                }
            }
        }
    }

    @Override
    public void onResume() {
        // The screen event is sent on every resume, so coming back from a screen launched here
        // counts again.
        super.onResume();
        // Screen Tracking
        TrackingHelper.trackScreen("Eshop_Page");
    }

    /**
     * Maps the flow action of a browser-opened item to an event name. add-device and add-card send
     * their _Browser events here, which are separate from the _App events sent from the in-app
     * branches; add-netflix sends the same event as its in-app branch.
     */
    public final void trackBrowserAction(String discoveryAction, String functionalFlowAction) {
        // A null flow action, like any unmatched value, sends no event. discoveryAction is not
        // read.
        if (functionalFlowAction == null) return;
        switch (functionalFlowAction) {
            case "add-prepaid-card":
                TrackingHelper.trackEvent("Eshop_Page_Prepaid_Cards");
                break;
            case "add-tv":
                TrackingHelper.trackEvent("Eshop_Page_Tv_Browser");
                break;
            case "add-internet":
                TrackingHelper.trackEvent("Eshop_Page_Internet_Browser");
                break;
            case "add-accessories":
                TrackingHelper.trackEvent("Eshop_Page_Accessories");
                break;
            case "add-smart-home":
                TrackingHelper.trackEvent("Eshop_Page_Smart_Homes");
                break;
            case "add-connected-objects":
                TrackingHelper.trackEvent("Eshop_Page_Smart_Devices");
                break;
            case "add-ultra-gaming":
                TrackingHelper.trackEvent("Eshop_Page_Ultra_Gaming");
                break;
            case "add-device":
                TrackingHelper.trackEvent("Eshop_Page_Order_Device_Browser");
                break;
            case "add-netflix":
                TrackingHelper.trackEvent("Eshop_Page_Netflix");
                break;
            case "add-card":
                TrackingHelper.trackEvent("Eshop_Page_Add_Card_Browser");
                break;
        }

    }


}
