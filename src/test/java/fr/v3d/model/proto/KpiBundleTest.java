/*
 * Checks that the SDK's KPI objects survive conversion to the generated protocol-buffer messages
 * and back. Pojo adapters turn KPI parts into messages and back, and each message's ADAPTER
 * encodes to bytes and decodes again. Optional scalars travel in wrapper messages, so an unset
 * field decodes as null while a zero decodes as zero. Smaller cases cover an empty bearer value,
 * the Wi-Fi frequency in a network record, a percentile sample without a time, and the mscore
 * post-processor declining a shooter that already carries results.
 */
package fr.v3d.model.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.v3d.equalcore.NetworkKpiRecord;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.internal.kpi.base.EQTbmKpi;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQPercentile;
import com.v3d.equalcore.internal.kpi.part.EQWiFiKpiPart;
import com.v3d.equalcore.internal.kpi.part.GatewayKpiPart;
import com.v3d.equalcore.internal.kpi.postprocessing.scoring.MSCoreKpiPostProcessorConfiguration;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.HandsFreeKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.base.ScoringKpiPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.BatteryBeginPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.HomeGatewayPartPojoAdapter;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.TbmBearerPojoAdapter;
import com.v3d.equalcore.internal.provider.EQKpiEvents;
import com.v3d.postprocessingkpi.proto.model.MScoreConfiguration;

import java.util.Collections;

import org.junit.Test;

public class KpiBundleTest {

    /**
     * Optional integers are carried in an Int32Value message, which is what lets a decoder tell an
     * absent field (null) from one set to 0.
     */
    private static Int32Value int32(int value) {
        return new Int32Value.Builder().value(value).build();
    }

    @Test
    public void aKpiBundleDecodesBackEqual() throws Exception {
        BatteryBeginPojoAdapter adapter = new BatteryBeginPojoAdapter();
        // The level of 87 comes from the constructor; the standby bucket is never set, so it must
        // come back null.
        EQBatteryKpiPart battery = new EQBatteryKpiPart(87);
        battery.setSavingModeEnabled(true);
        Kpi kpi = new Kpi.Builder()
                .timestamp_agent(1700000000000L)
                .kpi_type("BATTERY")
                .battery_begin(adapter.generateProtocolBufferFromKpi(battery))
                .build();
        KpiBundle bundle = new KpiBundle.Builder().kpi(Collections.singletonList(kpi)).build();

        // This is a full encode to bytes and decode back, and the equality check relies on the
        // generated messages comparing field by field.
        KpiBundle decoded = KpiBundle.ADAPTER.decode(KpiBundle.ADAPTER.encode(bundle));

        assertEquals(bundle, decoded);
        EQBatteryKpiPart back = adapter.generateKpiFromProtocolBuffer(decoded.kpi.get(0).battery_begin);
        assertEquals(87, back.getBatteryLevel());
        assertTrue(back.isSavingModeEnabled());
        assertNull(back.getStandbyBucket());
    }

    @Test
    public void anAbsentWrapperStaysAbsent() throws Exception {
        // Duration is explicitly set to 0 and code_msg is never set; after decoding, the first
        // must hold 0 and the second must stay null.
        Battery battery = new Battery.Builder().duration_time_ms(int32(0)).build();

        Battery decoded = Battery.ADAPTER.decode(battery.encode());

        assertEquals(Integer.valueOf(0), decoded.duration_time_ms.value);
        assertNull(decoded.code_msg);
    }

    @Test
    public void anEmptyBearerValueEncodesAsAnAbsentOne() {
        TbmBearerPojoAdapter adapter = new TbmBearerPojoAdapter();
        EQTbmKpi absent = new EQTbmKpi(EQService.TBM_BEARER);
        EQTbmKpi empty = new EQTbmKpi(EQService.TBM_BEARER);
        // An empty string recorded for the bearer change must give the same aggregated bearer
        // field as no value at all.
        empty.getTbmKpiPart().addValue(EQKpiEvents.RADIO_BEARER_CHANGED, "");

        assertEquals(adapter.generateProtocolBufferFromKpi(absent).aggr_bearer_radio,
                adapter.generateProtocolBufferFromKpi(empty).aggr_bearer_radio);
    }

