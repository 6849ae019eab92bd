/*
 * Base adapter between EQHttpPercentile and the HttpPercentile message. Encoding reads
 * twenty-three values through getProtoPercentile at indices 0 to 22 and writes each one to the th_
 * field with the same number. The DL and UL subclasses inherit this encoder unchanged and override
 * only decoding. Decoding here returns a new EQHttpPercentile without reading the message.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.percentiles;

import androidx.annotation.NonNull;

import com.v3d.equalcore.internal.kpi.part.EQHttpPercentile;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;

import fr.v3d.model.proto.HttpPercentile;

public class HttpPercentilePojoAdapter implements PercentileProtoAdapter<EQHttpPercentile, HttpPercentile> {
    @Override
    @NonNull
    public EQHttpPercentile generatePercentileFromProtocolBuffer(@NonNull HttpPercentile protocolBuffer) {
        // The message is not read, so the result is always a fresh EQHttpPercentile.
        // HttpPercentileDLPojoAdapter and HttpPercentileULPojoAdapter replace this method to copy
        // the th_ fields into download or upload slots.
        return new EQHttpPercentile();
    }

    @Override
    @NonNull
    public HttpPercentile generateProtocolBufferFromPercentile(@NonNull EQHttpPercentile pojoObject) {
        // Index i maps to th_i; for example, getProtoPercentile(7) becomes th_7. The subclasses
        // read the same 0 to 22 layout back, so changing the slot count means editing all three
        // adapters. A null argument fails at the first getProtoPercentile call with a
        // NullPointerException, and a non-null argument always yields a built message.
        return new HttpPercentile.Builder()
                .th_0(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(0)))
                .th_1(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(1)))
                .th_2(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(2)))
                .th_3(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(3)))
                .th_4(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(4)))
                .th_5(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(5)))
                .th_6(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(6)))
                .th_7(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(7)))
                .th_8(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(8)))
                .th_9(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(9)))
                .th_10(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(10)))
                .th_11(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(11)))
                .th_12(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(12)))
                .th_13(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(13)))
                .th_14(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(14)))
                .th_15(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(15)))
                .th_16(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(16)))
                .th_17(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(17)))
                .th_18(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(18)))
                .th_19(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(19)))
                .th_20(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(20)))
                .th_21(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(21)))
                .th_22(ProtocolBufferWrapper.getValue(pojoObject.getProtoPercentile(22)))
                .build();
    }
}
