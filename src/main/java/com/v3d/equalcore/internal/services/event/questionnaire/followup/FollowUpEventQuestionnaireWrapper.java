package com.v3d.equalcore.internal.services.event.questionnaire.followup;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds every follow-up questionnaire; lookups go by identifier and stop at the first match.
 */
public class FollowUpEventQuestionnaireWrapper implements Serializable {
  /** Follow up event questionnaires */
  public List<FollowUpEventQuestionnaire> questionnaires = new ArrayList<>();

  /** Create a new instance to manage a new event questionnaire */
  public void addFollowUpEventQuestionnaire(int eventQuestionnaireIdentifier) {

    // No check for an existing identifier, so adding twice creates two entries; most lookups below
    // only see the first one.
    questionnaires.add(new FollowUpEventQuestionnaire(eventQuestionnaireIdentifier));
  }

  @NonNull
  public List<FollowUpEventQuestionnaire> getFollowUpEventQuestionnaireList() {

    // The live list is returned, not a copy.
    return questionnaires;
  }
  /**
   * Get survey display per day for all the follow up event questionnaires.
   *
   * @param day The day to count
   * @return Number of times the event questionnaire is displayed per day
   */
  public int getSurveyDisplayPerDay(long day) {
    // Counts stored dates exactly equal to day, so callers must pass the same value that
    // setSurveyDisplay stored. Example: dates [10, 10, 20] with day 10 give 2.
    int surveyDispayed = 0;

    for (FollowUpEventQuestionnaire followUpCurrent : questionnaires) {

      for (long date : followUpCurrent.getSurveyDatePresented()) {
        if (day == date) surveyDispayed++;
      }
    }
    return surveyDispayed;
  }

  /**
   * Return the number of times an event questionnaire has been displayed.
   *
   * @param eventQuestionnaireIdentifier The event questionnaire identifer.
   * @return The number of times an event questionnaire has been displayed.
   */
  public int getSurveyDisplayPerEventQuestionnaire(int eventQuestionnaireIdentifier) {

    // Stays 0 when the identifier is unknown.
    int requestedQuest = 0;

    // Looking for this event questionnaire identifier
    for (FollowUpEventQuestionnaire followUpCurrent : questionnaires) {
      // Without a break, the last entry with this identifier wins, unlike the other lookups, which
      // use the first.
      if (followUpCurrent.getEventQuestionnaireIdentifier() == eventQuestionnaireIdentifier)
        requestedQuest = followUpCurrent.getSurveyDatePresented().size();
    }

    return requestedQuest;
  }

  /**
   * Check whether the event questionnaire has at least one date of presentation
   *
   * @param by identifier to search for
   * @return TRUE if the event questionnaire has already been displayed at least once.
   */
  public boolean isAlreadyDisplay(int by) {
    // The first entry with the identifier decides; an unknown identifier gives false.
    for (FollowUpEventQuestionnaire m : questionnaires) {
      if (m.getEventQuestionnaireIdentifier() == by)
        return m.getSurveyDatePresented().size() > 0;
    }
    return false;
  }

  /**
   * Check the completion of the given event questionnaire
   *
   * @param by identifier to search for
   * @return TRUE if the event questionnaire has already been answered.
   */
  public boolean isAnswered(int by) {
    for (FollowUpEventQuestionnaire m : questionnaires) {
      if (m.getEventQuestionnaireIdentifier() == by) return m.isAnswered();
    }
    return false;
  }

  /**
   * Clear the history of screen display for the given indentifier
   *
   * @param by identifier to search for
   * @param history date to keep
   * @return TRUE if the identifier exists and the history was purged.
   */
  public boolean purgeFollowUpEventQuestionnaireHistory(int by, long history) {

    // Returns true for a known identifier even if no date was removed.
    for (FollowUpEventQuestionnaire questionnaire : questionnaires) {
      if (questionnaire.getEventQuestionnaireIdentifier() == by) {
        questionnaire.purgeSurveyDatesBefore(history);
        return true;
      }
    }
    return false;
  }

  /**
   * Remove the event questionnaire with the given indentifier
   *
   * @param by identifier to search for
   * @return TRUE if the identifier exists and the event questionnaire was removed.
   */
  public boolean removeFollowUpEventQuestionnaire(int by) {

    // Returning right after remove avoids advancing the iterator over the changed list, which
    // would throw ConcurrentModificationException.
    for (FollowUpEventQuestionnaire questionnaire : questionnaires) {
      if (questionnaire.getEventQuestionnaireIdentifier() == by) {
        questionnaires.remove(questionnaire);
        return true;
      }
    }
    return false;
  }

  public void removeFollowUpEventQuestionnaires() {
    questionnaires.clear();
  }

  /**
   * Indicate that this follow up has been filled by a user.
   *
   * @param by identifier to search for
   * @return TRUE if the event questionnaire is valid.
   */
  public boolean setAnswered(int by) {
    // Marks only the first entry with this identifier; false means it is unknown.
    for (FollowUpEventQuestionnaire m : questionnaires) {
      if (m.getEventQuestionnaireIdentifier() == by) {
        m.markAnswered();
        return true;
      }
    }
    return false;
  }

  /**
   * Set event questionnaire as displayed.
   *
   * @param by identifier to search for
   * @param date display time
   * @return TRUE if the event questionnaire is valid.
   */
  public boolean setSurveyDisplay(int by, long date) {
    // An unknown identifier records nothing; callers must have added the questionnaire first.
    for (FollowUpEventQuestionnaire m : questionnaires) {
      if (m.getEventQuestionnaireIdentifier() == by) {
        m.addSurveyDate(date);
        return true;
      }
    }
    return false;
  }
}
