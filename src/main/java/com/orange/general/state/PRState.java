/*
 * Holds a static payment-responsible flag, false until something assigns it.
 */
package com.orange.general.state;

public final class PRState {
    public static boolean paymentResponsible;
}
