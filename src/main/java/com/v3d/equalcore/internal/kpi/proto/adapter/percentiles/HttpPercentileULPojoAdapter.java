/*
 * Decodes an HttpPercentile message into the upload slots of an EQHttpPercentile. The same
 * twenty-three fields th_0 to th_22 that the DL adapter reads are copied here into upload slots of
 * the same index through setPercUlAtIndex. Encoding is inherited unchanged from
 * HttpPercentilePojoAdapter, so upload and download percentiles share one message layout.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.percentiles;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EQHttpPercentile;

import fr.v3d.model.proto.HttpPercentile;

public class HttpPercentileULPojoAdapter extends HttpPercentilePojoAdapter {

    @Override
    @NonNull
    public EQHttpPercentile generatePercentileFromProtocolBuffer(@Nullable HttpPercentile protocolBuffer) {
        // The result is built first, so a null message gives an empty percentile and never null,
        // even though the parent's parameter is marked @NonNull.
        EQHttpPercentile result = new EQHttpPercentile();

        if (protocolBuffer == null)
            return result;

        // Copying values (for UL)
        if (protocolBuffer.th_0 != null)
            result.setPercUlAtIndex(0, protocolBuffer.th_0.value);
        // Each field is null-checked before .value is read, because a missing field would
        // otherwise throw NullPointerException. A missing field leaves its upload slot at the
        // default of a new EQHttpPercentile. For example, if only th_1 and th_3 are present, only
        // upload indices 1 and 3 are written.
        if (protocolBuffer.th_1 != null)
            result.setPercUlAtIndex(1, protocolBuffer.th_1.value);
        if (protocolBuffer.th_2 != null)
            result.setPercUlAtIndex(2, protocolBuffer.th_2.value);
        if (protocolBuffer.th_3 != null)
            result.setPercUlAtIndex(3, protocolBuffer.th_3.value);
        if (protocolBuffer.th_4 != null)
            result.setPercUlAtIndex(4, protocolBuffer.th_4.value);
        if (protocolBuffer.th_5 != null)
            result.setPercUlAtIndex(5, protocolBuffer.th_5.value);
        if (protocolBuffer.th_6 != null)
            result.setPercUlAtIndex(6, protocolBuffer.th_6.value);
        if (protocolBuffer.th_7 != null)
            result.setPercUlAtIndex(7, protocolBuffer.th_7.value);
        if (protocolBuffer.th_8 != null)
            result.setPercUlAtIndex(8, protocolBuffer.th_8.value);
        if (protocolBuffer.th_9 != null)
            result.setPercUlAtIndex(9, protocolBuffer.th_9.value);
        if (protocolBuffer.th_10 != null)
            result.setPercUlAtIndex(10, protocolBuffer.th_10.value);
        if (protocolBuffer.th_11 != null)
            result.setPercUlAtIndex(11, protocolBuffer.th_11.value);
        if (protocolBuffer.th_12 != null)
            result.setPercUlAtIndex(12, protocolBuffer.th_12.value);
        if (protocolBuffer.th_13 != null)
            result.setPercUlAtIndex(13, protocolBuffer.th_13.value);
        if (protocolBuffer.th_14 != null)
            result.setPercUlAtIndex(14, protocolBuffer.th_14.value);
        if (protocolBuffer.th_15 != null)
            result.setPercUlAtIndex(15, protocolBuffer.th_15.value);
        if (protocolBuffer.th_16 != null)
            result.setPercUlAtIndex(16, protocolBuffer.th_16.value);
        if (protocolBuffer.th_17 != null)
            result.setPercUlAtIndex(17, protocolBuffer.th_17.value);
        if (protocolBuffer.th_18 != null)
            result.setPercUlAtIndex(18, protocolBuffer.th_18.value);
        if (protocolBuffer.th_19 != null)
            result.setPercUlAtIndex(19, protocolBuffer.th_19.value);
        if (protocolBuffer.th_20 != null)
            result.setPercUlAtIndex(20, protocolBuffer.th_20.value);
        if (protocolBuffer.th_21 != null)
            result.setPercUlAtIndex(21, protocolBuffer.th_21.value);
        // th_22 is the last field, so index 22 is the highest upload slot set. This is the same
        // upper bound the inherited encoder uses.
        if (protocolBuffer.th_22 != null)
            result.setPercUlAtIndex(22, protocolBuffer.th_22.value);

        // Only the upload slots are written; download values come from
        // HttpPercentileDLPojoAdapter.
        return result;
    }
}
