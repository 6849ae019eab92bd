/*
 * Posts one quote request per call and returns its own LiveData. The LiveData is set once, with
 * the quote, or with an error carrying the status code or exception message. The caller's id
 * travels with a successful answer, so results of several quotes started together can be matched
 * to their requests.
 */
package com.orange.addproducts.repositories;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.orange.application.MMApplication;
import com.orange.esim.repositories.ResourceR;
import com.orange.models.QuoteRequestModel;
import com.orange.models.QuoteResponseModel;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks a price quote for one tariff; the answer carries back the id the caller gave to the quote.
 */
public class QuoteManagementRepository {
    /**
     * quoteId is never sent to the server; it is attached only to a successful result. For
     * example, getQuotes(request, token, "0003") yields onSuccess(body, "0003").
     */
    public MutableLiveData<ResourceR<QuoteResponseModel>> getQuotes(QuoteRequestModel request, String token, String quoteId) {
        MutableLiveData<ResourceR<QuoteResponseModel>> data = new MutableLiveData<>();
        AddProductsApi api = MMApplication.getRetrofitClient(MobistarConstants.BASE_URL).create(AddProductsApi.class);
        api.createQuote(request, "Bearer " + token).enqueue(new Callback<QuoteResponseModel>() {
            @Override
            public void onResponse(@NonNull Call<QuoteResponseModel> call, @NonNull Response<QuoteResponseModel> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(ResourceR.onSuccess(response.body(), quoteId));
                } else {
                    // Error results carry no quote id, so an observer of several quotes cannot
                    // tell which one failed from the result alone.
                    data.setValue(ResourceR.onError(String.valueOf(response.code()), null));
                }
                MUtility.writeFileLogs(String.valueOf(response));
            }

            @Override
            public void onFailure(@NonNull Call<QuoteResponseModel> call, @NonNull Throwable t) {
                data.setValue(ResourceR.onError(t.getMessage(), null));
                MUtility.writeFileLogs(String.valueOf(t.getMessage()));
            }
        });
        return data;
    }
}
