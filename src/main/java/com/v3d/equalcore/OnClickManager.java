/*
 * Exposes the scenario manager through a binder stub. The supplier holds one OnClickManagerStub,
 * whose methods fetch the ScenarioManager from KernelApi on every call and forward to it. Integer
 * modes are turned into EQServiceMode by ordinal, and step configs and KPIs travel in Bundles
 * under the "DATA" key. registerCallback starts a scenario with a ScenarioController that relays
 * each scenario event to the remote ScenarioCallback and ignores RemoteException from those calls,
 * except in configure.
 */
package com.v3d.equalcore;

import android.os.Bundle;
import android.os.RemoteException;

import com.v3d.android.library.core.extensions.BundleCompatExtension;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.survey.EQSurvey;
import com.v3d.equalcore.internal.configuration.model.scenario.StepConfig;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.scenario.EQBaseStepExecutor;
import com.v3d.equalcore.internal.scenario.ScenarioManager;

import java.util.ArrayList;

public class OnClickManager extends AbstractValueSupplier {

    public OnClickManager() {
        // Set once here; computeValue returns this same stub on every call.
        value = new OnClickManagerStub();
    }

    @Override
    public Object computeValue() {
        return value;
    }

    public final ScenarioManager getScenarioManager() {
        // Fetched by name on each call and cast, so nothing is cached between calls.
        return (ScenarioManager) KernelApi.getManager("scenario_manager");
    }

    private class OnClickManagerStub extends IOnClickManager.OnClickManagerStub {

        @Override
        public void putBundle(int scriptId, int mode, Bundle options) {
            // An int outside EQServiceMode's range throws ArrayIndexOutOfBoundsException; this
            // applies to every values()[mode] lookup below.
            getScenarioManager().initScenario(scriptId, EQServiceMode.values()[mode], options);
        }

        @Override
        public boolean isVisible(int id) {
            // Answers with the manager's GPS flag for the given scenario id.
            return getScenarioManager().isGpsEnabled(id);
        }

        @Override
        public boolean isAllowed(int id, int state) {
            // Calling this stops the scenario and returns stopScenario's result.
            return getScenarioManager().stopScenario(id, EQServiceMode.values()[state]);
        }

        @Override
        public EQSurvey getSurvey(int id) {
            return getScenarioManager().getSurvey(id);
        }

        @Override
        public int getState(int id) {
            // Sends the survey mode as an ordinal, so the client must decode it with the same enum
            // order.
            return getScenarioManager().getSurveyMode(id).ordinal();
        }

        @Override
        public ScriptDescriptor getScenario(int id) {
            return getScenarioManager().getScenario(id);
        }

        @Override
        public ScriptDescriptor[] getScenarios() {
            ArrayList<ScriptDescriptor> scenarios = getScenarioManager().getScenariosAvailable();

            // Copies the list into an array of exactly the list's size.
            return scenarios.toArray(new ScriptDescriptor[scenarios.size()]);
        }

        @Override
        public void registerCallback(int scriptId, int mode, final ScenarioCallback callback) throws RemoteException {
            // The controller's methods map onto differently named callback methods: start calls
            // reset, stop calls resume, reset calls stop, and release calls start.
            getScenarioManager().startScenario(
                    scriptId,
                    EQServiceMode.values()[mode],
                    new ScenarioController() {
                        @Override
                        public void start() {
                            try {
                                callback.reset();
                            } catch (RemoteException e) {
                            }

                        }

                        @Override
                        public void stop() {
                            try {
                                callback.resume();
                            } catch (RemoteException e) {
                            }

                        }

                        @Override
                        public void reset() {
                            try {
                                callback.stop();
                            } catch (RemoteException e) {
                            }

                        }

                        @Override
                        public void release() {
                            try {
                                callback.start();
                            } catch (RemoteException e) {
                            }

                        }

                        @Override
                        public boolean isEnabled(int id, String config) {
                            try {
                                // Uses the scriptId captured from registerCallback instead of the
                                // id argument, and returns false when the remote call fails.
                                return callback.isMatching(scriptId, config);
                            } catch (RemoteException e) {
                                return false;
                            }
                        }

                        @Override
                        public void schedule(int id, int event, EQBaseStepExecutor executor) {
                            try {
                                // A null executor sends a null config bundle.
                                callback.sendStatus(id, event, this.buildConfigBundle(executor != null ? executor.getStepConfig() : null));
                            } catch (RemoteException e) {
                            }

                        }

                        @Override
                        public void schedule(int id, int event, EQBaseStepExecutor executor, EQKpiInterface kpi) {
                            try {
                                callback.notifyScenario(
                                        id,
                                        event, this.buildConfigBundle(executor != null ? executor.getStepConfig() : null),
                                        this.buildKpiBundle(kpi));
                            } catch (RemoteException e) {
                            }

                        }

                        @Override
                        public void schedule(int id, int event, EQBaseStepExecutor executor, int min, int max, EQKpiInterface kpi, int fail, int success) {
                            try {
                                callback.updateScenario(
                                        id, event,
                                        this.buildConfigBundle(executor != null ? executor.getStepConfig() : null),
                                        min, max,
                                        this.buildKpiBundle(kpi),
                                        fail, success);
                            } catch (RemoteException e) {
                            }
                        }

                        @Override
                        public void release(int state) {
                            try {
                                callback.setMode(state);
                            } catch (RemoteException e) {
                            }
                        }

                        @Override
                        public void cancel(int result) {
                            try {
                                callback.setLevel(result);
                            } catch (RemoteException e) {
                            }
                        }

                        @Override
                        public void configure(int id, StepConfig config) {
                            try {
                                callback.sendBundle(id, buildConfigBundle(config));
                            } catch (RemoteException e) {
                                // When the client can't be reached, a null KPI is recorded for
                                // this script.
                                getScenarioManager().addKpi(scriptId, (EQKpiInterface) null);
                            }

                        }

                        // A null kpi still yields a non-null bundle whose "DATA" entry is null,
                        // whereas buildConfigBundle returns no bundle at all for a null config.
                        public final Bundle buildKpiBundle(EQKpiInterface kpi) {
                            Bundle bundle;
                            if (kpi != null) {
                                bundle = kpi.generateBundle();
                            } else {
                                bundle = new Bundle();
                                bundle.putSerializable("DATA", null);
                            }

                            return bundle;
                        }

                        public final Bundle buildConfigBundle(StepConfig config) {
                            Bundle bundle = null;
                            if (config != null) {
                                bundle = new Bundle();
                                bundle.putSerializable("DATA", config);
                            }

                            return bundle;
                        }
                    }
            );
        }

        @Override
        public boolean isActive(int id, int mode) {
            // Reports whether the scenario is running in the given mode.
            return getScenarioManager().isScenarioRunning(id, EQServiceMode.values()[mode]);
        }

        @Override
        public int getClickCount(int id) {
            // Returns the manager's GPS accuracy for the id.
            return getScenarioManager().getGpsAccuracy(id);
        }

        @Override
        public void setSurvey(int id, EQSurvey survey) {
            getScenarioManager().setSurvey(id, survey);
        }

        @Override
        public void setOptions(int id, Bundle bundle) {
            // Reads back the "DATA" entry that buildKpiBundle writes; a bundle with null "DATA"
            // passes null to addKpi.
            getScenarioManager().addKpi(id, BundleCompatExtension.getSerializable(bundle, "DATA", EQKpiInterface.class));
        }
    }
}
