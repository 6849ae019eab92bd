package com.v3d.equalcore;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.concurrent.Callable;

/**
 * Client to manage specific agent settings
 */
public class AgentSettingsClient extends BoundServiceClient {

    /**
     * Settings manager
     */
    public ISettingsManager settingsManager;

    /**
     * Constructor
     *
     * @param context           The context
     * @param connectionParams  The connection parameters
     * @param helper            The manager helper
     */
    public AgentSettingsClient(Context context, ConnectionParams connectionParams, ManagerHelper helper) {
        // The superclass receives the context, connection parameters and helper; this class only
        // supplies the binder handling and the service action.
        super(context, connectionParams, helper);
    }

    /**
     * Nothing to clear here, so settingsManager keeps the last proxy after a disconnect.
     */
    @Override
    public void onServiceDisconnected() {

        // Nothing
    }

    /* (non-Javadoc)
     * @see com.v3d.equalcore.BoundServiceClient#receiveBinder(android.os.IBinder)
     */
    @Override
    public void receiveBinder(IBinder serviceBinder) {

        // Receive manager
        settingsManager = ISettingsManager.Stub.asInterface(serviceBinder);
    }

    /* (non-Javadoc)
     * @see com.v3d.equalcore.BoundServiceClient#getServiceAction()
     */
    @Override
    public String getServiceAction() {
        // Action string that selects the bound service; the same value is passed as the first
        // argument of every callRemoteMethod call below.
        return "AGENT_SETTINGS_MANAGER";
    }

