package com.v3d.equalcore.internal.kpi.proto.adapter;

import androidx.annotation.NonNull;

import com.squareup.wire.Message;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;

/**
 * Adapter for recovering techno part objects from Protocol Buffer messages
 */
public interface TechnoPartProtoAdapter<K extends EQKpiInterface, M extends Message> {

    /**
     * Generate Kpi from Proto
     *
     * @param protoKpi the proto Kpi object to deserialize
     * @return the generated Kpi object
     */
    K generateTechnoKpiFromProtocolBuffer(@NonNull M protoKpi);

}
