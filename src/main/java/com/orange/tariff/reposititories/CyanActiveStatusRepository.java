/*
 * Posts a Cyan status search and returns a new LiveData at once, before the answer comes in. A 2xx
 * answer sets the raw ResponseBody as success, which the observer has to read; a non-2xx answer
 * sets the HTTP code as error text, and a transport failure sets the exception message. Each
 * result is also written to the file log.
 */
package com.orange.tariff.reposititories;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.orange.application.MMApplication;
import com.orange.esim.repositories.ResourceR;
import com.orange.models.CyanStatusRequest;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks which Cyan products are installed on the customer's lines. The LiveData gets the raw body on success, or the HTTP code as error.
 */
public class CyanActiveStatusRepository {
    public MutableLiveData<ResourceR<ResponseBody>> getCyanActiveStatusService(Context context, String token, CyanStatusRequest cyanStatusRequest) {
        // A new LiveData on each call, so each caller observes only its own request.
        MutableLiveData<ResourceR<ResponseBody>> data = new MutableLiveData<>();
        TariffApi api = MMApplication.getRetrofitClient(MobistarConstants.BASE_URL).create(TariffApi.class);
        // The "Bearer " prefix is added here, so callers pass the bare token.
        api.getCyanActiveStatus(cyanStatusRequest, "Bearer " + token).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // Any 2xx answer counts as success and the body is passed on without a null
                    // check.
                    data.setValue(ResourceR.onSuccess(response.body()));
                } else {
                    // A 403 answer, for example, gives the error text "403" with no data.
                    data.setValue(ResourceR.onError(String.valueOf(response.code()), null));
                }
                MUtility.writeFileLogs(String.valueOf(response));
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                data.setValue(ResourceR.onError(t.getMessage(), null));
                // String.valueOf keeps the log call working when the message is null.
                MUtility.writeFileLogs(String.valueOf(t.getMessage()));
            }
        });
        return data;
    }
}
