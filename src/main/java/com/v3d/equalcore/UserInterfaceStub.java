/*
 * Exposes the user-interface data store to other processes through one
 * UserInterfaceDataManagerApi.Stub built in the constructor and returned by computeValue. For each
 * data kind the stub holds at most one cube-table listener, which wraps the remote
 * OnNewDataListener and is registered with the KpiStore. Remove calls hand that wrapper back to
 * the store and empty the slot. The clear calls forward a timestamp to the store and return its
 * boolean. The store is looked up lazily and cached in dataManager.
 */
package com.v3d.equalcore;

import android.os.RemoteException;

public class UserInterfaceStub extends AbstractValueSupplier {

    /**
     * Null until the first resolveDataManager call, after which it is reused.
     */
    public KpiStore dataManager;
    /**
     * One wrapper slot per data kind; null means no remote listener is attached for that kind.
     */
    public CubeTable.DataListener2 cellularDataListener,
            batteryDataListener,
            voiceDataListener,
            technologyDataListener,
            handsFreeDataListener,
            dataPerformanceListener,
            coverageDataListener,
            networkDataListener;

    public UserInterfaceStub() {
        value = new UserInterfaceDataManagerApi.Stub() {
            @Override
            public void clearDataFromCubes() {
                // Clears the cubes through the store's flush, with no timestamp.
                resolveDataManager().flush();
            }

            @Override
            public void addNetworkDataListener(final OnNewDataListener listener) {
                // Only the first add is honoured while the slot is set. A second add with a
                // different listener is dropped, and the first listener keeps getting
                // notifications.
                if (networkDataListener == null) {
                    networkDataListener = new CubeTable.DataListener2() {
                        @Override
                        public void onNewData() {
                            // A RemoteException from a failing or dead remote client is caught and
                            // printed, so it never propagates into the code that fires onNewData.
                            try {
                                listener.onNewData();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    // The store holds the wrapper, not the remote listener; the slot keeps the
                    // same wrapper so a remove can hand it back.
                    resolveDataManager().addSignal(networkDataListener);
                }
            }

            @Override
            public void removeNetworkDataListener(OnNewDataListener listener) {
                // The listener argument is not compared with the registered one: any call clears
                // the slot, and a later add builds a fresh wrapper.
                if (networkDataListener != null) {
                    resolveDataManager().addVoice(networkDataListener);
                    networkDataListener = null;
                }
            }

            @Override
            public void addCoverageDataListener(final OnNewDataListener listener) {
                // Same single-slot pattern as the network listener: ignored while a wrapper
                // already exists.
                if (coverageDataListener == null) {
                    coverageDataListener = new CubeTable.DataListener2() {
                        @Override
                        public void onNewData() {
                            try {
                                listener.onNewData();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    resolveDataManager().addPing(coverageDataListener);
                }
            }

            @Override
            public void removeCoverageDataListener(OnNewDataListener listener) {
                // Like every remove here, it does nothing when no listener was added.
                if (coverageDataListener != null) {
                    resolveDataManager().addRoaming(coverageDataListener);
                    coverageDataListener = null;
                }
            }

            @Override
            public void addCellularDataListener(final OnNewDataListener listener) {
                // Single slot; a repeat add keeps the first remote listener.
                if (cellularDataListener == null) {
                    cellularDataListener = new CubeTable.DataListener2() {
                        @Override
                        public void onNewData() {
                            try {
                                listener.onNewData();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    resolveDataManager().addBattery(cellularDataListener);
                }
            }

            @Override
            public void removeCellularDataListener(OnNewDataListener listener) {
                if (cellularDataListener != null) {
                    resolveDataManager().addCellular(cellularDataListener);
                    cellularDataListener = null;
                }
            }

            @Override
            public void addTechnologyDataListener(final OnNewDataListener listener) {
                // Single slot; a repeat add keeps the first remote listener.
                if (technologyDataListener == null) {
                    technologyDataListener = new CubeTable.DataListener2() {
                        @Override
                        public void onNewData() {
                            try {
                                listener.onNewData();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    resolveDataManager().addAlert(technologyDataListener);
                }
            }

            @Override
            public void removeTechnologyDataListener(OnNewDataListener listener) {
                if (technologyDataListener != null) {
                    resolveDataManager().addKpi(technologyDataListener);
                    technologyDataListener = null;
                }
            }

            @Override
            public void addVoiceDataListener(final OnNewDataListener listener) {
                // Single slot; a repeat add keeps the first remote listener.
                if (voiceDataListener == null) {
                    voiceDataListener = new CubeTable.DataListener2() {
                        @Override
                        public void onNewData() {
                            try {
                                listener.onNewData();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    resolveDataManager().addReport(voiceDataListener);
                }
            }

            @Override
            public void removeVoiceDataListener(OnNewDataListener listener) {
                if (voiceDataListener != null) {
                    resolveDataManager().addTechnology(voiceDataListener);
                    voiceDataListener = null;
                }
            }

            @Override
            public void addHandsFreeDataListener(final OnNewDataListener listener) {
                // Single slot; a repeat add keeps the first remote listener.
                if (handsFreeDataListener == null) {
                    handsFreeDataListener = new CubeTable.DataListener2() {
                        @Override
                        public void onNewData() {
                            try {
                                listener.onNewData();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    resolveDataManager().addCall(handsFreeDataListener);
                }
            }

            @Override
            public void removeHandsFreeDataListener(OnNewDataListener listener) {
                if (handsFreeDataListener != null) {
                    resolveDataManager().addHandsFree(handsFreeDataListener);
                    handsFreeDataListener = null;
                }
            }

            @Override
            public void addBatteryDataListener(final OnNewDataListener listener) {
                // Single slot; a repeat add keeps the first remote listener.
                if (batteryDataListener == null) {
                    batteryDataListener = new CubeTable.DataListener2() {
                        @Override
                        public void onNewData() {
                            try {
                                listener.onNewData();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    resolveDataManager().addEvent(batteryDataListener);
                }
            }

            @Override
            public void removeBatteryDataListener(OnNewDataListener listener) {
                if (batteryDataListener != null) {
                    resolveDataManager().addSession(batteryDataListener);
                    batteryDataListener = null;
                }
            }

            @Override
            public void addDataPerformanceListener(final OnNewDataListener listener) {
                // Single slot; a repeat add keeps the first remote listener.
                if (dataPerformanceListener == null) {
                    dataPerformanceListener = new CubeTable.DataListener2() {
                        @Override
                        public void onNewData() {
                            try {
                                listener.onNewData();
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                        }
                    };

                    resolveDataManager().addCoverage(dataPerformanceListener);
                }
            }

            @Override
            public void removeDataPerformanceListener(OnNewDataListener listener) {
                if (dataPerformanceListener != null) {
                    resolveDataManager().addDataPerformance(dataPerformanceListener);
                    dataPerformanceListener = null;
                }
            }

            @Override
            public boolean clearTechnologyData(long timestamp) {
                // Each clear method passes the timestamp straight to the store and returns the
                // store's result unchanged.
                return resolveDataManager().clearTechnologyData(timestamp);
            }

            @Override
            public boolean clearCellularNetworkData(long timestamp) {
                return resolveDataManager().clearCellularNetworkData(timestamp);
            }

            @Override
            public boolean clearHandsFreeData(long timestamp) {
                return resolveDataManager().clearHandsFreeData(timestamp);
            }

            @Override
            public boolean clearVoiceData(long timestamp) {
                return resolveDataManager().clearVoiceData(timestamp);
            }

            @Override
            public boolean clearCoverageData(long timestamp) {
                return resolveDataManager().clearCoverageData(timestamp);
            }

            @Override
            public boolean clearDataPerformanceData(long timestamp) {
                return resolveDataManager().clearDataPerformanceData(timestamp);
            }

            @Override
            public boolean clearBatteryData(long timestamp) {
                return resolveDataManager().clearBatteryData(timestamp);
            }

            @Override
            public boolean clearUserData(long timestamp) {
                // Clearing user data clears every kind at once through clearAllData.
                return resolveDataManager().clearAllData(timestamp);
            }
        };
    }

    /**
     * The first call fetches the store from KernelApi and caches it. If the lookup gives null, the
     * field stays null and the lookup runs again on the next call. The cast throws
     * ClassCastException if the registered manager is not a KpiStore.
     */
    public final KpiStore resolveDataManager() {
        if (dataManager == null) {
            dataManager = (KpiStore) KernelApi.getManager("user_interface_data_manager");
        }

        return dataManager;
    }

    @Override
    public Object computeValue() {
        // Always the same Stub instance, so every caller shares the listener slots.
        return value;
    }
}
