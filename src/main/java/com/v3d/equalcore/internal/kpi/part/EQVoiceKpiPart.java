/*
 * Holds the outcome and timing measurements of one voice call as a row that ORMLite maps to the
 * voice_kpipart table. Most persisted values are nullable wrappers, and each has two getters. The
 * plain getter substitutes a default when the value is unset: 0, or a backslash-N string for the
 * phone number. Several plain getters also clamp values of 0 or below to 0. The Proto getter
 * returns the raw value, null included. Fields without @DatabaseField (call type, CS fallback
 * time, double-call flag, fast return type, SSM phone number, both radio snapshots) live only in
 * memory, and toString joins the recorded values with semicolons as the KPI output.
 */
package com.v3d.equalcore.internal.kpi.part;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.v3d.equalcore.StringUtils;
import com.v3d.equalcore.internal.handsfreedetection.enums.HandsFreeVoiceKit;
import com.v3d.equalcore.internal.kpi.enums.EQMultiRabStatus;

/**
 * KPI Part used to represent a voice call
 * 
 */
@DatabaseTable(tableName = "voice_kpipart")
public class EQVoiceKpiPart extends KpiPart {
	private static final long serialVersionUID = 1L;

	public static final String TABLE_NAME = "voice_kpipart";
	/**
	 * Column name of the generated primary key declared below.
	 */
	public static final String FIELD_ID = "voice_part_id";

	public static final int CALL_TYPE_NA = -1;
	public static final int CALL_TYPE_CIRCUIT_CALL_WITHOUT_IMS = 1;
	public static final int CALL_TYPE_CIRCUIT_CALL_WITH_IMS = 2;
	public static final int CALL_TYPE_PURE_LTE = 3;
	public static final int CALL_TYPE_SRVCC_LTE = 4;
	public static final int CALL_TYPE_PURE_VOWIFI = 5;
	public static final int CALL_TYPE_VOWIFI_WITH_CC_HANDOVER = 6;

	/**
	 * Codes for mDirection; getDirection returns 0 when no direction was set, which matches
	 * neither constant.
	 */
	public static final int DIRECTION_INCOMING = 1;
	public static final int DIRECTION_OUTGOING = 2;

	/**
	 * Codes for mEndId; getEndId turns an unset value into 0, the same number as END_ID_UNKNOWN,
	 * so callers of the plain getter cannot tell unset from unknown.
	 */
	public static final int END_ID_UNKNOWN = 0;
	public static final int END_ID_SUCCES = 1;
	public static final int END_ID_CAF = 2;
	public static final int END_ID_DROP = 3;
	public static final int END_ID_CONNECTED = 4;
	public static final int END_ID_NOT_CONNECTED = 5;
	public static final int END_ID_CANCEL = 6;
	public static final int END_ID_TIMEOUT = 7;

	/**
	 * ORMLite fills this generated id when the row is inserted; until then it keeps the int
	 * default of 0.
	 */
	@DatabaseField(generatedId = true, columnName = FIELD_ID)
	private int mId;
	@DatabaseField(columnName = "voice_end_id")
	private Integer mEndId = null;
	@DatabaseField(columnName = "voice_extended_code")
	private Integer mExtendedCode = null;
	@DatabaseField(columnName = "voice_terminaison_code")
	private String mTerminaisonCode = null;
	@DatabaseField(columnName = "voice_direction")
	private Integer mDirection = null;
	@DatabaseField(columnName = "voice_phone_number")
	private String mPhoneNumber = null;
	@DatabaseField(columnName = "voice_phone_number_size")
	private Integer mPhoneNumberSize = null;
	/**
	 * Timing fields from here on are nullable Longs; each plain getter either replaces only null
	 * with 0 or replaces null and any value of 0 or below with 0, depending on the field.
	 */
	@DatabaseField(columnName = "voice_dialing_time")
	private Long mDialingTime = null;
	@DatabaseField(columnName = "voice_establishing_time")
	private Long mEstablishingTime = null;
	@DatabaseField(columnName = "voice_ringing_time")
	private Long mRingingTime = null;
	@DatabaseField(columnName = "voice_connection_time")
	private Long mConnectingTime = null;
	@DatabaseField(columnName = "voice_speech_time")
	private Long mSpeechTime = null;
	@DatabaseField(columnName = "voice_release_time")
	private Long mReleaseTime = null;

