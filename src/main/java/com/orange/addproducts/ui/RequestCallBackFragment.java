/*
 * Bottom sheet that asks whether the user wants a call back for a product. Its arguments give the
 * product and a request type, and the type picks the screen and event names sent to tracking and
 * the work group put in the request. Tapping the call-back button shows progress and asks
 * JwtTokenDataManager for a token. onJwtTokenAvailable then builds a CallITRequest from the
 * profile and the arguments and observes the CallITViewModel result, which ends in a message
 * dialog. Tapping the text link, or closing any of those dialogs, reports a cancel to the listener
 * set with setListener. onAttach must run first, since the activity field it fills backs progress
 * and dialogs.
 */
package com.orange.addproducts.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.orange.addproducts.listener.RequestCallBackListener;
import com.orange.addproducts.view.CallITViewModel;
import com.orange.application.MMApplication;
import com.orange.database.UserProfileDataSource;
import com.orange.esim.repositories.ResourceR;
import com.orange.general.ui.AbstractBottomSheetFragment;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.models.CallITRequest;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.BottomSheetRequestCallbackBinding;
import com.orange.utils.MMButton;
import com.orange.utils.MMTextView;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

public class RequestCallBackFragment extends AbstractBottomSheetFragment implements View.OnClickListener, JwtTokenListener {
    public BottomSheetRequestCallbackBinding binding;
    /**
     * Host activity, cast in onAttach; progress, dialogs, dialog strings and the token manager all
     * use it.
     */
    public Activity activity;
    public String product = null;
    public String requestType = null;
    /**
     * Receives onCancelCallRequest on cancel taps and on dialog dismissal; it may stay null, and
     * both callers check for that.
     */
    public RequestCallBackListener listener;
    public MMTextView callBackText;
    public MMButton callBackButton;

    @Override
    public int getHeaderColor() {
        return ContextCompat.getColor(getContext(), R.color.new_orange);
    }

