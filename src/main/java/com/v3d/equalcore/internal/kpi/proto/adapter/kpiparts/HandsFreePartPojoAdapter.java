/*
 * Converts hands-free KPI data between the EQHandsFreeKpiPart model and the HandsFree protocol
 * buffer message, in both directions. Reading a message fills a new part and turns the three int32
 * enum fields into enum constants by their position in values(). Writing a part encodes those
 * enums through EnumMappers codes and wraps every value with ProtocolBufferWrapper. A null input
 * gives an empty part when reading and null when writing.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeType;
import com.v3d.equalcore.external.manager.result.enums.HandsFreeVoiceStatus;
import com.v3d.equalcore.external.manager.result.enums.ProximityType;
import com.v3d.equalcore.internal.kpi.part.EQHandsFreeKpiPart;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.HandsFree;
import fr.v3d.model.proto.Int32Value;

public class HandsFreePartPojoAdapter implements KpiPartProtoAdapter<EQHandsFreeKpiPart, HandsFree> {
    @Override
    @NonNull
    public EQHandsFreeKpiPart generateKpiFromProtocolBuffer(@Nullable HandsFree protoObjToAdapt) {
        // The part is created before the null check, so callers always get a non-null object; it
        // stays unfilled when the message is null.
        EQHandsFreeKpiPart kpiPart = new EQHandsFreeKpiPart();

        if(protoObjToAdapt != null) {
            // Each enum stays null unless its wrapper is present and its code is below the number
            // of constants of that enum.
            HandsFreeVoiceStatus callStatus = null;
            HandsFreeType handsFreeType = null;
            ProximityType proximityType = null;

            Int32Value protoStatus = protoObjToAdapt.voice_call_type_detected;
            if(protoStatus != null){
                Integer status = ProtocolBufferWrapper.getValue(protoStatus);
                // The code is used as an ordinal: a status of 1 selects values()[1], the second
                // constant. A code equal to or above values().length leaves callStatus null.
                if(status != null && HandsFreeVoiceStatus.values().length > status)
                    callStatus = HandsFreeVoiceStatus.values()[status];
            }

            Int32Value protoHandsFreeType = protoObjToAdapt.hands_free_type;
            if(protoHandsFreeType != null){
                Integer handsFreeTypeInt = ProtocolBufferWrapper.getValue(protoHandsFreeType);
                if(handsFreeTypeInt != null && HandsFreeType.values().length > handsFreeTypeInt)
                    handsFreeType = HandsFreeType.values()[handsFreeTypeInt];
            }

            Int32Value protoProximityType = protoObjToAdapt.proximity_type;
            if(protoProximityType != null){
                Integer proximity = ProtocolBufferWrapper.getValue(protoObjToAdapt.proximity_type);
                if(proximity != null && ProximityType.values().length > proximity)
                    proximityType = ProximityType.values()[proximity];
            }

            // A null enum from the checks above is stored as null, so a missing or unmatched code
            // clears that field on the part.
            kpiPart.setCallStatus(callStatus);
            kpiPart.setProximityType(proximityType);
            kpiPart.setCount(ProtocolBufferWrapper.getValue(protoObjToAdapt.hands_free_count));
            // The int32 duration on the wire is widened to a long for the part.
            kpiPart.setDuration(ProtocolBufferWrapper.getLongValueFromInt32(protoObjToAdapt.hands_free_duration));
            kpiPart.setHandsFreeType(handsFreeType);
        }
        return kpiPart;
    }

    @Override
    @Nullable
    public HandsFree generateProtocolBufferFromKpi(@Nullable EQHandsFreeKpiPart kpiPartToAdapt) {
        if(kpiPartToAdapt != null){
            HandsFree.Builder builder = new HandsFree.Builder();
            // Enums are written as EnumMappers codes rather than as ordinals, and the duration is
            // taken in seconds from getDurationInSeconds.
            builder
                    .hands_free_type(ProtocolBufferWrapper.getValue(EnumMappers.handsFreeTypeToCode(kpiPartToAdapt.getProtocolHandsFreeType())))
                    .voice_call_type_detected(ProtocolBufferWrapper.getValue(EnumMappers.handsFreeVoiceStatusToCode(kpiPartToAdapt.getProtocolCallStatus())))
                    .proximity_type(ProtocolBufferWrapper.getValue(EnumMappers.proximityTypeToCode(kpiPartToAdapt.getProtocolProximityType())))
                    .hands_free_duration(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getDurationInSeconds()))
                    .hands_free_count(ProtocolBufferWrapper.getValue(kpiPartToAdapt.getCount()));

            return builder.build();
        }

        return null;
    }
}
