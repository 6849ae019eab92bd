package com.v3d.equalcore;

import android.content.Intent;

import com.v3d.android.library.core.extensions.IntentCompatExtension;
import com.v3d.equalcore.internal.kernel.KernelMode;
import com.v3d.equalcore.internal.survey.EQSurveyInfo;

/**
 * Helper class to read extras received in the Survey Intent.
 */
public abstract class SurveyBroadcastHelper {

    /**
     * Reads the EQSurveyInfo extra of the intent and hands it to SurveyInfoConsumer.
     *
     * @param intent survey intent
     * @return always null.
     */
    public static EQSurveyInfo extractSurveyInfo(Intent intent) {
        // Nothing is forwarded when the intent or its extras are null; the consumer may receive
        // null if the extra is missing.
        if (intent != null && intent.getExtras() != null) {
            SurveyInfoConsumer.accept(IntentCompatExtension.getSerializableExtra(intent, "survey_infos", EQSurveyInfo.class));
        }

        return null;
    }

    /**
     * @return the action name of the survey result broadcast
     */
    public static String surveyBroadcastAction() {
        // Built from the FULL-mode context's package name, so the action is specific to the host
        // application.
        return ConfigInitializer.getInstance().getKernel(KernelMode.FULL).getApplicationContext().getPackageName() + ".BROADCAST_SURVEY_SLM";
    }
}
