/*
 * Each column is a VoiceColumn whose fetchValues accepts only EQVoiceData markers. It wraps the
 * result of valueOf in a one-element list, or returns null when valueOf gives null. The count
 * columns give 1 or 0 for every call, and the duration columns give the session time or 0. The
 * last-failed columns give a value only for a failed call with the needed data, so other calls add
 * nothing there. Direction is compared by key, and failure is decided from the termination code by
 * isFailed.
 */
package unnamed;

import com.v3d.equalcore.ExpressionFormatters;
import com.v3d.equalcore.FormattedKeyValue;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.ValueFormatter;
import com.v3d.equalcore.external.manager.result.data.common.EQLocation;
import com.v3d.equalcore.external.manager.result.data.full.EQVoiceData;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;

import java.util.Collections;
import java.util.List;

/**
 * Value columns of the Voice cube read by VoiceCubeDatabase: durations and counts per direction,
 * call outcomes, and the date and place of the last failed call.
 */
public abstract class VoiceColumns {

    public static final FormattedKeyValue columnDownloadBytes = new VoiceColumn("IN_DURATION", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        Object valueOf(EQVoiceData call) {
            // An incoming call adds its session time; an outgoing call or any other direction adds
            // 0, so the column still receives a value.
            return isDirection(call, EQDirection.INCOMING) ? call.getSessionTime() : 0L;
        }
    };
    public static final FormattedKeyValue columnUploadBytes = new VoiceColumn("OUT_DURATION", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        Object valueOf(EQVoiceData call) {
            return isDirection(call, EQDirection.OUTGOING) ? call.getSessionTime() : 0L;
        }
    };
    public static final FormattedKeyValue columnDownloadTcp = new VoiceColumn("IN_COUNT", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        Object valueOf(EQVoiceData call) {
            return isDirection(call, EQDirection.INCOMING) ? 1L : 0L;
        }
    };
    public static final FormattedKeyValue columnUploadTcp = new VoiceColumn("OUT_COUNT", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        Object valueOf(EQVoiceData call) {
            return isDirection(call, EQDirection.OUTGOING) ? 1L : 0L;
        }
    };
    public static final FormattedKeyValue columnDuration = new VoiceColumn("SPEECH_COUNT", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        Object valueOf(EQVoiceData call) {
            // A call counts here when its speech time is above zero, whatever its direction or
            // termination code.
            return call.getSpeechTime() > 0 ? 1L : 0L;
        }
    };
    public static final FormattedKeyValue columnAverageDownloadSpeed = new VoiceColumn("CONNECTED_COUNT", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        Object valueOf(EQVoiceData call) {
            int code = call.getTerminationCode();
            // Success and connected termination codes both count as connected.
            return code == EQVoiceData.END_ID_SUCCESS || code == EQVoiceData.END_ID_CONNECTED ? 1L : 0L;
        }
    };
    public static final FormattedKeyValue columnAverageUploadSpeed = new VoiceColumn("NOT_CONNECTED_COUNT", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        Object valueOf(EQVoiceData call) {
            int code = call.getTerminationCode();
            // Not-connected and cancelled calls count here; the CAF, DROP and TIMEOUT codes go to
            // FAILED_COUNT instead.
            return code == EQVoiceData.END_ID_NOT_CONNECTED || code == EQVoiceData.END_ID_CANCEL ? 1L : 0L;
        }
    };
    public static final FormattedKeyValue columnAverageDuration = new VoiceColumn("FAILED_COUNT", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        Object valueOf(EQVoiceData call) {
            return isFailed(call) ? 1L : 0L;
        }
    };
    public static final FormattedKeyValue columnRsrp = new VoiceColumn("LAST_FAILED_DATE", ExpressionFormatters.maxLongFormatter, 0L) {
        @Override
        Object valueOf(EQVoiceData call) {
            // Null for a call that did not fail or has no date, so fetchValues returns null and
            // the call leaves this column untouched.
            return isFailed(call) && call.getDate() != null ? call.getDate().getTime() : null;
        }
    };
    public static final FormattedKeyValue columnRsrq = new VoiceColumn("LAST_FAILED_POSITION_LATITUDE_NAME", ExpressionFormatters.doubleFormatter, 0.0d) {
        @Override
        Object valueOf(EQVoiceData call) {
            // Latitude and longitude read the same location, so a failed call without a location
            // gives null in both columns.
            EQLocation location = call.getLocation();
            return isFailed(call) && location != null ? location.getLatitude() : null;
        }
    };
    public static final FormattedKeyValue columnSso = new VoiceColumn("LAST_FAILED_POSITION_LONGITUDE_NAME", ExpressionFormatters.doubleFormatter, 0.0d) {
        @Override
        Object valueOf(EQVoiceData call) {
            EQLocation location = call.getLocation();
            return isFailed(call) && location != null ? location.getLongitude() : null;
        }
    };

    static boolean isDirection(EQVoiceData call, EQDirection direction) {
        // The call's direction is compared with the enum's key, not with the enum constant itself.
        return call.getCallDirection() == direction.getKey();
    }

    /**
     * A call that was dropped or could not be set up.
     */
    static boolean isFailed(EQVoiceData call) {
        // Exactly these three codes make a call failed; cancel and not-connected are not among
        // them.
        int code = call.getTerminationCode();
        return code == EQVoiceData.END_ID_CAF || code == EQVoiceData.END_ID_DROP || code == EQVoiceData.END_ID_TIMEOUT;
    }

    /**
     * Subclasses supply only valueOf; the type check and list wrapping are shared here.
     */
    abstract static class VoiceColumn extends FormattedKeyValue {
        VoiceColumn(String name, ValueFormatter formatter, Object defaultValue) {
            super(name, formatter, defaultValue);
        }

        abstract Object valueOf(EQVoiceData call);

        @Override
        public List fetchValues(KpiMarker marker) {
            if (!(marker instanceof EQVoiceData)) {
                return null;
            }
            Object value = valueOf((EQVoiceData) marker);
            // A null from valueOf becomes a null list, not a list that holds null.
            return value != null ? Collections.singletonList(value) : null;
        }
    }
}
