/*
 * Fetches one product through the repository on the first call and caches the returned LiveData,
 * which the screen keeps observing across configuration changes.
 */
package com.orange.addproducts.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orange.addproducts.repositories.CallITRepository;
import com.orange.esim.repositories.ResourceR;
import com.orange.models.CallITRequest;
import com.orange.models.CallITResponse;

public class CallITViewModel extends ViewModel {
    public final CallITRepository repository = new CallITRepository();
    public MutableLiveData liveData;
    public LiveData<ResourceR<CallITResponse>> getProduct(CallITRequest request, final String language, final String token) {
        // Only the first request, token and language take effect; the repository call receives
        // token before language.
        if (liveData == null) {
            liveData = repository.getProduct(request, token, language);
        }
        return liveData;
    }

}
