package com.v3d.equalcore.external.manager.survey;

import com.v3d.equalcore.internal.survey.service.EQSurveyImpl;
import com.v3d.equalcore.internal.survey.service.EQSurveyORM;

/**
 * Survey consumer interface
 */
public interface EQSurveyConsumer {

    /**
     * Called when we have to display a questionnaire
     *
     * @param surveyImpl survey object generated
     * @param surveyORM  survey ORM generated
     */
    void onReceiveSurvey(EQSurveyImpl surveyImpl, EQSurveyORM surveyORM, int return_reason);

    /**
     * Provider identifier asked for the survey
     *
     * @return String provider identifier
     */
    String getProviderIdentifier();

}
