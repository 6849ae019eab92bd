/*
 * Submits a call-me-back request and exposes its outcome as LiveData. sendSmsRequest builds the
 * Retrofit service and enqueues the POST with a bearer token and the contact payload. It returns
 * an empty MutableLiveData that the callback later fills with a success or error ResourceR. The
 * response or failure message is logged either way.
 */
package com.orange.smscallmeback.repositories;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.orange.application.MMApplication;
import com.orange.esim.repositories.ResourceR;
import com.orange.models.contactInfo;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmsCallBackRequestRepository {
    public MutableLiveData<ResourceR<ResponseBody>> sendSmsRequest(String jwtToken, contactInfo content) {
        MutableLiveData<ResourceR<ResponseBody>> data = new MutableLiveData<>();
        SmsCallBackRequestInterface api = MMApplication.getRetrofitClient(MobistarConstants.BASE_URL).create(SmsCallBackRequestInterface.class);
        String bearerToken =  "Bearer " + jwtToken;
        Call<ResponseBody> requestCall = api.sendSmsRequest(bearerToken,content);
        // On Android, Retrofit delivers these callbacks on the main thread, so setValue can be
        // called directly.
        requestCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // Unlike the information fetch, any 2xx counts as success even when the body is
                // null, such as a 204 reply.
                if(response.isSuccessful()){
                    data.setValue(ResourceR.onSuccess(response.body()));
                }
                else
                    data.setValue(ResourceR.onError(null, response.body()));
                MUtility.writeFileLogs(String.valueOf(response));
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // Transport or conversion failures carry neither a message nor data.
                data.setValue(ResourceR.onError(null, null));
                MUtility.writeFileLogs(String.valueOf(t.getMessage()));
            }
        });
        // Handed back immediately; the value arrives later through the callback.
        return data;
    }
}
