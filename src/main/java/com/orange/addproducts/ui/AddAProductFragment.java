/*
 * Shows the products a user can add and sends each tap to its destination. onAttach keeps the host
 * context and, when the host implements BackPressedListener, its back handler. onCreateView reads
 * the feature state and the suspension flag, builds the item list and hands it to
 * AddAProductAdapter with this fragment as listener. The adapter then calls onProductClicked with
 * an item key, or onFeatureUnavailable. Fixed keys open app screens after profile and feature
 * checks, and any other key is looked up as a promotion and opened in a browser.
 */
package com.orange.addproducts.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.orange.addproducts.adapter.AddAProductAdapter;
import com.orange.addproducts.listener.AddProductListener;
import com.orange.addproducts.utils.AddProductItem;
import com.orange.contact.listeners.BackPressedListener;
import com.orange.database.PromotionsDataSource;
import com.orange.eshoponline.ui.NetflixWebActivity;
import com.orange.general.enums.AccessProfile;
import com.orange.general.enums.Feature;
import com.orange.general.enums.FeatureState;
import com.orange.general.faq.feed.FaqItemDivider;
import com.orange.general.ui.AbstractRequestFragment;
import com.orange.home.data.FeatureAccessDataManager;
import com.orange.home.util.Utils;
import com.orange.models.PromotionsModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentAddAProductBinding;
import com.orange.tariff.ui.BottomItemDecoration;
import com.orange.tariff.ui.ChangeToPostpaidPlanActivity;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;

/**
 * Fragment showing the list of products the user can add
 *
 */
public class AddAProductFragment extends AbstractRequestFragment implements AddProductListener {

    public RecyclerView productRecyclerView;
    public FragmentAddAProductBinding binding;
    public Context context;
    public BackPressedListener backPressedListener;
    public FeatureState netflixFeatureState;

    @Override
    public int getLayoutResource() {
        return 0;
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAddAProductBinding.inflate(inflater, container, false);
    }

    @Override
    public void sendCurrentRequest(int requestCode) {

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // The cast needs an Activity context and sits outside the try, so any other context throws
        // here. A host that lacks BackPressedListener only leaves backPressedListener null.
        this.context = (Activity) context;

        try {
            backPressedListener = (BackPressedListener) context;
        } catch (Exception e) {

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAddAProductBinding.inflate(inflater, container, false);
        RelativeLayout view = binding.getRoot();
        // The feature state and the suspension flag read below are both passed to
        // getPostpaidMenuAddItems to build the list.
        netflixFeatureState = FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureNetflix);
        boolean isNetflixFeatureSuspended = false;

        // The flag stays false when the fragment has no arguments or no NETFLIX_STATUS key, which
        // is the case when AddAProductActivity's intent lacked that extra.
        if (getArguments() != null && getArguments().containsKey(AddAProductActivity.NETFLIX_STATUS)) {
            isNetflixFeatureSuspended = getArguments().getBoolean(AddAProductActivity.NETFLIX_STATUS, false);
        }

        setupToolbar();
        showMenuItems(AddProductItem.getPostpaidMenuAddItems(context, isNetflixFeatureSuspended, netflixFeatureState));
        return view;
    }

    private void setupToolbar() {
        binding.layoutTop.textviewToolbarTitle.setText(R.string.label_add_products);
        binding.layoutTop.viewStatusDummy.setVisibility(View.GONE);
        binding.layoutTop.buttonLeftBack.setVisibility(View.VISIBLE);
        // Back is forwarded to the host instead of being handled here, so the host decides whether
        // to pop a fragment or finish.
        binding.layoutTop.buttonLeftBack.setOnClickListener(v -> onBackButtonClicked(v));
    }

    private void onBackButtonClicked(View view) {
        dispatchBackPressed();
    }

    /**
     * Forwards the back action to the attached BackPressedListener, if any.
     */
    private void dispatchBackPressed() {
        // When the host does not implement BackPressedListener the listener is null, and the
        // toolbar back button does nothing.
        if(backPressedListener != null){
            backPressedListener.backPressed();
        }
    }

    /**
     * Sets up the recycler view with the given menu items, this fragment handling the item clicks.
     * @param list menu items
     */
    private void showMenuItems(ArrayList<AddProductItem> list) {

        // The adapter gets this fragment as its AddProductListener, which is how taps come back to
        // onProductClicked and onFeatureUnavailable.
        AddAProductAdapter menuAdapter = new AddAProductAdapter(context, list, this);
        productRecyclerView = binding.recyclerview;
        productRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        productRecyclerView.addItemDecoration(new FaqItemDivider(context));
        productRecyclerView.addItemDecoration(new BottomItemDecoration());
        productRecyclerView.setAdapter(menuAdapter);

    }

    /**
     * Called when the user clicks on a feature which is not available.
     */
    @Override
    public void onFeatureUnavailable() {
        // Shows the generic error dialog with a null second argument, the same call every refusal
        // in onProductClicked makes.
        MUtility.showErrorDialog(context, null);
    }

