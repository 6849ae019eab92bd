package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

public class ScheduledJobMapper {

  /**
   * Copies the period fields one to one; the criteria is not carried over.
   */
  public QuestionnaireTask toEntity(Period2 period) {
    return new QuestionnaireTask(
        period.getId(),
        period.getLabel(),
        period.getStart(),
        period.getEnd(),
        period.getKind(),
        period.getStatus());
  }

  /**
   * Same fields as toEntity, plus the supplied criteria.
   */
  public Period2 toJob(QuestionnaireTask questionnaireTask, ScheduleCriteria criteria) {
    return new Period2(
        questionnaireTask.getId(),
        questionnaireTask.getLabel(),
        questionnaireTask.getStart(),
        questionnaireTask.getEnd(),
        questionnaireTask.getKind(),
        questionnaireTask.getStatus(),
        criteria);
  }
}
