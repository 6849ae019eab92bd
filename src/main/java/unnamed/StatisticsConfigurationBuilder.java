package unnamed;

import com.v3d.equalcore.SettingsManager;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;

/**
 * Base of the builders of statistics configurations: the server configuration (null when none
 * was received) and the device settings they read.
 */
public abstract class StatisticsConfigurationBuilder {

    public final ServerConfiguration configuration;
    public final SettingsManager settingsManager;

    /**
     * Neither argument is checked, so subclasses must handle a null configuration, which means no
     * server configuration was received.
     */
    public StatisticsConfigurationBuilder(ServerConfiguration configuration, SettingsManager settingsManager) {
        this.configuration = configuration;
        this.settingsManager = settingsManager;
    }
}
