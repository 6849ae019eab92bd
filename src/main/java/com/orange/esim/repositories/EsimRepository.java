/*
 * Sends an eSIM order asynchronously and exposes the outcome as LiveData. getEsim returns an empty
 * MutableLiveData at once, and the Retrofit callback later sets one ResourceR on it, holding
 * either the parsed body or an error with the HTTP code or the exception message. Every outcome is
 * also written to the file log.
 */
package com.orange.esim.repositories;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.orange.application.MMApplication;
import com.orange.models.EsimResponse;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EsimRepository {
    public MutableLiveData<ResourceR<EsimResponse>> getEsim(EsimResponse eSimResponse, String token) {
        MutableLiveData<ResourceR<EsimResponse>> result = new MutableLiveData<>();

        ESimInterface apiInterface = MMApplication.getRetrofitClient(MobistarConstants.BASE_URL).create(ESimInterface.class);
        // The token is sent with a "Bearer " prefix, so callers pass the bare token.
        Call<EsimResponse> call = apiInterface.getEsim(eSimResponse, "Bearer " + token);
        call.enqueue(new Callback<EsimResponse>() {
            @Override
            public void onFailure(Call<EsimResponse> call, Throwable t) {
                result.setValue(ResourceR.onError(t.getMessage(), null));
                MUtility.writeFileLogs(String.valueOf(t.getMessage()));
            }

            @Override
            public void onResponse(Call<EsimResponse> call, Response<EsimResponse> response) {
                if (response.isSuccessful() && response.body() != null)
                	//noinspection ConstantConditions
                    result.setValue(ResourceR.onSuccess(response.body()));
                else {
                	EsimResponse errorResponse;
                    Gson gson = new Gson();
                    try {
                        // Any failure in this block, such as a missing or non-JSON error body,
                        // falls through to the catch, which keeps the status code but no payload.
                        JSONObject jsonError = new JSONObject(response.errorBody().string());
                        errorResponse = gson.fromJson(jsonError.toString(), EsimResponse.class);
                        result.setValue(ResourceR.onError(String.valueOf(response.code()), errorResponse));
                    } catch (Exception e) {
                        result.setValue(ResourceR.onError(String.valueOf(response.code()), null));
                    }
                }
                MUtility.writeFileLogs(String.valueOf(response));
            }
        });

        // No LOADING value is posted, so observers see nothing until the call completes.
        return result;
    }
}
