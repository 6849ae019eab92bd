package com.v3d.equalcore.external.manager;

import com.v3d.equalcore.external.manager.survey.EQSurvey;

/**
 * This interface represents the Survey Manager. It provides access to user survey.
 * A broadcast is sent when a new Survey is available see: {@link EQSurveyManager#ACTION_NEW_SURVEY}. <br /> <br />
 */
public interface EQSurveyManager extends EQManagerInterface {

    /**
     * Action to broadcast when a new survey is to be displayed. This action can be use from external apps
     * to listen Equal broadcast. The extras with this action is inside {@link EQSurveyManager}.
     */
    public static final String ACTION_NEW_SURVEY = "com.v3d.equalone.ACTION_NEW_SURVEY";

    /**
     * Broadcast action for survey events, in addition to ACTION_NEW_SURVEY. Its payload is carried
     * under EXTRA_SURVEY, and a cancelled or timed-out survey is reported with the SURVEY_CANCELED
     * or SURVEY_TIMEOUT values. Receivers match the exact string, so it must stay unchanged.
     */
    public static final String ACTION_SURVEY_EVENT = "com.v3d.equalone.ACTION_SURVEY_EVENT";

    // Extra for survey broadcasts.
    public static final String EXTRA_SURVEY = "com.v3d.eqcore.equalone.EXTRA_SURVEY";
    /**
     * This is the tag that indicates what requestCode is trigger. See onActivityResult requestCode
     */
    public static final String EXTRA_REQUEST_CODE = "com.v3d.eqcore.equalone.EXTRA_REQUEST_CODE";

    /**
     * Broadcast send when the survey is canceled
     */
    public static final String SURVEY_CANCELED = "CANCELED";

    /**
     * Broadcast send when the survey is inadequate to trigger
     */
    public static final String SURVEY_TIMEOUT = "TIMEOUT";

    /**
     * This method triggers a survey. A listener will broadcast the survey to Client APK
     *
     * @param survey the survey to send
     */
    public void send(EQSurvey survey);
}