	@DatabaseField(columnName = "voice_out_setup_time")
	private Long mOutSetupTime = null;
	@DatabaseField(columnName = "voice_out_connected_time")
	private Long mOutConnectedTime = null;
	@DatabaseField(columnName = "voice_out_hangup_time")
	private Long mOutHangupTime = null;
	@DatabaseField(columnName = "voice_out_session_time")
	private Long mOutSessionTime = null;
	@DatabaseField(columnName = "voice_out_remote_alert_time")
	private Long mOutRemoteAlertTime = null;
	@DatabaseField(columnName = "voice_out_network_time")
	private Long mOutNetworkTime = null;
	@DatabaseField(columnName = "voice_out_network_released_time")
	private Long mOutNetworkReleasedTime = null;
	@DatabaseField(columnName = "voice_out_remote_activity_time")
	private Long mOutRemoteActivityTime = null;
	@DatabaseField(columnName = "voice_out_remote_released_activity_time")
	private Long mOutRemoteReleasedActivityTime = null;

	@DatabaseField(columnName = "voice_in_connected_time")
	private Long mInConnectedTime = null;
	@DatabaseField(columnName = "voice_in_hangup_time")
	private Long mInHangupTime = null;
	@DatabaseField(columnName = "voice_in_session_time")
	private Long mInSessionTime = null;
	@DatabaseField(columnName = "voice_in_remote_activity_time")
	private Long mInRemoteActivityTime = null;
	@DatabaseField(columnName = "voice_in_remote_released_activity_time")
	private Long mInRemoteReleasedActivityTime = null;

	@DatabaseField(columnName = "voice_connected_time")
	private Long mConnectedTimeAgg = null;

	/**
	 * ENUM_INTEGER makes ORMLite store the enum's ordinal, so reordering EQMultiRabStatus
	 * constants changes what existing rows mean; toString also calls getKey on this field, which
	 * is why it starts at NO_DATA_DETECTED rather than null.
	 */
	@DatabaseField(columnName = "voice_multi_rab", dataType = DataType.ENUM_INTEGER)
	private EQMultiRabStatus mMultiRab = EQMultiRabStatus.NO_DATA_DETECTED;

	/**
	 * Not persisted; starts as the string "-1" rather than null, and toString does not include it.
	 */
	private String mPhoneNumberForSSM = "-1";

	private int mCallType = CALL_TYPE_NA;

	/**
	 * Not persisted and has no default substitution: getCSFallbackTime and getProtoCSFallbackTime
	 * both return null when unset.
	 */
	private Long mCSFallbackTime = null;

	private boolean isDoubleCallDetected = false;

	private Long mFastReturnType = null;
	
	/**
	 * Stored as an enum ordinal like mMultiRab, so the order of HandsFreeVoiceKit constants is
	 * part of the stored data; toString does not include it.
	 */
	@DatabaseField(columnName = "voice_handset_detected", dataType = DataType.ENUM_INTEGER)
	private HandsFreeVoiceKit hasDetectedHandset = HandsFreeVoiceKit.UNKNOWN;

	/**
	 * Radio snapshots around the call are held only by reference; they are neither persisted by
	 * this class nor written by toString.
	 */
	private EQRadioKpiPart mRadioWhenTakeTheCall;
	private EQRadioKpiPart mFirstRadioAfterHangup;

	public EQVoiceKpiPart() {
	}

	@Override
	public int getId() {
		return mId;
	}

	/**
	 * @return the endId
	 */
	public int getEndId() {
		// Unset end id reads as 0 here, while getProtoEndId returns null for the same state.
		return mEndId == null ? 0 : mEndId;
	}

    @Nullable
    public Integer getProtoEndId() {
        return mEndId;
    }

	public void setEndId(int endId) {
		mEndId = endId;
	}

	/**
	 * @return the extendedCode
	 */
	public Integer getExtendedCode() {
		return mExtendedCode;
	}

    @Nullable
    public Integer getProtoExtendedCode() {
	    return mExtendedCode;
    }

	public void setExtendedCode(@Nullable final Integer extendedCode) {
		mExtendedCode = extendedCode;
	}

	/**
	 * @return the terminaisonCode
	 */
	public String getTerminaisonCode() {
		return mTerminaisonCode;
	}

    @Nullable
    public String getProtoTerminaisonCode() {
	    return mTerminaisonCode;
    }

	public void setTerminaisonCode(String terminaisonCode) {
		mTerminaisonCode = terminaisonCode;
	}

