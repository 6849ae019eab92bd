/*
 * Posts a call-back request, with the caller's language sent as Accept-Language, and reports the
 * result through LiveData set once the call ends. Unlike the inventory and quote repositories, it
 * counts any 2xx status as success without checking the body. An observer can therefore receive a
 * success whose data is null.
 */
package com.orange.addproducts.repositories;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.orange.application.MMApplication;
import com.orange.esim.repositories.ResourceR;
import com.orange.models.CallITRequest;
import com.orange.models.CallITResponse;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends a sales call-back request for the chosen products.
 */
public class CallITRepository {
    /**
     * Returns at once with an empty LiveData; observers see a value only after the request has
     * finished or failed.
     */
    public MutableLiveData<ResourceR<CallITResponse>> getProduct(CallITRequest request, String token, String language) {
        MutableLiveData<ResourceR<CallITResponse>> data = new MutableLiveData<>();
        AddProductsApi api = MMApplication.getRetrofitClient(MobistarConstants.BASE_URL).create(AddProductsApi.class);
        api.requestCall(request, "Bearer " + token, language).enqueue(new Callback<CallITResponse>() {
            @Override
            public void onResponse(@NonNull Call<CallITResponse> call, @NonNull Response<CallITResponse> response) {
                if (response.isSuccessful()) {
                    data.setValue(ResourceR.onSuccess(response.body()));
                } else {
                    // A non-2xx status becomes an error whose message is the code as text, for
                    // example "500", with no data.
                    data.setValue(ResourceR.onError(String.valueOf(response.code()), null));
                }
                MUtility.writeFileLogs(String.valueOf(response));
            }

            @Override
            public void onFailure(@NonNull Call<CallITResponse> call, @NonNull Throwable t) {
                // A network or conversion failure becomes an error carrying the exception message,
                // which may be null.
                data.setValue(ResourceR.onError(t.getMessage(), null));
                MUtility.writeFileLogs(String.valueOf(t.getMessage()));
            }
        });
        return data;
    }
}
