/*
 * Client-side facade over the agent information service reached through a bound binder.
 * receiveBinder turns the binder into remoteManager. Each public method wraps one call on it in a
 * Callable and runs that Callable through the inherited callRemoteMethod. Each call is tagged with
 * the AGENT_INFO_MANAGER label and an operation name, and most queries also pass a last argument
 * of the result type. Requests that answer asynchronously (updateConfiguration,
 * forceLicenseOnAppCare and submitCoupon) store the caller's listener in a field and pass a binder
 * stub that forwards the outcome to that listener, then puts the no-op listener back.
 * onServiceDisconnected sends an error to whatever listeners are still stored, and live data comes
 * back as a Bundle that extractLiveData unpacks.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BundleCompat;

import com.v3d.equalcore.external.ClusterStatus;
import com.v3d.equalcore.external.EQCouponListener;
import com.v3d.equalcore.external.exception.EQError;
import com.v3d.equalcore.external.manager.agentinformation.EQConfigurationListener;
import com.v3d.equalcore.external.manager.agentinformation.EQLicenseStateIdle;
import com.v3d.equalcore.external.manager.result.data.full.EQLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Client access into AgentInformationManager SERVICE
 */
public class AgentInformationClient extends BoundServiceClient {
    // listeners used while no caller is waiting for a result
    public static final EQConfigurationListener noOpConfigurationListener = new EQConfigurationListener() {
        @Override
        public void onUpdated(long configurationTimestamp) {
            // do nothing
        }

        @Override
        public void onUptodate() {
            // do nothing
        }

        @Override
        public void onError(EQError errorInfo) {
            // do nothing
        }
    };
    /**
     * Shared no-op target for couponListener, mirroring noOpConfigurationListener. The field is
     * reset to it after a coupon outcome or a disconnect, so onServiceDisconnected can call
     * onError on the field without a null check, and a submission already answered is not told
     * again through the field.
     */
    public static final EQCouponListener noOpCouponListener =
            new EQCouponListener() {
                @Override
                public void onSuccess() {
                    // do nothing
                }

                @Override
                public void onError(EQError eqError) {
                    // do nothing
                }
            };
    /**
     * Proxy built by receiveBinder from the service binder; it stays null until receiveBinder
     * runs. Every Callable in this class reads it only at the moment callRemoteMethod invokes that
     * Callable, not when the Callable is created.
     */
    public
    @Nullable
    IAgentInformationManagerApi remoteManager;
    /**
     * Listener of the configuration request in progress, kept only so onServiceDisconnected can
     * report a lost connection to it. Results themselves go to the listener captured by each stub,
     * not to this field. Both updateConfiguration and forceLicenseOnAppCare write it, and any
     * outcome or a disconnect puts the no-op back.
     */
    public
    @NonNull
    EQConfigurationListener configurationListener = noOpConfigurationListener;
    /**
     * Same role as configurationListener but for submitCoupon: it holds the waiting caller for
     * onServiceDisconnected and returns to noOpCouponListener once a result or a disconnect has
     * been delivered.
     */
    public
    @NonNull
    EQCouponListener couponListener = noOpCouponListener;

    /**
     * Context, connection params and helper all go unchanged to BoundServiceClient; the fields of
     * this class are filled later by receiveBinder and by the request methods.
     */
    public AgentInformationClient(@NonNull Context context, @NonNull ConnectionParams params, @NonNull ManagerHelper managerHelper) {
        super(context, params, managerHelper);
    }