	/**
	 * @return the direction
	 */
	public Integer getDirection() {
		// Declared as Integer but never returns null, because an unset direction becomes 0.
		return mDirection != null ? mDirection : 0;
	}

    @Nullable
    public Integer getProtoDirection() {
        return mDirection;
    }

	public void setDirection(int direction) {
		mDirection = direction;
	}

	/**
	 * @return the phoneNumber
	 */
	public String getPhoneNumber() {
		// Unset number reads as the two-character string backslash followed by N, not null;
		// toString and getProtoPhoneNumber use the raw field instead.
		return mPhoneNumber != null ? mPhoneNumber : "\\N";
	}

    @Nullable
    public String getProtoPhoneNumber() {
	    return mPhoneNumber;
    }

	public void setPhoneNumber(String phoneNumber) {
		mPhoneNumber = phoneNumber;
	}

	/**
	 * @return the phoneNumberSize
	 */
	public Integer getPhoneNumberSize() {
		return mPhoneNumberSize != null ? mPhoneNumberSize : 0;
	}

    @Nullable
    public Integer getProtoPhoneNumberSize() {
	    return mPhoneNumberSize;
    }

	public void setPhoneNumberSize(@Nullable final Integer phoneNumberSize) {
		mPhoneNumberSize = phoneNumberSize;
	}

	/**
	 * @return the dialingTime
	 */
	public Long getDialingTime() {
		// The ternary mixes Long and int, so the result is a primitive long reboxed as a Long;
		// mDialingTime is only unboxed after the null check, so no NullPointerException.
		return mDialingTime != null ? mDialingTime : 0;
	}

    @Nullable
    public Long getProtoDialingTime() {
	    return mDialingTime;
    }

	public void setDialingTime(Long dialingTime) {
		mDialingTime = dialingTime;
	}

	/**
	 * @return the establishingTime
	 */
	public Long getEstablishingTime() {
		return mEstablishingTime != null ? mEstablishingTime : 0;
	}

    @Nullable
    public Long getProtoEstablishingTime() {
	    return mEstablishingTime;
    }

	public void setEstablishingTime(Long establishingTime) {
		mEstablishingTime = establishingTime;
	}

	/**
	 * @return the ringingTime
	 */
	public Long getRingingTime() {
		return mRingingTime != null ? mRingingTime : 0;
	}

    @Nullable
    public Long getProtoRingingTime() {
	    return mRingingTime;
    }

	public void setRingingTime(Long ringingTime) {
		mRingingTime = ringingTime;
	}

	/**
	 * @return the connectingTime
	 */
	public Long getConnectingTime() {
		return mConnectingTime != null ? mConnectingTime : 0;
	}

    @Nullable
    public Long getProtoConnectingTime() {
	    return mConnectingTime;
    }

	public void setConnectingTime(Long connectingTime) {
		mConnectingTime = connectingTime;
	}

	/**
	 * @return the speechTime
	 */
	public Long getSpeechTime() {
		// Clamps as well as defaults. For example, null gives 0, -5 gives 0 and 1200 gives 1200,
		// while getProtoSpeechTime still returns -5 for the stored -5.
		return (mSpeechTime != null && mSpeechTime > 0) ? mSpeechTime : 0;
	}

    @Nullable
    public Long getProtoSpeechTime() {
	    return mSpeechTime;
    }

	public void setSpeechTime(Long speechTime) {
		mSpeechTime = speechTime;
	}

	/**
	 * @return the releaseTime
	 */
	public Long getReleaseTime() {
		return mReleaseTime != null ? mReleaseTime : 0;
	}

    @Nullable
    public Long getProtoReleaseTime() {
	    return mReleaseTime;
    }

	public void setReleaseTime(Long releaseTime) {
		mReleaseTime = releaseTime;
	}

	public Long getOutSetupTime() {
		// Only null is replaced here; a negative stored value passes through unchanged, unlike the
		// clamped speech and session getters.
		return mOutSetupTime != null ? mOutSetupTime : 0;
	}

    @Nullable
    public Long getProtoOutSetupTime() {
	    return mOutSetupTime;
    }

	public void setOutSetupTime(Long outSetupTime) {
		mOutSetupTime = outSetupTime;
	}

	public Long getOutConnectedTime() {
		return mOutConnectedTime != null ? mOutConnectedTime : 0;
	}

