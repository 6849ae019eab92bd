/*
 * Requests the pay-by-link status list of one invoice with a bearer token and returns the result
 * through a new LiveData per call. Success passes the invoice id along with the list, so an
 * observer can tell which invoice it belongs to; errors carry no id. Each answer or failure is
 * also written to the file log.
 */
package com.orange.invoices.repositories;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.orange.application.MMApplication;
import com.orange.esim.repositories.ResourceR;
import com.orange.models.InvoicePaymentLinkstatus;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the pay-by-link status of an invoice; the answer carries back the invoice number.
 */
public class InvoicePayLinkRepository {
    public MutableLiveData<ResourceR<List<InvoicePaymentLinkstatus>>> getPayLinkStatus(String invoiceId, String token) {
        MutableLiveData<ResourceR<List<InvoicePaymentLinkstatus>>> data = new MutableLiveData<>();
        InvoicePayLinkInterface api = MMApplication.getRetrofitClient(MobistarConstants.BASE_URL).create(InvoicePayLinkInterface.class);
        api.getPayLinkStatus(invoiceId, "Bearer " + token).enqueue(new Callback<List<InvoicePaymentLinkstatus>>() {
            @Override
            public void onResponse(@NonNull Call<List<InvoicePaymentLinkstatus>> call, @NonNull Response<List<InvoicePaymentLinkstatus>> response) {
                // Any non-null body counts as success, an empty list included.
                if (response.isSuccessful() && response.body() != null) {
                    data.setValue(ResourceR.onSuccess(response.body(), invoiceId));
                } else {
                    // The error text is the HTTP code as a string, e.g. "404".
                    data.setValue(ResourceR.onError(String.valueOf(response.code()), null));
                }
                MUtility.writeFileLogs(String.valueOf(response));
            }

            @Override
            public void onFailure(@NonNull Call<List<InvoicePaymentLinkstatus>> call, @NonNull Throwable t) {
                // Network or parsing failures end here; the message may be null.
                data.setValue(ResourceR.onError(t.getMessage(), null));
                MUtility.writeFileLogs(String.valueOf(t.getMessage()));
            }
        });
        return data;
    }
}
