/*
 * Gives outgoing-call-duration alerts a Parcelable CREATOR at interface level; reading is
 * delegated to VoiceOutgoingCallDurationAlert.CREATOR, so that class decides how the Parcel is
 * read.
 */
package com.v3d.equalcore.external.manager.alerting.alert;

import android.os.Parcel;

import com.v3d.equalcore.VoiceOutgoingCallDurationAlert;

/**
 * Alert concerning Outgoing Call Duration
 */
public interface EQOutgoingCallDurationAlert extends EQAlert {

    Creator<EQOutgoingCallDurationAlert> CREATOR = new Creator<EQOutgoingCallDurationAlert>() {
        @Override
        public EQOutgoingCallDurationAlert createFromParcel(Parcel in) {
            return VoiceOutgoingCallDurationAlert.CREATOR.createFromParcel(in);
        }

        @Override
        public VoiceOutgoingCallDurationAlert[] newArray(int size) {
            // Sized exactly as requested; every entry starts null.
            return new VoiceOutgoingCallDurationAlert[size];
        }
    };
}
