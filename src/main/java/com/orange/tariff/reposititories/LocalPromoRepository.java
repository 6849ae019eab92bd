/*
 * Fetches the local promotions of one customer account and line, parsed into a LocalPromoResponse,
 * through a LiveData returned before the call completes. Success needs both a 2xx code and a body;
 * every other answer becomes an error carrying the HTTP code as text, and a transport failure an
 * error carrying the exception message. The response summary or failure message is written to the
 * file log after each outcome.
 */
package com.orange.tariff.reposititories;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.orange.application.MMApplication;
import com.orange.esim.repositories.ResourceR;
import com.orange.models.LocalPromoResponse;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the local promotions of a customer account and line.
 */
public class LocalPromoRepository {
    public MutableLiveData<ResourceR<LocalPromoResponse>> getLocalPromo(Context context, String token, String customerAccountId,
                                                                         String logicalResourceId, boolean paymentResponsible) {
        MutableLiveData<ResourceR<LocalPromoResponse>> data = new MutableLiveData<>();
        TariffApi api = MMApplication.getRetrofitClient(MobistarConstants.BASE_URL).create(TariffApi.class);
        // The account id, line id and paymentResponsible flag become query parameters; the token
        // is sent with "Bearer " added.
        api.getLocalPromo(customerAccountId, logicalResourceId, paymentResponsible, "Bearer " + token)
                .enqueue(new Callback<LocalPromoResponse>() {
            @Override
            public void onResponse(@NonNull Call<LocalPromoResponse> call, @NonNull Response<LocalPromoResponse> response) {
                // Both checks matter: a 204 answer, which Retrofit delivers with no body, becomes
                // the error "204" rather than a success with null data.
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(ResourceR.onSuccess(response.body()));
                } else {
                    data.setValue(ResourceR.onError(String.valueOf(response.code()), null));
                }
                MUtility.writeFileLogs(String.valueOf(response));
            }

            @Override
            public void onFailure(@NonNull Call<LocalPromoResponse> call, @NonNull Throwable t) {
                // The error text is the exception message, which can be null.
                data.setValue(ResourceR.onError(t.getMessage(), null));
                MUtility.writeFileLogs(String.valueOf(t.getMessage()));
            }
        });
        return data;
    }
}
