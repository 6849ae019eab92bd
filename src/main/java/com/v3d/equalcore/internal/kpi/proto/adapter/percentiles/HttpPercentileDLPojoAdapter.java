/*
 * Decodes an HttpPercentile message into the download slots of an EQHttpPercentile. Each threshold
 * field th_0 to th_22 is copied into the slot with the same index through setPercDlAtIndex, which
 * gives twenty-three slots. Encoding is inherited unchanged from HttpPercentilePojoAdapter, which
 * writes index i back to th_i.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.percentiles;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.internal.kpi.part.EQHttpPercentile;

import fr.v3d.model.proto.HttpPercentile;

public class HttpPercentileDLPojoAdapter extends HttpPercentilePojoAdapter {

    @Override
    @NonNull
    public EQHttpPercentile generatePercentileFromProtocolBuffer(@Nullable HttpPercentile protocolBuffer) {
        // The result is created before the null check, so null input returns an empty percentile
        // rather than null. The parameter accepts null even though the parent method marks it
        // @NonNull.
        EQHttpPercentile result = new EQHttpPercentile();

        if (protocolBuffer == null)
            return result;

        // Copying values
        if (protocolBuffer.th_0 != null)
            result.setPercDlAtIndex(0, protocolBuffer.th_0.value);
        // Each field is tested before its value is read, because reading .value from an absent
        // field would throw NullPointerException. An absent field leaves its slot with the default
        // value of a new EQHttpPercentile. For example, a message with only th_0 and th_5 set
        // writes indices 0 and 5 and nothing else.
        if (protocolBuffer.th_1 != null)
            result.setPercDlAtIndex(1, protocolBuffer.th_1.value);
        if (protocolBuffer.th_2 != null)
            result.setPercDlAtIndex(2, protocolBuffer.th_2.value);
        if (protocolBuffer.th_3 != null)
            result.setPercDlAtIndex(3, protocolBuffer.th_3.value);
        if (protocolBuffer.th_4 != null)
            result.setPercDlAtIndex(4, protocolBuffer.th_4.value);
        if (protocolBuffer.th_5 != null)
            result.setPercDlAtIndex(5, protocolBuffer.th_5.value);
        if (protocolBuffer.th_6 != null)
            result.setPercDlAtIndex(6, protocolBuffer.th_6.value);
        if (protocolBuffer.th_7 != null)
            result.setPercDlAtIndex(7, protocolBuffer.th_7.value);
        if (protocolBuffer.th_8 != null)
            result.setPercDlAtIndex(8, protocolBuffer.th_8.value);
        if (protocolBuffer.th_9 != null)
            result.setPercDlAtIndex(9, protocolBuffer.th_9.value);
        if (protocolBuffer.th_10 != null)
            result.setPercDlAtIndex(10, protocolBuffer.th_10.value);
        if (protocolBuffer.th_11 != null)
            result.setPercDlAtIndex(11, protocolBuffer.th_11.value);
        if (protocolBuffer.th_12 != null)
            result.setPercDlAtIndex(12, protocolBuffer.th_12.value);
        if (protocolBuffer.th_13 != null)
            result.setPercDlAtIndex(13, protocolBuffer.th_13.value);
        if (protocolBuffer.th_14 != null)
            result.setPercDlAtIndex(14, protocolBuffer.th_14.value);
        if (protocolBuffer.th_15 != null)
            result.setPercDlAtIndex(15, protocolBuffer.th_15.value);
        if (protocolBuffer.th_16 != null)
            result.setPercDlAtIndex(16, protocolBuffer.th_16.value);
        if (protocolBuffer.th_17 != null)
            result.setPercDlAtIndex(17, protocolBuffer.th_17.value);
        if (protocolBuffer.th_18 != null)
            result.setPercDlAtIndex(18, protocolBuffer.th_18.value);
        if (protocolBuffer.th_19 != null)
            result.setPercDlAtIndex(19, protocolBuffer.th_19.value);
        if (protocolBuffer.th_20 != null)
            result.setPercDlAtIndex(20, protocolBuffer.th_20.value);
        if (protocolBuffer.th_21 != null)
            result.setPercDlAtIndex(21, protocolBuffer.th_21.value);
        // th_22 is the last field copied, so index 22 is the highest slot written. This matches
        // the 0 to 22 range that the inherited encoder reads through getProtoPercentile.
        if (protocolBuffer.th_22 != null)
            result.setPercDlAtIndex(22, protocolBuffer.th_22.value);

        // Only the download slots are written here; upload values come from
        // HttpPercentileULPojoAdapter.
        return result;
    }
}
