/*
 * Declares a cube table with four key columns (date, quad key, subscription and the technology
 * ordinal) and value columns that pair each radio measure with a count. Every provider reads the
 * end radio through radioOf. A missing or out-of-range reading becomes a null list, and a valid
 * one is wrapped by one(). addData skips results whose technology is absent, UNKNOWN or WIFI
 * before calling update.
 */
package com.v3d.equalcore.internal.database.cubes.ui.cellularnetwork;

import com.v3d.equalcore.AbstractDataProvider;
import com.v3d.equalcore.CubeKeys;
import com.v3d.equalcore.CubeTable;
import com.v3d.equalcore.ExpressionFormatters;
import com.v3d.equalcore.FormattedKeyValue;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.external.manager.result.data.EQData;
import com.v3d.equalcore.external.manager.result.data.common.EQRadio;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

import java.util.ArrayList;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

/**
 * Cube table "CellularNetwork": the radio of each result (SNR, served signal and quality, summed
 * with their counts) by hour, tile, subscription and technology, read by CellularNetworkCubeReader.
 */
public class CellularNetworkCube extends CubeTable {

    public static final String TABLE = "CellularNetwork";

    /**
     * Stores the network generation's ordinal as a long, so reordering the EQNetworkGeneration
     * constants would change what existing TECHNO keys mean. Gives null when there is no radio or
     * no technology.
     */
    public static final AbstractDataProvider technoKey = new AbstractDataProvider("TECHNO", 0L) {
        @Override
        public List getItems(KpiMarker marker) {
            EQRadio radio = radioOf(marker);
            if (radio == null || radio.getNetworkTechnology() == null) {
                return null;
            }
            return one(marker, (long) radio.getNetworkTechnology().ordinal());
        }
    };

    public static final FormattedKeyValue snrSum = new FormattedKeyValue("SNR_SUM", ExpressionFormatters.addDoubleFormatter, 0d) {
        @Override
        public List fetchValues(KpiMarker marker) {
            EQRadio radio = radioOf(marker);
            return radio == null || !validSnr(radio.getSnr()) ? null : one(marker, radio.getSnr());
        }
    };

    /**
     * Each count column yields 1 under exactly the same test as its sum column, so for a given
     * result a sum and its count are either both written or both skipped.
     */
    public static final FormattedKeyValue snrCount = new FormattedKeyValue("SNR_COUNT", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        public List fetchValues(KpiMarker marker) {
            EQRadio radio = radioOf(marker);
            return radio == null || !validSnr(radio.getSnr()) ? null : one(marker, 1L);
        }
    };

    /**
     * Example: a served signal of -95 passes valid and yields -95 here and 1 in SIGNAL_COUNT.
     * Integer.MAX_VALUE or Integer.MIN_VALUE yields null in both.
     */
    public static final FormattedKeyValue signalSum = new FormattedKeyValue("SIGNAL_SUM", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        public List fetchValues(KpiMarker marker) {
            EQRadio radio = radioOf(marker);
            return radio == null || !valid(radio.getServedSignal()) ? null : one(marker, (long) radio.getServedSignal());
        }
    };

    public static final FormattedKeyValue signalCount = new FormattedKeyValue("SIGNAL_COUNT", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        public List fetchValues(KpiMarker marker) {
            EQRadio radio = radioOf(marker);
            return radio == null || !valid(radio.getServedSignal()) ? null : one(marker, 1L);
        }
    };

    public static final FormattedKeyValue qualitySum = new FormattedKeyValue("QUALITY_SUM", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        public List fetchValues(KpiMarker marker) {
            EQRadio radio = radioOf(marker);
            return radio == null || !valid(radio.getServedQuality()) ? null : one(marker, (long) radio.getServedQuality());
        }
    };

    public static final FormattedKeyValue qualityCount = new FormattedKeyValue("QUALITY_COUNT", ExpressionFormatters.addLongFormatter, 0L) {
        @Override
        public List fetchValues(KpiMarker marker) {
            EQRadio radio = radioOf(marker);
            return radio == null || !valid(radio.getServedQuality()) ? null : one(marker, 1L);
        }
    };

    public CellularNetworkCube(SQLiteDatabase database) {
        // The key and value lists are built in column order and handed to addColumns together;
        // their capacities match the four keys and six values added.
        super(database, TABLE, 32L);
        List<AbstractDataProvider> keys = new ArrayList<AbstractDataProvider>(4);
        keys.add(CubeKeys.dateKey);
        keys.add(CubeKeys.quadKeyKey);
        keys.add(CubeKeys.subscriptionKey);
        keys.add(technoKey);
        List<FormattedKeyValue> values = new ArrayList<FormattedKeyValue>(6);
        values.add(snrSum);
        values.add(snrCount);
        values.add(signalSum);
        values.add(signalCount);
        values.add(qualitySum);
        values.add(qualityCount);
        addColumns(keys, values);
    }

    /**
     * Adds the radio at the end of a result; results without a mobile radio are ignored.
     */
    public void addData(EQData data) {
        EQRadio radio = radioOf(data);
        // Rejects a null radio or technology and the UNKNOWN and WIFI generations, so through this
        // path technoKey only sees a mobile generation.
        if (radio != null && radio.getNetworkTechnology() != null && radio.getNetworkTechnology() != EQNetworkGeneration.UNKNOWN
                && radio.getNetworkTechnology() != EQNetworkGeneration.WIFI) {
            update(data, "DATE");
        }
    }

    static EQRadio radioOf(KpiMarker marker) {
        // Only EQCommonData markers carry a radio. Any other marker gives null, which every
        // provider turns into a null list.
        return marker instanceof EQCommonData ? ((EQCommonData) marker).getRadioEnd() : null;
    }

    static boolean valid(int value) {
        // Both integer extremes count as no reading; every other int, including 0 and negatives,
        // is accepted.
        return value != Integer.MAX_VALUE && value != Integer.MIN_VALUE;
    }

    static boolean validSnr(double value) {
        // Rejects NaN, infinities, Double.MAX_VALUE and Integer.MAX_VALUE widened to 2147483647.0.
        // For example, 12.5 passes and 2147483647.0 does not.
        return !Double.isNaN(value) && !Double.isInfinite(value) && value != Double.MAX_VALUE && value != Integer.MAX_VALUE;
    }

    static List one(KpiMarker marker, Object value) {
        // Wraps the value in a one-item list and passes it with the marker to CubeKeys.repeat; the
        // providers return whatever that call gives back.
        List<Object> single = new ArrayList<Object>(1);
        single.add(value);
        return CubeKeys.repeat(marker, single);
    }
}
