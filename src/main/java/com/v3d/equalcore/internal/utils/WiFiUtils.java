package com.v3d.equalcore.internal.utils;

import com.v3d.equalcore.ScanNetwork;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Helpers for WiFi channels and frequencies.
 */
public class WiFiUtils {

    //For each 5GHz channel, the channels of the wider blocks it belongs to
    public static final Map<Integer, List<Integer>> bondedChannelMap= new HashMap<Integer, List<Integer>>(){{
        //5GHz bands
        //Channels 36-64
        put(36, Arrays.asList(36, 38, 42, 50));
        // Each list holds the channel itself plus the 40, 80 and 160 MHz block channels that
        // contain it, all ending with the widest block (50 here).
        put(38, Arrays.asList(36, 40, 38, 42, 50));
        put(40, Arrays.asList(40, 38, 42, 50));
        put(42, Arrays.asList(36, 40, 38, 44, 48, 46, 42, 50));
        put(44, Arrays.asList(44, 46, 42, 50));
        put(46, Arrays.asList(44, 48, 46, 42, 50));
        put(48, Arrays.asList(48, 46, 42, 50));
        put(50, Arrays.asList(36, 40, 38, 44, 48, 46, 42, 52, 56, 54, 60, 64, 62, 58, 50));
        put(52, Arrays.asList(52, 54, 58, 50));
        put(54, Arrays.asList(52, 56, 54, 58, 50));
        put(56, Arrays.asList(56, 54, 58, 50));
        put(58, Arrays.asList(52, 56, 54, 60, 64, 62, 58, 50));
        put(60, Arrays.asList(60, 62, 58, 50));
        put(62, Arrays.asList(60, 64, 62, 58, 50));
        put(64, Arrays.asList(64, 62, 58, 50));
        //Channels 100-140
        put(100, Arrays.asList(100, 102, 106, 114));
        put(102, Arrays.asList(100, 104, 102, 106, 114));
        put(104, Arrays.asList(104, 102, 106, 114));
        put(106, Arrays.asList(100, 104, 102, 108, 112, 110, 106, 114));
        put(108, Arrays.asList(108, 110, 106, 114));
        put(110, Arrays.asList(108, 112, 110, 106, 114));
        put(112, Arrays.asList(112, 110, 106, 114));
        put(114, Arrays.asList(100, 104, 102, 108, 112, 110, 106, 116, 120, 118, 124, 128, 126, 122, 114));
        put(116, Arrays.asList(116, 118, 122, 114));
        put(118, Arrays.asList(116, 120, 118, 122, 114));
        put(120, Arrays.asList(120, 118, 122, 114));
        put(122, Arrays.asList(116, 120, 118, 124, 128, 126, 122, 114));
        put(124, Arrays.asList(124, 126, 122, 114));
        put(126, Arrays.asList(124, 128, 126, 122, 114));
        put(128, Arrays.asList(128, 126, 122, 114));
        put(132, Arrays.asList(132, 134));
        put(134, Arrays.asList(132, 136, 134));
        put(136, Arrays.asList(136, 134));
        // A key with only itself in its list has no wider block in this table, so no bonded
        // frequency is found for it.
        put(140, Collections.singletonList(140));
        //Channels 149-165
        put(149, Arrays.asList(149, 151, 155));
        put(151, Arrays.asList(149, 153, 151, 155));
        put(153, Arrays.asList(153, 151, 155));
        put(155, Arrays.asList(149, 153, 151, 157, 161, 159, 155));
        put(157, Arrays.asList(157, 159, 155));
        put(159, Arrays.asList(157, 161, 159, 155));
        put(161, Arrays.asList(161, 159, 155));
        put(165, Collections.singletonList(165));
    }};


