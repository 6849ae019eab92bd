package com.orange.addproducts.listener;

/**
 * Choices made on the order-by-phone and call-back sheets.
 */
public interface RequestCallBackListener {
    /**
     * The user asked for a call back, or cancelled the request.
     */
    void onRequestCallBack();

    void onCancelCallRequest();
}
