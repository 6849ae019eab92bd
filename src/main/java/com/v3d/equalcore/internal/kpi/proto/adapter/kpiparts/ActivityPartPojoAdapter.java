/*
 * Converts activity data between EQActivityKpiPart and the Activity protocol buffer message, in
 * both directions. Reading copies only fields that are present and in range, so the rest keep the
 * part's defaults. Writing emits either all four fields or none, depending on whether the
 * confidence is positive.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.enums.EQActivityConnectionStatus;
import com.v3d.equalcore.internal.kpi.enums.EQActivityType;
import com.v3d.equalcore.internal.kpi.part.EQActivityKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.Activity;

public class ActivityPartPojoAdapter implements KpiPartProtoAdapter<EQActivityKpiPart, Activity> {
    @Override
    @NonNull
    public EQActivityKpiPart generateKpiFromProtocolBuffer(@Nullable Activity activity) {
        // A null message returns this default part unchanged, so the result is never null.
        EQActivityKpiPart eqActivityKpiPart = new EQActivityKpiPart();

        if(activity != null) {
            // The wire value is used as an index into the enum's declared order; for example, a
            // value equal to the number of constants fails the bound check and leaves the status
            // unset.
            if(activity.gls_state != null && activity.gls_state.value < EQActivityConnectionStatus.values().length) {
                eqActivityKpiPart.setActivityConnectionStatus(EQActivityConnectionStatus.values()[activity.gls_state.value]);
            }

            Integer user_activity = ProtocolBufferWrapper.getValue(activity.user_activity);
            // Uses the same index-by-declared-order rule: only values below the EQActivityType
            // constant count select a type.
            if(user_activity != null && EQActivityType.values().length > user_activity) {
                eqActivityKpiPart.setActivityType(EQActivityType.values()[user_activity]);
            }

            Integer activity_confidence = ProtocolBufferWrapper.getValue(activity.activity_confidence);
            if (activity_confidence != null) {
                eqActivityKpiPart.setConfidence(activity_confidence);
            }

            // activity_age arrives as text; text that is not a valid long is logged as a warning
            // and leaves the timestamp at its default, instead of failing the whole conversion.
            try {
                String tmp = ProtocolBufferWrapper.getValue(activity.activity_age);
                if (tmp != null) {
                    eqActivityKpiPart.setTimestamp(Long.parseLong(tmp));
                }
            } catch(NumberFormatException e) {
                EQLog.w("ActivityPartPojoAdapter", e.getMessage());
            }
        }

        return eqActivityKpiPart;
    }

    @Nullable
    @Override
    public Activity generateProtocolBufferFromKpi(@Nullable EQActivityKpiPart eqActivityKpiPart) {
        Activity activity = null;
        if (eqActivityKpiPart != null) {
            Activity.Builder proto = new Activity.Builder();

            int confidence = eqActivityKpiPart.getProtoConfidence();
            // A confidence of zero or below means no usable activity, so an Activity with no
            // fields set is returned instead.
            if (confidence > 0) {
                activity = proto
                        .user_activity(ProtocolBufferWrapper.getValue(eqActivityKpiPart.getProtoActivityType().ordinal()))
                        .activity_confidence(ProtocolBufferWrapper.getValue(confidence))
                        .activity_age(ProtocolBufferWrapper.getValue(eqActivityKpiPart.getProtoTimestampInSeconds()))
                        .gls_state(ProtocolBufferWrapper.getValue(eqActivityKpiPart.getProtoActivityConnectionStatus().getCode()))
                        .build();

            } else {
                activity = proto.build();
            }
        }

        return activity;
    }
}
