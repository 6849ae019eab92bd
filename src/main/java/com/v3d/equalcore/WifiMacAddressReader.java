package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;

// Wifi Mac Address Reader
public class WifiMacAddressReader {

    public String getMacAddress() {
        byte[] mac = null;
        try {
            // If the interfaces cannot be listed, the error is logged and null is returned.
            List<NetworkInterface> all = Collections.list(NetworkInterface.getNetworkInterfaces());

            mac = findWlanAddress(all);
        } catch (SocketException e) {
            EQLog.e("V3D-EQ-WIFI", e.getMessage());
            return null;
        }
        return this.formatMacAddress(mac);

    }

    /**
     * Take an array of bytes of MAC address and turn it into a pretty string
     *
     * @param mac Byte array of mac address
     * @return Pretty formatted String
     */
    public String formatMacAddress(byte[] mac) {

        StringBuilder buffer = new StringBuilder();

        if (mac != null) {
            for (byte macByte : mac) {
                buffer.append(String.format("%02X:", macByte));
            }

            // Removes the trailing colon, so bytes {0x0A,0x1B} give "0A:1B". An empty array gives
            // "".
            if (buffer.length() > 0) {
                buffer.deleteCharAt(buffer.length() - 1);
            }
            return buffer.toString();
        } else {
            return null;
        }
    }

    public final byte[] findWlanAddress(final List<NetworkInterface> interfaces) throws SocketException {
        for (final NetworkInterface nif : interfaces) {
            // Only the interface named wlan0, in any letter case, is used. Returns null if it is
            // absent.
            if (nif.getName().equalsIgnoreCase("wlan0")) {
                return nif.getHardwareAddress();
            }
        }
        return null;
    }


}
