/*
 * getStatus posts a status string, so any thread may call it.
 */
package com.orange.payment;

import androidx.lifecycle.LiveData;

public class PaymentStatusLiveData extends LiveData<String> {

    public void getStatus(String status) {
        postValue(status);
    }

}
