/*
 * Passes the item group fields unchanged to ItemGroup and keeps the computed criteria in a public
 * final field, which getCriteria returns. isEnabled reports true for every instance.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.task.ScheduleCriteria;

import java.util.ArrayList;

/**
 * Schedule of one event questionnaire: the questionnaire (see ItemGroup for its fields) and the
 * criteria of its next check.
 */
public class EventQuestionnaireSchedule extends ItemGroup implements ConfigInterface {

    public final ScheduleCriteria criteria;

    /**
     * criteria may be null, because the scheduler returns null when the questionnaire cannot be
     * scheduled now.
     */
    public EventQuestionnaireSchedule(int kind, int type, int subtype, int level, int rank, ArrayList items, ScheduleCriteria criteria) {
        super(kind, type, subtype, level, rank, items);
        this.criteria = criteria;
    }

    @Override
    public ScheduleCriteria getCriteria() {
        return criteria;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }
}
