/*
 * Translates integer network codes: one method indexes the EQNetworkGeneration enum, and the
 * others pass listed codes through unchanged and return -1 for every other code.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;

public class NetworkCodeMapper {

    public EQNetworkGeneration toNetworkGeneration(int networkCode) {
        // Code 0 and codes at or above the enum size give UNKNOWN. For example, a code of 2
        // returns the third enum constant.
        if (networkCode > 0 && networkCode < EQNetworkGeneration.values().length) {
            return EQNetworkGeneration.values()[networkCode];
        }
        return EQNetworkGeneration.UNKNOWN;
    }

    /**
     * Only 1 and 2 pass through; 0, 3 or negative input gives -1.
     */
    public int mapCode2(int networkCode) {

        switch (networkCode) {
            case 1:
                return 1;
            case 2:
                return 2;

            default:
                return -1;
        }

    }

    /**
     * 1 to 4 pass through unchanged; any other value, 0 included, gives -1.
     */
    public int mapCode4(int networkCode) {

        switch (networkCode) {
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            case 4:
                return 4;

            default:
                return -1;
        }

    }


    public int mapCode2Alt(int networkCode) {

        switch (networkCode) {
            case 1:
                return 1;
            case 2:
                return 2;

            default:
                return -1;
        }

    }


    public int mapCode2Other(int value) {

        switch (value) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return -1;
        }
    }
}
