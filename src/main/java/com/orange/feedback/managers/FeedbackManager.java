/*
 * Connects a host BaseActivity to the Lorrovia SDK singleton and relays its events to an optional
 * listener. initializeFeedbackSDK must run first. It binds three LiveData observers to the
 * activity's lifecycle, initializes the SDK with this object as the ready callback, and hands over
 * the activity's fragment manager. Once onLorroviaInitialized has reached the listener,
 * loadPassiveFeedbackForm can request the form. formLoadSuccess then passes the FormClient on, and
 * closing a passive form calls dismissForm.
 */
package com.orange.feedback.managers;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.orange.feedback.listeners.FeedbackManagerListener;
import com.orange.general.ui.BaseActivity;
import com.orange.myorange.obe.R;
import com.orange.lorrovia.httpClient.CustomHttpClient;
import com.lorrovia.sdk.ubform.Lorrovia;
import com.lorrovia.sdk.ubform.LorroviaFormCallback;
import com.lorrovia.sdk.ubform.LorroviaReadyCallback;
import com.lorrovia.sdk.ubform.sdk.form.FormClient;
import com.lorrovia.sdk.ubform.sdk.form.FormType;
import com.lorrovia.sdk.ubform.utils.ClosingFormData;

import java.util.HashMap;

/**
 * Wraps the Lorrovia SDK for a host activity and forwards its events to an optional listener.
 */
public class FeedbackManager implements LorroviaFormCallback, LorroviaReadyCallback {
    public FeedbackManagerListener listener;
    public Lorrovia lorrovia;
    public BaseActivity activity;
    public LifecycleOwner lifecycleOwner;
    /**
     * Never assigned here: the loaded client goes straight to the listener and is not kept.
     */
    public FormClient formClient = null;

    public final Observer<String> entriesObserver =
            entriesData -> logEntries(entriesData);

    public final Observer<ClosingFormData> closingObserver =
            data -> onClosingData(data);


    public final Observer<FormType> beforeShowObserver =
            type -> onBeforeShowCampaign(type);

    public FeedbackManager(BaseActivity activity, FeedbackManagerListener listener) {
        this.listener = listener;
        this.activity = activity;
        this.lifecycleOwner = lifecycleOwner;
    }
    private static void logEntries(String it) {
        Log.d("Lorrovia", "entriesObserver observer - " + it);
    }

    private void onClosingData(ClosingFormData data) {
        // Only a closed passive feedback form notifies the listener. A closed campaign is just
        // logged, and any other form type is ignored.
        if (data.getFormType().equals(FormType.PASSIVE_FEEDBACK)) {
            data.getFeedbackResult();
            if (listener != null) {
                listener.dismissForm();
            }

        } else if (data.getFormType().equals(FormType.CAMPAIGN)) {
            data.getFeedbackResult();
            Log.d("Lorrovia", "closing observer for campaign");
        }
    }

    private static void onBeforeShowCampaign(FormType it) {
        // Any other form type arriving on this stream is ignored.
        if (it.equals(FormType.CAMPAIGN_BEFORE_SHOW)) {
            Log.d("Lorrovia", "beforeShowCampaignObserver");
        }
    }
    @Override
    public void mainButtonTextUpdated(@NonNull String s) {

    }

    @Override
    public void formLoadFail() {
        Log.d("Lorrovia", "form load failed");
    }

    @Override
    public void formLoadSuccess(@NonNull FormClient formClient) {
        Log.d("Lorrovia", "formLoadSuccess");
        // Without a listener, the loaded FormClient is not kept anywhere.
        if (listener != null) {
            listener.formLoaded(formClient);
        }
    }


    public void initializeFeedbackSDK() {
        lorrovia = Lorrovia.INSTANCE;
        // The observers are tied to the activity's lifecycle, so LiveData removes them
        // automatically when the activity is destroyed.
        lorrovia.getClosingData().observe(activity, closingObserver);
        lorrovia.getEntriesData().observe(activity, entriesObserver);
        lorrovia.getBeforeShowCampaign().observe(activity, beforeShowObserver);

        // This object receives onLorroviaInitialized. The form load callbacks are registered
        // separately, in loadPassiveFeedbackForm.
        lorrovia.initialize(activity, "YOUR_LORROVIA_APP_ID", new CustomHttpClient(), this);
        lorrovia.updateFragmentManager(activity.getSupportFragmentManager());
    }

    /**
     * Requires initializeFeedbackSDK to have run first, otherwise lorrovia is null.
     */
    public void loadPassiveFeedbackForm() {
        // Passing this as the callback routes formLoadSuccess and formLoadFail to this manager.
        lorrovia.loadFeedbackForm(activity.getResources().getString(R.string.feedback_form_id),
                null, null, this);
    }

    @Override
    public void onLorroviaInitialized() {
        Log.d("Lorrovia", "SDK initialized");
        if (listener != null) {
            listener.onFeedbackSdkInitialized();
        }
    }

    public void setCustomVariables(HashMap<String,String> variables) {
        // Until initializeFeedbackSDK has run, the variables are dropped, not queued.
        if (lorrovia != null) {
            lorrovia.setCustomVariables(variables);
        }
    }
}