    @Nullable
    public Long getProtoOutConnectedTime() {
	    return mOutConnectedTime;
    }

	public void setOutConnectedTime(Long outConnectedTime) {
		mOutConnectedTime = outConnectedTime;
	}

	public Long getOutHangupTime() {
		return mOutHangupTime != null ? mOutHangupTime : 0;
	}

    @Nullable
    public Long getProtoOutHangupTime() {
	    return mOutHangupTime;
    }

	public void setOutHangupTime(Long outHangupTime) {
		mOutHangupTime = outHangupTime;
	}

	public Long getOutSessionTime() {
		// Same clamping rule as getSpeechTime: null or any value of 0 or below reads as 0.
		return (mOutSessionTime != null && mOutSessionTime > 0) ? mOutSessionTime : 0;
	}

    @Nullable
    public Long getProtoOutSessionTime() {
	    return mOutSessionTime;
    }

	public void setOutSessionTime(Long outSessionTime) {
		mOutSessionTime = outSessionTime;
	}

	public Long getOutRemoteAlertTime() {
		return mOutRemoteAlertTime != null ? mOutRemoteAlertTime : 0;
	}

    @Nullable
    public Long getProtoOutRemoteAlertTime() {
	    return mOutRemoteAlertTime;
    }

	public void setOutRemoteAlertTime(Long outRemoteAlertTime) {
		mOutRemoteAlertTime = outRemoteAlertTime;
	}

	public Long getOutNetworkTime() {
		// Clamped: a non-positive network time reads as 0.
		return (mOutNetworkTime != null && mOutNetworkTime > 0) ? mOutNetworkTime : 0;
	}

    @Nullable
    public Long getProtoOutNetworkTime() {
	    return mOutNetworkTime;
    }

	public void setOutNetworkTime(Long outNetworkTime) {
		mOutNetworkTime = outNetworkTime;
	}

	public Long getOutNetworkReleasedTime() {
		return (mOutNetworkReleasedTime != null && mOutNetworkReleasedTime > 0) ? mOutNetworkReleasedTime : 0;
	}

    @Nullable
    public Long getProtoOutNetworkReleasedTime() {
	    return mOutNetworkReleasedTime;
    }

	public void setOutNetworkReleasedTime(Long outNetworkReleasedTime) {
		mOutNetworkReleasedTime = outNetworkReleasedTime;
	}

	public Long getOutRemoteActivityTime() {
		return (mOutRemoteActivityTime != null && mOutRemoteActivityTime > 0) ? mOutRemoteActivityTime : 0;
	}

    @Nullable
    public Long getProtoOutRemoteActivityTime() {
	    return mOutRemoteActivityTime;
    }

	public void setOutRemoteActivityTime(Long outRemoteActivityTime) {
		mOutRemoteActivityTime = outRemoteActivityTime;
	}

	public Long getOutRemoteReleasedActivityTime() {
		return (mOutRemoteReleasedActivityTime != null && mOutRemoteReleasedActivityTime > 0) ? mOutRemoteReleasedActivityTime : 0;
	}

    @Nullable
    public Long getProtoOutRemoteReleasedActivityTime() {
	    return mOutRemoteReleasedActivityTime;
    }

	public void setOutRemoteReleasedActivityTime(Long outRemoteReleasedActivityTime) {
		mOutRemoteReleasedActivityTime = outRemoteReleasedActivityTime;
	}

	public Long getInConnectedTime() {
		// Only null is replaced, so a negative incoming connected time is returned as is.
		return mInConnectedTime != null ? mInConnectedTime : 0;
	}

    @Nullable
    public Long getProtoInConnectedTime() {
	    return mInConnectedTime;
    }

	public void setInConnectedTime(Long inConnectedTime) {
		mInConnectedTime = inConnectedTime;
	}

	public Long getInHangupTime() {
		// Clamped like the other incoming release and session times below.
		return (mInHangupTime != null && mInHangupTime > 0) ? mInHangupTime : 0;
	}

    @Nullable
    public Long getProtoInHangupTime() {
	    return mInHangupTime;
    }

	public void setInHangupTime(Long inHangupTime) {
		mInHangupTime = inHangupTime;
	}

	public Long getInSessionTime() {
		return (mInSessionTime != null && mInSessionTime > 0) ? mInSessionTime : 0;
	}

    @Nullable
    public Long getProtoInSessionTime() {
	    return mInSessionTime;
    }

