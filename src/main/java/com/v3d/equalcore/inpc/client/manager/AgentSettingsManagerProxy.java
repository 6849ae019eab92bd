/*
 * Exposes agent settings to an app by forwarding each call to AgentSettingsClient. Custom values
 * are stored as strings under a type topic plus the field number, so a field number holds separate
 * int, double and string values. KPI overload formulas are wrapped in a stub before they are
 * handed to the client. Overloads without an enable flag pass true.
 */
package com.v3d.equalcore.inpc.client.manager;

import androidx.annotation.NonNull;

import com.v3d.equalcore.AgentSettingsClient;
import com.v3d.equalcore.Availability;
import com.v3d.equalcore.KpiOverloadInterface;
import com.v3d.equalcore.external.manager.EQAgentSettingsManager;
import com.v3d.equalcore.external.manager.EQKpiOverloadInterface;

/**
 * Implementation of {@link EQAgentSettingsManager} on client side. Custom fields are kept as
 * custom data, one entry a field type, the field being the topic.
 */
public class AgentSettingsManagerProxy implements EQAgentSettingsManager, Availability {

    /**
     * These three topics keep the typed stores apart; renaming one hides every value already
     * stored under the old name.
     */
    private static final String CUSTOM_INT = "custom_int";
    private static final String CUSTOM_DOUBLE = "custom_double";
    private static final String CUSTOM_STRING = "custom_string";

    public final AgentSettingsClient client;

    public AgentSettingsManagerProxy(AgentSettingsClient client) {
        this.client = client;
    }

    @Override
    public boolean isAvailable() {
        return client.isAvailable();
    }

    @Override
    public boolean overloadKpi(@NonNull String pKPIName, @NonNull EQKpiOverloadInterface pUntypedFormula, int pFormulaID) {
        // Delegates with the enable flag set to true.
        return overloadKpi(pKPIName, pUntypedFormula, true, pFormulaID);
    }

    @Override
    public boolean overloadKpi(@NonNull String pKPIName, @NonNull EQKpiOverloadInterface pUntypedFormula) {
        return overloadKpi(pKPIName, pUntypedFormula, true);
    }

    @Override
    public boolean overloadKpi(@NonNull String pKPIName, @NonNull EQKpiOverloadInterface pUntypedFormula, boolean pEnableFormulaByDefault) {
        // The wrapped formula is passed on; the Java object itself is never sent.
        return client.overloadKpiThirdParty(pKPIName, toRemote(pUntypedFormula), pEnableFormulaByDefault);
    }

    @Override
    public boolean overloadKpi(@NonNull String pKPIName, @NonNull EQKpiOverloadInterface pUntypedFormula, boolean pEnableFormulaByDefault, int pFormulaID) {
        return client.overloadKpiThirdParty(pKPIName, toRemote(pUntypedFormula), pEnableFormulaByDefault, pFormulaID);
    }

    @Override
    public boolean removeOverloadedKpi(@NonNull String pKPIName, int pFormulaID) {
        return client.removeOverloadedKpi(pKPIName, pFormulaID);
    }

    @Override
    public boolean removeOverloadedKpi(@NonNull String pKPIName) {
        return client.removeOverloadedKpi(pKPIName);
    }

    @Override
    public boolean isOverloadedKpi(@NonNull String pKpiName) {
        return client.isOverloadedKpi(pKpiName);
    }

    @Override
    public boolean isOverloadedKpi(@NonNull String pKpiName, int pFormulaID) {
        return client.isOverloadedKpi(pKpiName, pFormulaID);
    }

    @Override
    public boolean setCustomInt(int pField, int pValue) {
        // Stored as text, so getCustomInt parses it back.
        return client.setCustomData(CUSTOM_INT, pField, String.valueOf(pValue));
    }

    @Override
    public boolean setCustomDouble(int pField, double pValue) {
        // String.valueOf keeps NaN and Infinity as text that Double.parseDouble reads back.
        return client.setCustomData(CUSTOM_DOUBLE, pField, String.valueOf(pValue));
    }

    @Override
    public boolean setCustomString(int pField, @NonNull String pValue) {
        return client.setCustomData(CUSTOM_STRING, pField, pValue);
    }

    @Override
    public int getCustomInt(int pField, int pDefaultReturnValue) {
        String value = client.getCustomData(CUSTOM_INT, pField);
        // A missing entry gives the default. A stored text that is not an integer makes parseInt
        // throw NumberFormatException.
        return value == null ? pDefaultReturnValue : Integer.parseInt(value);
    }

    @Override
    public double getCustomDouble(int pField, double pDefaultReturnValue) {
        String value = client.getCustomData(CUSTOM_DOUBLE, pField);
        return value == null ? pDefaultReturnValue : Double.parseDouble(value);
    }

    @NonNull
    @Override
    public String getCustomString(int pField, String pDefaultReturnValue) {
        String value = client.getCustomData(CUSTOM_STRING, pField);
        // Stored text is returned as is, so an empty string that was set comes back empty rather
        // than as the default.
        return value == null ? pDefaultReturnValue : value;
    }

    @Override
    public boolean removeCustomInt(int pField) {
        // Removes only the int entry; a double or string stored under the same field number stays.
        return client.removeCustomData(CUSTOM_INT, pField);
    }

    @Override
    public boolean removeCustomDouble(int pField) {
        return client.removeCustomData(CUSTOM_DOUBLE, pField);
    }

    @Override
    public boolean removeCustomString(int pField) {
        return client.removeCustomData(CUSTOM_STRING, pField);
    }

    @Override
    public boolean isLambert2Enabled() {
        return client.isLambert2Enabled();
    }

    @Override
    public void setLambert2Enabled(boolean pEnable) {
        client.setLambert2Enabled(pEnable);
    }

    @Override
    public boolean isHttpEncryptionEnabled() {
        return client.isHttpEncryptionEnabled();
    }

    /**
     * The formula runs in this process; the service calls it back through the binder.
     */
    private static KpiOverloadInterface toRemote(final EQKpiOverloadInterface formula) {
        // Each call builds a new stub around the formula, so registering the same formula twice
        // yields two separate stubs.
        return new KpiOverloadInterface.KpiOverloadStub() {
            @Override
            public String overloadKpi(String simUniqueId, String stringifiedFieldMapping) {
                return formula.overloadKpi(simUniqueId, stringifiedFieldMapping);
            }
        };
    }
}
