package com.orange.invoices.util;

/**
 * States a pay-by-link can take, from None to EXPIRED.
 */
public enum PayByLinkStatus {
    None,
    ACTIVE,
    PAID,
    CANCELLED,
    EXPIRED,
    Cancel,
}
