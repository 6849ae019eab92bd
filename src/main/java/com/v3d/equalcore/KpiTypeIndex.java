package com.v3d.equalcore;

/**
 * Maps alerts to their type index
 *
 */
public abstract class KpiTypeIndex {

    /**
     * Return type index.
     * Valid Types Index:
     * <li>  CellularVolumeAlert <b>0</b>        </li>
     * <li>  WifiVolumeAlertData <b>1</b>        </li>
     * <li>  RoamingVolumeAlert  <b>2</b>        </li>
     * <li>  ApplicationVolumeAlert <b>3</b>     </li>
     * <li>  CoverageAlert <b>4</b>              </li>
     * <li>  VoiceOutgoingCallDurationAlert <b>5</b> </li>
     * <li>  BatteryAlert <b>6</b>                    </li>
     * Any other alert gives <b>-1</b>.
     */
    public static int typeIndexOf(AbstractAlert alert) {

        // The order matters if one alert class extends another; the first matching check wins.
        if (alert instanceof CellularVolumeAlert) {
            return 0;
        } else if (alert instanceof WifiVolumeAlertData) {
            return 1;
        } else if (alert instanceof RoamingVolumeAlert) {
            return 2;
        } else if (alert instanceof ApplicationVolumeAlert) {
            return 3;
        } else if (alert instanceof CoverageAlert) {
            return 4;
        } else if (alert instanceof VoiceOutgoingCallDurationAlert) {
            return 5;
        } else if (alert instanceof BatteryAlert) {
            return 6;
        }

        // Unknown alert types, and a null alert, give -1.
        return -1;
    }
}
