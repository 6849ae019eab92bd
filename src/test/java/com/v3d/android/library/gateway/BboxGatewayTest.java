/*
 * Tests the Bbox gateway code from parsed API JSON to RawGateway. snapshot builds a BboxData from
 * device, memory and CPU-time answers through BboxDataBuilder, and BboxGatewayMapper maps it. The
 * mapper keeps the previous CPU counters between calls, so a load appears only from the second
 * snapshot on. Further tests feed stream samples for bandwidth and check that parsers return null
 * when mandatory values are missing or invalid. The last checks that BboxGatewayDataFetcher still
 * fetches after a callback threw.
 */
package com.v3d.android.library.gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.orange.Start;
import com.v3d.android.library.gateway.internal.bbox.BboxClient;
import com.v3d.android.library.gateway.internal.bbox.BboxGatewayDataFetcher;
import com.v3d.android.library.gateway.internal.bbox.BboxGatewayMapper;
import com.v3d.android.library.gateway.internal.bbox.apis.CpuTimeApi;
import com.v3d.android.library.gateway.internal.bbox.apis.DeviceApi;
import com.v3d.android.library.gateway.internal.bbox.apis.MemApi;
import com.v3d.android.library.gateway.internal.bbox.apis.WanIpStatsApi;
import com.v3d.android.library.gateway.internal.bbox.apis.stream.StreamApi;
import com.v3d.android.library.gateway.internal.bbox.model.BboxData;
import com.v3d.android.library.gateway.internal.bbox.model.BboxDataBuilder;
import com.v3d.android.library.gateway.model.raw.RawGateway;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home-gateway statistics: Bbox API answers parsed and mapped to the raw gateway KPI. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class BboxGatewayTest {

    /**
     * Builds one BboxData from fixed device and memory answers plus CPU-time counters given by the
     * caller, so two snapshots differ only in CPU time.
     */
    private static BboxData snapshot(long cpuTotal, long cpuIdle) throws Exception {
        BboxDataBuilder builder = new BboxDataBuilder();
        builder.info = DeviceApi.parseDevice(new JSONArray("[{\"device\":{\"modelname\":\"F@st5330b\","
                + "\"main\":{\"version\":\"1.2.3\"},\"serialnumber\":123456,\"uptime\":\"3600\",\"numberofboots\":4}}]"));
        builder.memory = MemApi.parseMem(new JSONArray("[{\"device\":{\"mem\":{\"total\":200,\"free\":50}}}]"));
        builder.cpu = CpuTimeApi.parseCpuTime(new JSONArray("[{\"device\":{\"cpu\":{\"time\":{\"total\":" + cpuTotal
                + ",\"idle\":" + cpuIdle + ",\"user\":\"7\"}}}}]"));
        // build() returns a type that is cast to BboxData for the mapper.
        return (BboxData) builder.build();
    }

    @Test
    public void mapsDeviceMemoryAndCpuLoadBetweenSnapshots() throws Exception {
        // One mapper serves both snapshots because the CPU load of the second is computed against
        // the counters of the first map call.
        BboxGatewayMapper mapper = new BboxGatewayMapper();

        RawGateway first = mapper.map(snapshot(1000, 600));
        assertEquals("F@st5330b", first.getInformation().getModel());
        assertEquals("123456", first.getInformation().getSerialNumber());
        assertEquals(Integer.valueOf(3600), first.getInformation().getUptime());
        // The answer has numberofboots 4 while the mapped reboot number is 3, one less.
        assertEquals(Integer.valueOf(3), first.getInformation().getRebootNumber());
        // Memory load is the used share of the total: (200 - 50) / 200 = 75 percent.
        assertEquals(75.0, first.getStatus().getMemoryLoad(), 0.001);
        // The first snapshot has nothing to compare with.
        assertNull(first.getStatus().getCpuLoad());

        // 30 busy ticks against 70 idle ones since the previous snapshot.
        RawGateway second = mapper.map(snapshot(1030, 670));
        // With the counts above, the load is 30 / (30 + 70) = 30 percent.
        assertEquals(30.0, second.getStatus().getCpuLoad(), 0.001);
    }

    @Test
    public void latestStreamSampleGivesAvailableBandwidth() throws Exception {
        BboxDataBuilder builder = new BboxDataBuilder();
        // Only the parsed device information is taken from a snapshot; memory and CPU stay unset
        // in this builder.
        builder.info = snapshot(1000, 600).info;
        builder.wanIpStats = WanIpStatsApi.parseIpStats(new JSONArray("[{\"wan\":{\"ip\":{\"stats\":{"
                + "\"rx\":{\"bandwidth\":0,\"maxBandwidth\":20000},\"tx\":{\"bandwidth\":0,\"maxBandwidth\":1000}}}}}]"));
        // The expected bandwidths are the first value of the second sample in each stream, 1300
        // and 420, times 1000; the first sample's values are not used.
        builder.downstream = StreamApi.parseStream(new JSONObject("{\"rate\":20,\"data\":[[14528,0],[1300,9]],\"last\":1600877052}"));
        builder.upstream = StreamApi.parseStream(new JSONObject("{\"rate\":20,\"data\":[[300,0],[420,9]],\"last\":1600877052}"));

        RawGateway gateway = new BboxGatewayMapper().map((BboxData) builder.build());
        assertEquals(Long.valueOf(1300000), gateway.getStatus().getRxGatewayDataStatus().getAvailableBandwidth());
        assertEquals(Long.valueOf(420000), gateway.getStatus().getTxGatewayDataStatus().getAvailableBandwidth());
    }

    @Test
    public void rejectsAnswersWithoutMandatoryValues() throws Exception {
        // A negative CPU total makes the CPU parser return null, and a device answer holding only
        // a version makes the device parser return null.
        assertNull(CpuTimeApi.parseCpuTime(new JSONArray("[{\"device\":{\"cpu\":{\"time\":{\"total\":-1,\"idle\":3}}}}]")));
        assertNull(DeviceApi.parseDevice(new JSONArray("[{\"device\":{\"main\":{\"version\":\"1\"}}}]")));
    }

    @Test
    public void fetchesAgainAfterACallbackThrew() throws Exception {
        // No gateway is reachable: every API fails at once and the fetch ends with no data.
        BboxGatewayDataFetcher fetcher = new BboxGatewayDataFetcher(
                new BboxClient("none", "gateway", new OkHttpClient()), new BboxGatewayMapper());
        // The callback throws, so the fetch below completes only if the fetcher recovers from a
        // failed callback.
        fetcher.fetchAsync((f, data) -> {
            throw new IllegalStateException("callback failed");
        });
        // The fetcher runs one fetch at a time, so this waits for the first one to end.
        fetcher.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);

        // The latch lets the test wait up to 10 seconds for the second callback, which runs on the
        // fetcher's thread.
        CountDownLatch fetched = new CountDownLatch(1);
        fetcher.fetchAsync((f, data) -> fetched.countDown());
        assertTrue(fetched.await(10, TimeUnit.SECONDS));
    }
}
