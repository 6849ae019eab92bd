/*
 * Builds the local configuration from the server file and the user's report settings. When a
 * server file is present and data reporting is enabled, the battery protection flags, roaming mode
 * and weekly schedule periods are copied from it. Otherwise defaults are used, with only the
 * roaming choice taken from the settings.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.RoamingMode;
import com.v3d.equalcore.internal.configuration.server.model.Period;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;

import java.util.ArrayList;

/**
 * This class will map the ServerConfiguration (server file)
 * to class LocalConfiguration which is the local configuration
 */
public class ServerConfigMapper {

    public ServerConfigMapper(){}

    public LocalConfiguration toConfiguration(final ServerConfiguration serverConfig, SettingsManager reportSettings) {
        // A null server file and disabled reporting both lead to defaults; reportSettings is read
        // on both paths, so it must not be null.
        if(serverConfig != null && reportSettings.isReportDataEnabled()) {
            final FeatureFlags featureFlags = new FeatureFlags(
                    serverConfig.getConfiguration().getBatteryProtection().isEnable(),
                    serverConfig.getConfiguration().getBatteryProtection().getThreshold(),
                    serverConfig.getConfiguration().getBatteryProtection().isRestartoncharge()
            );

            // The server's roaming mode applies only when the user allows reporting while roaming;
            // otherwise the mode is OFF.
            RoamingMode mode = reportSettings.isReportDataEnabledInRoaming() ? serverConfig.getConfiguration().getDataCollect().getRoamingMode() :  RoamingMode.OFF;
            final RoamingModeHolder roamingMode = new RoamingModeHolder(mode);

            ArrayList<GuardSchedule> guardScheduleList = new ArrayList<>();
            // Each period becomes one schedule entry with its weekday, start and end unchanged;
            // the schedule's enabled flag is kept separately in ItemsResult.
            for(Period scheduler : serverConfig.getConfiguration().getScheduling().getPeriod()) {
                guardScheduleList.add(new GuardSchedule(
                        scheduler.getWeekday(),
                        scheduler.getStart(),
                        scheduler.getEnd()
                ));
            }

            ItemsResult schedulers = new ItemsResult(serverConfig.getConfiguration().getScheduling().isEnabled(), guardScheduleList);

            return new LocalConfiguration(featureFlags, roamingMode, schedulers);
        } else {
            // Without server data, allowing roaming reports yields WIFI_ONLY rather than the
            // server's mode, and disallowing it yields OFF.
            return new LocalConfiguration(
                    new FeatureFlags(),
                    new RoamingModeHolder(reportSettings.isReportDataEnabledInRoaming() ? RoamingMode.WIFI_ONLY :  RoamingMode.OFF),
                    new ItemsResult()
            );
        }

    }
}
