/*
 * Writes gateway KPI parts into FixedLine protocol buffer messages, while the reading direction
 * returns null. Before writing, receive and transmit line speeds are divided by 1000 and the load
 * percentages are rounded by the private round helper to PRECISION decimals; the line type goes
 * through EnumMappers to its wire code.
 */
package com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts;

import static com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper.getValue;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.equalcore.EnumMappers;
import com.v3d.equalcore.internal.kpi.part.GatewayKpiPart;
import com.v3d.equalcore.internal.kpi.proto.adapter.KpiPartProtoAdapter;

import fr.v3d.model.proto.FixedLine;

public class FixedLinePartPojoAdapter
        implements KpiPartProtoAdapter<GatewayKpiPart, FixedLine> {

    /**
     * Number of decimal places kept for the receive and transmit load percentages.
     */
    private static final int PRECISION = 1;

    @Nullable
    private Double round(@Nullable Double value, int scale) {
        if(value != null) {
            double pow = Math.pow(10d, (double) scale);
            return (double) Math.round(value * pow) / pow;
        }
        return null;
    }

    @NonNull
    @Override
    public GatewayKpiPart generateKpiFromProtocolBuffer(@Nullable FixedLine nIn) {
        return null;
    }

    @Nullable
    @Override
    public FixedLine generateProtocolBufferFromKpi(@Nullable GatewayKpiPart mIn) {

        // A part without a CPE model produces no message at all, the same result as a null part.
        if (mIn != null && mIn.getCPEModel() != null) {

            FixedLine.Builder mOut = new FixedLine.Builder();

            //Fixed the LineSpeed to kbit/s
            Long rxLineSpeed = mIn.getRxLineSpeed();
            Long txLineSpeed = mIn.getTxLineSpeed();
            // Long division truncates toward zero, so a speed of 1999 becomes 1 and anything below
            // 1000 becomes 0.
            if (rxLineSpeed != null) rxLineSpeed = rxLineSpeed / 1000;
            if (txLineSpeed != null) txLineSpeed = txLineSpeed / 1000;

            mOut.fl_fixed_line_techno(getValue(EnumMappers.lineTypeToCode(mIn.getLineType())))
                    .fl_rx_line_speed_kbps(getValue(rxLineSpeed))
                    .fl_tx_line_speed_kbps(getValue(txLineSpeed))
                    .fl_rx_throughput(getValue(mIn.getRxBandwidth()))
                    .fl_tx_throughput(getValue(mIn.getTxBandwidth()))
                    .fl_rx_load_percent(getValue(round(mIn.getRxLoadInPercent(), PRECISION)))
                    .fl_tx_load_percent(getValue(round(mIn.getTxLoadInPercent(), PRECISION)));

            return mOut.build();
        } else {
            return null;
        }
    }
}
