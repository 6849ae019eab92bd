package fr.v3d.model.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Collections;

import org.junit.Test;

public class KpiBundleTest {

    private static Int32Value int32(int value) {
        return new Int32Value.Builder().value(value).build();
    }

    @Test
    public void aKpiBundleDecodesBackEqual() throws Exception {
        Kpi kpi = new Kpi.Builder()
                .timestamp_agent(1700000000000L)
                .kpi_type("BATTERY")
                .battery_begin(new BatteryBegin.Builder().bat_level(int32(87)).build())
                .build();
        KpiBundle bundle = new KpiBundle.Builder().kpi(Collections.singletonList(kpi)).build();

        KpiBundle decoded = KpiBundle.ADAPTER.decode(KpiBundle.ADAPTER.encode(bundle));

        assertEquals(bundle, decoded);
        assertEquals(Integer.valueOf(87), decoded.kpi.get(0).battery_begin.bat_level.value);
    }

    @Test
    public void anAbsentWrapperStaysAbsent() throws Exception {
        Battery battery = new Battery.Builder().duration_time_ms(int32(0)).build();

        Battery decoded = Battery.ADAPTER.decode(battery.encode());

        assertEquals(Integer.valueOf(0), decoded.duration_time_ms.value);
        assertNull(decoded.code_msg);
    }
}
