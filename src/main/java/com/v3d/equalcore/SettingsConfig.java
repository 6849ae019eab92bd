/*
 * Holds a fixed set of settings (enabled flag, background flag, level, optional duration,
 * parameter map and GPS configuration) and compares two such settings by value.
 */
package com.v3d.equalcore;

import com.v3d.android.library.core.configuration.GpsConfiguration;

import java.util.HashMap;

import unnamed.ConfigurationBase;

public class SettingsConfig extends ConfigurationBase {

    public final boolean enabled;
    public final boolean background;
    public final int level;
    public final Long duration;
    public final HashMap parameters;
    public final GpsConfiguration gps;

    public SettingsConfig() {
            // Defaults are disabled, foreground, level 0, no duration and an empty parameter map.
            this(false, false, 0, null, new HashMap(0), new GpsConfiguration());
        }

    public SettingsConfig(boolean enabled, boolean background, int level, Long duration, HashMap parameters, GpsConfiguration gps) {
            this.enabled = enabled;
            this.background = background;
            this.level = level;
            this.duration = duration;
            this.parameters = parameters;
            this.gps = gps;
        }

    @Override
    public boolean isEnabled() {
            return this.enabled;
        }

    public int getLevel() {
            return this.level;
        }

    /**
     * Null means no duration is set, and isSameAs treats two null durations as equal.
     */
    public Long getDuration() {
            return this.duration;
        }

    public boolean isBackground() {
            return this.background;
        }

    @Override
    public GpsConfiguration getGps() {
            return this.gps;
        }

    @Override
    public boolean isSameAs(ConfigurationSource kc) {
            // Any source that is not a SettingsConfig, including null, compares as different.
            boolean bb = false;
            if (kc instanceof SettingsConfig) {
                SettingsConfig fc = (SettingsConfig) kc;
                // The GPS configuration and the duration are compared null-safely by value.
                if (this.enabled == fc.enabled && this.background == fc.background && this.level == fc.level && (this.gps == null ? kc.getGps() == null : this.gps.equals(kc.getGps())) && ((this.duration == null && fc.duration == null) || (this.duration != null && fc.duration != null && this.duration.equals(fc.duration)))) {
                    // The parameter maps are compared only after every other field matches, so a
                    // level of 1 against a level of 2 returns false without the maps being
                    // checked.
                    bb = areMapsEqual(this.parameters, fc.parameters);
                }
            }
            return bb;
        }
    }
