/*
 * Keeps the first banner request for the life of the view model, so screen rebuilds reuse its
 * LiveData instead of calling the service again.
 */
package com.orange.incidentbanner.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orange.esim.repositories.ResourceR;
import com.orange.incidentbanner.repositories.IncidentBannerRepository;
import com.orange.models.BannerModel;

public class IncidentBannerViewModel extends ViewModel {
    public final IncidentBannerRepository repository = new IncidentBannerRepository();
    public MutableLiveData<ResourceR<BannerModel>> banner;

    public LiveData<ResourceR<BannerModel>> getBanner(String token) {
        // Only the first token is used; later calls return the same LiveData, including a cached
        // error.
        if (banner == null) {
            banner = repository.getBanner(token);
        }
        return banner;
    }
}
