/*
 * Holds time-based monitoring settings. The GPS configuration, collect mode and parameter map sit
 * in final fields, the campaign id in a reassignable one, and the enabled state and duration in
 * BaseConfig. matches compares all of these except the campaign id.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;
import com.v3d.equalcore.internal.timebasedmonitoring.TbmCollectMode;

import java.util.HashMap;

/**
 * The time based monitoring configuration
 * @hide
 */
public class TbmRatManagerConfig extends BaseConfig {

  /**
   * GPS Configuration
   */
  public final GpsConfiguration gpsConfig;

  /**
   * Collect mode
   */
  public final TbmCollectMode collectMode;

  /**
   * parameters to store
   */
  public final HashMap parameters;

  /**
   * Campaign Identifier
   */
  public int campaignId;

  /**
   * Constructor with default values
   * @see #TbmRatManagerConfig(boolean, GpsConfiguration, int, TbmCollectMode, HashMap, int)
   */
  public TbmRatManagerConfig() {
    // The defaults are disabled, duration 0, RAW collect mode, an empty map and campaign id -1.
    this(false, new GpsConfiguration(), 0, TbmCollectMode.RAW, new HashMap(), -1);
  }

  /**
   * The Constructor
   * @param enabled is this configuration enabled ?
   * @param gpsConfig sets the GpsConfiguration
   * @param duration value passed to the base configuration
   * @param collectMode sets the collect mode
   * @param parameters sets a map of parameters related to this task
   * @param campaignId campaign identifier
   */
  public TbmRatManagerConfig(boolean enabled, GpsConfiguration gpsConfig, int duration, TbmCollectMode collectMode, HashMap parameters, int campaignId) {
    // duration is passed to the base class; matches compares it through the inherited limit field.
    super(enabled, duration);
    // These are stored as given, without copies, so later changes to the map passed in show
    // through getParameters and matches.
    this.gpsConfig = gpsConfig;
    this.collectMode = collectMode;
    this.parameters = parameters;
    // campaignId is the only field here that can be reassigned after construction.
    this.campaignId = campaignId;
  }

  /**
   * Compare two configurations
   * @param obj is the obj to compare to
   * @return true if the two objects match, false otherwise
   */
  @Override public boolean matches(Matchable obj) {
    if(obj instanceof  TbmRatManagerConfig) {
      // HashMap.equals compares entries by key and value, so two distinct maps with the same
      // contents match.
      TbmRatManagerConfig config = (TbmRatManagerConfig) obj;
      // gpsConfig is compared by reference, so equal but distinct GPS configurations do not match.
      // campaignId is not compared at all.
      return enabled == config.isValid() &&
             gpsConfig == config.getGpsConfiguration() &&
             limit == config.limit &&
             collectMode == config.collectMode &&
             parameters.equals(config.parameters);
    }
    // Null and any other class never match.
    return false;
  }

  /**
   * Method to return the campaign's identifier
   * @return the campaign's identifier
   */
  public int getCampaignId() {
    return campaignId;
  }

  /**
   * Method to return the tbm collect mode
   * @return the tbm collect mode
   */
  public TbmCollectMode getCollectMode() {
    return collectMode;
  }

  /**
   * Method to return parameters map
   * @return the parameters map
   */
  public HashMap getParameters() {
    // The live map is returned, so changes made by a caller alter this configuration and its
    // matches result.
    return parameters;
  }

  /**
   * @return The GPS Config
   */
  public GpsConfiguration getGpsConfiguration() {
    return gpsConfig;
  }

}
