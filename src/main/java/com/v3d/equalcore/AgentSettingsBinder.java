/*
 * Exposes the agent's KPI-overload and settings operations through a binder stub that forwards
 * each call to the KpiSettingsStore registered under "agent_settings_manager". The stub is built
 * once in the constructor and returned by computeValue. Remote KpiOverloadInterface callbacks are
 * wrapped in local EQKpiOverloadInterface adapters before they reach the store.
 */
package com.v3d.equalcore;

import android.os.RemoteException;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.manager.EQKpiOverloadInterface;

/**
 * The stub is the supplied value, so every client that reads it gets the same binder instance.
 */
public class AgentSettingsBinder extends AbstractValueSupplier {

    public AgentSettingsBinder() {
        super();

        value = new ISettingsManager.Stub() {
            @Override
            public boolean overloadKpiThirdParty(final String kpi, final KpiOverloadInterface overloading, boolean overload) {
                // Each call looks up the store again through KernelApi, so no store reference is
                // cached.
                return getSettingsManager().setKpiOverload(kpi, new EQKpiOverloadInterface() {
                    @Override
                    public String overloadKpi(String name, String value) {
                        try {
                            return overloading.overloadKpi(name, value);
                        }
                        catch (RemoteException e) {
                            // A failed remote call is only logged; the adapter then returns null
                            // as the overloaded value.
                            EQLog.w("ProxyBinder", e.getMessage());
                        }
                        return null;
                    }
                }, overload, null);
            }

            @Override
            public boolean overloadKpiThirdPartyWithVersion(final String kpi, final KpiOverloadInterface overloading, boolean overload, int frequency) {
                return getSettingsManager().setKpiOverload(kpi, new EQKpiOverloadInterface() {
                    @Override
                    public String overloadKpi(String name, String value) {
                        try {
                            return overloading.overloadKpi(name, value);
                        }
                        catch (RemoteException e) {
                            EQLog.w("ProxyBinder", e.getMessage());
                        }

                        return null;
                    }
                }, overload, frequency);
            }

            @Override
            public boolean removeOverloadedKpi(String kpi) {
                // Passing null here is the unversioned counterpart of
                // removeOverloadedKpiWithVersion, which passes its version argument in the same
                // slot.
                return getSettingsManager().removeOverloadedKpi(kpi, null);
            }

            @Override
            public boolean removeOverloadedKpiWithVersion(String kpi, int version) {
                return getSettingsManager().removeOverloadedKpi(kpi, version);
            }

            @Override
            public boolean isOverloadedKpi(String kpi) {
                // Passing null selects the unversioned check, as in removeOverloadedKpi.
                return getSettingsManager().isOverloadedKpi(kpi, null);
            }

            @Override
            public boolean isOverloadedKpiWithVersion(String kpi, int version) {
                return getSettingsManager().isOverloadedKpi(kpi, version);
            }

            @Override
            public boolean isLambert2Enabled() {
                return getSettingsManager().isLambert2Enabled();
            }

            @Override
            public void setLambert2Enabled(boolean isEnabled) {
                getSettingsManager().setLambert2Enabled(isEnabled);
            }

            // The custom data methods pass the file name and topic straight to the store, which
            // keys the stored value by that pair.
            @Override
            public boolean setCustomData(String absoluteFilename, int topic, String data) {
                return getSettingsManager().setIntSettingForKey(absoluteFilename, topic, data);
            }

            @Override
            public boolean removeCustomData(String absoluteFilename, int topic) {
                return getSettingsManager().setIntSetting(absoluteFilename, topic);
            }

            @Override
            public String getCustomData(String absoluteFilename, int topic) {
                return getSettingsManager().getStringSetting(absoluteFilename, topic);
            }

            @Override
            public boolean isHttpEncryptionEnabled() {
                return getSettingsManager().isHttpEncryptionEnabled();
            }
        };
    }

    @Override
    public Object computeValue() {
        // Returns the stub that the constructor assigned to value, never a new instance.
        return value;
    }

    /**
     * Fetched by name and cast on each call, so a manager of another type under this name fails
     * with ClassCastException at the call site.
     */
    private KpiSettingsStore getSettingsManager() {
        return (KpiSettingsStore) KernelApi.getManager("agent_settings_manager");
    }
}
