package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.equalcore.internal.configuration.server.model.Gps;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;

/**
 * Resolves the GPS configuration to use
 */
public abstract class GpsConfigResolver {
  /**
   * Builds the GPS configuration from the settings and the server configuration
   * @param settings the probe settings
   * @param configuration the server configuration
   * @param gpsConfig GPS settings used instead of the server ones, may be null
   * @return gps config
   */
  public static GpsConfiguration resolveGpsConfiguration(SettingsManager settings, ServerConfiguration configuration, Gps gpsConfig)
  {
    //No config available
    if (configuration == null) {
      // Without a server configuration the status is 2 and every numeric field is -1, the same
      // result as a disabled GPS further down.
      return new GpsConfiguration(2, -1, -1, -1, -1, false);
    }
    //Location is disabled
    else if (!settings.isLocationEnabled()) {
      // Location turned off in the settings is checked before any server GPS block is read, and
      // yields status 3.
      return new GpsConfiguration(3, -1, -1, -1, -1, false);
    } else {
      //GPS settings of the server configuration
      Gps configGps = configuration.getConfiguration().getGps();
      //Given settings take precedence
      if (gpsConfig != null) {
        // A non-null override replaces the server GPS block entirely; its fields are not merged
        // with the server ones.
        configGps = gpsConfig;
      }

      if (configGps.isEnable()) {

        boolean enableActivity = false;
        //Check if activity recognition is enabled
        if(configGps.getLocationActivityType() != null
           && configGps.getLocationActivityType().isEnable()){
          enableActivity = true;
        }
        // Status 1 is the only result that carries real search time, accuracy, mode and location
        // type values.
        return new GpsConfiguration(1, configGps.getSearchtime(), configGps.getAccuracy(), configGps.getMode(), configGps.getLocationtype(), enableActivity);


      } else {
        return new GpsConfiguration(2, -1, -1, -1, -1, false);
      }
    }
  }
}
