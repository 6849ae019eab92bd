/*
 * Converts the event questionnaire KPI part to and from the TimeBasedQuestionnaire protocol
 * buffer, copying only the termination id in each direction. Reading returns a new part that stays
 * empty when the message is null; writing returns null for a null part and otherwise a message
 * with that single field.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import static com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper.getValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EventQuestionnaireKpiPart;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.TimeBasedQuestionnaire;

public class EventQuestionnairePojoAdapter
        implements KpiPartProtoAdapter<EventQuestionnaireKpiPart, TimeBasedQuestionnaire> {

    @NonNull
    @Override
    public EventQuestionnaireKpiPart generateKpiFromProtocolBuffer(
            @Nullable TimeBasedQuestionnaire nIn) {

        // Created before the null check so a null message still yields a usable empty part.
        EventQuestionnaireKpiPart mOut = new EventQuestionnaireKpiPart();
        if (nIn != null) {

            mOut.setEndId(getValue(nIn.terminaison_id));
        }
        return mOut;
    }

    @Nullable
    @Override
    public TimeBasedQuestionnaire generateProtocolBufferFromKpi(
            @Nullable EventQuestionnaireKpiPart mIn) {

        if (mIn != null) {

            TimeBasedQuestionnaire.Builder mOut = new TimeBasedQuestionnaire.Builder();

            mOut.terminaison_id(getValue(mIn.getProtoEndId()));
            return mOut.build();
        } else {
            return null;
        }
    }
}
