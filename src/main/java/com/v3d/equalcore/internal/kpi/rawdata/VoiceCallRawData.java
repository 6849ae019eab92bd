package com.v3d.equalcore.internal.kpi.rawdata;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.EQRawDataBase;

/**
 * Raw data for ongoing VoiceCall. Most of the time, there are no exposed
 * parameters, but provide ids to follow the progress.
 **/
public class VoiceCallRawData extends EQRawDataBase
{

    /**
     * Step progress value for Call started
     */
    public final static int STEP_PROGRESS_CALL_STARTED = 100;

    /**
     * Step progress value for Call state changed.
     */
    public final static int STEP_PROGRESS_CALL_STATE_CHANGED = 200;

    /**
     * Step progress value for Call duration updated.
     */
    public final static int STEP_PROGRESS_CALL_DURATION_UPDATED = 300;
    /**
     * Step progress value for Call ended.
     */
    public final static int STEP_PROGRESS_CALL_ENDED = 400;

    //Serialize.
    private static final long serialVersionUID = 1L;


    /**
     * Phone number
     */
    @Nullable
    private String mPhoneNumber = "";

    /**
     * State
     */
    private int mState = 0;

    /**
     * The total call duration and the running duration are separate; both read 0 until set, since
     * they are primitives.
     */
    private long mDuration;

    /**
     * The running duration during the call, updated alongside the duration-updated step.
     */
    private long mCurrentDuration;



    public VoiceCallRawData() {
        super();
    }


    public long getCurrentDuration() {
        return mCurrentDuration;
    }


    public long getDuration() {
        return mDuration;
    }


    /**
     * Get the {@link String} phone number
     * @return {@link String}
     **/
    @Nullable
    public String getPhoneNumber()
    {
        // This starts as an empty string, not null, despite the nullable annotation; only the
        // setter can change it.
        return mPhoneNumber;
    }

    /**
     * Get the int state
     * @return int
     **/
    public int getState()
    {
        // This starts at 0 until setState is called; its meaning comes from the caller.
        return mState;
    }


    public void setCurrentDuration(long mCurrentDuration) {
        this.mCurrentDuration = mCurrentDuration;
    }


    public void setDuration(long mDuration) {
        this.mDuration = mDuration;
    }

    /**
     * Setting the phoneNumber
     */
    public void setPhoneNumber(@NonNull String phoneNumber) {
        // The parameter is marked non-null but is stored without a check, so a null passed in
        // would still be stored.
        this.mPhoneNumber = phoneNumber;
    }


    /**
     * Setting the call state
     */
    public void setState(int state) {
        this.mState = state;
    }

    /**
     * The id is a fixed -1, like the other raw data types that return -1.
     */
    @Override
    public int getId() {
        return -1;
    }



    @Override
    public String toString() {
        // The output includes the phone number, so any log of this string carries it.
        return "VoiceCallRawData{" + "mPhoneNumber='" + mPhoneNumber + '\'' + ", mState="
               + mState + ", mDuration=" + mDuration + ", mCurrentDuration=" + mCurrentDuration
               + '}';
    }

}
