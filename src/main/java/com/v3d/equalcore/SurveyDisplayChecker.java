/*
 * Decides whether one more survey may be shown today, by comparing today's display count from the
 * questionnaire wrapper with a daily maximum.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.services.event.questionnaire.followup.FollowUpEventQuestionnaireWrapper;

public class SurveyDisplayChecker {

    public SurveyDisplayChecker() {
    }

    public boolean canShowSurveyToday(int maxSurveyDisplay, FollowUpEventQuestionnaireWrapper eventWrapper) {
        int surveyDisplaysToday = eventWrapper.getSurveyDisplayPerDay(QuestionnaireTimeUtils.getCurrentDay());
        EQLog.v("V3D-EQ-EVENT-QUEST", "canBeShowSurveyToday(now " + surveyDisplaysToday + ", max " + maxSurveyDisplay + ")");
        // A maximum of 0 means no limit. Otherwise, with max 3, two displays today gives true and
        // three gives false.
        return maxSurveyDisplay == 0 || surveyDisplaysToday  < maxSurveyDisplay;
    }
}
