/*
 * Fetches the SMS callback information for an MSISDN through SmsCallBackRepository and keeps the
 * first result's LiveData for as long as the ViewModel lives.
 */
package com.orange.smscallmeback.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orange.esim.repositories.ResourceR;
import com.orange.models.AvailableSmsModel;
import com.orange.smscallmeback.repositories.SmsCallBackRepository;

public class SmsCallBackViewModel extends ViewModel {

    public final SmsCallBackRepository repository;
    public   MutableLiveData<ResourceR<AvailableSmsModel>> smsInfoResult;

    public SmsCallBackViewModel(){
        repository = new SmsCallBackRepository();
    }
    public LiveData<ResourceR<AvailableSmsModel>> getAvailableSmsInfo(String msisdn) {
        // The cache ignores the argument: after the first call, a different msisdn still gets the
        // first LiveData and no new fetch is made.
        if (smsInfoResult == null) {
            smsInfoResult = repository.getSmsCallbackInfo(msisdn);
        }
        return smsInfoResult;
    }
}
