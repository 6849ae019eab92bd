/*
 * Shows a bottom sheet with two ways to reach customer service: calling a number or requesting a
 * call-back. bindViews reads the optional "type" argument. It labels the phone button with a
 * prefix and the contact number, and opens the dialer when the button is tapped. The call-back
 * sentence gets a clickable part that notifies RequestCallBackListener, so a host must call
 * setListener for that link to do anything.
 */
package com.orange.addproducts.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.orange.addproducts.listener.RequestCallBackListener;
import com.orange.general.ui.AbstractBottomSheetFragment;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.BottomSheetOrderTariffPlanByPhoneBinding;
import com.orange.utils.MMButton;
import com.orange.utils.MMTextView;
import com.orange.utils.TrackingHelper;

public class OrderTariffPlanByPhoneFragment extends AbstractBottomSheetFragment implements View.OnClickListener {

    public Activity activity;

    public MMButton phoneButton;
    public MMTextView requestCallBackText;

    /**
     * Optional and set through setListener; a tap on the call-back link does nothing while it is
     * null.
     */
    public RequestCallBackListener callBackListener;

    /**
     * Used only to choose a tracking event, for "add_card" or "become_love" in any letter case.
     */
    public String requestType;

    public BottomSheetOrderTariffPlanByPhoneBinding binding;

    @Override
    public ViewBinding inflateLayout(LayoutInflater inflater, ViewGroup parent) {
        return BottomSheetOrderTariffPlanByPhoneBinding.inflate(inflater, parent, false);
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
        // Assumes the host context is an Activity; bindViews relies on it for every resource
        // lookup.
        this.activity = (Activity) context;
    }

    @Override
    public int getLayout() {
        return R.layout.bottom_sheet_order_tariff_plan_by_phone;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = BottomSheetOrderTariffPlanByPhoneBinding.inflate(inflater, container, false);

        View view = binding.getRoot();
        // Must run after binding is assigned, because bindViews reads its views.
        bindViews();
        return view;
    }

    private void bindViews() {
        phoneButton = binding.textPhonenumber;
        requestCallBackText = binding.textRequestCallBack;

        if (getArguments() != null && getArguments().containsKey("type")) {
            requestType = getArguments().getString("type", null);
        }

        // The label and number are joined directly, with nothing between them.
        phoneButton.setText(activity.getResources().getString(R.string.label_call) + activity.getResources().getString(R.string.contact_number));
        phoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tracking is skipped for an empty or unknown type, but the dialer still opens.
                if (!TextUtils.isEmpty(requestType)) {

                    if (requestType.equalsIgnoreCase("add_card")) {

                        TrackingHelper.trackEvent("Call_Add_New_Card");

                    } else if (requestType.equalsIgnoreCase("become_love")) {

                        TrackingHelper.trackEvent("Call_Become_Love");
                    }
                }

                // ACTION_DIAL only fills in the number in the dialer, so the user must still start
                // the call and no call permission is needed.
                final Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + activity.getResources().getString(R.string.contact_number)));
                startActivity(callIntent);
            }
        });
        // Passes the part of the sentence that should become the clickable link.
        setTxtRequestCallBack(activity.getResources().getString(R.string.label_request_call_back_underline));
    }

    @Override
    public void onClick(View v) {

    }

    public void setListener(RequestCallBackListener listener) {

        callBackListener = listener;

    }

    public void setTxtRequestCallBack(String requestCallBackUnderline) {
        String requestCallBack = activity.getResources().getString(R.string.label_request_call_back);
        // The underline text must occur inside the full label. If the label were "Or request a
        // call back" with part "request a call back", start would be 3 and end 3 + 19 = 22.
        int start = requestCallBack.indexOf(requestCallBackUnderline);
        int end = start + requestCallBackUnderline.length();
        SpannableString spannableString = new SpannableString(requestCallBack);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (callBackListener != null) {
                    callBackListener.onRequestCallBack();
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The inherited drawing gives the span the link colour and an underline.
                super.updateDrawState(ds);
            }
        };

        spannableString.setSpan(clickableSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        requestCallBackText.setText(spannableString);
        // Without LinkMovementMethod, the TextView does not pass taps to the ClickableSpan.
        requestCallBackText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
