/*
 * Serves voice statistics and instant voice data through one manager. Aggregate queries go to
 * voiceDataProvider, while listener registration and clearing go to instantDataManager. Each
 * aggregate query has a short form that sends null in its last backend slot and a longer form that
 * sends the caller's int there, so one backend method serves both. Filtered top contacts use their
 * own backend method. isAvailable reports true unconditionally.
 */
package com.v3d.equalcore.inpc.client.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.Availability;
import com.v3d.equalcore.UserInterfaceDataClient;
import com.v3d.equalcore.VoiceInformationManager;
import com.v3d.equalcore.external.manager.EQVoiceManager;
import com.v3d.equalcore.external.manager.instantdata.EQInstantDataListener;
import com.v3d.equalcore.external.manager.result.data.cube.EQTopContacts;
import com.v3d.equalcore.external.manager.result.data.cube.EQTopContactsFiltering;
import com.v3d.equalcore.external.manager.result.data.cube.EQTopContactsGrouping;
import com.v3d.equalcore.external.manager.result.data.cube.EQVoiceCallIssues;
import com.v3d.equalcore.external.manager.result.data.cube.EQVoiceGeneralInformation;

public class VoiceUserInterfaceManagerProxy implements EQVoiceManager, Availability {
    /**
     * Non-final, unlike voiceDataProvider, so only this reference can be swapped after
     * construction.
     */
    public UserInterfaceDataClient instantDataManager;
    public final VoiceInformationManager voiceDataProvider;

    /**
     * The constructor takes the provider first and the instant data client second.
     */
    public VoiceUserInterfaceManagerProxy(VoiceInformationManager pVoiceDataProvider, UserInterfaceDataClient pVoiceInformationManager) {
        this.voiceDataProvider = pVoiceDataProvider;
        this.instantDataManager = pVoiceInformationManager;
    }

    @Override // com.v3d.equalcore.external.manager.EQVoiceManager
    @Nullable
    public EQVoiceCallIssues getCallIssues(long timeWindow) {
        // null goes in the slot that the two-argument form fills with minScoring.
        return this.voiceDataProvider.getCallIssues(timeWindow, null);
    }

    @Override // com.v3d.equalcore.external.manager.EQVoiceManager
    @Nullable
    public EQTopContacts getTopContacts(EQTopContactsGrouping grouping, long timeWindow) {
        // null goes in the slot that the three-argument form fills with maxContacts.
        return this.voiceDataProvider.getTopContacts(grouping, timeWindow, null);
    }

    @Override // com.v3d.equalcore.external.manager.EQVoiceManager
    @Nullable
    public EQVoiceGeneralInformation getGeneralInformation(long timeWindow) {
        // null goes in the slot that the two-argument form fills with impactGrade.
        return this.voiceDataProvider.getGeneralInformation(timeWindow, null);
    }

    @Override // com.v3d.equalcore.external.manager.EQVoiceManager
    public void registerInstantDataListener(@NonNull EQInstantDataListener listener) {
        // Uses the client's voice-specific registration method, separate from its technology
        // listener methods.
        this.instantDataManager.registerVoiceListener(listener);
    }

    @Override // com.v3d.equalcore.external.manager.EQVoiceManager
    public void unregisterInstantDataListener(@NonNull EQInstantDataListener listener) {
        this.instantDataManager.unregisterVoiceListener(listener);
    }

    @Override // com.v3d.equalcore.external.manager.EQVoiceManager
    public boolean clearVoiceDate(long timestamp) {
        // Returns the backend's own result for clearing voice data at the timestamp.
        return this.instantDataManager.clearVoiceData(timestamp);
    }

    @Override // com.v3d.equalcore.Availability
    public boolean isAvailable() {
        return true;
    }

    @Override // com.v3d.equalcore.external.manager.EQVoiceManager
    @Nullable
    public EQVoiceCallIssues getCallIssues(long timeWindow, int minScoring) {
        // Example: getCallIssues(window, 50) sends Integer 50 where the one-argument form sends
        // null.
        return this.voiceDataProvider.getCallIssues(timeWindow, Integer.valueOf(minScoring));
    }

    @Override // com.v3d.equalcore.external.manager.EQVoiceManager
    @Nullable
    public EQTopContacts getTopContacts(EQTopContactsGrouping grouping, long timeWindow, int maxContacts) {
        // maxContacts is boxed into the slot the two-argument form leaves null.
        return this.voiceDataProvider.getTopContacts(grouping, timeWindow, Integer.valueOf(maxContacts));
    }

    @Override // com.v3d.equalcore.external.manager.EQVoiceManager
    @Nullable
    public EQVoiceGeneralInformation getGeneralInformation(long timeWindow, int impactGrade) {
        // impactGrade is passed as a plain int into the slot the short form sets to null.
        return this.voiceDataProvider.getGeneralInformation(timeWindow, impactGrade);
    }

    @Override // com.v3d.equalcore.external.manager.EQVoiceManager
    @Nullable
    public EQTopContacts getTopContacts(EQTopContactsGrouping grouping, EQTopContactsFiltering filtering, long timeWindow, int maxContacts) {
        // maxContacts is the fourth argument; the fifth, impact grade, is null in this form.
        return this.voiceDataProvider.getFilteredTopContacts(grouping, filtering, timeWindow, maxContacts, null);
    }

    @Override // com.v3d.equalcore.external.manager.EQVoiceManager
    @Nullable
    public EQTopContacts getTopContacts(EQTopContactsGrouping grouping, EQTopContactsFiltering filtering, long timeWindow, int maxContacts, int impactGrade) {
        // Same call with impactGrade boxed into the fifth slot.
        return this.voiceDataProvider.getFilteredTopContacts(grouping, filtering, timeWindow, maxContacts, Integer.valueOf(impactGrade));
    }
}