    @Test
    public void aHomeGatewayKeepsItsUptimeAndDiscards() throws Exception {
        HomeGatewayPartPojoAdapter adapter = new HomeGatewayPartPojoAdapter();
        GatewayKpiPart gateway = new GatewayKpiPart();
        gateway.setCPEModel("CPE-1");
        gateway.setAgentUptime(3600);
        gateway.setRxPacketsDiscards(12L);
        gateway.setTxPacketsDiscards(3L);

        // The message is encoded and decoded before the reverse conversion, so the uptime and
        // discard counters are read back from bytes.
        GatewayKpiPart back = adapter.generateKpiFromProtocolBuffer(
                HomeGateway.ADAPTER.decode(adapter.generateProtocolBufferFromKpi(gateway).encode()));

        assertEquals(Integer.valueOf(3600), back.getAgentUptime());
        assertEquals(Long.valueOf(12), back.getRxPacketsDiscards());
        assertEquals(Long.valueOf(3), back.getTxPacketsDiscards());
    }

    @Test
    public void aSnapshotKeepsTheWifiFrequency() {
        EQWiFiKpiPart wifi = new EQWiFiKpiPart();
        wifi.setFrequency(5180);

        // The record takes the Wi-Fi part through its builder, and the frequency of 5180 must be
        // readable straight from the record.
        NetworkKpiRecord record = new NetworkKpiRecord.NetworkKpiRecordBuilder().withWifiPart(wifi).build();

        assertEquals(Integer.valueOf(5180), record.getWifiFrequency());
    }

    @Test
    public void aHandsFreeKpiKeepsItsHandsFreePart() {
        // Only the hands-free part is set, with a count of 4, and the adapter is called with null
        // as its second argument.
        Kpi kpi = new Kpi.Builder().kpi_type("HANDSFREE")
                .handsFree(new HandsFree.Builder().hands_free_count(int32(4)).build()).build();

        assertEquals(Integer.valueOf(4),
                new HandsFreeKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, null).getKpiPart().getCount());
    }

    @Test
    public void aScoringKpiKeepsItsScoreModule() {
        // The shooter is present but empty, and module 2 must still be read back.
        Kpi kpi = new Kpi.Builder().kpi_type("SCORING")
                .mscore(new Mscore.Builder().shooter(new Shooter.Builder().build()).mscore_module(int32(2)).build()).build();

        assertEquals(Integer.valueOf(2), new ScoringKpiPojoAdapter().generateKpiFromProtocolBuffer(kpi, null).getMscoreModule());
    }

    @Test
    public void anUplinkSampleWithoutATimeIsDroppedLikeADownlinkOne() {
        EQPercentile percentile = new EQPercentile();

        // An outgoing sample of 1000 with a null time must be ignored, so percentile 0 stays 0.
        percentile.addPerc(EQDirection.OUTGOING, 1000L, null);

        assertEquals(0, percentile.getPercentile(0));
    }

    @Test
    public void aTcpShooterWithResultsIsNotPostProcessedAgain() {
        // The retry settings of 60 and 3 are only there to build a configuration.
        MSCoreKpiPostProcessorConfiguration mscore = new MSCoreKpiPostProcessorConfiguration(
                new MScoreConfiguration.Builder().retry(60).max_retries(3).build());
        // A shooter that carries an mscore version of 3 and a th value of 42.5 counts as already
        // scored, so shouldPostProcessKpi must return false at time 0.
        Shooter shooter = new Shooter.Builder()
                .mscore_version(int32(3))
                .th(new FloatValue.Builder().value(42.5f).build())
                .build();
        Kpi kpi = new Kpi.Builder().kpi_type("SHOOTER").mscore(new Mscore.Builder().shooter(shooter).build()).build();

        assertFalse(mscore.shouldPostProcessKpi(kpi, 0L));
    }
}