	public void setInSessionTime(Long inSessionTime) {
		mInSessionTime = inSessionTime;
	}

	public Long getInRemoteActivityTime() {
		return (mInRemoteActivityTime != null && mInRemoteActivityTime > 0) ? mInRemoteActivityTime : 0;
	}

    @Nullable
    public Long getProtoInRemoteActivityTime() {
	    return mInRemoteActivityTime;
    }

	public void setInRemoteActivityTime(Long inRemoteActivityTime) {
		mInRemoteActivityTime = inRemoteActivityTime;
	}

	public Long getInRemoteReleasedActivityTime() {
		return (mInRemoteReleasedActivityTime != null && mInRemoteReleasedActivityTime > 0) ? mInRemoteReleasedActivityTime : 0;
	}

    @Nullable
    public Long getProtoInRemoteReleasedActivityTime() {
	    return mInRemoteReleasedActivityTime;
    }

	public void setInRemoteReleasedActivityTime(Long inRemoteReleasedActivityTime) {
		mInRemoteReleasedActivityTime = inRemoteReleasedActivityTime;
	}

	public Long getConnectedTimeAgg() {
		// Clamped: null or a non-positive aggregate reads as 0, while getProtoConnectedTimeAgg
		// returns the stored value.
		return (mConnectedTimeAgg != null && mConnectedTimeAgg > 0) ? mConnectedTimeAgg : 0;
	}

    @Nullable
    public Long getProtoConnectedTimeAgg() {
	    return mConnectedTimeAgg;
    }

	public void setConnectedTimeAgg(Long connectedTimeAgg) {
		mConnectedTimeAgg = connectedTimeAgg;
	}

	/**
	 * @return the multiRab status
	 */
	public EQMultiRabStatus getMultiRab() {
		return mMultiRab;
	}

	@NonNull
	public EQMultiRabStatus getProtoMultiRab() {
		// Returns the same field as getMultiRab; the field starts as NO_DATA_DETECTED.
		return mMultiRab;
	}

	/**
	 * @param multiRab
	 *            the multiRab status to set
	 */
	public void setMultiRab(EQMultiRabStatus multiRab) {
		mMultiRab = multiRab;
	}

	/**
	 * @return the phoneNumberForSSM
	 */
	public String getPhoneNumberForSSM() {
		return mPhoneNumberForSSM;
	}

	/**
	 * @param phoneNumberForSSM
	 *            the phoneNumberForSSM to set
	 */
	public void setPhoneNumberForSSM(String phoneNumberForSSM) {
		this.mPhoneNumberForSSM = phoneNumberForSSM;
	}

	public int getCallType() {
		return mCallType;
	}

	/**
	 * Unlike the other Proto getters, this returns a primitive, so an unset call type comes back
	 * as CALL_TYPE_NA (-1) rather than null.
	 */
	public int getProtoCallType() {
		return mCallType;
	}

	public void setCallType(int callType) {
		this.mCallType = callType;
	}

	public Long getCSFallbackTime() {
		return mCSFallbackTime;
	}

	public void setCSFallbackTime(Long time) {
		mCSFallbackTime = time;
	}

	@Override
	public String formatKpi() {
		// The KPI text is exactly toString, so any change to the field order or separators in
		// toString changes this output too.
		return toString();
	}

    @Nullable
    public Long getProtoCSFallbackTime() {
	    return mCSFallbackTime;
    }
	/**
	 * @return isDoubleCallDetected
	 */
	public boolean isDoubleCallDetected() {
		// In-memory flag only; its one appearance in the output is inside the third column of
		// toString, joined to the termination code.
		return isDoubleCallDetected;
	}
	
	/**
	 * @param isDoubleCallDetected whether a double call was detected
	 */
	public void setDoubleCallDetected(boolean isDoubleCallDetected) {
		this.isDoubleCallDetected = isDoubleCallDetected;
	}

	public Long getFastReturnType() {
		// Not persisted and may be null, since there is no default substitution.
		return mFastReturnType;
	}
	
	public void setFastReturnType(Long fastReturnType) {
		mFastReturnType = fastReturnType;
	}

	/**
	 * @return the hasDetectedHandset
	 */
	public HandsFreeVoiceKit getHasDetectedHandset() {
		return hasDetectedHandset;
	}
	
