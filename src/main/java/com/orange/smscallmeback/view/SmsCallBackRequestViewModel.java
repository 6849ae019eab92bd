/*
 * Requests an SMS callback through SmsCallBackRequestRepository and keeps the first result's
 * LiveData for as long as the ViewModel lives, so observers that reattach after a configuration
 * change see the same result.
 */
package com.orange.smscallmeback.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orange.esim.repositories.ResourceR;
import com.orange.models.contactInfo;
import com.orange.smscallmeback.repositories.SmsCallBackRequestRepository;

import okhttp3.ResponseBody;

public class SmsCallBackRequestViewModel extends ViewModel {

    public final SmsCallBackRequestRepository repository;
    public   MutableLiveData<ResourceR<ResponseBody>> sendSmsResult;

    public SmsCallBackRequestViewModel(){
        repository = new SmsCallBackRequestRepository();
    }
    public LiveData<ResourceR<ResponseBody>> sendSmsRequest(
            String smsPath, contactInfo body
    ) {
        // Only the first call reaches the repository; later calls return the cached LiveData even
        // when smsPath or body differ, so nothing is sent again.
        if (sendSmsResult == null) {
            sendSmsResult = repository.sendSmsRequest(smsPath, body);
        }
        return sendSmsResult;
    }
}
