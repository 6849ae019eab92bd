package com.orange.payment.interfaces;

/**
 * Outcome of a payment started through PaymentDataManager, reported to the screen that started it.
 */
public interface PaymentStatusListener {
    void onSaveData();

    void onSuccess();

    void onError();

    /**
     * Called when the user chooses to try again on the payment status screen.
     */
    void onTryAgain();
}
