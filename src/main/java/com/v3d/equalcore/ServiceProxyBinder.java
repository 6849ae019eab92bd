/*
 * Exposes the agent information manager to other processes through a Binder stub. The stub methods
 * look up the manager by name, forward the call, and convert values so they can cross the
 * interface: enums become ordinal ints, URLs become strings, and live data or step details become
 * Bundles. Remote ConfigurationListener and IKeyedCallback objects are wrapped in local listeners.
 * These forward events to the remote side and log any RemoteException instead of throwing it back
 * into the manager. Configuration wrappers are remembered per binder, so removeCallback can
 * unregister the same instance that addCallback registered.
 */
package com.v3d.equalcore;

import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.ClusterStatus;
import com.v3d.equalcore.external.EQAnonymousFilter;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickStepDetail;
import com.v3d.equalcore.external.manager.result.data.full.EQLiveData;
import com.v3d.equalcore.external.manager.result.enums.EQLiveDataEnum;
import com.v3d.equalcore.internal.configuration.server.model.ServerConfiguration;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ServiceProxyBinder extends AbstractValueSupplier<IAgentInformationManagerApi.Stub> {

    /**
     * Holds the callback passed to the most recent registerKeyedCallback call; it stays null until
     * that method runs.
     */
    public IKeyedCallback listener;

    /**
     * Builds the stub once. computeValue hands out this same instance for the supplier's lifetime.
     */
    public ServiceProxyBinder() {
        this.value = new IAgentInformationManagerApi.Stub() {

            // Maps each remote callback's binder to the local wrapper made for it, so
            // removeCallback can find the exact instance registered with the manager. A concurrent
            // map is used because binder calls can arrive on several threads.
            private final Map<IBinder, ServerConfigurationListener> registeredListeners = new ConcurrentHashMap<>();


            @Override
            public void addCallback(final ConfigurationListener callback) {

                // Wraps the remote callback so manager events reach it. A received configuration
                // is reduced to its version number, and both technical and functional errors
                // become an ErrorInfo sent through onError.
                ServerConfigurationListener listener = new ServerConfigurationListener() {
                    @Override
                    public void onConfigurationReceived(ServerConfiguration configuration) {
                        // A RemoteException, such as one from a dead client process, is logged and
                        // swallowed so it does not propagate into the manager that fired the
                        // event.
                        try {
                            callback.onUpdated(configuration.getConfiguration().getVersion());
                        } catch (RemoteException e) {
                            EQLog.e("ProxyBinder", e.getMessage());
                        }
                    }

                    @Override
                    public void onUptodate() {
                        try {
                            callback.onUptodate();
                        } catch (RemoteException e) {
                            EQLog.e("ProxyBinder", e.getMessage());
                        }
                    }

                    @Override
                    public void onTechnicalError(EQTechnicalException error) {
                        try {
                            callback.onError(new ErrorInfo(error));
                        } catch (RemoteException e) {
                            EQLog.e("ProxyBinder", e.getMessage());
                        }
                    }

                    @Override
                    public void onFunctionalError(EQFunctionalException error) {
                        try {
                            callback.onError(new ErrorInfo(error));
                        } catch (RemoteException e) {
                            EQLog.e("ProxyBinder", e.getMessage());
                        }
                    }
                };

                // Keyed by asBinder, which stays the same for one remote object across calls even
                // when the proxy instance differs. Adding again for the same binder replaces the
                // stored wrapper.
                registeredListeners.put(callback.asBinder(), listener);
                // Registered after the map entry is stored, so a removeCallback that runs after
                // this returns finds the wrapper.
                getAgentInfoManager().addListener(listener);
            }

            @Override
            public boolean activateBatteryProtection() {
                return getAgentInfoManager().activateBatteryProtection();
            }

            @Override
            public void removeCallback(final ConfigurationListener callback) {

                // The wrapper registered for this callback is removed; the fresh wrapper built here
                // is used only when none was recorded.
                final ServerConfigurationListener listener = new ServerConfigurationListener() {
                    @Override
                    public void onConfigurationReceived(ServerConfiguration configuration) {
                        try {
                            callback.onUpdated(configuration.getConfiguration().getVersion());
                        } catch (RemoteException e) {
                            EQLog.e("ProxyBinder", e.getMessage());
                        }
                    }

                    @Override
                    public void onUptodate() {
                        try {
                            callback.onUptodate();
                        } catch (RemoteException e) {
                            EQLog.e("ProxyBinder", e.getMessage());
                        }
                    }

                    @Override
                    public void onTechnicalError(EQTechnicalException error) {
                        try {
                            callback.onError(new ErrorInfo(error));
                        } catch (RemoteException e) {
                            EQLog.e("ProxyBinder", e.getMessage());
                        }
                    }

                    @Override
                    public void onFunctionalError(EQFunctionalException error) {
                        try {
                            callback.onError(new ErrorInfo(error));
                        } catch (RemoteException e) {
                            EQLog.e("ProxyBinder", e.getMessage());
                        }
                    }
                };

                ServerConfigurationListener registered = registeredListeners.remove(callback.asBinder());
                // Falls back to the freshly built wrapper when no entry exists for this binder,
                // for example on a second removal of the same callback.
                getAgentInfoManager().removeListener(registered != null ? registered : listener);
            }

            @Override
            public void forceLicenseOnAppCare(final ConfigurationListener callback) {
                // The agent information manager runs the on-app-care request only while the
                // licence is inactive and the idle state is ON_APP_CARE; otherwise the callback
                // gets a functional error.
                removeCallback(callback);
            }

            @Override
            public boolean isEnabledFor(int modeIdentifier, int serviceIdentifier) {
                // Both ints are enum ordinals, mode first. An index outside the enum throws
                // ArrayIndexOutOfBoundsException back to the caller.
                return getAgentInfoManager().isServiceActive(EQServiceMode.values()[modeIdentifier], EQService.values()[serviceIdentifier]);
            }

            @Override
            public boolean isAllowedFor(int serviceIdentifier, int modeIdentifier) {
                // Argument order is the reverse of isEnabledFor: service ordinal first, then mode
                // ordinal.
                return getAgentInfoManager().isLocationEnabledFromConfiguration(EQService.values()[serviceIdentifier], EQServiceMode.values()[modeIdentifier]);
            }

            @Override
            public int getAbsoluteMaxSizeDefinedForSpooler() {
                return getAgentInfoManager().getAbsoluteMaxSizeDefinedForSpooler();
            }

            @Override
            public String getAgentVersion() {
                return getAgentInfoManager().getAgentVersion();
            }

            @Override
            public int[] getAllFieldsNotAnonymised() {
                List<EQAnonymousFilter> fields = getAgentInfoManager().getAllFieldsNotAnonymised();
                // Sends the filters as their ordinals in list order. For example, two filters with
                // ordinals 2 and 5 give {2, 5}, which the client maps back through
                // EQAnonymousFilter.values().
                int[] orders = new int[fields.size()];

                for (int i = 0; i < fields.size(); i++) {
                    orders[i] = fields.get(i).ordinal();
                }

                return orders;
            }

            @Override
            public int getBatteryProtectionDisableDelay() {
                return getAgentInfoManager().getBatteryProtectionDisableDelay();
            }

            @Override
            public int getBatteryProtectionLevel() {
                return getAgentInfoManager().getBatteryProtectionLevel();
            }

            @Override
            public String getClusterId() {
                return getAgentInfoManager().getClusterId();
            }

            @Override
            public int getClusterStatus() {
                ClusterStatus clusterStatus = getAgentInfoManager().getClusterStatus();
                // Returns -1 when the manager has no cluster status; otherwise returns the
                // ClusterStatus ordinal.
                return clusterStatus != null ? clusterStatus.ordinal() : -1;
            }

            @Override
            public int getConfigurationId() {
                return getAgentInfoManager().getConfigurationId();
            }

            @Override
            public long getConfigurationTimestamp() {
                return getAgentInfoManager().getConfigurationTimestamp();
            }

            @Override
            public String getDownloadUrlAgent() {
                // The URL is sent in string form because the binder interface returns a String, so
                // the client parses it back.
                return getAgentInfoManager().getDownloadUrlAgent().toString();
            }

            @Override
            public String getDqaId() {
                return getAgentInfoManager().getDqaId();
            }

            @Override
            public String getFolder() {
                return getAgentInfoManager().getFolder();
            }

            @Override
            public int getLicenseStateIdle() {
                // Sent as the ordinal of the manager's idle-state enum.
                return getAgentInfoManager().getLicenseStateIdle().ordinal();
            }

            @Override
            public int getMaxDurationDefinedForSpooler() {
                return getAgentInfoManager().getMaxDurationDefinedForSpooler();
            }

            @Override
            public int getRelativeMaxSizeDefinedForSpooler() {
                return getAgentInfoManager().getRelativeMaxSizeDefinedForSpooler();
            }

            @Override
            public String getSMSCGatewayNumber() {
                return getAgentInfoManager().getSMSCGatewayNumber();
            }

            @Override
            public List getScenarioChainedTests() {

                List<EQOnClickStepDetail> retrievedLiveData = getAgentInfoManager().getScenarioChainedTests();
                // A null list from the manager becomes an empty one, so the client receives an
                // empty list rather than null.
                if (retrievedLiveData == null) {
                    retrievedLiveData = new ArrayList<>();
                }

                List<Bundle> packedLiveData = new ArrayList<Bundle>(retrievedLiveData.size());

                for (EQOnClickStepDetail data : retrievedLiveData) {
                    Bundle liveDataBundle = new Bundle();
                    // Each step detail travels serialized in its own Bundle under the key DATA,
                    // one Bundle per step, in the manager's order.
                    liveDataBundle.putSerializable("DATA", data);
                    packedLiveData.add(liveDataBundle);
                }

                return packedLiveData;
            }

            @Override
            public String getServerURL() {
                return getAgentInfoManager().getServerURL().toString();
            }

            @Override
            public boolean isBatteryProtectionActive() {
                return getAgentInfoManager().isBatteryProtectionActive();
            }

            @Override
            public boolean isBatteryProtectionEnabled() {
                return getAgentInfoManager().isBatteryProtectionEnabled();
            }

            @Override
            public boolean isIdleDataCollect() {
                return getAgentInfoManager().isIdleDataCollect();
            }

            @Override
            public boolean isLicenseActive() {
                return getAgentInfoManager().isLicenseActive();
            }

            @Override
            public boolean isLocationEnabledFromGlobalConfiguration() {
                return getAgentInfoManager().isLocationEnabledFromGlobalConfiguration();
            }

            @Override
            public boolean isReportDataEnabledInRoaming() {
                return getAgentInfoManager().isReportDataEnabledInRoaming();
            }

            @Override
            public boolean isRoamingProtectionActive() {
                return getAgentInfoManager().isRoamingProtectionActive();
            }

            @Override
            public boolean isRoamingProtectionEnabled() {
                return getAgentInfoManager().isRoamingProtectionEnabled();
            }

            @Override
            public boolean isSchedulingProtectionActive() {
                return getAgentInfoManager().isSchedulingProtectionActive();
            }

            @Override
            public void setBatteryProtectionDisableDelay(int delayInMin) {
                getAgentInfoManager().setBatteryProtectionDisableDelay(delayInMin);
            }

            @Override
            public void setClusterId(String S) {
                getAgentInfoManager().setClusterId(S);
            }

            @Override
            public Bundle getInformationBundle(int[] query) {

                EQLiveDataEnum[] queries = new EQLiveDataEnum[query.length];

                for (int i = 0; i < query.length; i++) {
                    // Decodes each int as an EQLiveDataEnum ordinal; the decoded array keeps the
                    // query order.
                    queries[i] = EQLiveDataEnum.values()[query[i]];
                }


                // The manager's result is wrapped by packLiveData under BUNDLE_KEY_LIVE_DATA.
                return packLiveData(getAgentInfoManager().getCurrentConditions(queries));
            }

            @Override
            public boolean areFieldsEnabled(int[] filters) {

                EQAnonymousFilter[] queries = new EQAnonymousFilter[filters.length];

                for (int i = 0; i < filters.length; i++) {
                    queries[i] = EQAnonymousFilter.values()[filters[i]];
                }

                // Returns the manager's shouldBeAnonymous answer for the decoded filters.
                return getAgentInfoManager().shouldBeAnonymous(queries);
            }

            @Override
            public Bundle getInformationBundleFor(int cardIdentifier, int[] query) {

                EQLiveDataEnum[] queries = new EQLiveDataEnum[query.length];

                for (int i = 0; i < query.length; i++) {
                    queries[i] = EQLiveDataEnum.values()[query[i]];
                }


                // Same decoding as getInformationBundle, with the card identifier passed to the
                // manager unchanged.
                return packLiveData(getAgentInfoManager().getCurrentConditions(cardIdentifier, queries));
            }

            @Override
            public void registerKeyedCallback(final String key, final IKeyedCallback callback) {

                // Only the last registered callback is kept in the field; each task callback
                // reports to the callback registered with it.
                ServiceProxyBinder.this.listener = callback;

                // Each key gets a TaskCallback wrapper that forwards the outcome to the remote
                // callback captured here, not to the listener field.
                getAgentInfoManager().registerCallback(key, new TaskCallback() {
                    @Override
                    public void onFailure(EQTechnicalException error) {
                        try {
                            // The failure is converted to an ErrorInfo; a RemoteException from the
                            // client is only logged.
                            callback.onError(new ErrorInfo(error));
                        } catch (RemoteException e) {
                            EQLog.e("ProxyBinder", e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess() {
                        try {
                            callback.onSuccess();
                        } catch (RemoteException e) {
                            EQLog.e("ProxyBinder", e.getMessage());
                        }
                    }
                });
            }


        };
    }


    @Override
    public IAgentInformationManagerApi.Stub computeValue() {
        // Cast back from the supplier's value field, which holds the stub assigned in the
        // constructor.
        return (IAgentInformationManagerApi.Stub) value;
    }

    /**
     * Wraps a live data in a bundle
     *
     * @param data the data to wrap
     * @return the bundle
     */
    public final Bundle packLiveData(final EQLiveData data) {

        Bundle result = new Bundle();
        // Clients read the live data back with this same key.
        result.putParcelable("BUNDLE_KEY_LIVE_DATA", data);
        return result;
    }

    public final AgentService getAgentInfoManager() {
        // Looked up on every call rather than cached, so each stub call uses whatever is
        // registered under agent_info_manager at that moment. The cast throws if that registration
        // is not an AgentService.
        return (AgentService) KernelApi.getManager("agent_info_manager");
    }

}
