/*
 * Holds integer result codes as static constants; 4865, 4868–4870 and 14 all differ from every
 * value in RequestCodes.
 */
package com.orange.general.constants;

public class ResultCodes {

    public static final int GIFT_ACCEPTED = 4865;
    public static final int ORANGE_BOX_OFFER = 4868;
    public static final int ORANGE_BOX_OFFER_ACCEPTED = 4869;
    public static final int GIFT_SHARED = 4870;

    public static int RESULT_CODE_CONTACT = 14;
}
