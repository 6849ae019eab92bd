package com.v3d.equalcore.internal.services.event.questionnaire.followup;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Per-questionnaire display history and answered flag; it is Serializable, so its fields make up
 * the persisted form.
 */
public final class FollowUpEventQuestionnaire implements Serializable {

  /** Instance identifier */
  public int eventQuestionnaireIdentifier;

  /** Dates at which the survey was presented. */
  public List<Long> surveyDatePresented = new ArrayList<>();

  /** Survey answered. */
  public boolean answered = false;

  /**
   * Starts with no presentation dates and unanswered.
   */
  public FollowUpEventQuestionnaire(int eventQuestionnaireIdentifier) {
    this.eventQuestionnaireIdentifier = eventQuestionnaireIdentifier;
  }

  /**
   * Remove outdated history
   *
   * @param history date in ms to keep
   */
  public void purgeSurveyDatesBefore(long history) {
    // Uses the iterator so elements can be removed while walking; null entries are always kept.
    // Example: with history 1000, dates [500, 1500] become [1500].
    for (Iterator<Long> i = surveyDatePresented.iterator(); i.hasNext(); ) {
      Long date = i.next();
      if (date != null && date < history) {
        i.remove();
      }
    }
  }

  /** Mark this follow up questionnaire as 'answered' */
  public void markAnswered() {
    answered = true;
  }

  /**
   * Add presentation date to the history
   *
   * @param date in ms
   */
  public void addSurveyDate(long date) {
    // Duplicates are kept, so the same date may be counted more than once.
    surveyDatePresented.add(date);
  }

  /**
   * Get current event identifier
   *
   * @return internal to map event
   */
  public int getEventQuestionnaireIdentifier() {
    return eventQuestionnaireIdentifier;
  }

  @NonNull
  public List<Long> getSurveyDatePresented() {
    // Returns the live list; callers that change it change this instance.
    return surveyDatePresented;
  }

  /**
   * Indicate if this event questionnaire is 'answered'
   *
   * @return TRUE if this follow up has been filled
   */
  public boolean isAnswered() {
    return answered;
  }

  /**
   * Replace with another state
   *
   * @param newState state to retain
   */
  public void replace(FollowUpEventQuestionnaire newState) {

    // Only the identifier and answered flag are copied; the presentation dates of this instance
    // stay as they were.
    this.eventQuestionnaireIdentifier = newState.eventQuestionnaireIdentifier;
    this.answered = newState.answered;
  }
}
