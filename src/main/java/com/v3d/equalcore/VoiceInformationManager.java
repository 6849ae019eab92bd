/*
 * Serves voice statistics queries. Each public getter runs its fetch through callDbMethod under
 * the "VOICE_MANAGER" tag plus an operation name, then casts the returned Object. Every fetch goes
 * to one VoiceCubeDatabase, created on first use and reused after.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.equalcore.external.manager.result.data.cube.EQTopContacts;
import com.v3d.equalcore.external.manager.result.data.cube.EQTopContactsFiltering;
import com.v3d.equalcore.external.manager.result.data.cube.EQTopContactsGrouping;
import com.v3d.equalcore.external.manager.result.data.cube.EQVoiceCallIssues;
import com.v3d.equalcore.external.manager.result.data.cube.EQVoiceGeneralInformation;

public class VoiceInformationManager extends DbMethodCaller {
    /**
     * Stays null until getVoiceStatistics first runs.
     */
    public VoiceCubeDatabase voiceStatistics;

    public VoiceInformationManager(Context context, ConnectionParams alertManager, ManagerHelper alertCfg) {
        super(context, alertManager, alertCfg);
    }

    public VoiceCubeDatabase getVoiceStatistics() {
        // The database is opened lazily on first query and kept for later calls.
        if (this.voiceStatistics == null) {
            this.voiceStatistics = new VoiceCubeDatabase(this.mContext, "Voice");
        }
        return this.voiceStatistics;
    }

    public final EQTopContacts fetchTopContacts(final EQTopContactsGrouping EQTopContactsGrouping,
            final EQTopContactsFiltering EQTopContactsFiltering, final Integer num, final long j, final int i) {
        // The argument order follows the database method: subscription id, then time value, then
        // count.
        return getVoiceStatistics().getTopContacts(EQTopContactsGrouping, EQTopContactsFiltering, num, j, i);
    }

    public final EQVoiceCallIssues fetchCallIssues(long j, Integer num) {
        return getVoiceStatistics().getCallIssues(j, num);
    }

    public final EQVoiceGeneralInformation fetchGeneralInformation(final long j, Integer num) {
        return getVoiceStatistics().getGeneralInformation(j, num);
    }

    /**
     * Each public getter wraps its fetch in callDbMethod under a manager tag and operation name,
     * then casts the untyped result.
     */
    public EQVoiceGeneralInformation getGeneralInformation(long time, Integer subscriptionId) {
        // The lambda defers the fetch, so the database is touched only when callDbMethod runs it.
        Object result = callDbMethod("VOICE_MANAGER", "GENERAL_INFORMATION",
                () -> fetchGeneralInformation(time, subscriptionId));
        return (EQVoiceGeneralInformation) result;
    }

    public EQTopContacts getTopContacts(EQTopContactsGrouping grouping, long time, Integer id) {
        // Uses the All filter and a count of 3; for example, grouping G at time t asks for the top
        // 3 contacts over all calls.
        return getFilteredTopContacts(grouping, EQTopContactsFiltering.All, time, 3, id);
    }

    public EQTopContacts getFilteredTopContacts(EQTopContactsGrouping grouping, EQTopContactsFiltering filtering, long timeoutMs, int maxCount, Integer subscriptionId) {
        // The subscription id moves to third place because fetchTopContacts expects it before the
        // time value and count.
        return (EQTopContacts) callDbMethod("VOICE_MANAGER", "TOP_CONTACT", () -> fetchTopContacts(grouping, filtering, subscriptionId, timeoutMs, maxCount));
    }

    public EQVoiceCallIssues getCallIssues(long time, Integer subId) {
        // Runs under the "CALL_ISSUES" operation name.
        return (EQVoiceCallIssues) callDbMethod("VOICE_MANAGER", "CALL_ISSUES", () -> this.fetchCallIssues(time, subId));
    }
}
