/*
 * Source-retained int constants for alert kinds, numbered 0 to 6 with UNKNOWN as -1; the
 * annotation is discarded after compilation.
 */
package com.v3d.equalcore.external.manager.alerting.enums;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AlertType {
    int UNKNOWN = -1;
    int ALERT_VOLUME_MOBILE = 0;
    int ALERT_VOLUME_WIFI = 1;
    int ALERT_VOLUME_ROAMING = 2;
    int ALERT_VOLUME_APPLICATION = 3;
    int ALERT_NO_COVERAGE = 4;
    int ALERT_VOICE_OUTGOING_CALL = 5;
    int ALERT_DEVICE_BATTERY = 6;
}
