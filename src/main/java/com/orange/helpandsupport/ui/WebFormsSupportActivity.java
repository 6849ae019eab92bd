/*
 * Shows the web forms a customer may use. The list is chosen from the stored user profile and, for
 * payment-responsible postpaid customers, from their products fetched with a JWT. initContent
 * picks the path. The JWT path runs getJWTToken, then onJwtTokenAvailable, loadProductItems and
 * handleProductResponse, each ending in showWebForms, while onJwtTokenNotAvailable falls back to
 * the postpaid list. Tapping a row opens its URL in a browser or, when it has none, the dialer,
 * and sends a tracking event chosen by the row's title.
 */
package com.orange.helpandsupport.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.orange.addproducts.view.BecomeLoveViewModel;
import com.orange.database.UserProfileDataSource;
import com.orange.esim.repositories.ResourceR;
import com.orange.general.faq.feed.FaqItemDivider;
import com.orange.general.state.MainState;
import com.orange.general.ui.BasePermissionsActivity;
import com.orange.helpandsupport.feed.adapter.WebFormAdapter;
import com.orange.helpandsupport.listeners.WebFormSectionListener;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.models.ProductItem;
import com.orange.models.UserProfileModel;
import com.orange.models.WebFormSectionModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityWebformsupportBinding;
import com.orange.otherapps.utils.Utils;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WebFormsSupportActivity extends BasePermissionsActivity implements WebFormSectionListener, JwtTokenListener, View.OnClickListener {
    public RecyclerView recyclerView;
    public ActivityWebformsupportBinding binding;
    public TextView titleView;
    public ImageButton backButton;
    public View statusDummyView;

    public WebFormAdapter adapter;

    @Override
    public void createView() {
        binding = ActivityWebformsupportBinding.inflate(getLayoutInflater());
        View v = binding.getRoot();
        titleView = v.findViewById(R.id.textview_toolbar_title_back);
        statusDummyView = binding.toolbar.viewStatusDummy;
        statusDummyView.setVisibility(View.VISIBLE);
        backButton = (ImageButton) v.findViewById(R.id.button_left_back);
        setContentView(v);
        initContent();
    }

    private void initContent() {
        backButton.setOnClickListener(this);
        statusDummyView.setVisibility(View.VISIBLE);
        titleView.setText(R.string.webforms);
        UserProfileModel userProfileData = UserProfileDataSource.getUserProfileData();
        String userType = userProfileData.getCustomerType();
        String userPlan = userProfileData.getTariffPlan();
        boolean haspLan = false;
        // haspLan is true only when a tariff plan exists and the tariff flags include invoice.
        if (userPlan != null) {
            haspLan = Arrays.asList(userProfileData.getTariffFlagList()).contains("invoice");
        }
        // Decision order is prepaid first, then B2B group with the invoice flag, then postpaid.
        // For postpaid, a payment responsible value of true (any case) starts the async product
        // check, and anything else shows the postpaid list directly. Other combinations, such as a
        // B2B customer without invoice who is not postpaid, set no adapter. Example: a prepaid
        // customer in the B2B group gets the prepaid list because the prepaid test comes first.
        if ("prepaid".equalsIgnoreCase(userType)) {
            showWebForms(buildPrepaidForms());
        } else if (MainState.customerGroup != null && "B2B".equalsIgnoreCase(MainState.customerGroup) && haspLan) {
            showWebForms(buildB2bWebForms());
        } else {
            if ("postpaid".equalsIgnoreCase(userType)) {
                if (userProfileData.getmPaymentResponsible() != null && userProfileData.getmPaymentResponsible().equalsIgnoreCase("true")) {
                    getJWTToken();
                } else {
                    showWebForms(buildPostpaidForms());
                }
            }
        }

    }

    public final void loadProductItems(String jwtToken) {
        // The progress indicator shown here is hidden in handleProductResponse.
        MUtility.showProgress(this);
        BecomeLoveViewModel viewModel = new BecomeLoveViewModel();
        viewModel.getProductItems(jwtToken)
                .observe(this, resourceData -> {
                    WebFormsSupportActivity.this.handleProductResponse(resourceData);
                });
    }

    private void handleProductResponse(ResourceR resourceData) {
        MUtility.hideProgress();
        // Only SUCCESS reads the product list: a Love offering selects the list without the
        // appointment date form, and otherwise the postpaid list is used. ERROR and LOADING both
        // show the postpaid list, so a loading emission already fills the screen and a later
        // success replaces it with a new adapter.
        switch (resourceData.status) {
            case SUCCESS: {
                List<ProductItem> productItems = (List<ProductItem>) resourceData.responseData;
                boolean haslove = hasLoveOffering(productItems);
                if (haslove) {
                    showWebForms(buildB2bNoAppointmentForms());
                } else {
                    showWebForms(buildPostpaidForms());
                }
                break;
            }
            case ERROR:
            case LOADING: {
                showWebForms(buildPostpaidForms());
                break;
            }
        }

    }

    private void getJWTToken() {
        MUtility.showProgress(this);
        // This activity is passed as both context and JwtTokenListener; its two token callbacks
        // hide the progress shown here. The request uses the profile's BSCS id.
        JwtTokenDataManager jwtTokenDataManager = new JwtTokenDataManager(this, this);
        jwtTokenDataManager.getApiData(this, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }

    /**
     * List for B2B customers with invoice: move, transfer, appointment date, insurance and repair,
     * and deactivation, each paired with its URL resource.
     */
    public final ArrayList<WebFormSectionModel> buildB2bWebForms() {
        ArrayList<WebFormSectionModel> models = new ArrayList<>();
        models.add(new WebFormSectionModel(
                getStringResource(R.string.wf_move_request),
                getStringResource(R.string.wf_move_request_url)));

        models.add(new WebFormSectionModel(
                getStringResource(R.string.wf_transfer_sub),
                getStringResource(R.string.wf_transfer_sub_url)));

        models.add(new WebFormSectionModel(
                getStringResource(R.string.wf_appointment_date),
                getStringResource(R.string.wf_appointment_date_url)));

        models.add(new WebFormSectionModel(
                getStringResource(R.string.insurance_and_repair_device),
                getStringResource(R.string.insurance_and_repair_device_url)));

        models.add(new WebFormSectionModel(
                getStringResource(R.string.wf_deactivate_sub),
                getStringResource(R.string.wf_deactivate_sub_url)));


        return models;
    }

    /**
     * Same as the B2B list but without the appointment date form. It is used for
     * payment-responsible postpaid customers who hold a Love offering.
     */
    public final ArrayList<WebFormSectionModel> buildB2bNoAppointmentForms() {
        ArrayList<WebFormSectionModel> models = new ArrayList<>();
        models.add(new WebFormSectionModel(
                getStringResource(R.string.wf_move_request),
                getStringResource(R.string.wf_move_request_url)));

        models.add(new WebFormSectionModel(
                getStringResource(R.string.wf_transfer_sub),
                getStringResource(R.string.wf_transfer_sub_url)));

        models.add(new WebFormSectionModel(
                getStringResource(R.string.insurance_and_repair_device),
                getStringResource(R.string.insurance_and_repair_device_url)));

        models.add(new WebFormSectionModel(
                getStringResource(R.string.wf_deactivate_sub),
                getStringResource(R.string.wf_deactivate_sub_url)));


        return models;
    }

    /**
     * Default postpaid list, like the B2B list but with the own modem form in place of
     * deactivation. It is also shown when no token is available and for error or loading product
     * results.
     */
    public final ArrayList<WebFormSectionModel> buildPostpaidForms() {
        ArrayList<WebFormSectionModel> models = new ArrayList<>();
        models.add(new WebFormSectionModel(
                getStringResource(R.string.wf_move_request),
                getStringResource(R.string.wf_move_request_url)));

        models.add(new WebFormSectionModel(
                getStringResource(R.string.wf_transfer_sub),
                getStringResource(R.string.wf_transfer_sub_url)));

        models.add(new WebFormSectionModel(
                getStringResource(R.string.wf_appointment_date),
                getStringResource(R.string.wf_appointment_date_url)));

        models.add(new WebFormSectionModel(
                getStringResource(R.string.insurance_and_repair_device),
                getStringResource(R.string.insurance_and_repair_device_url)));

        models.add(new WebFormSectionModel(
                getStringResource(R.string.wf_use_own_modem),
                getStringResource(R.string.wf_use_own_modem_url)));

        return models;
    }

    /**
     * Prepaid customers get a single form, wf_mnp_port.
     */
    public final ArrayList<WebFormSectionModel> buildPrepaidForms() {
        ArrayList<WebFormSectionModel> models = new ArrayList<>();
        models.add(new WebFormSectionModel(
                getStringResource(R.string.wf_mnp_port),
                getStringResource(R.string.wf_mnp_port_url)
        ));
        return models;
    }

    public final String getStringResource(int id) {
        return getResources().getString(id);
    }

    /**
     * Each call builds a new adapter over the given list and adds one more FaqItemDivider
     * decoration to the same RecyclerView.
     */
    public final void showWebForms(ArrayList<WebFormSectionModel> webForms) {
        adapter = new WebFormAdapter(this, webForms, this);
        recyclerView = binding.recyclerviewWebforms;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new FaqItemDivider(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onWebFormSectionSelected(WebFormSectionModel webFormModel) {

        // A null model or an empty URL opens the dialer with a fixed number instead of a browser.
        if (webFormModel != null && !TextUtils.isEmpty(webFormModel.getUrl())) {
            Utils.openBrowser(this, webFormModel.getUrl());
        } else {
            Utils.openDialer(this, "5000");
        }

        // Tracking runs whichever branch opened above. The title is compared, ignoring case, with
        // each form's string resource, and a title that matches none sends no event.
        if (webFormModel != null && !TextUtils.isEmpty(webFormModel.getTitle())) {

            String title = webFormModel.getTitle();
            if (title.equalsIgnoreCase(getStringResource(R.string.wf_move_request))) {
                TrackingHelper.trackEvent("Webform_Move");
            } else if (title.equalsIgnoreCase(getStringResource(R.string.wf_transfer_sub))) {
                TrackingHelper.trackEvent("Webform_Takeover");
            } else if (title.equalsIgnoreCase(getStringResource(R.string.wf_appointment_date))) {
                TrackingHelper.trackEvent("Webform_Manage_Appointment_Date");
            } else if (title.equalsIgnoreCase(getStringResource(R.string.insurance_and_repair_device))) {
                TrackingHelper.trackEvent("Webform_Insurance");
            } else if (title.equalsIgnoreCase(getStringResource(R.string.wf_deactivate_sub))) {
                TrackingHelper.trackEvent("Webform_Deactivate");
            } else if (title.equalsIgnoreCase(getStringResource(R.string.wf_mnp_port))) {
                TrackingHelper.trackEvent("Webform_MNP_Port");
            } else if (title.equalsIgnoreCase(getString(R.string.wf_use_own_modem))) {
                TrackingHelper.trackEvent("Webform_Free_Choice_Of_Modem");
            }
        }
    }

    public final boolean hasLoveOffering(List<ProductItem> productItems) {
        // Returns true as soon as any product's offering name equals Love TRIO or Love DUO,
        // ignoring case. A null or empty list, null offerings and empty names all count as no
        // match. Example: a list holding a product with a null offering followed by one named love
        // duo gives true at the second item.
        if (productItems != null && !productItems.isEmpty()) {
            for (int i = 0; i < productItems.size(); i++) {
                if (productItems.get(i).getProductOffering() != null) {
                    if (!TextUtils.isEmpty(productItems.get(i).getProductOffering().getName()) &&
                            (productItems.get(i).getProductOffering().getName().equalsIgnoreCase("Love TRIO")
                                    || productItems.get(i).getProductOffering().getName().equalsIgnoreCase("Love DUO"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public void onJwtTokenAvailable(String jwtToken) {
        MUtility.hideProgress();
        // An empty token only hides the progress and shows no list.
        if (!TextUtils.isEmpty(jwtToken)) {
            loadProductItems(jwtToken);
        }
    }

    @Override
    public void onJwtTokenNotAvailable() {
        MUtility.hideProgress();
        // Without a token the product check is skipped and the plain postpaid list is shown.
        showWebForms(buildPostpaidForms());
    }


    @Override
    public void onClick(View v) {
        // Only the toolbar back button is registered with this listener, in initContent.
        if (v.getId() == R.id.button_left_back) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackingHelper.trackScreen("Webform_Support");
    }
}
