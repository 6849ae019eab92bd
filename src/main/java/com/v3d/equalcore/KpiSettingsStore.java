/*
 * Declares a manager contract for integer and string settings, per-instance KPI overloads that can
 * be registered, checked and removed, an HTTP encryption query and a Lambert2 toggle. Only
 * signatures are given here, so the meaning of each boolean result depends on the implementing
 * class.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.EQManagerInterface;

import com.v3d.equalcore.external.manager.EQKpiOverloadInterface;

public interface KpiSettingsStore extends EQManagerInterface {

    boolean setIntSetting(String key, int value);

    boolean setIntSettingForKey(String key, int value, String uniqueKey);

    boolean setKpiOverload(String tag, EQKpiOverloadInterface overload, boolean update, Integer uniqueKey);

    boolean isOverloadedKpi(String key, Integer instance);

    String getStringSetting(String key, int defaultValue);

    boolean removeOverloadedKpi(String key, Integer instance);

    boolean isHttpEncryptionEnabled();

    boolean isLambert2Enabled();

    void setLambert2Enabled(boolean enabled);
}
