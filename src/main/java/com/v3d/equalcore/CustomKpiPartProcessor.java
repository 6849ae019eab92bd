package com.v3d.equalcore;

import android.content.Context;
import android.os.Looper;

import com.v3d.android.library.location.client.LocationClient;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.part.EQCustomKpiPart;

import java.util.ArrayList;

/**
 * Provider in charge of filling a {@link EQCustomKpiPart} KPI with custom values from the configuration.
 */
public class CustomKpiPartProcessor extends AbstractKpiProvider {

    public final SettingsPreferences persistentStore;

    public CustomKpiPartProcessor(Context pContext, GpsEnabledConfig gpsConfig, ConfigurationManager pConfigurationManager, PermissionChecker permissionChecker,
                           KpiProviderHost.SnapshotListener listener, SettingsPreferences persistentStore, KpiProviderHost serviceHelper,
                           LocationClient locationClient, Looper pLooper) {
        // The trailing 2 is passed through to the base provider unchanged.
        super(pContext, gpsConfig, pConfigurationManager, permissionChecker, serviceHelper, locationClient, pLooper, listener, 2);
        this.persistentStore = persistentStore;
    }

    @Override
    public boolean canProcess(EQKpiInterface pKpi) {
        return false;
    }

    @Override
    public boolean accepts(EQKpiInterface pKpi) {
        return false;
    }

    @Override
    public void start() {
        // do nothing
    }

    @Override
    public void stop() {
        // do nothing
    }

    @Override
    public EQKpiInterface process(EQKpiInterface pKpi) {

        // Any other KPI type is rejected rather than passed through unchanged.
        if (!(pKpi instanceof EQCustomKpiPart)) {
            throw new UnsupportedOperationException();
        }

        return applyCustomValues((EQCustomKpiPart) pKpi);
    }

    /**
     * Return list of events that this provider able to process
     *
     * @return array of events
     */
    @Override
    public ArrayList getEvents() {
        ArrayList lEvents = new ArrayList<>(1);
        lEvents.add(EQCustomKpiPart.class);
        return lEvents;
    }

    /**
     * <p>
     * Populate the custom values from the configuration
     * </p>
     *
     * @param pKpi Kpi in which to set the custom values
     * @return the same KPI filled with custom values
     */
    public final EQCustomKpiPart applyCustomValues(EQCustomKpiPart pKpi) {
        // Matches the three custom slots of each kind on the KPI; slots 0..2 map to setters 1..3.
        int slotCount = 3;

        for (int slot = 0; slot < slotCount; slot++) {

            if (persistentStore.hasValue("STRING", slot)) {
                setCustomString(pKpi, slot, persistentStore.getStringAt("STRING", slot));
            }

            // Integer.valueOf throws NumberFormatException on a non-numeric stored string,
            // aborting the remaining slots; for example "12" in slot 1 sets custom integer 2 to
            // 12.
            if (persistentStore.hasValue("INTEGER", slot)) {
                setCustomInteger(pKpi, slot, Integer.valueOf(persistentStore.getStringAt("INTEGER", slot)));
            }

            // Double.valueOf has the same failure mode; "3.5" in slot 0 sets custom double 1.
            if (persistentStore.hasValue("DOUBLE", slot)) {
                setCustomDouble(pKpi, slot, Double.valueOf(persistentStore.getStringAt("DOUBLE", slot)));
            }
        }
        EQLog.d("V3D-EQ-CUSTOM", pKpi.toString());
        return pKpi;
    }

    /**
     * <p>
     * Set custom double values
     * </p>
     *
     * @param pKpi    Kpi in which to set the custom values
     * @param pLine   Line from configuration
     * @param pValue  Specific value to put in custom value
     * @return TRUE if successfully done, FALSE otherwise.
     */
    public boolean setCustomDouble(EQCustomKpiPart pKpi, int pLine, Double pValue) {
        boolean lCustomDoubleSet = false;

        if (pValue != null) {
            if (pLine == 0) {
                pKpi.setCustomDouble1(pValue);
                lCustomDoubleSet = true;
            } else if (pLine == 1) {
                pKpi.setCustomDouble2(pValue);
                lCustomDoubleSet = true;
            } else if (pLine == 2) {
                pKpi.setCustomDouble3(pValue);
                lCustomDoubleSet = true;
            }
        }
        return lCustomDoubleSet;
    }

    /**
     * <p>
     * Set custom integer values
     * </p>
     *
     * @param pKpi    Kpi in which to set the custom values
     * @param pLine   Line from configuration
     * @param pValue  Specific value to put in custom value
     * @return TRUE if successfully done, FALSE otherwise.
     */
    public boolean setCustomInteger(EQCustomKpiPart pKpi, int pLine, Integer pValue) {
        boolean lCustomIntegerSet = false;

        if (pValue != null) {
            if (pLine == 0) {
                pKpi.setCustomInteger1(pValue);
                lCustomIntegerSet = true;
            } else if (pLine == 1) {
                pKpi.setCustomInteger2(pValue);
                lCustomIntegerSet = true;
            } else if (pLine == 2) {
                pKpi.setCustomInteger3(pValue);
                lCustomIntegerSet = true;
            }
        }
        return lCustomIntegerSet;
    }

    /**
     * <p>
     * Set custom string values
     * </p>
     *
     * @param pKpi    Kpi in which to set the custom values
     * @param pLine   Line from configuration
     * @param pValue  Specific value to put in custom value
     * @return TRUE if successfully done, FALSE otherwise.
     */
    public boolean setCustomString(EQCustomKpiPart pKpi, int pLine, String pValue) {
        boolean lCustomStringSet = false;

        if (pValue != null) {
            if (pLine == 0) {
                pKpi.setCustomString1(pValue);
                lCustomStringSet = true;
            } else if (pLine == 1) {
                pKpi.setCustomString2(pValue);
                lCustomStringSet = true;
            } else if (pLine == 2) {
                pKpi.setCustomString3(pValue);
                lCustomStringSet = true;
            }
        }
        return lCustomStringSet;
    }
}
