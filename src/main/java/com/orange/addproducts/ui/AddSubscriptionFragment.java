/*
 * Order-by-phone screen for adding a new card, showing a toolbar with a back button and two
 * actions. "Ask to call" opens BottomSheetConfirmRequest with a request payload built from the
 * selected plan name. "Call" opens the dialer. The back button and a confirmed request both close
 * the screen through the host's BackPressedListener, so the host decides what closing means.
 */
package com.orange.addproducts.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.orange.addproducts.listener.CloseListener;
import com.orange.contact.listeners.BackPressedListener;
import com.orange.general.ui.AbstractRequestFragment;
import com.orange.models.CallITProduct;
import com.orange.myorange.obe.R;
import com.orange.myorange.obe.databinding.ActivityOrderByPhoneBinding;
import com.orange.utils.MMButton;
import com.orange.utils.TrackingHelper;

import java.util.ArrayList;
import java.util.List;

public class AddSubscriptionFragment extends AbstractRequestFragment implements View.OnClickListener {

    /*
     * Attributes
     */

    public ActivityOrderByPhoneBinding binding;
    public ImageButton backButton;
    public TextView toolbarTitle;
    public MMButton askToCallButton;
    /**
     * Set in onAttach only when the host implements BackPressedListener; otherwise it stays null
     * and closing does nothing.
     */
    public BackPressedListener backPressedListener;
    public Context activityContext;
    public MMButton callButton;
    public View statusDummyView;

    public String planName;

    /**
     * Passed to the bottom sheet so that confirming the request closes this screen the same way as
     * the back button.
     */
    public CloseListener closeListener = new CloseListener() {
        @Override
        public void onCloseConfirmRequest() {
            closeFragment();
        }
    };

    /*
     * Listeners
     */

    @Override
    public void sendCurrentRequest(int code) {
    }

    /*
     * Override Methods
     */

    @Override
    public int getLayoutResource() {
        return R.layout.activity_order_by_phone;
    }

    /**
     * Inflates its own binding here and stores it in the field, so setupToolbar works on this
     * instance. Arguments must be set, because they are read without a null check.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        binding = ActivityOrderByPhoneBinding.inflate(inflater, container, false);

        RelativeLayout view = binding.getRoot();
        
        if (getArguments().containsKey("selectedPlanName")) {
            // planName stays null when the key is absent, and that null then goes into the request
            // payload.
            planName = getArguments().getString("selectedPlanName");
        }

        setupToolbar();

        return view;
    }

    @Override
    public ViewBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Returns a new binding each call, separate from the one stored in the binding field.
        return ActivityOrderByPhoneBinding.inflate(inflater, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        activityContext = getActivity();
        try {
            // A host that does not implement the interface throws ClassCastException, which is
            // swallowed, leaving the listener null.
            backPressedListener = (BackPressedListener) context;
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        TrackingHelper.trackScreen("Add_New_Card_Order_By_Phone_Info");
    }

    @Override
    public void onClick(View view) {
        // Only the two action buttons are routed here; the back button has its own listener.
        switch (view.getId()) {
            case R.id.btn_ask_to_call:
                showConfirmRequest();
                break;
            case R.id.btn_call:
                onCallClicked();
                break;
        }
    }

    /*
     * Other Methods
     */

    private void setupToolbar() {
        // The status dummy view is made visible, which keeps the toolbar below the status bar
        // area.
        statusDummyView = binding.toolbar.viewStatusDummy;
        statusDummyView.setVisibility(View.VISIBLE);

        backButton = binding.toolbar.layoutToolbar.findViewById(R.id.button_left_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeFragment();
            }
        });

        toolbarTitle = binding.toolbar.layoutToolbar.findViewById(R.id.textview_toolbar_title_back);

        askToCallButton = binding.btnAskToCall;
        askToCallButton.setOnClickListener(this);

        callButton = binding.btnCall;
        callButton.setOnClickListener(this);

        toolbarTitle.setText(R.string.title_add_new_card);

        // The label is the btn_call text, a space, then the contact_number text, so it shows the
        // same number that onCallClicked dials.
        callButton.setText(getResources().getString(R.string.btn_call) + " " + getResources().getString(R.string.contact_number));
    }

    public void showConfirmRequest() {
        BottomSheetConfirmRequest bottomSheetConfirmRequest = new BottomSheetConfirmRequest();
        Bundle callITArguments = new Bundle();
        callITArguments.putString("type", "add_card");

        List<CallITProduct> callITProducts = new ArrayList<>();
        // One product is sent, with type "postpaid", the selected plan name and a quantity string
        // of "1".
        callITProducts.add(new CallITProduct("postpaid", planName, "1"));

        // Gson writes the list as a JSON array, and every double quote is then swapped for a
        // single quote, e.g. [{"k":"v"}] becomes [{'k':'v'}].
        String json = new Gson().toJson(callITProducts).replace("\"", "'");
        callITArguments.putString("product", json);
        bottomSheetConfirmRequest.setArguments(callITArguments);

        bottomSheetConfirmRequest.setListener(closeListener);
        // Uses the child fragment manager, so the sheet belongs to this fragment and is tagged
        // with its class name.
        bottomSheetConfirmRequest.show(getChildFragmentManager(), BottomSheetConfirmRequest.class.getSimpleName());
    }

    private void closeFragment(){
        notifyBackPressed();
    }

    private void notifyBackPressed() {
        // Null when the host did not implement BackPressedListener, in which case the call is
        // skipped.
        if(backPressedListener != null) {
            backPressedListener.backPressed();
        }
    }

    public void onCallClicked() {
        TrackingHelper.trackEvent("Call_Add_New_Card");

        // ACTION_DIAL only fills in the number in the dialer, so the user places the call and no
        // call permission is needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + getString(R.string.contact_number)));
        startActivity(intent);
    }
}
