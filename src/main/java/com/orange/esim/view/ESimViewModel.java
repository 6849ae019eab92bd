/*
 * Caches one eSim request per ViewModel: the first getEsim call asks EsimRepository for a
 * LiveData, and every later call returns that same object.
 */
package com.orange.esim.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orange.esim.repositories.EsimRepository;
import com.orange.esim.repositories.ResourceR;
import com.orange.models.EsimResponse;

public class ESimViewModel extends ViewModel {
    public final EsimRepository repository;
    public MutableLiveData esimLiveData;

    public ESimViewModel() {
        this.repository = new EsimRepository();
    }

    /**
     * After the LiveData exists, the arguments are ignored, so passing a new response or token
     * does not start a new request.
     */
    public LiveData<ResourceR<EsimResponse>> getEsim(EsimResponse esimResponse, String token) {
        if (esimLiveData == null) {
            esimLiveData = repository.getEsim(esimResponse, token);
        }
        return esimLiveData;
    }

}