    @Override
    public void onProductClicked(String menuName) {

        // Each key is compared with the literal on the left, so a null menuName matches no branch
        // and falls through to the promotion lookup.
        if ("add-netflix".equals(menuName)) {

            TrackingHelper.trackEvent("Add_Product_Add_Netflix");
            Intent intent = new Intent(context, NetflixWebActivity.class);
            // CLEAR_TOP together with SINGLE_TOP reuses an existing instance of the target
            // activity in the task instead of stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);

        } else if ("add-card".equals(menuName)) {

            //only available for the payment responsible profile user.
            if (FeatureAccessDataManager.getInstance(context).getCustomerAccessProfile() == AccessProfile.ProfileB2CPaymentResponsible) {

                TrackingHelper.trackEvent("Add_Product_Add_Card");
                Intent intentAddCard = new Intent(context, AddCardUrlActivity.class);
                // The page URL is the fixed services host followed by the path in
                // R.string.url_add_product. It is passed in the "url" extra, which
                // AddCardUrlActivity.getURL returns.
                intentAddCard.putExtra("url", "https://services.telco.example" + getResources().getString(R.string.url_add_product));
                intentAddCard.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intentAddCard);
            } else {
                MUtility.showErrorDialog(context, null);
            }

        } else if ("prepaid_postpaid_migration".equals(menuName)) {

            // Migration needs both a prepaid profile and FeatureMigrateToPostpaid exactly VISIBLE.
            // Any other profile or feature state shows the error dialog.
            if ((FeatureAccessDataManager.getInstance(context).getCustomerAccessProfile() == AccessProfile.ProfilePrepaid) && (FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureMigrateToPostpaid) == FeatureState.VISIBLE)) {

                Intent changeToPostpaidPlan = new Intent(context, ChangeToPostpaidPlanActivity.class);
                startActivity(changeToPostpaidPlan);
            } else {

                MUtility.showErrorDialog(context, null);
            }

        } else if ("add-device".equals(menuName)) {

            // Ordering a device needs the payment-responsible profile and FeatureOrderDevice
            // VISIBLE. If either check fails, the error dialog is shown.
            if ((FeatureAccessDataManager.getInstance(context).getCustomerAccessProfile() == AccessProfile.ProfileB2CPaymentResponsible) && (FeatureAccessDataManager.getInstance(context).getFeatureState(Feature.FeatureOrderDevice) == FeatureState.VISIBLE)) {

                TrackingHelper.trackEvent("Add_Product_Order_Device");
                String title = context.getResources().getString(R.string.title_buy_smartphone);
                Intent intentAddDevice = new Intent(context, AddProductsActivity.class);
                intentAddDevice.putExtra("title", title);
                startActivity(intentAddDevice);
            } else {

                MUtility.showErrorDialog(context, null);
            }

        } else if ("add-internet".equals(menuName)) {

            // Unlike add-device, this entry has no profile or feature check. It reuses
            // AddProductsActivity and only changes the title extra.
            TrackingHelper.trackEvent("Add_Product_Add_Internet_TV");
            String title = context.getResources().getString(R.string.title_add_internet_tv);
            Intent intentAddDevice = new Intent(context, AddProductsActivity.class);
            intentAddDevice.putExtra("title", title);
            startActivity(intentAddDevice);

        } else {
            try {
                // Any key not matched above is treated as a promotion id. Only promotions whose
                // discovery action is "browser" react to the tap; another action or a missing
                // promotion does nothing. Exceptions from the lookup or the browser launch are
                // caught and the tap is dropped.
                PromotionsModel promotionsModel = PromotionsDataSource.getPromotionModel(menuName);
                if (promotionsModel != null && "browser".equals(promotionsModel.getDiscoveryAction())) {
                    trackProductClick(menuName);
                    Utils.openBrowser(context, promotionsModel.getUrl());
                }
            } catch (Exception e) {

            }
        }
    }

    /**
     * Maps a promotion key to its tracking event name. Unknown keys leave the name null, which
     * TextUtils.isEmpty treats as empty, so nothing is sent. For example, "add-accessories" sends
     * Add_Product_Buy_Accessory, while "add-foo" sends nothing.
     */
    private void trackProductClick(String menuName) {
        String trackEventName = null;
        switch (menuName) {
            case "add-smart-home":
                trackEventName = "Add_Product_Smart_Home";
                break;
            case "add-prepaid-card":
                trackEventName = "Add_Product_Buy_Prepaid_Card";
                break;
            case "add-ultra-gaming":
                trackEventName = "Add_Product_Add_Ultra_Gaming";
                break;
            case "add-connected-objects":
                trackEventName = "Add_Product_Buy_Connected_Object";
                break;
            case "add-accessories":
                trackEventName = "Add_Product_Buy_Accessory";
                break;
            default:
                break;
        }

        if (!TextUtils.isEmpty(trackEventName)) {
            TrackingHelper.trackEvent(trackEventName);
        }
    }
}
