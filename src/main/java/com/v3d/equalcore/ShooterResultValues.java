/*
 * Wraps a string map of shooter results with its mapper and reads entries as trimmed strings or
 * parsed numbers. The map is kept by reference, so getValues exposes the same instance the caller
 * passed in.
 */
package com.v3d.equalcore;

import android.text.TextUtils;

import com.v3d.equalcore.internal.scenario.step.shooter.results.parser.abstracts.ShooterResultMapper;

import java.util.Map;

public class ShooterResultValues {
    public final ShooterResultMapper mapper;
    public final Map<String, String> values;

    public boolean isEmpty() {
        return this.values.isEmpty();
    }

    public ShooterResultValues(Map<String, String> map, ShooterResultMapper shooterResultMapper) {
        this.values = map;
        this.mapper = shooterResultMapper;
    }

    public String getString(String str) {
        String value = (String) this.values.get(str);
        // Missing or empty values give null; whitespace-only text passes this check, so "  "
        // returns an empty string.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        return value.trim();
    }

    /**
     * Missing keys and unparsable text both end in a caught exception and return null: " 42 "
     * gives 42 and "4.2" gives null. The other numeric getters follow the same pattern.
     */
    public Integer getInteger(String str) {
        try {
            return Integer.valueOf(((String) this.values.get(str)).trim());
        } catch (Exception unused) {
            return null;
        }
    }

    public Long getLong(String str) {
        try {
            return Long.valueOf(((String) this.values.get(str)).trim());
        } catch (Exception unused) {
            return null;
        }
    }

    public Float getFloat(String str) {
        try {
            return Float.valueOf(((String) this.values.get(str)).trim());
        } catch (Exception unused) {
            return null;
        }
    }

    public Double getDouble(String str) {
        try {
            return Double.valueOf(((String) this.values.get(str)).trim());
        } catch (Exception unused) {
            return null;
        }
    }

    public Map<String, String> getValues() {
        return this.values;
    }

    public ShooterResultMapper getMapper() {
        return this.mapper;
    }
}
