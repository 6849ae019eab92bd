/*
 * Wraps a swap request in LiveData that is created once per ViewModel. The first call to
 * getTariffSwapRes hands context, token and request to the repository and keeps the returned
 * LiveData, and later calls reuse it.
 */
package com.orange.tariff.view;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orange.esim.repositories.ResourceR;
import com.orange.models.TariffSwapRequest;
import com.orange.tariff.reposititories.TariffSwapRepository;

import okhttp3.ResponseBody;

public class TariffSwapViewModel extends ViewModel {
    public MutableLiveData<ResourceR<ResponseBody>> tariffSwap;
    public final TariffSwapRepository repository;

    public TariffSwapViewModel() {
        repository = new TariffSwapRepository();
    }

    public LiveData<ResourceR<ResponseBody>> getTariffSwapRes(Context context, String token, TariffSwapRequest tariffSwapRequest) {
        // A second swap request with other data gets the first call's LiveData, so a new swap
        // needs a new ViewModel instance.
        if (tariffSwap == null) {
            tariffSwap  = repository.getTariffSwapService(context, token, tariffSwapRequest);
        }
        return tariffSwap;
    }
}