	/**
	 * @param hasDetectedHandset the hasDetectedHandset to set
	 */
	public void setHasDetectedHandset(HandsFreeVoiceKit hasDetectedHandset) {
		this.hasDetectedHandset = hasDetectedHandset;
	}

    @Nullable
    public Long getProtoFastReturnType() {
        return mFastReturnType;
    }

    public EQRadioKpiPart getRadioWhenTakeTheCall() {
        return mRadioWhenTakeTheCall;
    }

    public void setRadioWhenTakeTheCall(EQRadioKpiPart radioWhenTakeTheCall) {
        mRadioWhenTakeTheCall = radioWhenTakeTheCall;
    }

    public EQRadioKpiPart getFirstRadioAfterHangup() {
        return mFirstRadioAfterHangup;
    }

    public void setFirstRadioAfterHangup(EQRadioKpiPart firstRadioAfterHangup) {
        mFirstRadioAfterHangup = firstRadioAfterHangup;
    }

    @Override
	public String toString() {
		// Works on the raw fields, not the defaulting getters, so negative times and null values
		// reach StringUtils.nullSafeString unchanged.
		StringBuilder sb = new StringBuilder();

		// The output is 32 values in a fixed order, separated by semicolons with none trailing,
		// and each value's position is its meaning. Inserting a value shifts every later column.
		// The termination code and the double-call flag are concatenated before nullSafeString, so
		// a null code yields the text "null, false" or "null, true". mSpeechTime is written twice,
		// in the 11th and 19th positions. A multi-RAB status whose key equals that of
		// DATA_DISABLED_BY_USER is passed as null instead of its key. mCallType is always boxed to
		// a non-null Integer, so -1 appears when it was never set.
		sb.append(StringUtils.nullSafeString(mEndId)).append(";").append(StringUtils.nullSafeString(mExtendedCode)).append(";")
		.append(StringUtils.nullSafeString(mTerminaisonCode + ", " + isDoubleCallDetected)).append(";").append(StringUtils.nullSafeString(mDirection)).append(";").append(StringUtils.nullSafeString(mPhoneNumber)).append(";")
				.append(StringUtils.nullSafeString(mPhoneNumberSize)).append(";").append(StringUtils.nullSafeString(mDialingTime)).append(";").append(StringUtils.nullSafeString(mEstablishingTime)).append(";")
				.append(StringUtils.nullSafeString(mRingingTime)).append(";").append(StringUtils.nullSafeString(mConnectingTime)).append(";").append(StringUtils.nullSafeString(mSpeechTime)).append(";")
				.append(StringUtils.nullSafeString(mReleaseTime)).append(";").append(StringUtils.nullSafeString(mOutSetupTime)).append(";")

				.append(StringUtils.nullSafeString(mOutConnectedTime)).append(";").append(StringUtils.nullSafeString(mOutHangupTime)).append(";").append(StringUtils.nullSafeString(mOutRemoteAlertTime))
				.append(";")

				.append(StringUtils.nullSafeString(mInConnectedTime)).append(";")
				.append(StringUtils.nullSafeString(mMultiRab.getKey() == EQMultiRabStatus.DATA_DISABLED_BY_USER.getKey() ? null : Integer.valueOf(mMultiRab.getKey()))).append(";")
				.append(StringUtils.nullSafeString(mSpeechTime)).append(";").append(StringUtils.nullSafeString(mOutSessionTime)).append(";")
				.append(StringUtils.nullSafeString(mOutNetworkTime)).append(";").append(StringUtils.nullSafeString(mOutNetworkReleasedTime)).append(";")
				.append(StringUtils.nullSafeString(mOutRemoteActivityTime)).append(";").append(StringUtils.nullSafeString(mOutRemoteReleasedActivityTime)).append(";").append(StringUtils.nullSafeString(mInHangupTime)).append(";")
				.append(StringUtils.nullSafeString(mInSessionTime)).append(";").append(StringUtils.nullSafeString(mInRemoteActivityTime)).append(";").append(StringUtils.nullSafeString(mInRemoteReleasedActivityTime))
				.append(";").append(StringUtils.nullSafeString(mConnectedTimeAgg)).append(";").append(StringUtils.nullSafeString(Integer.valueOf(mCallType))).append(";").append(StringUtils.nullSafeString(mCSFallbackTime))
				.append(";").append(StringUtils.nullSafeString(mFastReturnType));

		// The SSM phone number, the handset detection result and both radio snapshots are absent
		// from this string.
		return sb.toString();
	}
}
