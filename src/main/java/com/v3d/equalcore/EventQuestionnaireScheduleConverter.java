/*
 * Computes criteria from the current time and builds the schedule from the questionnaire's own
 * fields and items.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

/**
 * Turns an event questionnaire into the task that first checks it, within the period the
 * questionnaire allows.
 */
public class EventQuestionnaireScheduleConverter {

    public EventQuestionnaireSchedule createTask(ItemGroup item) {
        // Passing false takes the current time, clamped to the allowed window, instead of a
        // randomized date. Null criteria pass through unchanged.
        ScheduleCriteria criteria = new EventQuestionnaireScheduler().scheduleEvent(item, false);
        return new EventQuestionnaireSchedule(item.getKind(), item.getType(), item.getSubtype(), item.getLevel(), item.getRank(),
                item.getItems(), criteria);
    }
}
