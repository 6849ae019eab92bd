/*
 * Shows the user's invoice list, looks up a pay-by-link status for each due or overdue bill, and
 * starts payment of a chosen invoice. sendCurrentRequest for id 3 asks InvoiceDataManager for
 * invoices and, when the deep link carries payment data, asks PaymentDataManager for a payment
 * status. onUpdateUI handles the id 3 response and passes it to onInvoicesLoaded or
 * onInvoicesFailedToLoad. Bills whose status text reads due or overdue enter payByLinkStatuses as
 * None; a JWT is then requested, and once it arrives each bill's status is fetched and written
 * back into the same map. Tapping an invoice opens InvoiceDetailsSheetFragment with that stored
 * status, and its pay action builds a HostedCheckoutRequest and starts payment.
 */
package com.orange.invoices.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.orange.database.UserProfileDataSource;
import com.orange.esim.repositories.ResourceR;
import com.orange.general.constants.RequestCodes;
import com.orange.general.enums.Subscription;
import com.orange.general.ui.AbstractRequestFragment;
import com.orange.home.ui.MainActivity;
import com.orange.invoices.InvoicePayLinkViewModel;
import com.orange.invoices.data.InvoiceDataManager;
import com.orange.invoices.feed.InvoicesAdapter;
import com.orange.invoices.feed.InvoicesDecoration;
import com.orange.invoices.listeners.InvoiceClickListener;
import com.orange.invoices.listeners.InvoicePayListener;
import com.orange.invoices.util.PayByLinkStatus;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.models.HostedCheckoutRequest;
import com.orange.models.InvoiceModel;
import com.orange.models.InvoicePaymentLinkstatus;
import com.orange.models.PaymentInfo;
import com.orange.models.UserProfileModel;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.FragmentInvoicesBinding;
import com.orange.payment.data.PaymentDataManager;
import com.orange.payment.data.PaymentDeepLinkInfo;
import com.orange.payment.data.PaymentUtils;
import com.orange.payment.interfaces.PaymentStatusListener;
import com.orange.utils.DateUtils;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives list taps through InvoiceClickListener and token results through JwtTokenListener.
 */
public class InvoicesFragment extends AbstractRequestFragment implements InvoiceClickListener , JwtTokenListener {

    public static final String EXTRA_SUBSCRIPTION = "extraSubscription";

    public Activity activity;

    public InvoicesAdapter adapter;

    /**
     * Set to true only in onInvoicesLoaded, when any loaded invoice reads overdue, and passed on
     * to ManageMyPaymentsActivity.
     */
    public boolean overdue = false;
    public boolean invoicesLoaded = false;
    /**
     * Keyed by bill number; entries are added as None for due or overdue bills and overwritten by
     * handlePayLinkStatus, and no code here removes them.
     */
    public HashMap<String,PayByLinkStatus> payByLinkStatuses=new HashMap<>();
    public InvoiceDataManager invoiceDataManager;

