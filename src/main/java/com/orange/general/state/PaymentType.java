/*
 * Holds the payment type as a static string, null until something assigns it.
 */
package com.orange.general.state;

public class PaymentType {
    public static String paymentType;
}
