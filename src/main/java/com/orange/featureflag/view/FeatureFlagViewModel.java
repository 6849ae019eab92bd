/*
 * Holds a single feature flag request per ViewModel, so configuration changes reuse one LiveData
 * instead of fetching again.
 */
package com.orange.featureflag.view;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orange.esim.repositories.ResourceR;
import com.orange.featureflag.repositories.FeatureRepository;
import com.orange.models.FeatureFlagModel;

import java.util.List;

public class FeatureFlagViewModel extends ViewModel {
    public final FeatureRepository repository;
    public MutableLiveData featureFlagsLiveData;

    public FeatureFlagViewModel() {
        this.repository = new FeatureRepository();
    }

    public LiveData<ResourceR<List<FeatureFlagModel>>> getFeatureFlags(Context context, String token) {
        // Only the first call's context and token are used. Later calls get the cached LiveData,
        // even if the token changed or the first request ended in an error.
        if (featureFlagsLiveData == null) {
            featureFlagsLiveData = repository.getFeatureFlags(context , token);
        }
        return featureFlagsLiveData;
    }
}
