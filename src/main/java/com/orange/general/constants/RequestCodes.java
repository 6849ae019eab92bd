/*
 * Holds integer request codes as public static constants; apart from the contact-list code 12,
 * they form the consecutive runs 4043–4044 and 4232–4238, so each value in the class is distinct.
 */
package com.orange.general.constants;

public class RequestCodes {
    public static final int REQUEST_RELOAD_PAYMENT = 4043;
    public static final int REQUEST_INVOICES_PAYMENT = 4044;
    public static final int GIFT_DETAILS = 4232;
    public static final int ORANGE_BOX_OFFERS_DETAILS = 4233;
    public static final int ORANGE_BOX_OFFERS = 4234;
    public static final int RELOAD_SUCCESS = 4235;
    public static final int CONTACT_SAVE_SUCCESS = 4236;
    public static final int GIFT_SHARED = 4237;
    public static final int ESIM_ERROR = 4238;

    //contact-list
    public static int REQUEST_CODE_CONTACT = 12;

}