    @Override
    public Drawable getHeaderImage() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_ico_call_center);
    }

    public void setListener(RequestCallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Runs only after a token has arrived, so product and requestType are the values read in
     * onCreateView, while email and zip code are read from the stored user profile.
     */
    private CallITRequest buildCallITRequest() {
        CallITRequest callITRequest = new CallITRequest();
        callITRequest.setWorkGroup(getWorkGroupName(requestType));
        callITRequest.setEmail(UserProfileDataSource.getUserProfileData().getEmail());
        callITRequest.setZipCode(UserProfileDataSource.getUserProfileData().getZipCode());
        callITRequest.setProduct(product);

        return callITRequest;
    }

    // Request for Jwt token
    private void requestJwtToken() {
        MUtility.showProgress(activity);
        // A new manager is made per tap; it answers through this fragment's JwtTokenListener
        // methods and is given the profile's BSCS_ID.
        JwtTokenDataManager tokenDataManager = new JwtTokenDataManager(activity, this);
        tokenDataManager.getApiData(activity, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }

    @Override
    public void onJwtTokenAvailable(String token) {
        // The language setting falls back to "en" when none is stored.
        String lang = MUtility.getSetting(MMApplication.getInstance(), "lang", "en");

        CallITRequest callITRequestJson = buildCallITRequest();

        CallITViewModel callITViewModel = new CallITViewModel();
        // Observed with this fragment as lifecycle owner, so results are delivered only while the
        // fragment is at least started.
        callITViewModel.getProduct(callITRequestJson, lang, token).observe(this, this::handleProductResult);
    }

    @Override
    public void onJwtTokenNotAvailable() {
        // showErrorDialog also hides the progress shown in requestJwtToken, since this path never
        // reaches handleProductResult.
        showErrorDialog(activity.getResources().getString(R.string.technical_error));
    }

    private void handleProductResult(ResourceR resource) {
        MUtility.hideProgress();
        // Statuses other than SUCCESS and ERROR only hide the progress and show nothing.
        switch (resource.status) {

            case SUCCESS:
                // The success text goes through the same dialog as errors, so dismissing it also
                // reports a cancel to the listener.
                showErrorDialog(activity.getResources().getString(R.string.success_msg_call_it));
                break;

            case ERROR:
                showErrorDialog(activity.getResources().getString(R.string.technical_error));
                break;
        }
    }

    private void showErrorDialog(String errorMessage) {
        MUtility.hideProgress();
        MUtility.showErrorDialog(activity, errorMessage, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Every message this sheet shows, success included, ends in onCancelCallRequest
                // when dismissed, as long as a listener is set.
                if (listener != null)
                    listener.onCancelCallRequest();
            }
        });
    }

    /**
     * Matching ignores case, e.g. "ADD_CARD" gives the workgroup_add_card string; a null, empty or
     * unknown type gives the empty string.
     */
    private String getWorkGroupName(String requestType) {
        String workGroup = "";
        if (!TextUtils.isEmpty(requestType)) {
            if (requestType.equalsIgnoreCase("add_card"))
                workGroup = getResources().getString(R.string.workgroup_add_card);
            else if (requestType.equalsIgnoreCase("become_love"))
                workGroup = getResources().getString(R.string.workgroup_become_love);
        }

        return workGroup;
    }

    private void bindViews() {
        callBackText = binding.textRequestCallBack;
        callBackButton = binding.btnCallBack;
        callBackButton.setOnClickListener(this);
        callBackText.setOnClickListener(this);

        // underline the request call back text
        SpannableString content = new SpannableString(callBackText.getText().toString());
        // The span runs from 0 to the full length, so the whole text taken from the layout is
        // underlined.
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        callBackText.setText(content);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the context is not an Activity.
        this.activity = (Activity) context;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_call_back:
                // requestType stays null when the "type" argument is absent, and the comparisons
                // below then simply match nothing. Only "add_card" and "become_love" are
                // tracked; any other type still requests the token.
                if ("add_card".equalsIgnoreCase(requestType))
                    TrackingHelper.trackEvent("I_Want_To_Be_Contacted_Add_Card");
                else if ("become_love".equalsIgnoreCase(requestType))
                    TrackingHelper.trackEvent("I_Want_To_Be_Contacted_Become_Love");
                requestJwtToken();
                break;
            case R.id.text_request_call_back:
                if (listener != null) {
                    // The cancel tap does nothing at all, not even tracking, when no listener is
                    // set. A null requestType is not tracked.
                    if ("add_card".equalsIgnoreCase(requestType))
                        TrackingHelper.trackEvent("Cancel_Call_Request_Add_Card");
                    else if ("become_love".equalsIgnoreCase(requestType))
                        TrackingHelper.trackEvent("Cancel_Call_Request_Become_Love");
                    listener.onCancelCallRequest();
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.bottom_sheet_request_callback;
    }

    @Override
    public ViewBinding inflateLayout(LayoutInflater inflater, ViewGroup viewGroup) {
        return BottomSheetRequestCallbackBinding.inflate(inflater, viewGroup, false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // bindViews reads this binding, so it must stay after this assignment.
        binding = BottomSheetRequestCallbackBinding.inflate(inflater, container, false);
        final View view = binding.getRoot();
        // product stays null when the key is absent.
        if (getArguments() != null && getArguments().containsKey("product"))
            product = getArguments().getString("product", null);
        if (getArguments() != null && getArguments().containsKey("type")) {
            // The "" default covers a key stored with a null value; an empty type skips screen
            // tracking and later gives an empty work group.
            requestType = getArguments().getString("type", "");
            if (!TextUtils.isEmpty(requestType)) {
                if (requestType.equalsIgnoreCase("add_card"))
                    TrackingHelper.trackScreen("Request_Call_Back_Add_Card");
                else if (requestType.equalsIgnoreCase("become_love"))
                    TrackingHelper.trackScreen("Request_Call_Back_Become_Love");
            }
        }
        bindViews();
        return view;
    }
}
