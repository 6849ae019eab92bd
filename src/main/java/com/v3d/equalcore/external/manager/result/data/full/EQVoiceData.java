package com.v3d.equalcore.external.manager.result.data.full;

import androidx.annotation.IntDef;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Contains Voice data information
 */
public interface EQVoiceData extends EQCommonData {

    /**
     * Termination value used for call end classification in classic call mode
     */
    int END_ID_SUCCESS = 1;
    /**
     * Classic call endings 1 to 3; VoLTE adds 0 and 4 to 7 below, so both sets share one int range
     * without overlap.
     */
    int END_ID_CAF = 2;
    int END_ID_DROP = 3;

    /**
     * Termination value used for call end classification in VoLTE call mode
     */
    int END_ID_UNKNOWN = 0;
    /**
     * call established
     */
    int END_ID_CONNECTED = 4;
    /**
     * call not connected (RAT mismatch, CC rejection...)
     */
    int END_ID_NOT_CONNECTED = 5;
    /**
     * call cancelled after dialer start, it is why a CC message can happened
     */
    int END_ID_CANCEL = 6;
    /**
     * call stuck dialing (after 120s stuck)
     */
    int END_ID_TIMEOUT = 7;


    /**
     * ID of each voice call type.
     */
    int CALL_TYPE_NA = -1;
    /**
     * CALL_TYPE_NA is -1 and sits outside the VoiceCallType annotation, so annotated parameters
     * will not accept it.
     */
    int CALL_TYPE_CIRCUIT_CALL_WITHOUT_IMS = 1;
    int CALL_TYPE_CIRCUIT_CALL_WITH_IMS = 2;
    int CALL_TYPE_PURE_LTE = 3;
    int CALL_TYPE_SRVCC_LTE = 4;
    int CALL_TYPE_PURE_VO_WIFI = 5;
    int CALL_TYPE_VO_WIFI_WITH_CC_HANDOVER = 6;

    /**
     * Source retention only: the annotation guides lint checks and is gone at runtime, so it never
     * validates values coming from data.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({CALL_TYPE_CIRCUIT_CALL_WITHOUT_IMS, CALL_TYPE_CIRCUIT_CALL_WITH_IMS, CALL_TYPE_PURE_LTE, CALL_TYPE_SRVCC_LTE, CALL_TYPE_PURE_VO_WIFI, CALL_TYPE_VO_WIFI_WITH_CC_HANDOVER})
    @interface VoiceCallType {}


    /**
     * Covers both classic and VoLTE termination codes; any new code must be added here too or lint
     * will flag its use.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({END_ID_UNKNOWN, END_ID_SUCCESS, END_ID_CAF, END_ID_DROP, END_ID_CONNECTED, END_ID_NOT_CONNECTED, END_ID_CANCEL, END_ID_TIMEOUT})
    @interface VoiceTerminationCode {}


    /**
     * Number to which the call has been made
     * @return String
     */
    String getRemotePnum();

    /**
     * CallType is the type of voice call
     * 1: VCH (Voice Channel: GSM/GPRS, Circuit call w/o IMS)
     * 2: VC2 (VoIP-2G, Circuit call w/ IMS)
     * 3: VCL (VoLTE, Pure LTE)
     * 4: SVCC (VoLTE with SRVCC, Pure LTE)
     * 5: VCW (VoWifi, Pure Wi-Fi)
     * 6: VC W2W (VoWifi with handovers, with CellCore)
     *
     * @return Integer
     */
    int getCallType();

    /**
     * Call direction
     * 1: Out-going
     * 0: In-coming
     * @return Integer
     */
    int getCallDirection();

    /**
     * Time between start of service trigger request and end call time
     * @return Long - in ms
     */
    long getSessionTime();

    /**
     * Time between remote hang off and END_OF_CALL event
     * @return Long - in ms
     */
    long getSpeechTime();

    /**
     * Total time between begin call and speech time start.
     * If there is no CAF time is the time between BEGIN_CALL event and "ringing" event
     * @return Long - in ms
     */
    long getSetupTime();

    /**
     * Sometime EQ SDK provide more than only strictly the method parameter (specially remote number) under some condition
     * For voice call it is false when only local number is record.
     * To know condition, check implementation of getDetail()
     * @return String
     */
    String getDetail();

    /**
     * Termination value used for call end classification
     * For voice call it is :
     * EQVoiceData.END_ID_SUCCESS
     * EQVoiceData.END_ID_CAF
     * EQVoiceData.END_ID_DROP
     * @return Integer
     */
    int getTerminationCode();
}
