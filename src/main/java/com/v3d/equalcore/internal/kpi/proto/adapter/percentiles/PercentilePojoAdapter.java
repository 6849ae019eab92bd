/*
 * Converts between an EQPercentile and the HttpPercentile message, whose sixteen throughput slots
 * th_0 to th_15 map to the percentile indexes 0 to 15. The direction key given to the constructor
 * only decides, when reading, whether slots fill upload or download values. Subclasses fix that
 * key to INCOMING or OUTGOING.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.percentiles;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.kpi.part.EQPercentile;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;

import fr.v3d.model.proto.HttpPercentile;
import fr.v3d.model.proto.Int32Value;

/**
 * Converts between the throughput percentiles of a transfer in one direction (an EQDirection
 * key) and their protocol buffer message, slot by slot.
 */
public class PercentilePojoAdapter implements PercentileProtoAdapter<EQPercentile, HttpPercentile> {

    /**
     * This is an EQDirection key, compared only against OUTGOING's key.
     */
    private final int mDirection;

    public PercentilePojoAdapter(int direction) {
        mDirection = direction;
    }

    @NonNull
    @Override
    public EQPercentile generatePercentileFromProtocolBuffer(@Nullable HttpPercentile message) {
        EQPercentile percentile = new EQPercentile();
        // A null message yields a new, untouched EQPercentile rather than null.
        if (message == null) {
            return percentile;
        }
        // The fields are listed in slot order, so array index i is slot th_i, and the same i is
        // passed to the setter.
        Int32Value[] slots = {message.th_0, message.th_1, message.th_2, message.th_3, message.th_4, message.th_5, message.th_6, message.th_7, message.th_8, message.th_9, message.th_10, message.th_11, message.th_12, message.th_13, message.th_14, message.th_15};
        for (int i = 0; i < slots.length; i++) {
            // A null slot is skipped, leaving that index of the new percentile at its default.
            if (slots[i] != null) {
                // Only OUTGOING fills upload values; any other key, INCOMING included, fills
                // download values. For example, th_3 holding 120, read by the upload adapter,
                // calls setPercUlAtIndex(3, 120).
                if (mDirection == EQDirection.OUTGOING.getKey()) {
                    percentile.setPercUlAtIndex(i, slots[i].value);
                } else {
                    percentile.setPercDlAtIndex(i, slots[i].value);
                }
            }
        }
        return percentile;
    }

    @Nullable
    @Override
    public HttpPercentile generateProtocolBufferFromPercentile(@Nullable EQPercentile percentile) {
        // A null percentile gives a null message.
        if (percentile == null) {
            return null;
        }
        // Writing does not consult mDirection: slot th_i takes getProtoPercentile(i) for each i
        // from 0 to 15, so both subclasses write the same message for the same EQPercentile.
        return new HttpPercentile.Builder()
                .th_0(ProtocolBufferWrapper.getValue(percentile.getProtoPercentile(0)))
                .th_1(ProtocolBufferWrapper.getValue(percentile.getProtoPercentile(1)))
                .th_2(ProtocolBufferWrapper.getValue(percentile.getProtoPercentile(2)))
                .th_3(ProtocolBufferWrapper.getValue(percentile.getProtoPercentile(3)))
                .th_4(ProtocolBufferWrapper.getValue(percentile.getProtoPercentile(4)))
                .th_5(ProtocolBufferWrapper.getValue(percentile.getProtoPercentile(5)))
                .th_6(ProtocolBufferWrapper.getValue(percentile.getProtoPercentile(6)))
                .th_7(ProtocolBufferWrapper.getValue(percentile.getProtoPercentile(7)))
                .th_8(ProtocolBufferWrapper.getValue(percentile.getProtoPercentile(8)))
                .th_9(ProtocolBufferWrapper.getValue(percentile.getProtoPercentile(9)))
                .th_10(ProtocolBufferWrapper.getValue(percentile.getProtoPercentile(10)))
                .th_11(ProtocolBufferWrapper.getValue(percentile.getProtoPercentile(11)))
                .th_12(ProtocolBufferWrapper.getValue(percentile.getProtoPercentile(12)))
                .th_13(ProtocolBufferWrapper.getValue(percentile.getProtoPercentile(13)))
                .th_14(ProtocolBufferWrapper.getValue(percentile.getProtoPercentile(14)))
                .th_15(ProtocolBufferWrapper.getValue(percentile.getProtoPercentile(15)))
                .build();
    }
}
