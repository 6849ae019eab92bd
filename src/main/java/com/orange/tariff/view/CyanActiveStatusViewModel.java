/*
 * Exposes a status request's result as LiveData that lives as long as the ViewModel. The first
 * call to getCyanActiveStatusRes asks the repository for a LiveData and caches it in
 * cyanActiveStatus. Later calls return that cached instance without contacting the repository
 * again.
 */
package com.orange.tariff.view;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orange.esim.repositories.ResourceR;
import com.orange.models.CyanStatusRequest;
import com.orange.tariff.reposititories.CyanActiveStatusRepository;

import okhttp3.ResponseBody;

public class CyanActiveStatusViewModel extends ViewModel {
    public MutableLiveData<ResourceR<ResponseBody>> cyanActiveStatus;
    public final CyanActiveStatusRepository repository;

    public CyanActiveStatusViewModel() {
        repository = new CyanActiveStatusRepository();
    }

    public LiveData<ResourceR<ResponseBody>> getCyanActiveStatusRes(Context context, String token, CyanStatusRequest cyanStatusRequest) {
        // Only the first call's context, token and request reach the repository; a later call with
        // a different request still gets the first result.
        if (cyanActiveStatus == null) {
            cyanActiveStatus  = repository.getCyanActiveStatusService(context, token, cyanStatusRequest);
        }
        return cyanActiveStatus;
    }

}
