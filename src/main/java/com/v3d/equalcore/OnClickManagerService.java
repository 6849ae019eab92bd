package com.v3d.equalcore;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.onclick.enums.EQOnClickSurveyMode;
import com.v3d.equalcore.external.manager.onclick.steplisteners.EQOnClickStepListener;
import com.v3d.equalcore.external.manager.survey.EQSurvey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Client of the on-click manager service; what it adds to BoundServiceClient is the tag name and
 * the holder field below.
 */
public class OnClickManagerService extends BoundServiceClient
{
    // Logger tag name
    public static String interfaceName = "OCM_INTERFACE";

    /**
     * Public and with no initializer, so it stays null until code outside this class assigns it.
     */
    public OnClickManagerService.OnClickManager2Holder unusedGuard;

    /**
     * Holds a remote on-click manager.
     */
    public static class OnClickManager2Holder {
        public OnClickManager2 remote;
    }

    public OnClickManager2 remoteService;

    public OnClickManagerService(Context context, ConnectionParams params, ManagerHelper helper) {
        super(context, params, helper);
    }

    @Override
    public String getServiceAction() {
        return "ONCLICK_MANAGER";
    }

    @Override
    public void receiveBinder(IBinder binder) {
        remoteService = OnClickManager2.OnClickManagerStub.asInterface(binder);
    }

    @Override
    public void onServiceDisconnected() {
        remoteService = null;
    }

    public ScriptDescriptor getScenario(final int scenarioId) {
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
                remoteService.setOptions(scenarioId, kpi);
                return null;
            }
        });
    }
}
