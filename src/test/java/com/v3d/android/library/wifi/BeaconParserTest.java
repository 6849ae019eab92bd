/*
 * Checks BeaconParser, which turns a timestamp and a list of InformationElement into a Beacon.
 * element builds an element from an id and byte values. The first test passes several elements,
 * then checks the fields read from them and how many were taken. The other two pass one element
 * with id 255 and second argument 35, then check the HE MCS maps read from its 25 bytes, including
 * the order of the Rx and Tx maps.
 */
package com.v3d.android.library.wifi;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.orange.Start;
import com.v3d.android.library.wifi.wifi.model.beacon.Beacon;
import com.v3d.android.library.wifi.wifi.model.beacon.ChannelWidth;
import com.v3d.android.library.wifi.wifi.model.beacon.Mcs;
import com.v3d.android.library.wifi.wifi.model.beacon.SupportedRates;
import com.v3d.android.library.wifi.wifi.model.beacon.he.HeCapabilities;
import com.v3d.android.library.wifi.wifi.parser.BeaconParser;
import com.v3d.android.library.wifi.wifi.parser.InformationElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.ByteBuffer;
import java.util.Arrays;

/** Wi-Fi beacons: the information elements of a scan result read into the beacon KPI. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class BeaconParserTest {

    /**
     * Takes ints so hex and char literals need no casts; each is narrowed to a byte, so values
     * above 127 become negative bytes with the same low 8 bits.
     */
    private static InformationElement element(int id, int... bytes) {
        byte[] data = new byte[bytes.length];
        for (int i = 0; i < bytes.length; i++) {
            data[i] = (byte) bytes[i];
        }
        // The second argument is null for these elements; the HE tests pass 35 there with id 255.
        return new InformationElement(id, null, ByteBuffer.wrap(data));
    }

    @Test
    public void informationElementsFillTheBeacon() {
        Beacon beacon = new BeaconParser().getBeacon(42L, Arrays.asList(
                element(0, 'h', 'o', 'm', 'e'),
                element(1, 0x82, 0x0c),
                element(11, 0x05, 0x01, 0x80, 0x00, 0x00),
                element(61, 6, 1, 0, 0, 0),
                element(127, 0, 0, 0x08)));

        // The timestamp given to getBeacon comes back on the beacon unchanged.
        assertEquals(42L, beacon.getTimestamp());
        assertEquals("home", beacon.getSsid());
        SupportedRates.Rate[] rates = beacon.getSupportedRates().getRates();
        assertEquals(1000, rates[0].getRate());
        assertTrue(rates[0].getBasic());
        assertEquals(6000, rates[1].getRate());
        assertEquals(261, beacon.getBssLoad().getStationCount());
        assertEquals(128, beacon.getBssLoad().getChannelUtilizationValue());
        assertEquals(6, beacon.getHtInformation().getPrimaryChannel());
        assertEquals(ChannelWidth.CHANNEL_WIDTH_40_MHZ, beacon.getHtInformation().getChannelWidth());
        assertTrue(beacon.getExtendedCapabilities().getBssTransition());
        // All five elements passed in are counted as available.
        assertEquals(5, beacon.getInformationElementsAvailable());
    }

    @Test
    public void heCapabilitiesRead160MHzMapsOfASingleStream() {
        // 6 MAC bytes, 11 PHY bytes announcing 160 MHz with one stream, then the 80 MHz and the
        // 160 MHz maps: one stream at MCS 0-11, the other seven not supported.
        byte[] data = new byte[25];
        data[6] = 0x08;
        // The loop writes the same two-byte map four times, at offsets 17, 19, 21 and 23, filling
        // bytes 17 through 24.
        for (int i = 17; i < 25; i += 2) {
            data[i] = (byte) 0xfe;
            data[i + 1] = (byte) 0xff;
        }
        Beacon beacon = new BeaconParser().getBeacon(42L, Arrays.asList(
                new InformationElement(255, 35, ByteBuffer.wrap(data))));

        HeCapabilities he = beacon.getHeCapabilities();
        assertArrayEquals(new Mcs[] {Mcs.MCS_0_11}, he.getTxMcs160MHz());
        assertArrayEquals(new Mcs[] {Mcs.MCS_0_11}, he.getRxMcs160MHz());
    }

    @Test
    public void heCapabilitiesReadEachRxMapBeforeItsTxMap() {
        // Each width's pair of maps is Rx then Tx: Rx one stream at MCS 0-11, Tx two at MCS 0-9.
        byte[] data = new byte[25];
        data[6] = 0x08;
        // Here each step of 4 writes an Rx map then a Tx map, so the pairs start at offsets 17 and
        // 21, one per width.
        for (int i = 17; i < 25; i += 4) {
            data[i] = (byte) 0xfe;
            data[i + 1] = (byte) 0xff;
            data[i + 2] = (byte) 0xf5;
            data[i + 3] = (byte) 0xff;
        }
        Beacon beacon = new BeaconParser().getBeacon(42L, Arrays.asList(
                new InformationElement(255, 35, ByteBuffer.wrap(data))));

        HeCapabilities he = beacon.getHeCapabilities();
        assertArrayEquals(new Mcs[] {Mcs.MCS_0_11}, he.getRxMcs80MHz());
        assertArrayEquals(new Mcs[] {Mcs.MCS_0_9, Mcs.MCS_0_9}, he.getTxMcs80MHz());
        assertArrayEquals(new Mcs[] {Mcs.MCS_0_11}, he.getRxMcs160MHz());
        assertArrayEquals(new Mcs[] {Mcs.MCS_0_9, Mcs.MCS_0_9}, he.getTxMcs160MHz());
    }
}
