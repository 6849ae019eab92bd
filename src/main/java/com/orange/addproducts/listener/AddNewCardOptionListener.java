package com.orange.addproducts.listener;

/**
 * Choice made on the add-card sheet: order by phone or online.
 */
public interface AddNewCardOptionListener {
    /**
     * Each method stands for one of the two options on the sheet.
     */
    void onOrderByPhoneClicked();

    void onOrderOnlineClicked();
}
