/*
 * Fetches a checkout's status asynchronously and returns a fresh LiveData at once. That LiveData
 * later receives one ResourceR: success with the body, a payment error for a non-2xx or empty
 * answer, or an error carrying the exception message when the call fails. PaymentDataManager reads
 * it through a one-shot observer.
 */
package com.orange.payment.repositories;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.orange.application.MMApplication;
import com.orange.esim.repositories.ResourceR;
import com.orange.models.CheckoutStatusResponse;
import com.orange.models.PaymentError;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Reads the status of a hosted checkout. An error answer is read as a PaymentError and logged; observers get an error with no data.
 */
public class CheckoutStatusRepository {
    public MutableLiveData<ResourceR<CheckoutStatusResponse>> getCheckoutStatus(String productId, String hostedCheckoutId, String token) {
        MutableLiveData<ResourceR<CheckoutStatusResponse>> data = new MutableLiveData<>();
        PaymentApi api = MMApplication.getRetrofitClient(MobistarConstants.BASE_URL).create(PaymentApi.class);
        // The token gets its Bearer prefix here; productId is the host's channel, such as RELOAD.
        api.getCheckoutStatus(productId, hostedCheckoutId, "Bearer " + token).enqueue(new Callback<CheckoutStatusResponse>() {
            @Override
            public void onResponse(@NonNull Call<CheckoutStatusResponse> call, @NonNull Response<CheckoutStatusResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(ResourceR.onSuccess(response.body()));
                } else {
                    try {
                        // A null error body or JSON that does not parse throws into the catch, so
                        // the error result below is still delivered; the parsed error only feeds
                        // the log.
                        PaymentError error = new Gson().fromJson(response.errorBody().string(), PaymentError.class);
                        MUtility.writeFileLogs("Payment error : " + new Gson().toJson(error));
                    } catch (Exception e) {
                        // No readable error body.
                    }
                    data.setValue(ResourceR.onPaymentError(null));
                }
                // Logs the response line for successful and failed answers alike.
                MUtility.writeFileLogs(String.valueOf(response));
            }

            @Override
            public void onFailure(@NonNull Call<CheckoutStatusResponse> call, @NonNull Throwable t) {
                data.setValue(ResourceR.onError(t.getMessage(), null));
                MUtility.writeFileLogs(String.valueOf(t.getMessage()));
            }
        });
        return data;
    }
}
