/*
 * Holds the fixed settings of one questionnaire task: the task and survey ids, three integer
 * settings and a trigger list, all set once through public final fields that the getters return as
 * they are. The list itself stays mutable, and getTriggers hands out that same list, so any change
 * to it shows in the task.
 */
package com.v3d.equalcore;

import java.util.ArrayList;

/**
 * Stored settings of an event questionnaire task, as QuestionnaireTaskSerializer writes them.
 */
public class QuestionnaireTask implements ServiceMarker {
    public final int identifier;
    public final int surveyIdentifier;
    public final int redisplayDelay;
    public final int validityDuration;
    public final int maximumSurveys;
    public final ArrayList<Acceptor> triggers;

    public QuestionnaireTask(int identifier, int surveyIdentifier, int redisplayDelay, int validityDuration,
                             int maximumSurveys, ArrayList<Acceptor> triggers) {
        this.identifier = identifier;
        this.surveyIdentifier = surveyIdentifier;
        this.redisplayDelay = redisplayDelay;
        this.validityDuration = validityDuration;
        this.maximumSurveys = maximumSurveys;
        this.triggers = triggers;
    }

    /**
     * Defaults: -1 for every number and no trigger.
     */
    public QuestionnaireTask() {
        this(-1, -1, -1, -1, -1, new ArrayList<Acceptor>());
    }

    public int getIdentifier() {
        return identifier;
    }

    public int getSurveyIdentifier() {
        return surveyIdentifier;
    }

    public int getRedisplayDelay() {
        return redisplayDelay;
    }

    public int getValidityDuration() {
        return validityDuration;
    }

    public int getMaximumSurveys() {
        return maximumSurveys;
    }

    public ArrayList<Acceptor> getTriggers() {
        return triggers;
    }

    /**
     * The name appends the identifier with no separator: identifier 7 gives
     * "EVENT_QUESTIONNAIRE_TASK7", and the default -1 gives "EVENT_QUESTIONNAIRE_TASK-1".
     */
    public String getTaskName() {
        return "EVENT_QUESTIONNAIRE_TASK" + identifier;
    }
}
