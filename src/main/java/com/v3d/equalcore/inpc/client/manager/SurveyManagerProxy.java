/*
 * Forwards survey submissions to the SurveyManagerClient given at construction and reports
 * availability unconditionally.
 */
package com.v3d.equalcore.inpc.client.manager;

import com.v3d.equalcore.Availability;
import com.v3d.equalcore.SurveyManagerClient;
import com.v3d.equalcore.external.manager.EQSurveyManager;
import com.v3d.equalcore.external.manager.survey.EQSurvey;

public class SurveyManagerProxy implements EQSurveyManager, Availability {
    public SurveyManagerClient surveySender;

    public SurveyManagerProxy(SurveyManagerClient surveySender) {
        this.surveySender = surveySender;
    }

    @Override // com.v3d.equalcore.external.manager.EQSurveyManager
    public void send(EQSurvey survey) {
        // The survey is passed on untouched; there is no null check or queuing here.
        this.surveySender.send(survey);
    }

    @Override // com.v3d.equalcore.Availability
    public boolean isAvailable() {
        return true;
    }
}
