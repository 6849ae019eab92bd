/*
 * Starts a hosted checkout through HostedCheckoutRepository and hands the resulting response
 * stream to the UI as LiveData.
 */
package com.orange.payment.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orange.esim.repositories.ResourceR;
import com.orange.models.HostedCheckoutRequest;
import com.orange.models.HostedCheckoutResponse;
import com.orange.payment.repositories.HostedCheckoutRepository;

public class HostedCheckoutViewModel extends ViewModel {

    public final HostedCheckoutRepository repository;
    public MutableLiveData<ResourceR<HostedCheckoutResponse>> mCheckoutLiveData;

    public HostedCheckoutViewModel() {
        repository = new HostedCheckoutRepository();
    }

    public LiveData<ResourceR<HostedCheckoutResponse>> createHostedCheckout(HostedCheckoutRequest request, final String accessToken) {
        // Only the first call sends the request. The ViewModel keeps that LiveData, so a screen
        // recreated after a configuration change observes the same result instead of creating a
        // second checkout, and any later request or token is ignored.
        if (mCheckoutLiveData == null) {
            mCheckoutLiveData = repository.createHostedCheckout(request, accessToken);
        }
        return mCheckoutLiveData;
    }
}