    /**
     * Overload KPIs for a third party agent
     *
     * @param agentPackage  The agent package
     * @param kpis          The KPIs to overload
     * @param isOverload    TRUE to overload, FALSE else.
     */
    public boolean overloadKpiThirdParty(final String agentPackage, final KpiOverloadInterface kpis, final boolean isOverload) {
        // Delegate
        return callRemoteMethod("AGENT_SETTINGS_MANAGER", "OVERLOAD_KPI_3P", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                // Runs through callRemoteMethod; false is the fallback result passed alongside
                // this callable.
                return settingsManager.overloadKpiThirdParty(agentPackage, kpis, isOverload);
            }
        }, false);
    }

    /**
     * Overload KPIs for a third party agent with a given overload version
     */
    public boolean overloadKpiThirdParty(final String agentPackage, final KpiOverloadInterface kpis, final boolean isOverload, final int kpiOverloadVersion) {
        // Shares the "OVERLOAD_KPI_3P" method name with the overload above, but calls the
        // versioned remote method.
        return callRemoteMethod("AGENT_SETTINGS_MANAGER", "OVERLOAD_KPI_3P", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                return settingsManager.overloadKpiThirdPartyWithVersion(agentPackage, kpis, isOverload, kpiOverloadVersion);
            }
        }, false);
    }

    /**
     * Check if the HTTP encryption is active or not
     *
     * @return TRUE if the HTTP encryption is active, FALSE else.
     */
    public boolean isHttpEncryptionEnabled() {

        // Delegate
        return callRemoteMethod("AGENT_SETTINGS_MANAGER", "IS_HTTP_ENCRYPTION_ENABLED", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                // false is the value passed as fallback, so a caller gets false whenever the
                // fallback is used instead of the remote answer.
                return settingsManager.isHttpEncryptionEnabled();
            }
        }, false);
    }

    /**
     * Check if the LAMBERT2 is enabled or not
     *
     * @return TRUE if the LAMBERT2 is enabled, FALSE else.
     */
    public boolean isLambert2Enabled() {

        // Delegate
        return callRemoteMethod("AGENT_SETTINGS_MANAGER", "IS_LAMBERT2_ENABLED", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                // Same pattern: false is the fallback value passed for this call.
                return settingsManager.isLambert2Enabled();
            }
        }, false);
    }

    /**
     * Activate or deactivate LAMBERT2.
     *
     * @param enable  TRUE to enable the lambert2 mode, FALSE else.
     */
    public void setLambert2Enabled(final boolean enable) {
        // Delegate
        callRemoteMethod("AGENT_SETTINGS_MANAGER", "SET_LAMBERT2_ENABLED", new Callable<Boolean>() {
            // The remote setter returns nothing, so the callable returns null and this call passes
            // no fallback value.
            @Override
            public Boolean call() throws RemoteException {
                settingsManager.setLambert2Enabled(enable);
                return null;
            }
        });
    }

    ////////////////////////////////////////////////////////////////////////////////
    // KPIs OVERLOAD
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Remove the given KPI from the overloaded KPI list.
     *
     * @param kpiName  The KPI name to remove.
     *
     * @return TRUE if the KPI has been correctly removed, FALSE else.
     */
    public boolean removeOverloadedKpi(final String kpiName) {

        // Remote call
        return callRemoteMethod("AGENT_SETTINGS_MANAGER", "REMOVE_OVERLOADED_KPI", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                // false is the fallback, so a caller cannot tell a rejected removal from the
                // fallback case.
                return settingsManager.removeOverloadedKpi(kpiName);
            }
        }, false);
    }

    /**
     * Remove the given KPI from the overloaded KPI list for a given version.
     *
     * @param kpiName  The KPI name to remove.
     * @param version  The KPI version.
     *
     * @return TRUE if the KPI has been correctly removed, FALSE else.
     */
    public boolean removeOverloadedKpi(final String kpiName, final int version) {

        // Remote call
        return callRemoteMethod("AGENT_SETTINGS_MANAGER", "REMOVE_OVERLOADED_KPI", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                // Shares "REMOVE_OVERLOADED_KPI" with the unversioned call but targets the
                // versioned remote method.
                return settingsManager.removeOverloadedKpiWithVersion(kpiName, version);
            }
        }, false);
    }

    /**
     * Check is the given KPI is overloaded or not.
     *
     * @param kpiName  The KPI name to check.
     *
     * @return TRUE if the KPI is overloaded, FALSE else.
     */
    public boolean isOverloadedKpi(final String kpiName) {

        // Remote call
        return callRemoteMethod("AGENT_SETTINGS_MANAGER", "IS_OVERLOAD_KPI", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                // false is the fallback, so "not overloaded" is also what the fallback case
                // returns.
                return settingsManager.isOverloadedKpi(kpiName);
            }
        }, false);
    }

    /**
     * Check is the given KPI is overloaded or not for a given version.
     *
     * @param kpiName  The KPI name to check.
     * @param version  The KPI version required.
     *
     * @return TRUE if the KPI is overloaded, FALSE else.
     */
    public boolean isOverloadedKpi(final String kpiName, final int version) {

        // Remote call
        return callRemoteMethod("AGENT_SETTINGS_MANAGER", "IS_OVERLOAD_KPI", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                // Versioned variant under the same "IS_OVERLOAD_KPI" method name.
                return settingsManager.isOverloadedKpiWithVersion(kpiName, version);
            }
        }, false);
    }

    ////////////////////////////////////////////////////////////////////////////////
    // CUSTOM DATA
    ////////////////////////////////////////////////////////////////////////////////

    /**
     * Save a custom data into the EQUAL mechanism.
     *
     * @param absoluteFilename  The absolute path filename of the custom data file.
     * @param topic             The server topic to send/receive the data file.
     * @param data              The file content in a single string.
     *
     * @return TRUE if the data has been correctly saved, FALSE else.
     */
    public boolean setCustomData(final String absoluteFilename, final int topic, final String data) {

        // Remote call
        return callRemoteMethod("AGENT_SETTINGS_MANAGER", "SET_CUSTOM_DATA", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                // The whole file content travels as one string argument of the remote call.
                return settingsManager.setCustomData(absoluteFilename, topic, data);
            }
        }, false);
    }

    /**
     * Remove a custom data file on a specific topic from the EQUAL mechanism.
     *
     * @param absoluteFilename  The absolute path filename of the custom data file.
     * @param topic             The server topic to remove/receive the data file.
     *
     * @return TRUE if the data has been correctly removed, FALSE else.
     */
    public boolean removeCustomData(final String absoluteFilename, final int topic) {

        // Remote call
        return callRemoteMethod("AGENT_SETTINGS_MANAGER", "REMOVE_CUSTOM_DATA", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                // false is the value passed as fallback for a removal.
                return settingsManager.removeCustomData(absoluteFilename, topic);
            }
        }, false);
    }

    /**
     * Retrieve a custom data from a specific topic on the EQUAL mechanism.
     *
     * @param absoluteFilename  The absolute path filename of the custom data file.
     * @param topic             The server topic to send/receive the data file.
     *
     * @return The file content, NULL by default.
     */
    public String getCustomData(final String absoluteFilename, final int topic) {

        // Remote call
        return callRemoteMethod("AGENT_SETTINGS_MANAGER", "GET_CUSTOM_DATA", new Callable<String>() {
            @Override
            public String call() throws RemoteException {
                // null is the fallback value here, so callers must handle a null result.
                return settingsManager.getCustomData(absoluteFilename, topic);
            }
        }, null);
    }
}
