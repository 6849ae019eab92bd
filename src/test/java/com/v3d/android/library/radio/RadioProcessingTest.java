/*
 * Tests radio processing one piece at a time. process turns a GSM cell location and an operator
 * code into CellInformation through the cell-location processor from RadioProcessorRepository.
 * Other tests use the repository's WCDMA extractor, SimKpiPartFiller, and NetworkTypeHelper, which
 * is reached through Companion.getInstance(). The last test denies READ_PHONE_STATE on both the
 * application and the TelephonyManager shadow before asking for the network type.
 */
package com.v3d.android.library.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.telephony.CellInfo;
import android.telephony.CellInfoWcdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;

import com.orange.Start;
import com.v3d.android.library.core.reflection.ReflectionFactory;
import com.v3d.android.library.radio.radio.helper.NetworkTypeHelper;
import com.v3d.android.library.radio.radio.model.CellInformation;
import com.v3d.android.library.radio.radio.model.Generation;
import com.v3d.android.library.radio.radio.model.NetworkType;
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.CellInfoWcdmaRadioSourceExtractor;
import com.v3d.android.library.radio.radio.processing.factory.RadioProcessorRepository;
import com.v3d.android.library.radio.radio.processing.sources.CellLocationSource;
import com.v3d.android.library.radio.sim.SimInformation;
import com.v3d.android.library.radio.sim.SimInformationExtended;
import com.v3d.android.library.radio.sim.SimStatus;
import com.v3d.equalcore.OverloadSettings;
import com.v3d.equalcore.SimKpiPartFiller;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Passive radio KPI: a 2G cell location turned into cell information, and network types by generation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class RadioProcessingTest {

    /**
     * Wraps the location in a CellLocationSource for operator 20801 on 2G; the processor splits
     * that code into MCC 208 and MNC 01, as the first test asserts.
     */
    private static CellInformation process(int lac, int cid) {
        GsmCellLocation location = new GsmCellLocation();
        location.setLacAndCid(lac, cid);
        return new RadioProcessorRepository(new ReflectionFactory()).getCellLocationSourceProcessor()
                .getCellInformation(new CellLocationSource(location, null, null, "20801", Generation.GENERATION_2G));
    }

    @Test
    public void gsmCellLocationGivesOperatorAndCell() {
        CellInformation information = process(1234, 5678);
        assertEquals("208", information.getMcc());
        assertEquals("01", information.getMnc());
        // The CID comes back as a Long and the LAC as an Integer, so the expected values are boxed
        // to the same types for assertEquals.
        assertEquals(Long.valueOf(5678), information.getCid());
        assertEquals(Integer.valueOf(1234), information.getLac());
    }

    @Test
    public void invalidValuesAreDropped() {
        // A LAC of 0 comes back as null, while the same call's CID is still given.
        assertNull(process(0, 5678).getLac());
    }

    /** A WCDMA cell reporting its RSCP without an RSSI gives no RSSI; its RSSI once reported is kept. */
    @Test
    public void wcdmaRssiIsNotTakenFromTheRscp() {
        CellInfoWcdma cell = new CellInfoWcdma();
        // The first constructor argument is the RSSI, UNAVAILABLE here, while the RSCP of -100 is
        // present; the processor must not fall back on the RSCP.
        cell.setCellSignalStrength(new CellSignalStrengthWcdma(CellInfo.UNAVAILABLE, 99, -100, CellInfo.UNAVAILABLE));
        CellInfoWcdmaRadioSourceExtractor extractor = new RadioProcessorRepository(new ReflectionFactory()).createCellInfoWcdmaExtractor();
        // The RSSI processor is read from the extractor's field and run on the cell alone.
        assertNull(extractor.rssiDbmRadioProcessor.process(cell));

        cell.setCellSignalStrength(new CellSignalStrengthWcdma(-85, 99, -100, CellInfo.UNAVAILABLE));
        assertEquals(Integer.valueOf(-85), extractor.rssiDbmRadioProcessor.process(cell));
    }

    /** A SIM not ready yet reports an empty MCC and MNC: its KPI part is filled without them. */
    @Test
    public void simNotReadyGivesSimPartWithoutOperatorCode() {
        SimInformationExtended sim = new SimInformationExtended(new SimInformation(1, 0, "", ""), SimStatus.NOT_READY,
                null, null, null, false, false, false);
        OverloadSettings settings = new OverloadSettings(RuntimeEnvironment.getApplication(), null, null, null, null);
        // The assertions read the part that fill returns for a SIM in status NOT_READY.
        EQSimKpiPart part = new SimKpiPartFiller(settings).fill(new EQSimKpiPart(), sim);
        assertNull(part.getProtoMcc());
        assertNull(part.getProtoMnc());
    }

    @Test
    public void networkTypesCarryTheirGeneration() {
        // Type 13 is TelephonyManager.NETWORK_TYPE_LTE; 99 matches no type the helper knows, so it
        // maps to UNKNOWN.
        NetworkType lte = NetworkTypeHelper.Companion.getInstance().getNetworkType(13, null);
        assertEquals(NetworkType.NETWORK_TYPE_LTE, lte);
        assertEquals(Generation.GENERATION_4G, lte.getGeneration());
        assertEquals(NetworkType.NETWORK_TYPE_UNKNOWN, NetworkTypeHelper.Companion.getInstance().getNetworkType(99, null));
    }

    @Test
    public void networkTypeWithoutPhoneStatePermissionIsUnknown() {
        Application application = RuntimeEnvironment.getApplication();
        // Denying the permission on the application shadow makes the app's permission checks fail.
        shadowOf(application).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephonyManager = application.getSystemService(TelephonyManager.class);
        // The platform refuses the general network type too without the permission.
        shadowOf(telephonyManager).setReadPhoneStatePermission(false);
        // Without the permission the helper returns UNKNOWN rather than failing the call.
        assertEquals(NetworkType.NETWORK_TYPE_UNKNOWN,
                NetworkTypeHelper.Companion.getInstance().getNetworkType(application, telephonyManager, null));
    }
}
