package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.survey.EQSurveyInfo;

/**
 * Receives the survey details of a survey answer broadcast; they carry nothing the kernel stores,
 * so they are only logged.
 */
public final class SurveyInfoConsumer {

    /**
     * Only the static accept is used; no instance is created.
     */
    private SurveyInfoConsumer() {
    }

    public static void accept(EQSurveyInfo surveyInfo) {
        // Concatenation prints a null surveyInfo as "null".
        EQLog.i("V3D-EQ-KERNEL", "Survey informations received: " + surveyInfo);
    }
}
