package com.v3d.equalcore.external.manager.alerting;

/**
 * Period over which an alert is computed. Stored by ordinal.
 */
public enum EQAlertPeriod {
    /**
     * Append new periods only. Reordering changes what every stored ordinal reads back as.
     */
    DAY, WEEK, MONTH, BILLING_PERIOD
}
