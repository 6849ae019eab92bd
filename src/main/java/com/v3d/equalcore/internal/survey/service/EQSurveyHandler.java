package com.v3d.equalcore.internal.survey.service;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler dispatching surveys to be handled on its looper.
 */
public abstract class EQSurveyHandler extends Handler {

    /**
     * Message used for the event.
     */
    private static final int MESSAGE_SURVEY = 10;

    /**
     * Default constructor.
     *
     * @param looper {@link Looper} used for the handler.
     */
    public EQSurveyHandler(Looper looper) {
        super(looper);
    }

    /**
     * Post event message.
     *
     * @param surveyImpl new survey to handle.
     */
    public void postSurvey(EQSurveyImpl surveyImpl) {
        // The survey travels in msg.obj and is handled later on this handler's looper thread, not
        // on the caller's thread.
        sendMessage(obtainMessage(MESSAGE_SURVEY, surveyImpl));
    }

    /**
     * Handle new survey.
     *
     * @param surveyImpl new survey to handle.
     */
    public abstract void onSurvey(EQSurveyImpl surveyImpl);


    @Override
    public void handleMessage(Message msg) {
        // Messages with any other code are ignored, so only messages built by postSurvey reach
        // onSurvey.
        if (msg.what == MESSAGE_SURVEY) {
            // The cast holds only because postSurvey is the sole sender of MESSAGE_SURVEY here.
            onSurvey((EQSurveyImpl) msg.obj);
        }
    }
}
