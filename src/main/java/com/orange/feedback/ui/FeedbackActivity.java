/*
 * Hosts the Lorrovia feedback form inside an empty layout. onCreate initializes the SDK with this
 * activity as the ready callback, and onLorroviaInitialized then requests the form.
 * formLoadSuccess stores the FormClient and places it as a fragment in layout_content. On
 * recreation, a form fragment already held under FRAGMENT_TAG is picked up and shown again
 * straight away. Closing, entries and before-show events are observed, but their handlers change
 * no state.
 */
package com.orange.feedback.ui;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.orange.general.ui.BaseActivity;
import com.orange.myorange.obe.R;
import com.orange.lorrovia.httpClient.CustomHttpClient;
import com.lorrovia.sdk.ubform.Lorrovia;
import com.lorrovia.sdk.ubform.LorroviaFormCallback;
import com.lorrovia.sdk.ubform.LorroviaReadyCallback;
import com.lorrovia.sdk.ubform.sdk.form.FormClient;
import com.lorrovia.sdk.ubform.sdk.form.FormType;
import com.lorrovia.sdk.ubform.utils.ClosingFormData;

public class FeedbackActivity extends BaseActivity implements LorroviaFormCallback, LorroviaReadyCallback {
    /**
     * The tag is used both to place the form fragment and to find it again after the activity is
     * recreated.
     */
    public static String FRAGMENT_TAG = "MyLorroviaFragment";
    public Lorrovia lorrovia;
    public FormClient formClient = null;
    public final Observer<String> entriesObserver =
            entriesData -> logEntries(entriesData);

    public final Observer<ClosingFormData> closingObserver =
            data -> onClosingData(data);


    public final Observer<FormType> beforeShowObserver =
            type -> onBeforeShowCampaign(type);

    @Override
    public void sendCurrentRequest(int requestType) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        initializeFeedbackSdk();
    }

    public static void logEntries(String it) {

    }

    public static void onClosingData(ClosingFormData data) {
        if (data.getFormType().equals(FormType.PASSIVE_FEEDBACK)) {
            data.getFeedbackResult();
        } else if (data.getFormType().equals(FormType.CAMPAIGN)) {
            data.getFeedbackResult();
        }
    }

    public static void onBeforeShowCampaign(FormType it) {
        it.equals(FormType.CAMPAIGN_BEFORE_SHOW);
    }

    public final void showForm() {
        if (formClient != null) {
            // commitAllowingStateLoss lets the replace go ahead even after the activity state has
            // been saved; if that state is later restored, the transaction may be lost.
            getSupportFragmentManager().beginTransaction().replace(R.id.layout_content, (Fragment) formClient, FRAGMENT_TAG).commitAllowingStateLoss();
        }
    }

    public final void initializeFeedbackSdk() {
        lorrovia = Lorrovia.INSTANCE;
        // Bound to this activity's lifecycle, so the observers are removed when it is destroyed.
        lorrovia.getClosingData().observe(this, closingObserver);
        lorrovia.getEntriesData().observe(this, entriesObserver);
        lorrovia.getBeforeShowCampaign().observe(this, beforeShowObserver);

        lorrovia.initialize(this, "YOUR_LORROVIA_APP_ID", new CustomHttpClient(), this);

        // After recreation, the fragment manager already holds the earlier form fragment. It is
        // cast back to FormClient and reattached, without waiting for formLoadSuccess.
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) != null) {
            formClient = (FormClient) getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            showForm();
        }

    }


    @Override
    public void formLoadFail() {
        Log.d("Lorrovia", "formLoadFail");
    }

    @Override
    public void formLoadSuccess(@NonNull FormClient formClient) {
        // Stored in the field that showForm reads, which is why the assignment must come before
        // the showForm call.
        this.formClient = formClient;
        Log.d("Lorrovia", "formLoadSuccess");
        showForm();
    }

    @Override
    public void mainButtonTextUpdated(@NonNull String s) {
        Log.d("Lorrovia", "mainButtonTextUpdated");
    }

    @Override
    public void onLorroviaInitialized() {
        Log.d("Lorrovia", "SDK initialized");
        // The form is requested only once initialization has completed, and this is the class's
        // only call that can lead to formLoadSuccess.
        lorrovia.loadFeedbackForm(
                getResources().getString(R.string.feedback_form_id),
                null, null, this);
    }
}
