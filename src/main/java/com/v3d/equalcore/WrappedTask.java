package com.v3d.equalcore;

public class WrappedTask extends SharedPreferencesHelper {
    public final FollowUpQuestionnaireCounter task;
    
    public WrappedTask(FollowUpQuestionnaireCounter followUpQuestionnaireCounter) {
        // No preferences backing is passed up; clear also resets the wrapped counter.
        super(null);
        this.task = followUpQuestionnaireCounter;
    }
    
    @Override // com.v3d.equalcore.SharedPreferencesHelper
    public void clear() {
        // The parent state is cleared first, then the counter is reset, so both end up empty
        // together.
        super.clear();
        this.task.reset();
    }
    
    public FollowUpQuestionnaireCounter getTask() {
        return this.task;
    }
}
