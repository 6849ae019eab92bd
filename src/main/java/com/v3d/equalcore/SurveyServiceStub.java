/*
 * Builds a SurveyManagerApi binder stub once, in the constructor, and hands it out as the supplied
 * value.
 */
package com.v3d.equalcore;

import android.os.RemoteException;

import com.v3d.equalcore.external.manager.survey.EQSurvey;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.survey.service.EQSurveyImplManager;

/**
 * Exposes the survey manager through a binder; each call looks the manager up again, and a
 * failure to send is returned to the caller as a RemoteException.
 */
public class SurveyServiceStub extends AbstractValueSupplier {

    public SurveyServiceStub() {
        value = new SurveyManagerApi.Stub() {
            @Override
            public void send(EQSurvey survey) throws RemoteException {
                try {
                    // The service argument is always null on this path.
                    getSurveyManager().send(survey, null);
                } catch (EQFunctionalException | EQTechnicalException e) {
                    // Only the message is kept; the exception type and stack trace do not reach
                    // the binder caller.
                    throw RemoteExceptionFactory.create(e.getMessage());
                }
            }
        };
    }

    public final EQSurveyImplManager getSurveyManager() {
        // The cast throws ClassCastException if the manager registered under this key is not an
        // EQSurveyImplManager.
        return (EQSurveyImplManager) KernelApi.getManager("survey_manager");
    }

    @Override
    public Object computeValue() {
        return value;
    }
}
