/*
 * Requests the contract PDF for a contract description and passes the raw response body through
 * LiveData. An HTTP error, a missing body and a network failure all end as null, so observers
 * cannot tell them apart.
 */
package com.orange.addproducts.repositories;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.orange.application.MMApplication;
import com.orange.models.ContractDescModel;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Downloads the contract PDF; the LiveData gets the body, or null when the download failed.
 */
public class ContractPDFRepository {
    public MutableLiveData<ResponseBody> getContractPDF(ContractDescModel request, String token) {
        MutableLiveData<ResponseBody> data = new MutableLiveData<>();
        AddProductsApi api = MMApplication.getRetrofitClient(MobistarConstants.BASE_URL).create(AddProductsApi.class);
        api.getContractPDF(request, "Bearer " + token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                // The body stream is handed over unread, so reading and closing it falls to
                // whoever observes the LiveData.
                data.setValue(response.isSuccessful() ? response.body() : null);
                MUtility.writeFileLogs(String.valueOf(response));
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                // A failed call also sets null, so an observer waiting on this LiveData always
                // gets a value.
                data.setValue(null);
                MUtility.writeFileLogs(String.valueOf(t.getMessage()));
            }
        });
        return data;
    }
}
