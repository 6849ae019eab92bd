/*
 * Forwards show and cancel requests for event questionnaire surveys to the survey manager held by
 * ManagerRegistry, logging and swallowing failures.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.survey.service.EQSurveyImplManager;

public class SurveyEventController {

  private static final String TAG = "V3D-EQ-EVENT-QUEST";
  
  public final ManagerRegistry core;
  
  public SurveyEventController(ManagerRegistry core) {
    this.core = core;
  }

  /**
   * Cancelling is keyed only by the group's kind and catches every Exception, so no failure
   * reaches the caller.
   */
  public void cancelSurvey(ItemGroup s) {
    EQLog.i(TAG, "cancelSurvey(Event Questionnaire: " + s.getKind() + ")");
    EQSurveyImplManager surveyManager = core.getSurveyManager();
    try {
      surveyManager.cancelEventQuestionnaireSurvey(s.getKind());
    } catch (Exception ex) {
      EQLog.d(TAG, ex.getMessage());
    }
  }

  public void showSurvey(ItemGroup s) {
    EQLog.i(TAG, "showSurvey(Event Questionnaire: " + s.getKind() + ")");
    EQSurveyImplManager surveyManager = core.getSurveyManager();
    try {
      // One timestamp serves as the start time and as the base for getEndDate, so both describe
      // the same instant.
      long time = System.currentTimeMillis();
      surveyManager.showEventQuestionnaireSurvey(
          s, 
          time, 
          s.getKind(), 
          EventQuestionnaireProvider.getProviderId(), 
          QuestionnaireTimeUtils.getEndDate(time, s)
      );
    } catch (EQTechnicalException ex) {
      EQLog.d(TAG, ex.getMessage());
    }
  }
}
