/*
 * Host callback reporting whether a call-me-back request succeeded or failed.
 */
package com.orange.smscallmeback.listener;

public interface CallBackSuccessListener {
    void onSuccess();
    void onFailure();
}
