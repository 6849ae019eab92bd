/*
 * Holds one process-wide status LiveData; updateStatus posts a string that active observers of
 * getStatusLiveData then receive.
 */
package com.orange.payment;

public class PaymentStatusManager {
    public static final PaymentStatusLiveData statusLiveData = new PaymentStatusLiveData();

    public static PaymentStatusLiveData getStatusLiveData() {
        return statusLiveData;
    }

    public static void updateStatus(final String status) {
        statusLiveData.getStatus(status);
    }
}
