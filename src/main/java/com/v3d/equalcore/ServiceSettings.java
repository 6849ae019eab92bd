/*
 * Manager contract for reading and switching service options: location, globally or per service
 * mode and service, Wi-Fi mode, messages, tests synchronization, surveys, data reporting with a
 * separate roaming flag, and the billing period. Each option pairs a query with a setter that
 * returns a boolean.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.EQManagerInterface;

import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;

public interface ServiceSettings extends EQManagerInterface {
    boolean isLocationEnabled();

    /**
     * Scoped variant of the location flag that takes a mode and a service.
     */
    boolean isLocationEnabled(EQServiceMode eQServiceMode, EQService eQService);

    boolean setLocationEnabled(boolean enabled);

    boolean setLocationEnabled(EQServiceMode eQServiceMode, EQService eQService, boolean enabled);

    boolean isWiFiModeEnabled();

    boolean setWiFiModeEnabled(boolean enabled);

    boolean isMessagesEnabled();

    boolean setMessageEnable(boolean enabled);

    boolean isTestsSynchronizationEnabled();

    boolean setTestsSynchronizationEnabled(boolean enabled);

    boolean isSurveyEnabled();

    boolean setSurveyEnabled(boolean enabled);

    boolean isReportDataEnabled();

    boolean setReportDataEnabled(boolean enabled);

    boolean isReportDataEnabledInRoaming();

    boolean setReportDataEnabledInRoaming(boolean enabled);

    EQBillingPeriod getBillingPeriod();

    boolean setBillingPeriod(EQBillingPeriod eQBillingPeriod);
}
