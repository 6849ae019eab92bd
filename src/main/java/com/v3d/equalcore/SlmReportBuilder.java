/*
 * Builds the settings list for the SLM statistics report from the server configuration and
 * settings manager held by the parent builder, plus an SdkConfig. buildResults returns two entries
 * in a fixed order: application statistics first, then a default ConfigSnapshot. Application
 * statistics get real values only when the configuration chain down to the SLM parameters exists
 * and data reporting is enabled. Otherwise an ApplicationStatisticsSettings built with no
 * arguments is returned.
 */
package com.v3d.equalcore;

import androidx.annotation.NonNull;

import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.configuration.server.model.slm.SlmApplicationStatistics;

import java.util.ArrayList;

import unnamed.StatisticsConfigurationBuilder;

public class SlmReportBuilder extends StatisticsConfigurationBuilder {

    public final SdkConfig reporter;
    /**
     * reporter is kept so buildResults can hand it to both entry builders.
     */
    public SlmReportBuilder(
            @NonNull SdkConfig reporter,
            ServerConfiguration serverConfiguration, SettingsManager settingsManagerAPI) {
        super(serverConfiguration, settingsManagerAPI);
        this.reporter = reporter;
    }

    public ArrayList buildResults(boolean hasPredictedDetailsUsage) {
        ArrayList list = new ArrayList<>();
        // Uses the parent's configuration and settingsManager fields; the order of the two adds
        // fixes each entry's index, 0 for application statistics and 1 for the default.
        list.add(createApplicationStatistics(configuration, settingsManager, reporter, hasPredictedDetailsUsage));
        list.add(createDefaultStatistics(configuration, settingsManager, reporter));
        return list;
    }

    /**
     * Resolve screen state according to server configuration
     * @return 2 if the throughput screen value is 1, 1 otherwise, -1 if no throughput statistics are configured
     */
    public final int resolveScreenState(SlmApplicationStatistics slmApplicationStatistics) {
        // Sanity check
        if (slmApplicationStatistics.getApplicationStatisticsServices() == null
                || slmApplicationStatistics
                        .getApplicationStatisticsServices()
                        .getApplicationStatisticsThroughput() == null) {
            return -1;
        }

        // For example, a screen value of 0 falls through to 1.
        if (slmApplicationStatistics
                        .getApplicationStatisticsServices()
                        .getApplicationStatisticsThroughput()
                        .getScreen()
                == 1) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Ignores all of its arguments and returns a new ConfigSnapshot on each call.
     */
    public final ConfigSnapshot createDefaultStatistics(ServerConfiguration serverConfiguration, SettingsManager settingsManagerAPI, SdkConfig sdkInfos) {
        return new ConfigSnapshot();
    }

    public final ApplicationStatisticsSettings createApplicationStatistics(ServerConfiguration serverConfiguration, SettingsManager settingsManagerAPI, SdkConfig sdkInfos, boolean hasPredictedDetailsUsage) {

        // Only serverConfiguration is null-checked; settingsManagerAPI and the result of
        // getConfiguration() are dereferenced directly, so both must be non-null. Reporting is
        // tested before the configuration chain is walked.
        if (serverConfiguration != null &&
                settingsManagerAPI.isReportDataEnabled() &&
                serverConfiguration.getConfiguration().getApplicationStatistics() != null &&
                serverConfiguration.getConfiguration().getApplicationStatistics().getSlm() != null &&
                serverConfiguration.getConfiguration().getApplicationStatistics().getSlm().getApplicationStatisticsParameters() != null) {

            // The first argument is always false. The third is true only when predicted detail
            // usage is on and technology detail is 0; for example, usage on with technology detail
            // 1 gives false. The last argument is -1, 1 or 2 from resolveScreenState.
            return new ApplicationStatisticsSettings(
                    false,
                    sdkInfos.isUserInterfaceCube(),
                    hasPredictedDetailsUsage && serverConfiguration.getConfiguration().getApplicationStatistics().getSlm().getApplicationStatisticsParameters().getTechnologyDetail() == 0,
                    resolveScreenState(serverConfiguration.getConfiguration().getApplicationStatistics().getSlm())
            );

        }
        // Taken when the configuration is null, reporting is off, or any step of the chain is
        // missing.
        return new ApplicationStatisticsSettings(

        );
    }
}
