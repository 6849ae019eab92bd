/*
 * Enumerates subscription kinds, with NOSIM and EXPLICITAUTH as separate constants.
 */
package com.orange.general.enums;

public enum Subscription {
    PREPAID,
    POSTPAID,
    HYBRID,
    NOSIM,
    EXPLICITAUTH
}
