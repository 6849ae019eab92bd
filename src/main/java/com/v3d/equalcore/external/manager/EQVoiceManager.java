package com.v3d.equalcore.external.manager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.instantdata.EQInstantDataListener;
import com.v3d.equalcore.external.manager.result.data.cube.EQTopContacts;
import com.v3d.equalcore.external.manager.result.data.cube.EQTopContactsFiltering;
import com.v3d.equalcore.external.manager.result.data.cube.EQTopContactsGrouping;
import com.v3d.equalcore.external.manager.result.data.cube.EQVoiceCallIssues;
import com.v3d.equalcore.external.manager.result.data.cube.EQVoiceGeneralInformation;

/**
 * Manager related to voice notions
 */
public interface EQVoiceManager extends EQManagerInterface {

    /**
     * Get the EQ Call information since a timestamp, for the subscription of one SIM slot.
     *
     * @param startTimestamp Start timestamp of the time range
     * @param simSlot        Index of the SIM slot whose subscription is counted
     * @return call information or null (if issues to access to internal databases)
     */
    @Nullable
    EQVoiceCallIssues getCallIssues(final long startTimestamp, final int simSlot);

    /**
     * Get the EQ Call information for the period on the number side.
     *
     * @param period Period concerned by the result
     * @return call information or null (if issues to access to internal databases)
     */
    @Nullable
    EQVoiceCallIssues getCallIssues(final long period);

    /**
     * Get the EQ Call information since a timestamp, for the subscription of one SIM slot.
     *
     * @param startTimestamp Start timestamp of the time range
     * @param simSlot        Index of the SIM slot whose subscription is counted
     * @return call information or null (if issues to access to internal databases)
     */
    @Nullable
    EQVoiceGeneralInformation getGeneralInformation(final long startTimestamp, final int simSlot);

    /**
     * Used to get general information for any period of time
     *
     * @param period Period concerned by the result
     * @return EQVoiceGeneralInformation (or null) if permission not allowed or if any data not found
     */
    @Nullable
    EQVoiceGeneralInformation getGeneralInformation(final long period);

    /**
     * Get the EQ Call information within a time range. The information are related to the periodicity and the number of top contact.
     *
     * @param periodicity Periodicity of the result
     * @param period      Period concerned by the result
     * @return call information or null (if issues to access to internal databases)
     */
    @Nullable
    EQTopContacts getTopContacts(final EQTopContactsGrouping periodicity, final long period);

    /**
     * Get the EQ Call information within a time range. The information are related to the periodicity and the number of top contact.
     *
     * @param periodicity Periodicity of the result
     * @param count       Number of contact desired
     * @param period      Period concerned by the result
     * @return call information or null (if issues to access to internal databases)
     */
    @Nullable
    EQTopContacts getTopContacts(final EQTopContactsGrouping periodicity, final long period, final int count);

    /**
     * Get the EQ Call information within a time range. The information are related to the periodicity and the number of top contact.
     *
     * @param periodicity Periodicity of the result
     * @param fullTime    Filter on full time
     * @param period      Period concerned by the result
     * @param count       Number of contact desired
     * @return call information or null (if issues to access to internal databases)
     */
    @Nullable
    EQTopContacts getTopContacts(final EQTopContactsGrouping periodicity, final EQTopContactsFiltering fullTime, final long period, final int count);

    /**
     * Get the EQ Call information within a time range. The information are related to the periodicity and the number of top contact.
     *
     * @param periodicity Periodicity of the result
     * @param fullTime    Filter on full time
     * @param period      Period concerned by the result
     * @param count       Number of contact desired
     * @param offset      Offset regarding top contact
     * @return call information or null (if issues to access to internal databases)
     */
    @Nullable
    EQTopContacts getTopContacts(final EQTopContactsGrouping periodicity, final EQTopContactsFiltering fullTime, final long period, final int count, final int offset);

    /**
     * Register to instant event: voice call
     *
     * @param listener Listener registered
     */
    void registerInstantDataListener(@NonNull EQInstantDataListener listener);

    /**
     * Unregister to instant event: voice call
     *
     * @param listener Listener unregister
     */
    void unregisterInstantDataListener(@NonNull EQInstantDataListener listener);

    /**
     * This method will remove all production voice data before timestamp
     *
     * @param timestamp Timestamp to delete voice data
     * @return True if data are deleted; false otherwise
     */
    boolean clearVoiceDate(long timestamp);

}
