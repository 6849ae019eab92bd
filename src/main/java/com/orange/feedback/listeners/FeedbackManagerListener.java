/*
 * Receives FeedbackManager's reports of a loaded form, of SDK initialization, and of a passive
 * form being closed.
 */
package com.orange.feedback.listeners;

import com.lorrovia.sdk.ubform.sdk.form.FormClient;

public interface FeedbackManagerListener {
    void formLoaded(FormClient formClient);
    void onFeedbackSdkInitialized();
    void dismissForm();
}
