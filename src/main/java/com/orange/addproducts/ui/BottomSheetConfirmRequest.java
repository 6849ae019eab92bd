/*
 * Shows a bottom sheet that asks the user to confirm a call-back request and then submits it.
 * onCreateView reads the "product" and "type" arguments and wires the cancel and contact views. A
 * tap on the contact button shows a progress indicator and asks JwtTokenDataManager for a token,
 * passing this class as its listener. When the token arrives, a CallITRequest is built from the
 * cached user profile and those arguments and sent through CallITViewModel. The observed result
 * hides the progress indicator and shows a message dialog, and the closeListener is notified when
 * that dialog is dismissed.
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

import com.orange.addproducts.listener.CloseListener;
import com.orange.addproducts.view.CallITViewModel;
import com.orange.application.MMApplication;
import com.orange.database.UserProfileDataSource;
import com.orange.esim.repositories.ResourceR;
import com.orange.general.ui.AbstractBottomSheetFragment;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.models.CallITRequest;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.BottomsheetConfirmRequestBinding;
import com.orange.utils.MMButton;
import com.orange.utils.MMTextView;
import com.orange.utils.MUtility;
import com.orange.utils.TrackingHelper;

public class BottomSheetConfirmRequest extends AbstractBottomSheetFragment implements JwtTokenListener,View.OnClickListener {

    /**
     * Set in onAttach and used for progress, resources and dialogs, so none of those calls work
     * before attach.
     */
    public Activity activity;

    public BottomsheetConfirmRequestBinding binding;

    /**
     * Optional and set through setListener; it is notified on cancel and after a message dialog is
     * dismissed.
     */
    public CloseListener closeListener;

    public MMButton mContactButton;

    public MMTextView mCancelText;

    /**
     * Stays null when the "product" argument is absent, and is copied into the request unchanged.
     */
    public String product = null;
    /**
     * Only the value "add_card", in any letter case, changes behaviour: it triggers screen
     * tracking and selects a work group.
     */
    public String type = null;

    @Override
    public ViewBinding inflateLayout(LayoutInflater inflater, ViewGroup parent) {
        return BottomsheetConfirmRequestBinding.inflate(inflater, parent, false);
    }

    @Override
    public int getHeaderColor() {
        return ContextCompat.getColor(getContext(), R.color.new_orange);

    }

    @Override
    public Drawable getHeaderImage() {
        return ContextCompat.getDrawable(getContext(), R.drawable.ic_ico_call_center);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Assumes the host context is an Activity; any other context makes this cast throw
        // ClassCastException.
        this.activity = (Activity) context;
    }

    @Override
    public int getLayout() {
        return R.layout.bottomsheet_confirm_request;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomsheetConfirmRequestBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();

        if (getArguments() != null && getArguments().containsKey("product")) {
            product = getArguments().getString("product", null);
        }

        if (getArguments() != null && getArguments().containsKey("type")) {
            // The key is known to be present here, so the "" default only applies when it maps to
            // null.
            type = getArguments().getString("type", "");

            if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("add_card")) {

                TrackingHelper.trackScreen("Request_Call_Back_Add_Card");
            }
        }


        // Must run after binding is assigned, because setupViews reads its views.
        setupViews();

        return rootView;
    }

    public void setListener(CloseListener listener) {
        closeListener = listener;
    }

    public void onButtonContactMe() {

        TrackingHelper.trackEvent("I_Want_To_Be_Contacted_Add_Card");

        // Nothing is sent yet; the request continues in onJwtTokenAvailable or ends in
        // onJwtTokenNotAvailable.
        fetchJwtToken();
    }

    private void fetchJwtToken() {

        // The progress shown here is hidden later by handleResponse or showMessageDialog.
        MUtility.showProgress(activity);

        JwtTokenDataManager jwtTokenDataManager = new JwtTokenDataManager(activity, this);
        jwtTokenDataManager.getApiData(activity, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }

    public void onCancelClicked() {
        // Dismissing with state loss allowed still works after the host has saved its state. The
        // tracking event and the notification only happen when a listener is set.
        this.dismissAllowingStateLoss();

        if (closeListener != null) {
            TrackingHelper.trackEvent("Cancel_Call_Request_Add_Card");
            closeListener.onCloseConfirmRequest();
        }
    }

    private void setupViews() {

        mContactButton = binding.btnContactMe;
        mContactButton.setOnClickListener(this);

        mCancelText = binding.txtCancel;
        mCancelText.setOnClickListener(this);

        // Rebuilds the current cancel label so that all of it, from 0 to its length, is
        // underlined.
        SpannableString content = new SpannableString(mCancelText.getText().toString());
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);

        mCancelText.setText(content);
    }

    // receiving jwt token API call back
    @Override
    public void onJwtTokenAvailable(String jwtToken) {

        String lang = MUtility.getSetting(MMApplication.getInstance(), "lang", "en");

        CallITRequest request = buildRequest();

        CallITViewModel viewModel = new CallITViewModel();
        // The fragment is the lifecycle owner, so results are delivered only while it is active,
        // and each result goes to handleResponse.
        viewModel.getProduct(request, lang, jwtToken).observe(this, resource -> handleResponse(resource));

    }

    private void handleResponse(ResourceR resource) {


        // Runs for every status, so the indicator is hidden even for a status that shows no
        // dialog.
        MUtility.hideProgress();

        // Only SUCCESS and ERROR show a dialog; any other status is ignored after the progress is
        // hidden.
        switch (resource.status) {

            case SUCCESS:

                // Success message showing
                showMessageDialog(activity.getResources().getString(R.string.success_msg_call_it));

                break;

            case ERROR:

                showMessageDialog(activity.getResources().getString(R.string.technical_error));

                break;

        }

    }

    public final CallITRequest buildRequest() {

        CallITRequest request = new CallITRequest();

        // The work group comes from the "type" argument, and email and zip code come from the
        // cached profile.
        request.setWorkGroup(resolveWorkGroup(type));
        request.setEmail(UserProfileDataSource.getUserProfileData().getEmail());
        request.setZipCode(UserProfileDataSource.getUserProfileData().getZipCode());
        request.setProduct(product);

        return request;

    }

    /**
     * For example, "ADD_CARD" returns the workgroup_add_card string, while null, "" or any other
     * value returns "".
     */
    public final String resolveWorkGroup(String type) {

        if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("add_card")) {

            return getResources().getString(R.string.workgroup_add_card);
        }

        return "";
    }

    @Override
    public void onJwtTokenNotAvailable() {

        // Reuses showMessageDialog, which also hides the progress shown in fetchJwtToken.
        showMessageDialog(activity.getResources().getString(R.string.technical_error));
    }


    /**
     * Serves both the success message and the error message. Tapping the dialog button closes the
     * dialog and notifies closeListener, but the sheet is not dismissed here.
     */
    public final void showMessageDialog(String msg) {

        MUtility.hideProgress();

        MUtility.showErrorDialog(activity, msg, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

                if (closeListener != null) {
                    closeListener.onCloseConfirmRequest();
                }
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Both views share this handler, and the branch is chosen by view id.
        switch (v.getId()) {

            case R.id.txt_cancel:

                onCancelClicked();

                break;

            case R.id.btn_contact_me:

                onButtonContactMe();
        }
    }
}
