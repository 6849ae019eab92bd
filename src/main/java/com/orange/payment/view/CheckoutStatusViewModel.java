/*
 * Exposes the status of a hosted checkout to the UI as LiveData, fetched through
 * CheckoutStatusRepository.
 */
package com.orange.payment.view;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.orange.esim.repositories.ResourceR;
import com.orange.models.CheckoutStatusResponse;
import com.orange.payment.repositories.CheckoutStatusRepository;

public class CheckoutStatusViewModel extends ViewModel {

    public final CheckoutStatusRepository repository;
    public MutableLiveData<ResourceR<CheckoutStatusResponse>> mPaymentStatus;

    public CheckoutStatusViewModel() {
        this.repository = new CheckoutStatusRepository();
    }

    public LiveData<ResourceR<CheckoutStatusResponse>> getPaymentStatus(String productId, String hostedCheckoutId, String accessToken) {
        // The LiveData is created only on the first call and reused afterwards, so later calls
        // return the first result stream even if they pass a different productId, hostedCheckoutId
        // or accessToken.
        if (mPaymentStatus == null) {
            mPaymentStatus = repository.getCheckoutStatus(productId, hostedCheckoutId, accessToken);
        }
        return mPaymentStatus;
    }
}
