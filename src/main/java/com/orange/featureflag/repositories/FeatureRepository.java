/*
 * Fetches feature flags asynchronously and reports the outcome through a new LiveData wrapped in
 * ResourceR. A successful, non-empty response is also saved through FeatureFlagState. Every
 * response, and every failure message, is written to the file log.
 */
package com.orange.featureflag.repositories;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.orange.application.MMApplication;
import com.orange.esim.repositories.ResourceR;
import com.orange.general.state.FeatureFlagState;
import com.orange.models.FeatureFlagModel;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class FeatureRepository {
    public MutableLiveData<ResourceR<List<FeatureFlagModel>>> getFeatureFlags(Context context, String token) {
        // A fresh LiveData and a fresh request come from each call, so callers that want a single
        // request must cache the returned object, as FeatureFlagViewModel does.
        MutableLiveData<ResourceR<List<FeatureFlagModel>>> featureFlagsLiveData = new MutableLiveData<>();
       Retrofit retrofit = MMApplication.getRetrofitClient(MobistarConstants.BASE_URL);
        FeatureFlagInterface service = retrofit.create(FeatureFlagInterface.class);
        Call<List<FeatureFlagModel>> apiCall = service.getFeatureFlags("myorange", "andriod", "5.22", "Bearer " + token);
        // On Android, Retrofit delivers enqueue callbacks on the main thread by default, which is
        // why setValue can be used inside them.
        apiCall.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful() && response.body() != null) {
                    featureFlagsLiveData.setValue(ResourceR.onSuccess((List<FeatureFlagModel>) response.body()));
                    FeatureFlagState.saveFeatureFlags(context, (List<FeatureFlagModel>) response.body());
                } else {
                    // Reached on a non-2xx status or a null body. In both cases body() is null, so
                    // both the error message and the data are null.
                    featureFlagsLiveData.setValue(ResourceR.onError(null, (List<FeatureFlagModel>) response.body()));
                }
                MUtility.writeFileLogs(String.valueOf(response));
            }

            @Override
            public void onFailure(Call call, Throwable throwable) {
                featureFlagsLiveData.setValue(ResourceR.onError(throwable.getMessage(), null));
                MUtility.writeFileLogs(String.valueOf(throwable.getMessage()));
            }
        });

        // Returned before the request finishes, so observers see no value until one of the
        // callbacks runs.
        return featureFlagsLiveData;
    }
}
