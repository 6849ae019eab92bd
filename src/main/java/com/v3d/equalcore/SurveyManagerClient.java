/*
 * Client for the survey manager bound service, overriding the BoundServiceClient hooks.
 * receiveBinder wraps the received binder in the SurveyManagerApi proxy, and send forwards a
 * survey through that proxy via callRemoteMethod.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.v3d.equalcore.external.manager.survey.EQSurvey;

import java.util.concurrent.Callable;

public class SurveyManagerClient extends BoundServiceClient {

    /**
     * Null until receiveBinder runs, and nothing in this class clears it, since
     * onServiceDisconnected does nothing.
     */
    public SurveyManagerApi service;

    public SurveyManagerClient(Context context, ConnectionParams connectionParams, ManagerHelper managerHelper) {
        super(context, connectionParams, managerHelper);

    }

    public static SurveyManagerApi getService(SurveyManagerClient client) {
        return client.service;
    }

    @Override
    public String getServiceAction() {
        return "SURVEY_MANAGER";
    }

    @Override
    public void receiveBinder(IBinder binder) {
        service = SurveyManagerApi.Stub.asInterface(binder);
    }

    @Override
    public void onServiceDisconnected() {

    }

    public void send(final EQSurvey survey) {

        // The proxy is read inside the Callable when call runs, not when send is called. The
        // Callable returns null because send has no result.
        callRemoteMethod("SURVEY_MANAGER", "SEND", new Callable() {
            @Override
            public Object call() throws RemoteException {
                getService(SurveyManagerClient.this).send(survey);
                return null;
            }
        });
    }
}