    //2.4 GHz channels overlapping each channel
    public static final Map<Integer,List<Integer>> channel2GhzOverlaps = new HashMap<Integer, List<Integer>>(){{


        //put channel1
        put(1, Arrays.asList(1,2,3,4,5));

        //put channel2
        put(2, Arrays.asList(1,2,3,4,5,6));

        //put channel3
        put(3, Arrays.asList(1,2,3,4,5,6,7));

        //put channel4
        put(4, Arrays.asList(1,2,3,4,5,6,7,8));

        //put channel5
        put(5, Arrays.asList(1,2,3,4,5,6,7,8,9));

        //put channel6
        put(6, Arrays.asList(2,3,4,5,6,7,8,9,10));

        //put channel7
        put(7, Arrays.asList(3,4,5,6,7,8,9,10,11));

        //put channel8
        put(8, Arrays.asList(4,5,6,7,8,9,10,11,12));

        //put channel9
        put(9, Arrays.asList(5,6,7,8,9,10,11,12,13));

        //put channel10
        put(10, Arrays.asList(6,7,8,9,10,11,12,13));

        //put channel11
        put(11, Arrays.asList(7,8,9,10,11,12,13));

        //put channel12
        put(12, Arrays.asList(8,9,10,11,12,13,14));

        //put channel13
        put(13, Arrays.asList(9,10,11,12,13,14));

        //put channel14
        put(14, Arrays.asList(12,13,14));
    }};


    /**
     * Create a channel overlap map. The map is aim to give the channels that may overlap a given channel.
     *
     * @param bond40 Is 40MHz bonded
     * @param wideChannels Include wider overlaps
     * @return A Map containing in key, a channel, and in the list, the overlapping channel
     */
    public Map<Integer,List<Integer>> createOverlapMap(final boolean bond40, final boolean wideChannels){

        // The local map shadows the static channel2GhzOverlaps field; only this per-call copy
        // reflects bond40 and wideChannels.
        Map<Integer, List<Integer>> channel2GhzOverlaps = new HashMap<Integer, List<Integer>>(){{

            //put channel1
            put(1, Arrays.asList(1,2,3,4,5));

            //put channel2
            put(2, Arrays.asList(1,2,3,4,5,6));

            //put channel3
            put(3, bond40 ? Arrays.asList(1,2,3,4,5,6,7,8,9) : Arrays.asList(1,2,3,4,5,6,7));

            //put channel4
            put(4, Arrays.asList(1,2,3,4,5,6,7,8));

            //put channel5
            put(5, wideChannels ? Arrays.asList(1,2,3,4,5,6,7,8,9,11) : Arrays.asList(1,2,3,4,5,6,7,8,9));

            //put channel6
            put(6, wideChannels ? Arrays.asList(2,3,4,5,6,7,8,9,10,11) : Arrays.asList(2,3,4,5,6,7,8,9,10));

            //put channel7
            put(7, Arrays.asList(3,4,5,6,7,8,9,10,11));

            //put channel8
            put(8, bond40 ? Arrays.asList(3,4,5,6,7,8,9,10,11,12) : Arrays.asList(4,5,6,7,8,9,10,11,12));

            //put channel9
            put(9, bond40 ? Arrays.asList(3,5,6,7,8,9,10,11,12,13) : Arrays.asList(5,6,7,8,9,10,11,12,13));

            //put channel10
            put(10, Arrays.asList(6,7,8,9,10,11,12,13));

            //put channel11
            put(11, wideChannels ? Arrays.asList(5,6,7,8,9,10,11,12,13,14) : Arrays.asList(7,8,9,10,11,12,13));

            //put channel12
            put(12, Arrays.asList(7,8,9,10,11,12,13,14));

            //put channel13
            put(13, Arrays.asList(9,10,11,12,13,14));

            //put channel14
            put(14, wideChannels ? Arrays.asList(11,12,13,14) : Arrays.asList(12,13,14));
        }};

        // A fresh map is built on each call, so callers may keep it without later calls changing
        // it.
        return channel2GhzOverlaps;
    }

    /**
     * Get the best frequency to get Bandwidth informations (20, 40, 80 ... MHz)
     * @param scanNetwork The scanned network
     * @return the best frequency available (center frequency if known, primary frequency otherwise)
     */
    public int getBestFrequency(ScanNetwork scanNetwork){

        //Check wider value
        if (scanNetwork.centerFreq0 != null){

            // When set, the center frequency is preferred because it reflects the full bonded
            // width rather than the 20 MHz primary.
            return scanNetwork.centerFreq0;
        }

        //Default return
        return scanNetwork.getFrequency();
    }

