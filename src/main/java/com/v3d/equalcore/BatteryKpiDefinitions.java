/*
 * Defines three battery KPI definitions, and each pulls one long value from a KPI marker. Each
 * fetchValues casts the marker to the data interfaces it reads: EQCommonData for the battery
 * levels, plus EQTbmBatteryData for status and duration in the last two. It returns null to reject
 * the sample and a one-element list otherwise. Both lost-battery KPIs use the same rejection
 * filter, so a duration is reported only for samples whose level loss is also reported.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;
import com.v3d.equalcore.external.manager.result.data.full.EQTbmBatteryData;
import com.v3d.equalcore.external.manager.result.enums.EQBatteryStatus;

import java.util.ArrayList;
import java.util.List;

/**
 * Utility class containing definition of battery kpis
 */
public abstract class BatteryKpiDefinitions {

    /**
     * Battery level KPI
     */
    public static final FormattedKeyValue batteryLevelKpi = new FormattedKeyValue("battery_level", ExpressionFormatters.longFormatter, 0L) {
    	
        @Override
        public List fetchValues(KpiMarker marker) {

            List<Object> values = new ArrayList<>(1);

            EQCommonData common = (EQCommonData) marker;

            // A level below 0 or above 100 is treated as unknown, and the whole sample is rejected
            // with null rather than an empty list.
            if (common.getBatteryEnd().getBatteryLevel() < 0 || common.getBatteryEnd().getBatteryLevel() > 100) {
                return null;
            }

            values.add((long) common.getBatteryEnd().getBatteryLevel());

            return values;
        }
    };

    /**
     * Battery level lost KPI
     */
    public static final FormattedKeyValue batteryLevelLostKpi = new FormattedKeyValue("battery_level_lost", ExpressionFormatters.addLongFormatter, 0L) {


        @Override
        public List fetchValues(KpiMarker marker) {

            List<Object> values = new ArrayList<>(1);

            // The marker must implement both interfaces, or one of these casts throws
            // ClassCastException.
            EQTbmBatteryData tbm = (EQTbmBatteryData) marker;
            EQCommonData common = (EQCommonData) marker;

            int batteryLvlBegin;
            int batteryLvlEnd;

            batteryLvlBegin = common.getBatteryBegin().getBatteryLevel();
            batteryLvlEnd = common.getBatteryEnd().getBatteryLevel();

            // The sample is rejected while charging, when the level rose, or when either level is
            // outside 0..100, so only a real drop during discharge is kept.
            if (EQBatteryStatus.CHARGING.name().equals(tbm.getBatteryStatus()) || batteryLvlEnd > batteryLvlBegin || batteryLvlEnd < 0 || batteryLvlEnd > 100 || batteryLvlBegin < 0 || batteryLvlBegin > 100) {
                return null;
            }

            // Begin 80 and end 65 give a loss of 15; equal levels give 0, which is kept.
            values.add((long) (batteryLvlBegin - batteryLvlEnd));

            return values;
        }
    };

    /**
     * Battery level lost duration KPI
     */
    public static final FormattedKeyValue batteryLevelLostDurationKpi = new FormattedKeyValue("battery_level_lost_duration", ExpressionFormatters.addLongFormatter, 0L) {

        @Override
        public List fetchValues(KpiMarker marker) {

            List<Object> values = new ArrayList<>(1);

            EQTbmBatteryData tbm = (EQTbmBatteryData) marker;
            EQCommonData common = (EQCommonData) marker;

            int batteryLvlBegin;
            int batteryLvlEnd;

            batteryLvlBegin = common.getBatteryBegin().getBatteryLevel();
            batteryLvlEnd = common.getBatteryEnd().getBatteryLevel();

            // This is the same filter as battery_level_lost plus a check for negative duration, so
            // the two KPIs accept exactly the same samples apart from that check.
            if (EQBatteryStatus.CHARGING.name().equals(tbm.getBatteryStatus()) || batteryLvlEnd > batteryLvlBegin || batteryLvlEnd < 0 || batteryLvlEnd > 100 || batteryLvlBegin < 0 || batteryLvlBegin > 100 || tbm.getDuration() < 0) {
                return null;
            }

            values.add((long) tbm.getDuration());

            return values;
        }
    };
}
