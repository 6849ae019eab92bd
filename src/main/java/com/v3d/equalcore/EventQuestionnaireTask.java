/*
 * Runs one event questionnaire as a background task: each execution checks whether its survey
 * should be shown now, then asks the scheduler for the next run and hands that to the task
 * listener. The check first closes out an expired questionnaire, then applies the per-day display
 * limit and the answered flag. For a survey not yet displayed, it also applies the launch date and
 * app-usage triggers. Answered and displayed state lives in the follow-up wrapper, which is saved
 * through the counter after each change; the group's kind identifies the event questionnaire, and
 * its type is the survey id sent in KPIs.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.services.event.questionnaire.followup.FollowUpEventQuestionnaireWrapper;
import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Event questionnaire
 *
 */
public class EventQuestionnaireTask implements BackgroundTask {

  public final ItemGroup eventQuestionnaire;
	public final SurveyEventController questionnaireNotifier;
	public final FollowUpQuestionnaireCounter questionnaireStorage;
  public final SurveyKpiSender launchDateRule;
  public final UsageTriggerEvaluator appUsageRule;
  public final SurveyDisplayChecker displayRule;
  public final EventQuestionnaireScheduler criteriaFactory;
  public final FollowUpEventQuestionnaireWrapper questionnaireWrapper;

  public EventQuestionnaireTask(ItemGroup eventQuestionnaire,
			SurveyEventController questionnaireNotifier, SurveyDisplayChecker displayRule,
			FollowUpQuestionnaireCounter questionnaireStorage,
			UsageTriggerEvaluator appUsageRule,
			SurveyKpiSender launchDateRule,
			EventQuestionnaireScheduler criteriaFactory,
			FollowUpEventQuestionnaireWrapper questionnaireWrapper) {
    this.eventQuestionnaire = eventQuestionnaire;
    this.questionnaireNotifier = questionnaireNotifier;
		this.displayRule = displayRule;
		this.questionnaireStorage = questionnaireStorage;
    this.appUsageRule = appUsageRule;
    this.launchDateRule = launchDateRule;
    this.criteriaFactory = criteriaFactory;
    this.questionnaireWrapper = questionnaireWrapper;
  }

  /**
   * There is nothing to release, because every field is final and set once in the constructor.
   */
  @Override
  public void stop() {
  }

  /**
   * On task Finished listener
   *
   */
	public void onQuestionnaireFinished(int eventQuestionnaireId) {
		EQLog.d("V3D-EQ-EVENT-QUEST", "onTaskFinishNeedClean(Event Questionnaire identifier: " + eventQuestionnaireId + ")");

		if(!questionnaireWrapper.isAnswered(eventQuestionnaireId)) {
			int statusCode = 2;
			if(questionnaireWrapper.getSurveyDisplayPerEventQuestionnaire(eventQuestionnaireId) > 0) {
				statusCode = 4;
			}

			long currentTime = System.currentTimeMillis();
			int questionnaireId = eventQuestionnaire.getType();
			launchDateRule.sendQuestionnaireStatus(currentTime, statusCode);
			launchDateRule.sendSurveyKpiForId(questionnaireId, currentTime);
			questionnaireWrapper.setAnswered(eventQuestionnaireId);
			questionnaireStorage.save(questionnaireWrapper);
			questionnaireNotifier.cancelSurvey(eventQuestionnaire);
		}

    questionnaireWrapper.purgeFollowUpEventQuestionnaireHistory(eventQuestionnaireId, QuestionnaireTimeUtils.getCurrentDay());
  }

	public void checkTriggers(long currentTime) {
		// A null end time counts as expired, so a questionnaire with no schedule is closed on its
		// first run.
		Long expiredDate = ScheduleTimeHelper.maxStartTime(eventQuestionnaire);
		int identifier = eventQuestionnaire.getKind();

		if (expiredDate == null || expiredDate <= currentTime) {
			EQLog.v("V3D-EQ-EVENT-QUEST", "Event Questionnaire " + identifier + " is expired to "+ expiredDate);
			onQuestionnaireFinished(identifier);
			return;
		}

		// getRank supplies the per-day display cap, which is checked against the display history
		// held in the wrapper.
		final int max = eventQuestionnaire.getRank();
		if(!displayRule.canShowSurveyToday(max, questionnaireWrapper)) {
			EQLog.v("V3D-EQ-EVENT-QUEST", "The limit of maximum display survey per day is reached (max=" +max+")");
			return;
		}

		// If questionnaire is already answered, just do nothing
		if(questionnaireWrapper.isAnswered(identifier)) {
			EQLog.v("V3D-EQ-EVENT-QUEST", "Event questionnaire identifier " + identifier + " is already answered");
			return;
		}

		// If survey has already been shown, do not check triggers
		if(!questionnaireWrapper.isAlreadyDisplay(identifier)) {
			Long launchDate = ScheduleTimeHelper.minStartTime(eventQuestionnaire);
			if(launchDate == null || currentTime < launchDate) {
				EQLog.v("V3D-EQ-EVENT-QUEST", "Triggers launch date not match with identifier " + identifier);
				return;
			}

			if(!appUsageRule.matchesTriggers(eventQuestionnaire)) {
				EQLog.v("V3D-EQ-EVENT-QUEST", "Triggers Application usage not match with identifier " + identifier);
				return;
			}
		}
		displaySurvey(eventQuestionnaire);
	}

	public void displaySurvey(ItemGroup surveyContainer) {
		// The display is recorded and saved before the survey is shown, so the next checkTriggers
		// counts it toward the daily cap and skips the trigger checks.
		questionnaireWrapper.setSurveyDisplay(surveyContainer.getKind(), QuestionnaireTimeUtils.getCurrentDay());
		questionnaireStorage.save(questionnaireWrapper);
		EQLog.i("V3D-EQ-EVENT-QUEST", "Display survey " + surveyContainer.getType() + " for event questionnaire " + surveyContainer.getKind());
		questionnaireNotifier.showSurvey(surveyContainer);
	}

	@Override
	public void executeTask(TaskListener callBack) {
			EQLog.i("V3D-EQ-EVENT-QUEST", "Executing EventQuestionnaireTask");

		checkTriggers(System.currentTimeMillis());

		// Rescheduling happens after every check, whatever its outcome, including after an expiry
		// has closed the questionnaire.
		ScheduleCriteria criteria = criteriaFactory.scheduleEvent(eventQuestionnaire, true);
		EQLog.i("V3D-EQ-EVENT-QUEST", "RE-ScheduleCriteria = " + criteria);

		callBack.onTaskDone(this, criteria);
	}
}
