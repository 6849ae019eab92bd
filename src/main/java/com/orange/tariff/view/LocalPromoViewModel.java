/*
 * Caches one LiveData of promo results for the ViewModel's lifetime. getLocalPromo fetches through
 * the repository on its first call only, and every later call returns the stored instance.
 */
package com.orange.tariff.view;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orange.esim.repositories.ResourceR;
import com.orange.models.LocalPromoResponse;
import com.orange.tariff.reposititories.LocalPromoRepository;

public class LocalPromoViewModel extends ViewModel {

    public MutableLiveData<ResourceR<LocalPromoResponse>> localPromo;
    public final LocalPromoRepository repository;

    public LocalPromoViewModel() {
        repository = new LocalPromoRepository();
    }

    public LiveData<ResourceR<LocalPromoResponse>> getLocalPromo(Context context, String accessToken, String countryCode, String locale,
            boolean isRefresh) {
        // Because of this null check, passing isRefresh = true on a second call does not start a
        // new fetch. The already cached LiveData comes back unchanged.
        if (localPromo == null) {
            localPromo = repository.getLocalPromo(context, accessToken, countryCode, locale, isRefresh);
        }
        return localPromo;
    }
}