    // AgentInformationService
    @SuppressWarnings("unused")
    public boolean activateBatteryProtection() {
        // Pattern shared by every query below: callRemoteMethod receives the manager label, an
        // operation label, a Callable doing the single remote call, and a final value of the
        // result type, here false. The Callable may throw RemoteException.
        return callRemoteMethod("AGENT_INFO_MANAGER", "ACTIVATE_BATTERY_PROTECTION", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                return remoteManager.activateBatteryProtection();
            }
        }, false);
    }

    public void forceLicenseOnAppCare(@NonNull final EQConfigurationListener listener) {
        // Stored before the remote call is made, so that a disconnect arriving while the request
        // is still pending reaches this listener through onServiceDisconnected.
        this.configurationListener = listener;
        // Uses the callRemoteMethod overload without a final value, because the Callable returns
        // only null; the real answer arrives later through the stub, not as a return value.
        callRemoteMethod("AGENT_INFO_MANAGER", "FORCE_LICENSE_ON_APP_CARE", new Callable<Void>() {
            @Override
            public Void call() throws RemoteException {
                // Each stub method forwards the outcome to the captured listener first and then
                // resets configurationListener to the no-op. Without the reset, a later disconnect
                // would send an extra error to a caller that already has its answer.
                remoteManager.forceLicenseOnAppCare(new ConfigurationListener.Stub() {
                    @Override
                    public void onUpdated(long timestamp) {
                        listener.onUpdated(timestamp);
                        configurationListener = noOpConfigurationListener;
                    }

                    @Override
                    public void onUptodate() {
                        listener.onUptodate();
                        configurationListener = noOpConfigurationListener;
                    }

                    @Override
                    public void onError(EQError error) {
                        listener.onError(error);
                        configurationListener = noOpConfigurationListener;
                    }
                });
                return null;
            }
        });
    }

    @SuppressWarnings("unused")
    public int getAbsoluteMaxSizeDefinedForSpooler() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_ABSOLUTE_MAXSIZE_DEFINED_FOR_SPOOLER", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                return remoteManager.getAbsoluteMaxSizeDefinedForSpooler();
            }
        }, -1);
    }

    public String getAgentVersion() {
        // Unlike getClusterId and getDqaId, which pass null, this passes a fixed string literal as
        // its final argument.
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_AGENT_VERSION", new Callable<String>() {
            @Override
            public String call() throws RemoteException {
                return remoteManager.getAgentVersion();
            }
        }, "9.9.1.2");
    }

    public int getBatteryProtectionDisableDelay() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_BATTERY_PROTECTION_DISABLE_DELAY", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                return remoteManager.getBatteryProtectionDisableDelay();
            }
        }, 0);
    }

    @SuppressWarnings("unused")
    public int getBatteryProtectionLevel() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_BATTERY_PROTECTION_LEVEL", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                return remoteManager.getBatteryProtectionLevel();
            }
        }, -1);
    }

    @SuppressWarnings("unused")
    @Nullable
    public String getClusterId() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_CLUSTER_ID", new Callable<String>() {
            @Override
            public String call() throws RemoteException {
                return remoteManager.getClusterId();
            }
        }, null);
    }

    @SuppressWarnings("unused")
    @Nullable
    public ClusterStatus getClusterStatus() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_CLUSTER_STATUS", new Callable<ClusterStatus>() {
            @Override
            public ClusterStatus call() throws RemoteException {
                // The service sends the status as an int ordinal, which is mapped back only when 0
                // <= ordinal < values().length. For example, if ClusterStatus had three constants,
                // ordinal 2 would give the third one, while 3 or -1 would give null. Both sides
                // must therefore use the same enum order.
                int ordinal = remoteManager.getClusterStatus();
                ClusterStatus[] clusterStatusValues = ClusterStatus.values();
                if (ordinal >= 0 && ordinal < clusterStatusValues.length) {
                    return clusterStatusValues[ordinal];
                }
                return null;
            }
        }, null);
    }

    /**
     * Returns key of the configuration used by the Agent
     */
    @SuppressWarnings("unused")
    public int getConfigurationId() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_CONFIGURATION_ID", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                return remoteManager.getConfigurationId();
            }
        }, 0);
    }

    /**
     * Returns the timestamp of the last configuration update
     */
    public long getConfigurationTimestamp() {
        // -1L is written as a long literal so it matches the Callable<Long> result type.
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_CONFIGURATION_TIMESTAMP", new Callable<Long>() {
            @Override
            public Long call() throws RemoteException {
                return remoteManager.getConfigurationTimestamp();
            }
        }, -1L);
    }

    @SuppressWarnings("unused")
    public String getDqaId() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_DQAID", new Callable<String>() {
            @Override
            public String call() throws RemoteException {
                return remoteManager.getDqaId();
            }
        }, null);
    }

    public String getFolder() {
        // Final argument is the literal "Not available" rather than null, unlike getClusterId and
        // getDqaId.
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_FOLDER", new Callable<String>() {
            @Override
            public String call() throws RemoteException {
                return remoteManager.getFolder();
            }
        }, "Not available");
    }

    @SuppressWarnings("unused")
    public EQLicenseStateIdle getLicenseStateIdle() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_IDLE_DATA_COLLECT", new Callable<EQLicenseStateIdle>() {
            @Override
            public EQLicenseStateIdle call() throws RemoteException {
                // Maps the int to EQLicenseStateIdle by its position in values(), so the ordinal
                // sent by the service must follow this enum's declaration order.
                int ordinal = remoteManager.getLicenseStateIdle();
                return EQLicenseStateIdle.values()[ordinal];
            }
        }, EQLicenseStateIdle.INACTIVE);
    }

    @SuppressWarnings("unused")
    public int getMaxDurationDefinedForSpooler() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_MAX_DURATION_DEFINED_FOR_SPOOLER", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                return remoteManager.getMaxDurationDefinedForSpooler();
            }
        }, -1);
    }

    @SuppressWarnings("unused")
    public int getRelativeMaxSizeDefinedForSpooler() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_RELATIVE_MAXSIZE_DEFINED_FOR_SPOOLER", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                return remoteManager.getRelativeMaxSizeDefinedForSpooler();
            }
        }, -1);
    }

    @SuppressWarnings("unused")
    @Nullable
    public String getSMSCGatewayNumber() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_SMSC_GATEWAY_NUMBER", new Callable<String>() {
            @Override
            public String call() throws RemoteException {
                return remoteManager.getSMSCGatewayNumber();
            }
        }, null);
    }

    // BoundServiceClient
    @NonNull
    @Override
    public String getServiceAction() {
        // Action name handed to BoundServiceClient through this override. It is a different string
        // from the AGENT_INFO_MANAGER label passed with every callRemoteMethod call.
        return "AGENT_INFORMATION_MANAGER";
    }

    @Nullable
    public final EQLiveData extractLiveData(@Nullable Bundle bundle) {
        // Shared by both getCurrentConditions overloads; a null bundle gives null without being
        // touched.
        if (bundle != null) {
            // class loader needed to unparcel the live data
            bundle.setClassLoader(this.getClass().getClassLoader());
            // Typed lookup through BundleCompat under the BUNDLE_KEY_LIVE_DATA key; a bundle
            // without that key yields null.
            return BundleCompat.getParcelable(bundle, "BUNDLE_KEY_LIVE_DATA", EQLiveData.class);
        }
        return null;
    }

    @SuppressWarnings("unused")
    public boolean isBatteryProtectionActive() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "IS_BATTERY_PROTECTION_ACTIVE", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                return remoteManager.isBatteryProtectionActive();
            }
        }, false);
    }

    @SuppressWarnings("unused")
    public boolean isBatteryProtectionEnabled() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "IS_BATTERY_PROTECTION_ENABLED", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                return remoteManager.isBatteryProtectionEnabled();
            }
        }, false);
    }

    @SuppressWarnings("unused")
    public boolean isIdleDataCollect() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "IS_IDLE_DATA_COLLECT", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                return remoteManager.isIdleDataCollect();
            }
        }, false);
    }

    @SuppressWarnings("unused")
    public boolean isLicenseActive() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "IS_LICENCE_ACTIVE", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                return remoteManager.isLicenseActive();
            }
        }, false);
    }

    @SuppressWarnings("unused")
    public boolean isLocationEnabledFromGlobalConfiguration() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "IS_LOCATION_ENABLED_FROM_GLOBAL_CONFIG", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                return remoteManager.isLocationEnabledFromGlobalConfiguration();
            }
        }, false);
    }

    @SuppressWarnings("unused")
    public boolean isReportDataEnabledInRoaming() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "IS_REPORT_DATA_ENABLED_IN_ROAMING", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                return remoteManager.isReportDataEnabledInRoaming();
            }
        }, false);
    }

    @SuppressWarnings("unused")
    public boolean isRoamingProtectionActive() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "IS_ROAMING_PROTECTION_ACTIVE", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                return remoteManager.isRoamingProtectionActive();
            }
        }, false);
    }

    @SuppressWarnings("unused")
    public boolean isRoamingProtectionEnabled() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "IS_ROAMING_PROTECTION_ENABLED", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                return remoteManager.isRoamingProtectionEnabled();
            }
        }, false);
    }

    public boolean isSchedulingProtectionActive() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "IS_SCHEDULING_PROTECTION_ACTIVE", new Callable<Boolean>() {
            @SuppressWarnings("BooleanMethodIsAlwaysInverted")
            @Override
            public Boolean call() throws RemoteException {
                return remoteManager.isSchedulingProtectionActive();
            }
        }, false);
    }

    @Override
    public void onServiceDisconnected() {
        // Each stored listener receives one error 6004 with the released message and is then
        // replaced by the no-op, so a second disconnect does not report it again. When no request
        // is pending, the fields already hold the no-ops and these calls do nothing.
        configurationListener.onError(new ErrorInfo(6004, "Communication has been released"));
        configurationListener = noOpConfigurationListener;

        couponListener.onError(new ErrorInfo(6004, "Communication has been released"));
        couponListener = noOpCouponListener;
    }

    @Override
    public void receiveBinder(IBinder binder) {
        // asInterface wraps the raw binder in the IAgentInformationManagerApi proxy that every
        // Callable in this class dereferences.
        remoteManager = IAgentInformationManagerApi.Stub.asInterface(binder);
    }

    public void setBatteryProtectionDisableDelay(final int delay) {
        // No final argument is passed because nothing is returned; the Callable returns null only
        // to satisfy Callable<Void>.
        callRemoteMethod("AGENT_INFO_MANAGER", "SET_BATTERY_PROTECTION_DISABLE_DELAY", new Callable<Void>() {
            @Override
            public Void call() throws RemoteException {
                remoteManager.setBatteryProtectionDisableDelay(delay);
                return null;
            }
        });
    }

    public void setClusterId(@Nullable final String clusterId) {
        // Unlike setBatteryProtectionDisableDelay, this passes an explicit null as the final
        // argument. A null clusterId is handed to the service as is.
        callRemoteMethod("AGENT_INFO_MANAGER", "SET_CLUSTER_ID", new Callable<Void>() {
            @Override
            public Void call() throws RemoteException {
                remoteManager.setClusterId(clusterId);
                return null;
            }
        }, null);
    }

    public void submitCoupon(final @NonNull String couponCode, final @NonNull EQCouponListener listener) {
        // Stored before the call so that onServiceDisconnected can fail a submission still waiting
        // for its result.
        this.couponListener = listener;
        callRemoteMethod("AGENT_INFO_MANAGER", "SUBMIT_COUPON", new Callable<Void>() {
            @Override
            public Void call() throws RemoteException {
                // The coupon code is the key under which this stub is registered with the service;
                // the stub then receives either onSuccess or onError.
                remoteManager.registerKeyedCallback(couponCode, new IKeyedCallback.Stub() {
                    @Override
                    public void onSuccess() {
                        // Delivers to the captured listener, so each submission hears its own
                        // result even when a later one has replaced the field.
                        listener.onSuccess();
                        couponListener = noOpCouponListener;
                    }

                    @Override
                    public void onError(EQError error) {
                        listener.onError(error);
                        couponListener = noOpCouponListener;
                    }
                });
                return null;
            }
        });
    }

    public void updateConfiguration(@NonNull final EQConfigurationListener listener) {
        // Same listener bookkeeping as forceLicenseOnAppCare. Only the remote entry point differs:
        // the stub is registered through addCallback instead.
        this.configurationListener = listener;
        callRemoteMethod("AGENT_INFO_MANAGER", "UPDATE_CONFIGURATION", new Callable<Void>() {
            @Override
            public Void call() throws RemoteException {
                remoteManager.addCallback(new ConfigurationListener.Stub() {
                    @Override
                    public void onUpdated(long timestamp) {
                        listener.onUpdated(timestamp);
                        configurationListener = noOpConfigurationListener;
                    }

                    @Override
                    public void onUptodate() {
                        listener.onUptodate();
                        configurationListener = noOpConfigurationListener;
                    }

                    @Override
                    public void onError(EQError error) {
                        listener.onError(error);
                        configurationListener = noOpConfigurationListener;
                    }
                });
                return null;
            }
        });
    }

    @SuppressWarnings("unused")
    public boolean isLocationEnabledFromConfig(final int kpiId, final int fieldId) {
        return callRemoteMethod("AGENT_INFO_MANAGER", "IS_LOCATION_ENABLED_FROM_CONFIG", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                // The operation label says IS_LOCATION_ENABLED_FROM_CONFIG, while the remote call
                // made is isAllowedFor, with kpiId and fieldId passed in that order.
                return remoteManager.isAllowedFor(kpiId, fieldId);
            }
        }, false);
    }

    public boolean isServiceActive(final int kpi, final int service) {
        return callRemoteMethod("AGENT_INFO_MANAGER", "IS_SERVICE_ACTIVE", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                // Passes kpi first and service second to isEnabledFor; false is the final
                // argument.
                return remoteManager.isEnabledFor(kpi, service);
            }
        }, false);
    }

    @NonNull
    public List<Integer> getScenarioChainedTests() {
        // The Callable is typed with a raw List, so the List<Integer> return type is met through
        // an unchecked conversion and the elements are not checked here. A new empty ArrayList is
        // the final argument.
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_SCENARIO_CHAINED_TESTS", new Callable<List>() {
            @Override
            public List call() throws RemoteException {
                return remoteManager.getScenarioChainedTests();
            }
        }, new ArrayList());
    }

    public String getServerUrl() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_SERVER_URL", new Callable<String>() {
            @Override
            public String call() throws RemoteException {
                return remoteManager.getServerURL();
            }
        }, "");
    }

    @Nullable
    public EQLiveData getCurrentConditions(final int[] gpsFieldsId) {
        // Shares its operation label with the two-argument overload below. This one sends only the
        // GPS field ids to getInformationBundle and decodes the returned Bundle with
        // extractLiveData.
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_CURRENT_CONDITIONS", new Callable<EQLiveData>() {
            @Override
            public EQLiveData call() throws RemoteException {
                return extractLiveData(remoteManager.getInformationBundle(gpsFieldsId));
            }
        }, null);
    }


    @Nullable
    public String getDownloadUrlAgent() {
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_DOWNLOAD_URL_AGENT", new Callable<String>() {
            @Override
            public String call() throws RemoteException {
                return remoteManager.getDownloadUrlAgent();
            }
        }, null);
    }

    @Nullable
    public EQLiveData getCurrentConditions(final int kpiId, final int[] infoIds) {
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_CURRENT_CONDITIONS", new Callable<EQLiveData>() {
            @Override
            public EQLiveData call() throws RemoteException {
                // Sends kpiId together with infoIds to getInformationBundleFor; the Bundle is
                // decoded the same way as in the other overload.
                return extractLiveData(remoteManager.getInformationBundleFor(kpiId, infoIds));
            }
        }, null);
    }

    public boolean shouldBeAnonymous(final int[] fields) {
        return callRemoteMethod("AGENT_INFO_MANAGER", "SHOULD_BE_ANONYMOUS", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                // Returns whatever areFieldsEnabled reports for the given fields. The final
                // argument is true, whereas every other boolean query in this class passes false.
                return remoteManager.areFieldsEnabled(fields);
            }
        }, true);
    }

    @NonNull
    public int[] getAllFieldsNotAnonymised() {
        // Final argument is a fresh empty array, matching the @NonNull declaration.
        return callRemoteMethod("AGENT_INFO_MANAGER", "GET_ALL_FIELDS_NOT_ANONYMISED", new Callable<int[]>() {
            @Override
            public int[] call() throws RemoteException {
                return remoteManager.getAllFieldsNotAnonymised();
            }
        }, new int[0]);
    }
}
