/*
 * Sends one authorised request for the incident banner per call and reports the outcome through a
 * fresh LiveData that the caller observes. Success needs a 2xx answer whose body has content. Each
 * answer or failure is also written to the file log.
 */
package com.orange.incidentbanner.repositories;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.orange.application.MMApplication;
import com.orange.esim.repositories.ResourceR;
import com.orange.models.BannerModel;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the current incident banner; an answer without a banner is an error, and no banner shows.
 */
public class IncidentBannerRepository {
    /**
     * Returns at once with an empty LiveData; its value arrives later from the callback.
     */
    public MutableLiveData<ResourceR<BannerModel>> getBanner(String token) {
        MutableLiveData<ResourceR<BannerModel>> data = new MutableLiveData<>();
        IncidentBannerInterface api = MMApplication.getRetrofitClient(MobistarConstants.BASE_URL).create(IncidentBannerInterface.class);
        api.getBanner("Bearer " + token).enqueue(new Callback<BannerModel>() {
            @Override
            public void onResponse(@NonNull Call<BannerModel> call, @NonNull Response<BannerModel> response) {
                // A 2xx answer with no content becomes an error carrying its HTTP code, e.g.
                // "200".
                if (response.isSuccessful() && response.body() != null && response.body().getContent() != null) {
                    data.setValue(ResourceR.onSuccess(response.body()));
                } else {
                    data.setValue(ResourceR.onError(String.valueOf(response.code()), null));
                }
                MUtility.writeFileLogs(String.valueOf(response));
            }

            @Override
            public void onFailure(@NonNull Call<BannerModel> call, @NonNull Throwable t) {
                // The message can be null for some exceptions; the log then writes "null".
                data.setValue(ResourceR.onError(t.getMessage(), null));
                MUtility.writeFileLogs(String.valueOf(t.getMessage()));
            }
        });
        return data;
    }
}
