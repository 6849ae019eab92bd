/*
 * Fetches call-me-back information asynchronously and exposes the outcome as LiveData.
 * getSmsCallbackInfo builds the Retrofit service and enqueues the GET with a bearer token. It
 * returns an empty MutableLiveData at once. The callback later sets it to a success or error
 * ResourceR and writes the response or failure message to the file log.
 */
package com.orange.smscallmeback.repositories;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.orange.application.MMApplication;
import com.orange.esim.repositories.ResourceR;
import com.orange.models.AvailableSmsModel;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmsCallBackRepository {

    public MutableLiveData<ResourceR<AvailableSmsModel>> getSmsCallbackInfo(String jwtToken) {
        MutableLiveData<ResourceR<AvailableSmsModel>> data = new MutableLiveData<>();
        SmsCallBackInfoInterface api = MMApplication.getRetrofitClient(MobistarConstants.BASE_URL).create(SmsCallBackInfoInterface.class);
        // The raw JWT is sent with the Bearer scheme, so token abc goes out as "Bearer abc".
        String bearerToken =  "Bearer " + jwtToken;
        Call<AvailableSmsModel> smsCall = api.getAvailableSms(bearerToken);
        // On Android, Retrofit runs these callbacks on the main thread, which setValue requires.
        smsCall.enqueue(new Callback<AvailableSmsModel>() {
            @Override
            public void onResponse(@NonNull Call<AvailableSmsModel> call, @NonNull Response<AvailableSmsModel> response) {
                // Success needs both a 2xx status and a parsed body, so a 2xx with no body goes to
                // the error branch. Retrofit gives a null body for non-2xx responses, so the error
                // payload is then null.
                if (response.isSuccessful() && response.body()!=null) {
                    data.setValue(ResourceR.onSuccess(response.body()));
                } else {
                    data.setValue(ResourceR.onError(null, response.body()));
                }
                MUtility.writeFileLogs(String.valueOf(response));
            }

            @Override
            public void onFailure(@NonNull Call<AvailableSmsModel> call, @NonNull Throwable t) {
                // Network or conversion failures give an error with no message and no data.
                data.setValue(ResourceR.onError(null, null));
                MUtility.writeFileLogs(String.valueOf(t.getMessage()));
            }
        });
        // Returned before the request completes; observers see no value until a callback sets one.
        return data;
    }

}