    /**
     * Convert a channel into its frequency in the 2.4/5 GHz bands
     *
     * @param channel The input channel
     *
     * @return The actual frequency
     */
    public int channelToFrequency(int channel) {

        //2.4G channels
        if (channel == 14) {
            // Channel 14 is off the 5 MHz grid, so it cannot come from the formula below.
            return 2484;
        } else if (channel <= 15) {
            // Example: channel 6 gives 2407 + 30 = 2437 MHz. Channel 15 also uses this formula.
            return 2407 + (channel * 5);
        } else {
            //5G channels
            return (1000 + channel) * 5;
        }
    }

    /**
     * Get the channel width index of the channel centered on a frequency.
     *
     * @param frequency Frequency to test
     *
     * @return 0 for 2.4 GHz and 20 MHz channel centers, 1 for 40 MHz, 2 for 80 MHz, 3 for 160 MHz, null if unknown
     */
    public Integer getChannelPortion(int frequency){

        //2.4 GHz Frequencies
        if (frequency <= 2484 && frequency >= 2412) {
            // Any frequency in 2412..2484 gives 0, whatever width the 2.4 GHz channel really uses.
            return 0;
        }

        // Only exact center frequencies match; a frequency even 1 MHz off gives null.
        switch(frequency){

            //20 MHz channel centers
            case 5180: //channel 36
            case 5200: //channel 40
            case 5220: //channel 44
            case 5240: //channel 48
            case 5260: //channel 52
            case 5280: //channel 56
            case 5300: //channel 60
            case 5320: //channel 64
            case 5340: //channel 68
            case 5480: //channel 96
            case 5500: //channel 100
            case 5520: //channel 104
            case 5540: //channel 108
            case 5560: //channel 112
            case 5580: //channel 116
            case 5600: //channel 120
            case 5620: //channel 124
            case 5640: //channel 128
            case 5660: //channel 132
            case 5680: //channel 136
            case 5700: //channel 140
            case 5720: //channel 144
            case 5745: //channel 149
            case 5765: //channel 153
            case 5785: //channel 157
            case 5805: //channel 161
            case 5825: //channel 165
            case 5845: //channel 169
            case 5865: //channel 173
            case 4920:
            case 4940:
            case 4960:
            case 4980:
            case 5040: //channel 8
            case 5060: //channel 12
            case 5080: //channel 16
            case 5160: //channel 32
                return 0;

            //40 MHz channel centers
            case 5170: //UNII-1
            case 5190: //UNII-1
            case 5230: //UNII-1
            case 5270: //UNII-2
            case 5310: //UNII-2

            case 5510: //UNII-2
            case 5550: //UNII-2
            case 5590: //UNII-2
            case 5630: //UNII-2
            case 5670: //UNII-2
            case 5710: //UNII-2

            case 5755: //UNII-3
            case 5795: //UNII-3
                return 1;

            //80 MHz channel centers
            case 5210: //UNII-1
            case 5290: //UNII-2
            case 5530: //UNII-2
            case 5610: //UNII-2
            case 5690: //UNII-2
            case 5775: //UNII-3
                return 2;

            //160 MHz channel centers
            case 5250: //UNII-1 and UNII-2
            case 5570: //UNII-2
                return 3;

        }

        // Null means the frequency is not a known center, so callers must handle it before
        // unboxing.
        return null;
    }

    /**
     * Convert in a frequency in the channel corresponding (value between 1 and 14 for 2.4GHz channel, superior to 40 for 5GHz channel (generally)
     * @param frequency The frequency value to econvert
     *
     * @return An intger representing a 2.4/Ghz frequency channel
     */
    public int frequencyToChannel(int frequency) {

        //2.4G channels
        if (frequency == 2484) {
            // Reverses channelToFrequency: 2484 is the only frequency mapped to 14.
            return 14;
        } else if (frequency < 2484) {
            // Example: 2437 gives (2437 - 2407) / 5 = 6. Integer division drops any remainder, and
            // frequencies below 2407 give zero or negative channels.
            return (frequency - 2407) / 5;
        } else {
            //5G channels
            return frequency/5 - 1000;
        }
    }

