/*
 * Holds an immutable snapshot of the GPS enabled flag, mode, forced flag and configuration for
 * comparison through Matchable. The state is valid only while enabled is true. It matches another
 * GpsState only when all four fields agree.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

public class GpsState implements Matchable {
  public final boolean enabled; // gps enabled
  public final int mode; // gps mode
  public final boolean forced; // if gps force was done
  public final GpsConfiguration configuration; // gps configuration

  public GpsState(
      final boolean enabled,
      final int mode,
      final boolean forced,
      final GpsConfiguration configuration) {
    this.enabled = enabled;
    this.mode = mode;
    this.forced = forced;
    this.configuration = configuration;
  }

  /** {@inheritDoc} */
  @Override
  public boolean isValid() {
    // Only the enabled flag decides validity; mode, forced and configuration play no part in it.
    return enabled;
  }

  public int getMode() {
    return mode;
  }

  public GpsConfiguration getConfiguration() {
    return configuration;
  }

  public boolean isForced() {
    return forced;
  }

  public boolean isEnabledFlag() {
    return enabled;
  }

  /** {@inheritDoc} */
  @Override
  public boolean matches(Matchable da) {
    if (da instanceof GpsState) {
      GpsState gpsState = (GpsState) da;
      // The configuration is compared by reference with ==, so two distinct configuration objects
      // never match, even when their contents are equal.
      return (gpsState.isEnabledFlag() == this.enabled)
          && (gpsState.getMode() == this.mode)
          && (this.configuration == gpsState.configuration)
          && (gpsState.forced == this.forced);
    } else return false;
  }
}
