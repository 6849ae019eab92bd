/*
 * Stores KPI overload values per key and, whenever a key's value changes, rebuilds and dispatches
 * a boot KPI. Values are kept in memory and, in force mode, also in persistent preferences;
 * readers check persistent storage before memory. setKpiOverload reads the current device value
 * for certain keys, asks the supplied overload interface for a replacement, validates "SIM006"
 * values and records the result. The class also exposes two flags from the FlagPair config and a
 * mutable Lambert2 flag.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.EQKpiOverloadInterface;
import com.v3d.equalcore.internal.enums.EQBootFlag;
import com.v3d.equalcore.internal.kpi.base.EQBootKpi;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.equalcore.internal.provider.impl.sim.SimIdentifier;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class OverloadSettings extends AbstractManager implements KpiSettingsStore {
    public final SettingsPreferences persistentStore;

    public final KpiDispatcher kpiUpdater;

    /**
     * Raw map from key to overloaded String. Keys looked up with an instance carry that instance
     * appended, and entries may hold null.
     */
    public final HashMap overloadedValues;

    public final BootKpiHelper bootKpiBuilder;

    /**
     * Starts false and is changed only by setLambert2Enabled.
     */
    public boolean lambert2Enabled;

    public final KpiAnonymousFilter anonymousFilter;

    public final PermissionChecker kpiConfig;

    public final ManagerRegistry agentState;

    public OverloadSettings(Context context, FlagPair config, PermissionChecker kpiConfig, KpiAnonymousFilter anonymousFilter, ManagerRegistry agentState) {
        super(context, config);
        this.overloadedValues = new HashMap();
        this.lambert2Enabled = false;
        this.kpiUpdater = new KpiDispatcher();
        this.bootKpiBuilder = new BootKpiHelper();
        this.persistentStore = new SettingsPreferences(context);
        this.kpiConfig = kpiConfig;
        this.anonymousFilter = anonymousFilter;
        this.agentState = agentState;
    }

    @Override
    public String getName() {
        return "AGENT-SETTINGS";
    }

    @Override
    public void start() {
    }

    @Override
    public void stop(EQKpiEvents event) {
    }

    public void updateBootKpi(String oldValue, String newValue, String KpiId) {

        // Update the Boot Kpi when overload KPi status / value change
        if ((oldValue != null && !oldValue.equals(newValue)) || (newValue != null && !newValue.equals(oldValue))) {
            // The boot KPI is flagged as not a result, built for a customer-information update,
            // passed through the SIM rule for this key and then dispatched.
            Bundle additionalParams = new Bundle();
            additionalParams.putSerializable("isResult", Boolean.FALSE);

            // Build boot Kpi
            EQBootKpi bootKpi =
                    bootKpiBuilder.createBootKpi(EQBootFlag.UPDATE_CUSTOMER_INFORMATION, agentState.getProviderManager());

            //apply SIM rule if necessary
            bootKpi = bootKpiBuilder.applySimRule(bootKpi, KpiId);

            // Dispatch the boot Kpi
            kpiUpdater.dispatch(bootKpi, additionalParams, agentState);
        }
    }

    @Override
    public boolean removeOverloadedKpi(String key, Integer instance) {
        boolean result = true;
        // The instance number is appended directly, so key "K" with instance 2 becomes "K2".
        if (instance != null) {
            key += instance;
        }

        EQLog.v("SDK-SETTINGS", "removeOverloadedKpi(" + key + ")");
        String previousInfo;
        // The previous in-memory value is read before removal. If it was null, no boot KPI is
        // dispatched, because both old and new are null.
        previousInfo = (String) this.overloadedValues.get(key);
        this.overloadedValues.remove(key);
        this.persistentStore.removeKey(key);

        updateBootKpi(previousInfo, null, key);

        // Always returns true.
        return result;
    }

    @Override
    public boolean setIntSettingForKey(String key, int value, String uniqueKey) {
        return this.persistentStore.putStringAt(key, value, uniqueKey);
    }

    @Override
    public boolean setIntSetting(String str, int i) {
        return this.persistentStore.removeValue(str, i);
    }

    @Override
    public String getStringSetting(String str, int i) {
        return this.persistentStore.getStringAt(str, i);
    }

    @Override
    public boolean setKpiOverload(String str, EQKpiOverloadInterface overloadInterface, boolean isForceMode, Integer instance) {
        String currentValue = null;
        // An empty key skips the device lookup, so the overload interface receives null as the
        // current value.
        if (!str.isEmpty()) {
            // Matching uses contains, so any key containing "INF305" reads the IMEI and any key
            // containing "SIM006" reads a subscriber id.
            if (str.contains("INF305")) {
                DeviceInfo deviceInfoReader = new DeviceInfo(this.getContext(), kpiConfig);
                currentValue = deviceInfoReader.getImei();
            } else if (str.contains("SIM006")) {
                SimSelector simSelector = new SimSelector(this.getContext(), anonymousFilter);
                List<SimIdentifier> sims = simSelector.getSimIdentifiers();
                // With no SIM list or no instance, the default subscriber id is used. Otherwise
                // the SIM whose slot index equals instance is used, and if none matches, the
                // current value stays null.
                if (sims.isEmpty() || instance == null) {
                    currentValue = simSelector.getSimSubscriberId(null);
                } else {
                    for (SimIdentifier sim : sims) {
                        // instance is unboxed here; it is non-null in this branch.
                        if (sim.getSlotIndex() == instance) {
                            currentValue = simSelector.getSimSubscriberId(sim);
                            break;
                        }
                    }
                }
            }
        }
        EQLog.i("SDK-SETTINGS", "overloadKpi : current value:" + currentValue);
        String overloadedValue = overloadInterface.overloadKpi(str, currentValue);
        // Only the exact key "SIM006" is validated: its new value must be non-empty and match
        // Patterns.PHONE, or nothing is stored and false is returned. Every other key is accepted,
        // even with a null overload value.
        if (!(str.equals("SIM006")) || (!TextUtils.isEmpty(overloadedValue) && Patterns.PHONE.matcher(overloadedValue).matches())) {
            EQLog.i("SDK-SETTINGS", "overload value:" + overloadedValue);
            String oldValue = (String) this.overloadedValues.get(str);
            // The value is stored under str with no instance suffix, unlike the lookups that take
            // an instance.
            this.overloadedValues.put(str, overloadedValue);
            // Force mode keeps the value in persistent storage. Otherwise any persisted value for
            // the key is removed, so later reads fall back to the in-memory map.
            if (isForceMode) {
                this.persistentStore.putString2(str, overloadedValue);
            } else {
                this.persistentStore.removeKey(str);
            }

            // Update Boot Kpi accordingly to overload Kpi information
            updateBootKpi(oldValue, overloadedValue, str);

            return true;
        }
        return false;
    }

    public String getOverloadedKpiValue(String key, Integer instance) {
        if (instance != null) {
            key += instance;
        }
        EQLog.v("SDK-SETTINGS", "getOverloadedKpiValue(" + key + ")");
        String storedValue = this.persistentStore.getString(key);
        // Persistent storage wins over the in-memory map when both hold the key.
        if (storedValue != null) {
            return storedValue;
        }
        return (String) this.overloadedValues.get(key);
    }

    public String getOverloadedKpi(String key) {
        return this.getOverloadedKpiValue(key, null);
    }

    @Override
    public boolean isOverloadedKpi(String key, Integer instance) {
        boolean result = true;
        if (instance != null) {
            key += instance;
        }
        // A key counts as overloaded when either store holds a non-null value; a null value kept
        // in memory does not count.
        if (this.persistentStore.getString(key) == null && this.overloadedValues.get(key) == null) {// no overload found
            result = false;
        }
        return result;
    }

    // Is KPI overloaded
    public boolean isOverloadedKpi(String key) {
        return isOverloadedKpi(key, null);
    }

    @Override
    public boolean isHttpEncryptionEnabled() {
        // The config is cast to FlagPair. Its first flag serves HTTP encryption and its second
        // serves anonymous mode.
        return ((FlagPair) getConfig()).getFirstFlag();
    }

    @Override
    public boolean isLambert2Enabled() {
        return this.lambert2Enabled;
    }

    public boolean isAnonymousModeEnabled() {
        return ((FlagPair) getConfig()).getSecondFlag();
    }

    @Override
    public void setLambert2Enabled(boolean flag) {
        this.lambert2Enabled = flag;
    }

}