    /**
     * Test to know if a ScanResult has an 5GHZ frequency
     * @param scanNetwork The ScanResult to test
     * @return true if the ScanResult is in a 5Ghz band, false otherwise
     */
    public boolean isFiveGhz(ScanNetwork scanNetwork){

        //Test the fequency
        return (getBestFrequency(scanNetwork) >= 5180);
    }

    /**
     * Get the channel of a scan result
     * @param scanNetwork The scan result with network information
     *
     * @return The Channel used by the scan network
     */
    public int getChannel(ScanNetwork scanNetwork){

        //Get the wide channel if possible
        int channelInt = frequencyToChannel(getBestFrequency(scanNetwork));

        //Done
        return channelInt;
    }

    /**
     * Return the estimated distance (in meter) from AP for WiFi for a frequency and level
     *
     * @param level Level of the signal <b>in dbm</b>
     * @param frequency Frequency of the signal
     *
     * @return The estimated distance from access point, or null if information are not enough
     */
    public Double estimateDistance(double level, double frequency) {

        //Test if frequency is valid value
        if (frequency > 0d) {
            // 27.55 is the free-space path-loss constant for frequency in MHz and distance in
            // meters. Example: level -60 at 2437 gives 10^((27.55 - 67.74 + 60) / 20), about 9.8
            // m.
            double ref = 27.55;
            // Math.abs means a positive level is treated the same as its negative dBm value.
            return Math.pow(10.0, (ref - (20.0d * Math.log10(frequency)) + Math.abs(level)) / 20.0d);
        }

        // Zero or negative frequencies give null rather than a distance, since log10 is undefined
        // there.
        return null;
    }

    /**
     * Get the bandwidth associated to the channel width value of the ScanResult
     * @param scanResultChannelWidth The channelWidth value of a ScanResult
     * @return The associated channel (20, 40, 80, 160)
     */
    public Integer indexToBandwidth(Integer scanResultChannelWidth) {

        // Null or any index outside 0..4 gives null.
        if (scanResultChannelWidth != null) {
            switch (scanResultChannelWidth) {
                case 0://CHANNEL_WIDTH_20MHZ:
                    return 20;
                case 1://CHANNEL_WIDTH_40MHZ:
                    return 40;
                case 2://CHANNEL_WIDTH_80MHZ:
                    return 80;

                case 3: //CHANNEL_WIDTH_160MHZ:
                // 80+80 MHz is reported as 160, its total width.
                case 4: //CHANNEL_WIDTH_80MHZ_PLUS_MHZ:
                    return 160;

            }
        }

        return null;
    }

    /**
     * Find the "bonded" frequency of the frequency
     * @param frequency Base frequency
     * @param channelPortion Portion of channel
     * @return Returns the bonded channel
     */
    public int findBondedFrequency(int frequency, int channelPortion) {

        // Only 5 GHz frequencies are looked up; 2.4 GHz input is returned unchanged.
        if (frequency>5000) {

            //Get the bonded
            int current = frequencyToChannel(frequency);
            // The map is a HashMap, so if several parents contain the channel and match the width,
            // which one is returned depends on iteration order.
            for (Map.Entry<Integer, List<Integer>> e : bondedChannelMap.entrySet()) {

                //Get channel
                Integer parent = e.getKey();
                // A parent is any key whose list contains the current channel, so the search runs
                // from member channel to key.
                List<Integer> list = e.getValue();

                //Test if contaiin the current channel
                if (list.contains(current)) {

                    //Test
                    int channelCheck = channelToFrequency(parent);
                    // The parent's own center frequency decides its width, so a parent whose
                    // frequency is not a known center never matches.
                    Integer channelPortionCheck = getChannelPortion(channelCheck);

                    // channelPortion uses the getChannelPortion scale: 1 for 40, 2 for 80, 3 for
                    // 160 MHz.
                    if ((channelPortionCheck != null) && (channelPortionCheck.equals(channelPortion))) {
                        // The result is the parent block's center frequency, not a channel number.
                        return channelCheck;
                    }
                }
            }
        }

        //Return frequency given in input
        return frequency;
    }

}
