/*
 * Client for a remote on-click scenario service that the app reaches through a bound connection.
 * receiveBinder stores the connected interface in remoteService, and onServiceDisconnected clears
 * it. Each public method wraps one remote call in a Callable and hands it to callRemoteMethod,
 * along with the logger tag, an action label and, for most methods, a value to use as the default.
 * startScenario registers a callback whose events are turned back into listener calls on the main
 * thread. Step details and KPI data come out of Bundles under the key "DATA".
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.android.library.core.extensions.BundleCompatExtension;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickInfoStep;
import com.v3d.equalcore.external.manager.onclick.stepdetails.EQOnClickStepDetail;
import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.external.manager.onclick.enums.EQOnClickSurveyMode;
import com.v3d.equalcore.external.manager.onclick.steplisteners.EQOnClickStepListener;
import com.v3d.equalcore.external.manager.survey.EQSurvey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

public class OnClickManagerService extends BoundServiceClient
{
    // Logger tag name
    public static String interfaceName = "OCM_INTERFACE";

    public OnClickManagerService.OnClickManager2Holder unusedGuard;

    /**
     * Holds a remote on-click manager.
     */
    public static class OnClickManager2Holder {
        public IOnClickManager remote;
    }

    /**
     * Holds null until receiveBinder runs and again after disconnection, while every Callable
     * below dereferences it when it runs.
     */
    public IOnClickManager remoteService;

    public OnClickManagerService(Context context, ConnectionParams params, ManagerHelper helper) {
        super(context, params, helper);
    }

    @Override
    public String getServiceAction() {
        return "ONCLICK_MANAGER";
    }

    @Override
    public void receiveBinder(IBinder binder) {
        // Wraps the raw binder in the IOnClickManager interface, so the Callables can make typed
        // calls on it.
        remoteService = IOnClickManager.OnClickManagerStub.asInterface(binder);
    }

    @Override
    public void onServiceDisconnected() {
        remoteService = null;
    }

    public ScriptDescriptor getScenario(final int scenarioId) {
        // Passes null as the default argument, the value that goes with a scenario that could not
        // be fetched.
        return callRemoteMethod(interfaceName, "GET_SCENARIO", new Callable<ScriptDescriptor>() {
            @Override
            public ScriptDescriptor call() throws RemoteException {
                return remoteService.getScenario(scenarioId);
            }
        }, null);
    }

    public List<ScriptDescriptor> getScenariosAvailable() {
        return callRemoteMethod(interfaceName, "GET_SCENARIOS", new Callable<List<ScriptDescriptor>>() {
            @Override
            public List<ScriptDescriptor> call() throws RemoteException {
                // Arrays.asList gives a fixed-size view of the array, so the copy into an
                // ArrayList hands callers a list they can resize.
                return new ArrayList<>(Arrays.asList(remoteService.getScenarios()));
            }
        }, new ArrayList<ScriptDescriptor>());
    }

    /**
     * Starts the scenario with the given extras.
     */
    public void prepare(final int scenarioId, final Bundle extras) {
        callRemoteMethod(interfaceName, "PREPARE", new Callable<Void>() {
            @Override
            public Void call() throws RemoteException {
                // The mode goes over as an int: the ordinal of OCM in the EQServiceMode
                // declaration. Reordering that enum changes the number the remote side receives.
                remoteService.putBundle(scenarioId, EQServiceMode.OCM.ordinal(), extras);
                return null;
            }
        });
    }

    public void sendSurvey(final int scenarioId, final EQSurvey survey) {
        callRemoteMethod(interfaceName, "SET_SURVEY", new Callable<Void>() {
            @Override
            public Void call() throws RemoteException {
                remoteService.setSurvey(scenarioId, survey);
                return null;
            }
        });
    }

    public EQSurvey getSurvey(final int scenarioId) {
        return callRemoteMethod(interfaceName, "GET_SURVEY", new Callable<EQSurvey>() {
            @Override
            public EQSurvey call() throws RemoteException {
                return remoteService.getSurvey(scenarioId);
            }
        }, null);
    }

    public EQOnClickSurveyMode getSurveyMode(final int scenarioId) {
        return callRemoteMethod(interfaceName, "GET_SURVEY_MODE", new Callable<EQOnClickSurveyMode>() {
            @Override
            public EQOnClickSurveyMode call() throws RemoteException {
                // The remote int is used directly as an index into the enum's declaration order.
                // For example, 0 maps to the first constant. A value outside the range throws
                // ArrayIndexOutOfBoundsException inside the Callable.
                return EQOnClickSurveyMode.values()[remoteService.getState(scenarioId)];
            }
        }, null);
    }

    /**
     * Hands the KPI of a step that ran in the application back to the scenario.
     */
    public void delegatedTaskDone(final int scenarioId, final Bundle kpi) {
        callRemoteMethod(interfaceName, "SET_KPI", new Callable<Void>() {
            @Override
            public Void call() throws RemoteException {
                // The KPI Bundle is forwarded unchanged, as the options of the given scenario.
                remoteService.setOptions(scenarioId, kpi);
                return null;
            }
        });
    }

    public boolean isGpsEnabled(final int scenarioId) {
        return callRemoteMethod(interfaceName, "IS_GPS_ENABLED", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                // False is passed as the default argument, the boolean returned for this check.
                return remoteService.isVisible(scenarioId);
            }
        }, false);
    }

    /**
     * The GPS accuracy of the scenario.
     */
    public int setLevel(final int scenarioId) {
        return callRemoteMethod(interfaceName, "GET_GPS_ACCURACY", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                // The result is the remote click count of the scenario, with -1 passed as the
                // default argument.
                return remoteService.getClickCount(scenarioId);
            }
        }, -1);
    }

    /**
     * Whether the scenario runs in the on-click mode.
     */
    public boolean setMode(final int scenarioId) {
        return callRemoteMethod(interfaceName, "IS_RUNNING", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                // Asks whether the scenario is active in the OCM mode, using the same ordinal
                // encoding as prepare.
                return remoteService.isActive(scenarioId, EQServiceMode.OCM.ordinal());
            }
        }, false);
    }

    public void stop(final int scenarioId) {
        callRemoteMethod(interfaceName, "STOP", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                // The Boolean from isAllowed is passed back to callRemoteMethod, but stop discards
                // whatever that call returns.
                return remoteService.isAllowed(scenarioId, EQServiceMode.OCM.ordinal());
            }
        }, false);
    }

    /**
     * Starts the scenario in the on-click mode; its events reach the listener on the main thread.
     */
    public void startScenario(final int scenarioId, final EQOnClickStepListener listener) {
        // The Handler is built before the remote call and bound to the main looper. Each callback
        // below posts through it, so listener methods run on the main thread whatever thread
        // invokes the stub.
        final Handler handler = new Handler(Looper.getMainLooper());
        callRemoteMethod(interfaceName, "START", new Callable<Void>() {
            @Override
            public Void call() throws RemoteException {
                remoteService.registerCallback(scenarioId, EQServiceMode.OCM.ordinal(), new ScenarioCallback.Stub() {
                    @Override
                    public void start() {
                        handler.post(listener::onScenarioStarted);
                    }

                    @Override
                    public void resume() {
                        // The resume event is reported to the listener as a finished scenario.
                        handler.post(listener::onScenarioFinished);
                    }

                    @Override
                    public void reset() {
                        handler.post(listener::onScenarioCanceled);
                    }

                    @Override
                    public void stop() {
                        handler.post(listener::onScenarioSessionTimeReach);
                    }

                    @Override
                    public void setLevel(final int iteration) {
                        // The int is copied into a final parameter so the lambda can capture it.
                        // The same pattern holds for setMode.
                        handler.post(() -> listener.onIterationStarted(iteration));
                    }

                    @Override
                    public void setMode(final int iteration) {
                        handler.post(() -> listener.onIterationFinished(iteration));
                    }

                    @Override
                    public void sendBundle(final int stepIndex, final Bundle config) {
                        // This event carries no iteration, so the step is built with -1 as its
                        // iteration.
                        final InfoStep step = new InfoStep(stepOf(config), stepIndex, -1);
                        handler.post(() -> listener.onStepStarted(step));
                    }

                    // Status events are dropped here, so nothing reaches the listener.
                    @Override
                    public void sendStatus(int iteration, int stepIndex, Bundle config) {
                    }

                    @Override
                    public void notifyScenario(final int iteration, final int stepIndex, Bundle config, Bundle kpi) {
                        final InfoStep step = new InfoStep(stepOf(config), stepIndex, iteration);
                        // The KPI is decoded before posting, so the Bundle is not read later on
                        // the main thread.
                        final EQKpiInterface data = kpiOf(kpi);
                        // Only KPI data that is an EQCommonData is passed on. Any other type, or a
                        // missing Bundle, reaches the listener as null.
                        handler.post(() -> listener.onStepFinished(step, data instanceof EQCommonData ? (EQCommonData) data : null));
                    }

                    @Override
                    public void updateScenario(final int iteration, final int stepIndex, Bundle config, final int progress,
                                               final int event, Bundle kpi, final int step, final int steps) {
                        final EQOnClickStepDetail detail = stepOf(config);
                        final EQKpiInterface data = kpiOf(kpi);
                        // A progress event whose config carries no step detail is dropped rather
                        // than posted with a null detail.
                        if (detail != null) {
                            handler.post(() -> listener.onStepProgress(iteration, stepIndex, detail, progress, event, data, step, steps));
                        }
                    }

                    @Override
                    public boolean isMatching(int stepIndex, String failureCode) {
                        // Every step index and failure code is answered with false.
                        return false;
                    }

                    @Override
                    public void onEvent(Bundle config, int event, String value, Bundle kpi) {
                    }

                    @Override
                    public void onResult(Bundle config, Bundle kpi) {
                    }
                });
                return null;
            }
        });
    }

    /**
     * A null Bundle gives null without a lookup. Otherwise the "DATA" entry is read as an
     * EQOnClickStepDetail through the compat helper.
     */
    static EQOnClickStepDetail stepOf(Bundle bundle) {
        return bundle == null ? null : BundleCompatExtension.getSerializable(bundle, "DATA", EQOnClickStepDetail.class);
    }

    /**
     * This reads the same "DATA" key as stepOf but asks for an EQKpiInterface, because the config
     * and KPI Bundles are separate objects.
     */
    static EQKpiInterface kpiOf(Bundle bundle) {
        return bundle == null ? null : BundleCompatExtension.getSerializable(bundle, "DATA", EQKpiInterface.class);
    }

    /**
     * A step of the running scenario, as the listener receives it.
     */
    static final class InfoStep implements EQOnClickInfoStep {
        final EQOnClickStepDetail step;
        final int index;
        final int iteration;

        InfoStep(EQOnClickStepDetail step, int index, int iteration) {
            this.step = step;
            this.index = index;
            this.iteration = iteration;
        }

        @Override
        public EQOnClickStepDetail getCurrentStep() {
            return step;
        }

        @Override
        public int getCurrentStepIndex() {
            return index;
        }

        @Override
        public int getCurrentIteration() {
            return iteration;
        }
    }
}
