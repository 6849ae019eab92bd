/*
 * Callback contract for handing a survey on to be sent; implementations may fail with a functional
 * or a technical exception.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.survey.EQSurvey;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;

/**
 * Receives the surveys to send, with the service that asked for them in OCM mode.
 */
public interface SurveyListener {

    void send(EQSurvey survey, String serviceInOCM) throws EQFunctionalException, EQTechnicalException;
}
