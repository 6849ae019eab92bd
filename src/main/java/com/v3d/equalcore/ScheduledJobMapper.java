/*
 * Converts between questionnaire schedules and tasks. The two directions use different fields:
 * toEntity copies kind, type, subtype, level, rank and items. toJob copies identifiers, delays,
 * limits and triggers, plus the given criteria.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class ScheduledJobMapper {

  public QuestionnaireTask toEntity(EventQuestionnaireSchedule period) {
    return new QuestionnaireTask(
        period.getKind(),
        period.getType(),
        period.getSubtype(),
        period.getLevel(),
        period.getRank(),
        period.getItems());
  }

  public EventQuestionnaireSchedule toJob(QuestionnaireTask questionnaireTask, ScheduleCriteria criteria) {
    return new EventQuestionnaireSchedule(
        questionnaireTask.getIdentifier(),
        questionnaireTask.getSurveyIdentifier(),
        questionnaireTask.getRedisplayDelay(),
        questionnaireTask.getValidityDuration(),
        questionnaireTask.getMaximumSurveys(),
        questionnaireTask.getTriggers(),
        criteria);
  }
}
