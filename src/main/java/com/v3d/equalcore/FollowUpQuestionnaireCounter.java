/*
 * Keeps per-questionnaire follow-up records in one wrapper that is loaded lazily from a
 * PersistenceStore, cached in a static field and written back on request. getWrapper, save and
 * reset share one static lock and the static cache, so all instances see the same wrapper.
 * mergeCounter and addQuestionnaire add a record for each configured kind not yet present and
 * return the same wrapper they were given.
 */
package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.services.event.questionnaire.followup.FollowUpEventQuestionnaire;
import com.v3d.equalcore.internal.services.event.questionnaire.followup.FollowUpEventQuestionnaireWrapper;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Save follow up informations
 *
 */
public class FollowUpQuestionnaireCounter {

    /**
     * Static, so it guards the cache and the store across every instance, not just this one.
     */
    public static final Object lock = new Object();
    public final PersistenceStore store;
    /**
     * Static cache shared by all instances; it stays null until the first getWrapper or reset.
     */
    public static FollowUpEventQuestionnaireWrapper cachedWrapper;

    /**
     * Public constructor
     *
     * @param store Persistence store
     */
    public FollowUpQuestionnaireCounter(PersistenceStore store) {
        this.store = store;
    }

    /**
     * Save new followup status
     *
     * @param data Data to save
     */
    public void save(FollowUpEventQuestionnaireWrapper data) {
        synchronized (lock) {
            // Null data is ignored, and a write failure is only logged, never thrown. The cache is
            // not touched here.
            if (data != null) {
                try {
                    store.save(data);
                } catch (IOException e) {
                    EQLog.e("V3D-EQ-EVENT-QUEST", "Failed to persist Event questionnaires counter data");
                }
            }
        }
    }

    /**
     * Get current wrapper from the persistence store, or from cache if any
     *
     * @return Current cached wrapper
     */
    public FollowUpEventQuestionnaireWrapper getWrapper() {
        synchronized(lock) {
            if (cachedWrapper == null) {
                try {
                    // Loaded only once; later calls return the cached object, so changes made to
                    // it are visible to every caller even before they are saved.
                    cachedWrapper = (FollowUpEventQuestionnaireWrapper) store.load(FollowUpEventQuestionnaireWrapper.class);
                    // A missing store entry and a read failure both end in a fresh empty wrapper,
                    // so this method never returns null.
                    if (cachedWrapper == null) {
                        cachedWrapper = new FollowUpEventQuestionnaireWrapper();
                    }

                } catch (IOException e) {
                    EQLog.e("V3D-EQ-EVENT-QUEST", "Failed to load Event Questionnaires counter persisted data");
                    cachedWrapper = new FollowUpEventQuestionnaireWrapper();
                }
            }

            return cachedWrapper;
        }
    }

    /**
     * Merge a survey config with the current wrapper.
     * @param config Current Event Questionnaires configuration
     * @param wrapper Current Event Questionnaires counter data
     * @return Merged wrapper with added EQ followups kinds
     */
    public FollowUpEventQuestionnaireWrapper mergeCounter(EventQuestionnaireConfig config, FollowUpEventQuestionnaireWrapper wrapper) {
        // Add missing counters
        for (ItemGroup item : (ArrayList<ItemGroup>) config.getItems()) {
            boolean found = false;
            // Scans every existing record for the item's kind. A kind that is already present is
            // left as it is, so merging the same config again adds nothing.
            for (FollowUpEventQuestionnaire questionnaire : wrapper.getFollowUpEventQuestionnaireList()) {
                if (questionnaire.getEventQuestionnaireIdentifier() == item.getKind()) {
                    found = true;
                }
            }
            if (!found) {
                wrapper.addFollowUpEventQuestionnaire(item.getKind());
            }
        }

        // Debug
        EQLog.i("V3D-EQ-EVENT-QUEST", "mergeFollowUpEventQuestionnairesCounter()");
        // Logs each record's id, answered flag and history size after the merge.
        for (FollowUpEventQuestionnaire questionnaire : wrapper.getFollowUpEventQuestionnaireList()) {
            EQLog.i("V3D-EQ-EVENT-QUEST", "follow up : Id " + questionnaire.getEventQuestionnaireIdentifier() + ", is answered " + questionnaire.isAnswered()+", history size "+questionnaire.getSurveyDatePresented().size() );
        }

        return wrapper;
    }

    /**
     * Adds a record for one item's kind only when none exists yet, mutating and returning the
     * given wrapper without taking the lock or saving.
     */
    public FollowUpEventQuestionnaireWrapper addQuestionnaire(ItemGroup item, FollowUpEventQuestionnaireWrapper wrapper) {

        int id = item.getKind();
        boolean found = false;
        for (FollowUpEventQuestionnaire questionnaire : wrapper.getFollowUpEventQuestionnaireList()) {
            if (questionnaire.getEventQuestionnaireIdentifier() == id) {
                found = true;
            }
        }
        if (!found) {
            wrapper.addFollowUpEventQuestionnaire(id);
        }

        return wrapper;
    }

    /**
     * Reset followup history
     *
     * @return Boolean indicating if history was successfully cleared
     */
    public boolean reset() {
        synchronized(lock) {
            // If the store cannot delete, the cache is left as it was and false is returned.
            if (!store.delete()) {
                return false;
            }

            // The cache becomes an empty wrapper, so the next getWrapper does not reload from the
            // deleted store.
            cachedWrapper = new FollowUpEventQuestionnaireWrapper();
            return true;
        }
    }
}