    public FragmentInvoicesBinding binding;
    public View statusDummyView;
    public RecyclerView recyclerView;
    public TextView toolbarTitle;
    public RelativeLayout noConnectionLayout;
    public UserProfileModel userProfile;
    public JwtTokenDataManager jwtTokenDataManager;
    /**
     * Read from the fragment arguments in onCreateView; deepLink is parsed for payment data in
     * sendCurrentRequest, and the other three stay null unless their keys are present.
     */
    public String deepLink;
    public String invoiceStatus;
    public String paymentType;
    public String amount;
    /**
     * Inflates the view binding for this fragment.
     * @param layoutInflater Inflater.
     * @param container parent view group.
     * @return binding for this fragment
     */
    @Override
    public ViewBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return FragmentInvoicesBinding.inflate(layoutInflater, container, false);

    }

    /**
     * Needs binding to be assigned already, so it runs only after the inflate in onCreateView.
     */
    private void bindViews(){
        statusDummyView =binding.toolbar.viewStatusDummy;
        recyclerView=binding.recyclerviewInvoices;
        toolbarTitle=binding.toolbar.textviewToolbarTitle;
        noConnectionLayout=binding.layoutNoconnectionError.layoutNoconnectionError;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for resources, the adapter and the payment and token managers, so any use before
        // onAttach would see null.
        activity = (Activity) context;
    }
    /**
     * Create view for this fragment.
     * @param inflater Inflater.
     * @param container parent view group.
     * @param savedInstanceState current state of activity.
     * @return View for this fragment
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        binding = FragmentInvoicesBinding.inflate(inflater, container, false);
        View view=binding.getRoot();
        // frameLayout is an inherited field, taken here from the freshly inflated root.
        frameLayout = (FrameLayout) binding.getRoot().findViewById(R.id.framelayout);
        bindViews();
        toolbarTitle.setText(R.string.Invoice_and_Payment);
        // The arguments bundle is required; without one getArguments() returns null and this line
        // throws.
        Subscription subscription = (Subscription) getArguments().getSerializable(EXTRA_SUBSCRIPTION);
        deepLink= (String) getArguments().get(MainActivity.EXTRA_DEEPLINK);

        if(getArguments().containsKey("invoiceStatus")) {
            invoiceStatus = (String) getArguments().get("invoiceStatus");
        }
        if(getArguments().containsKey("paymentType")) {

            paymentType = (String) getArguments().get("paymentType");
        }
        if(getArguments().containsKey("amount")) {

            amount = (String) getArguments().get("amount");
        }


        adapter = new InvoicesAdapter(activity, subscription,this);
        final InvoicesDecoration itemDecoration = new InvoicesDecoration(activity);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setAdapter(adapter);
        // Created with this fragment, whose onUpdateUI later receives the id 3 invoice response.
        invoiceDataManager = new InvoiceDataManager(this);
        // Runs before any cached-email read so a timestamp older than 24 hours is dropped first.
        clearExpiredCachedEmail();
        // The profile supplies the MSISDN, tariff plan and BSCS id used by tracking, the checkout
        // request and the JWT request.
        userProfile= UserProfileDataSource.getUserProfileData();
        jwtTokenDataManager = new JwtTokenDataManager(activity, this);
        return view;
    }

    @Override
    public void onInvoiceClicked(InvoiceModel invoice) {

       detailsSheet = new InvoiceDetailsSheetFragment();
       Bundle bundle = new Bundle();
       // Looks up the clicked bill's number in the status map; if none matches, the bundle gets no
       // "status" entry.
       if(!payByLinkStatuses.isEmpty()) {

           for (Map.Entry m : payByLinkStatuses.entrySet()) {
            String invoiceId= (String) m.getKey();
               if (invoice.getBillNo().equals(invoiceId)) {
                   PayByLinkStatus status = (PayByLinkStatus) m.getValue();
                   bundle.putSerializable("status", status);
               }
           }
       }
       bundle.putParcelable("extraInvoiceModel", invoice);
        detailsSheet.setArguments(bundle);
        // The sheet's pay action comes back through payListener.
        detailsSheet.setListener(payListener);
        detailsSheet.show(getChildFragmentManager() , detailsSheet.getClass().getSimpleName());
    }

    @Override
    public void onInvoicePromiseToPayClicked() {
        TrackingHelper.trackEvent("Manage_Payment");
        startActivity(ManageMyPaymentsActivity.getIntent(activity, overdue, invoicesLoaded));
    }

    public void onInvoicesFailedToLoad(int responseCode, String message){
        // A failed or empty load clears the adapter and tracks an empty status list.
        adapter.setInvoices(null);
        trackInvoiceOverview(Arrays.asList(new ArrayList<String>().toArray()));
    }

    public void onInvoicesLoaded(List<InvoiceModel> invoices){
        adapter.setInvoices(invoices);
        invoicesLoaded = true;
        List<String> status = new ArrayList();
        for (InvoiceModel model:invoices
             ) {
            // Status text comes from a string resource, so the due and overdue checks compare text
            // in the current app language.
            String invoiceStatus = getResources().getString(model.getStatus().getName());
            status.add(invoiceStatus);

            if ((invoiceStatus.equals(activity.getResources().getString(R.string.home_card_invoices_overdue)) || invoiceStatus.equals(activity.getResources().getString(R.string.home_card_invoices_due)))
            ) {

                // None marks a bill whose pay-by-link status is still to be fetched; a reload
                // resets any stored status to None.
                payByLinkStatuses.put(model.getBillNo(),PayByLinkStatus.None);
            }
        }

        trackInvoiceOverview(Arrays.asList(status.toArray()));
        if(status.contains(activity.getResources().getString(R.string.home_card_invoices_overdue))){
            overdue = true;
        }
// A JWT is requested only when at least one due or overdue bill exists; onJwtTokenAvailable
// continues the flow.
if(!payByLinkStatuses.isEmpty()){
    jwtTokenDataManager.getApiData(activity, userProfile.getBSCS_ID(), null);

}
    }

    @Override
    public void onJwtTokenAvailable(String jwtToken) {
        if(!payByLinkStatuses.isEmpty()){
            // Sends one status request per stored bill, all with the same token.
            payByLinkStatuses.forEach((billNo,status)-> requestPayLinkStatus(jwtToken,billNo,status));
        }
    }

    /**
     * Nothing is fetched without a token, so every stored bill keeps None.
     */
    @Override
    public void onJwtTokenNotAvailable() {

    }

    public final void requestPayLinkStatus(String jwtToken,String invoiceId,PayByLinkStatus status){

               // Only the bill number and token are passed on; the status argument is not used.
               fetchPayLinkStatus(invoiceId,jwtToken);
    }
    @Override
    public int getDefaultRequestId() {
        // Id 3 is the invoice request, matched again in onUpdateUI and sendCurrentRequest.
        return 3;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_invoices;
    }


    public InvoiceDetailsSheetFragment detailsSheet;
    public InvoicePayListener payListener = new InvoicePayListener() {
        @Override
        public void onPayClicked(String remoteUrl, String invoiceID, float amount) {

            // A new manager per tap replaces the field, so status callbacks go through
            // paymentStatusListener.
            paymentDataManager = new PaymentDataManager(activity, PaymentDataManager.PaymentHost.INVOICES, paymentStatusListener);
            // The payment call uses the fixed request code REQUEST_INVOICES_PAYMENT.
            paymentDataManager.startPayment(RequestCodes.REQUEST_INVOICES_PAYMENT, createCheckoutRequest(remoteUrl, invoiceID, amount));
        }
    };

    public final HostedCheckoutRequest createCheckoutRequest(String remoteUrl, String invoiceID, float amount) {
        final String currency = "EUR";
        HostedCheckoutRequest request = new HostedCheckoutRequest(PaymentDataManager.CHANNEL_INVOICE, "myorange://invoices/");
        String language = MUtility.getSetting(activity, "lang", "en");
        String locale = language.equalsIgnoreCase("en") ? "en_US" : language.toLowerCase() +
                "_" + language.toUpperCase();
        request.setLanguage(locale);
        PaymentInfo paymentInfo = new PaymentInfo(amount, currency);
        paymentInfo.setInvoice(remoteUrl);
        paymentInfo.setBillInternalNo(invoiceID);
        request.setPaymentInfo(paymentInfo);
        request.setMsisdnReloaded(userProfile.getMSISDN());
        Log.d("sam invoie ","request = "+new Gson().toJson(request));
        return request;
    }

    public PaymentDataManager paymentDataManager = null;
    public PaymentStatusListener paymentStatusListener = new PaymentStatusListener() {
        @Override
        public void onSaveData() {
            //Nothing to do
        }


        @Override
        public void onSuccess() {
            // Dismisses the sheet opened by the last onInvoiceClicked.
            detailsSheet.dismiss();
        }

        @Override
        public void onError() {
            detailsSheet.dismiss();
        }

        @Override
        public void onTryAgain() {
        }
    };

    /**
     * The status list is sent as one view event named invoice_overview together with the user's
     * MSISDN and tariff plan.
     */
    public final void trackInvoiceOverview(List status){
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userProfile.getMSISDN());
        params.put("user.profile.currentPlan", userProfile.getTariffPlan());
        params.put("user.profile.invoiceStatus", status);
        params.put("page.pageInfo.pageName", "invoice overview");
        TrackingHelper.trackView(params, "invoice_overview");
    }

    /**
     * Called when any Request call is completed.
     * @param variableResponse Response from any Request network call.
     */
    @Override
    public void onUpdateUI(HashMap<String, Object> variableResponse) {

        View view = getView();
        // Responses that arrive after the view is gone are dropped.
        if(view == null) {
            return;
        }

        int requestId = (int) variableResponse.get("REQUEST_ID");
        int responseCode = (int) variableResponse.get("responseCode");

        // The base class handles the response first, except when the request id is 54 or the
        // response code is -2.
        if(requestId != 54 && responseCode != -2) {
            super.onUpdateUI(variableResponse);
        }

        InvoiceModel response = new InvoiceModel();
        response.setEinvoice(true);

        // Only request 3 with code -1 or 0 is handled here; -1 shows the no-connection layout but
        // still reads any list in the response.
        if (requestId == 3 && (responseCode == -1 || responseCode == 0)) {
            if (responseCode == -1) {
                noConnectionLayout.setVisibility(View.VISIBLE);
                wasCachedWithin24Hours();
            }
            else {
                noConnectionLayout.setVisibility(View.GONE);
            }

            ArrayList<InvoiceModel> invoiceModelArrayList = (ArrayList<InvoiceModel>) variableResponse.get("response");
            // A null or empty list takes the failure path together with the error message.
            if (invoiceModelArrayList != null && !invoiceModelArrayList.isEmpty()) {
                onInvoicesLoaded(invoiceModelArrayList);
            }
            else {
                String errorMessage = (String) variableResponse.get("errorMessage");
                onInvoicesFailedToLoad(responseCode, errorMessage);
            }
        }
    }

    /**
     * If cached email is older than Cached time , remove email in cache
     */
    public final void clearExpiredCachedEmail() {
        // Both the email and its timestamp are removed together so neither is left without the
        // other.
        if (isCachedEmailStale()) {
            MUtility.removeFromSetting(getContext(), "preferenceCachedEmail");
            MUtility.removeFromSetting(getContext(), "preferenceCachedEmailTimeMillis");
        }
    }
    @Override
    public void sendCurrentRequest(int requestId) {

        // After asking for invoices, a deep link with both checkout and merchant ids triggers a
        // status request directly; with only a merchant id, a saved checkout id is looked up
        // first, and with no merchant id nothing more happens.
        if(requestId == 3) {
            invoiceDataManager.getApiData();
            PaymentDataManager.PaymentHost paymentHost = PaymentDataManager.PaymentHost.INVOICES;
            PaymentDeepLinkInfo paymentDeepLinkInfo = PaymentUtils.handlePaymentDeepLink(paymentHost, deepLink);
            if(paymentDeepLinkInfo != null) {
                if(!TextUtils.isEmpty(paymentDeepLinkInfo.getCheckoutId()) && !TextUtils.isEmpty(paymentDeepLinkInfo.getMerchantId())) {
                    //makePaymentStatusRequest
                    paymentDataManager = new PaymentDataManager(activity, paymentHost, paymentStatusListener);
                    paymentDataManager.getPaymentStatus(paymentDeepLinkInfo.getCheckoutId(), paymentDeepLinkInfo.getMerchantId());
                }
                else if(!TextUtils.isEmpty(paymentDeepLinkInfo.getMerchantId()) && TextUtils.isEmpty(paymentDeepLinkInfo.getCheckoutId())) {
                    //find checkout id in storage
                    PaymentDeepLinkInfo checkoutId = PaymentUtils.getSavedCheckoutId(activity, paymentDeepLinkInfo.getMerchantId(), paymentHost.name());
                    if(checkoutId != null && !TextUtils.isEmpty(checkoutId.getCheckoutId())) {
                        paymentDataManager = new PaymentDataManager(activity, paymentHost, paymentStatusListener);
                        paymentDataManager.getPaymentStatus(checkoutId.getCheckoutId(), paymentDeepLinkInfo.getMerchantId());
                    }
                }

            }

        }

    }


    /**
     * Only SUCCESS updates the map, under resource.request, which has to equal a bill number key;
     * other statuses change nothing.
     */
    private void handlePayLinkStatus(ResourceR resource) {
        switch (resource.status) {
            case SUCCESS:

                List<InvoicePaymentLinkstatus> status = (List<InvoicePaymentLinkstatus>) resource.responseData;
               try {
                   String statusValue = status.get(0).getStatus();
                   // Only the first status element is used. An empty list, or a server string that
                   // is not a PayByLinkStatus constant name, leaves the bill's status as it was.
                   payByLinkStatuses.put(resource.request,PayByLinkStatus.valueOf(statusValue));
               } catch (IndexOutOfBoundsException | IllegalArgumentException e) {
                   // the bill keeps the status it had (None until a status is read)
               }

                break;
        }
    }

    /**
     * Requests the pay-by-link status of an invoice and stores it once loaded.
     * @param b2bInvoiceId invoice bill number
     * @param jwtToken token used for the request
     */
    public final void fetchPayLinkStatus(String b2bInvoiceId,String jwtToken) {
        // A null or empty bill number sends no request.
        if (!TextUtils.isEmpty(b2bInvoiceId)) {

            InvoicePayLinkViewModel invoicePayLinkViewModel = new InvoicePayLinkViewModel();
            // A new view model per bill is observed with this fragment as lifecycle owner, so
            // results are delivered only while it is active.
            invoicePayLinkViewModel.getPayLinkStatus(b2bInvoiceId,jwtToken).observe(this, resource -> {
                handlePayLinkStatus(resource);
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Determines whether the user cached email was cached within the last 24 hours.
     * @return true / false with true indicating that the email was cached within the last
     *         24 hours.
     */
    public final boolean wasCachedWithin24Hours() {
        // -1 stands for "no timestamp stored".
        long timestamp = MUtility.getSetting(getContext(), "preferenceCachedEmailTimeMillis", -1L);
        return DateUtils.isInLast24Hours(timestamp);
    }

    /**
     * Determines whether the user cached email is stale or not.
     * @return true indicating it is stale. false indicating no email was cached or it is still
     *         within the last 24 hours.
     */
    public final boolean isCachedEmailStale() {
        // With no timestamp this returns false; a timestamp from 30 hours ago is outside the last
        // 24 hours and returns true.
        long timestamp = MUtility.getSetting(getContext(), "preferenceCachedEmailTimeMillis", -1L);

        if (timestamp == -1L) {
            return false;
        }
        else if (DateUtils.isInLast24Hours(timestamp)) {
            return false;
        }

        return true;
    }
}
