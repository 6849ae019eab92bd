/*
 * Static helpers that find and format the device's IP addresses. Addresses come from the interface
 * list, either by exact name (findInterfaceAddress) or by mobile name prefix (getMobileAddress),
 * or from the Wi-Fi connection info, whose int address intToInetAddress turns into bytes.
 * resolveAddress picks between the Wi-Fi path and the interface-name path. getIpProtocol
 * classifies an address, and toIpString passes the address and its protocol to formatAddress.
 * Failures are logged or ignored and come back as null.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.enums.EQIpProtocol;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Enumeration;

/**
 * Abstract with only static members, so it is used without creating instances.
 */
public abstract class NetworkAddressUtils {

    /**
     * Find an address assigned to the given interface.
     *
     * @param interfaceName name of the interface (e.g. wlan0)
     * @return address of the interface (on a non-loopback address), or null
     *         if the address was not found or some error occurred.
     */
    public static InetAddress findInterfaceAddress(String interfaceName)
    {
        // Holds the last non-loopback match; if an exception interrupts the scan, whatever was
        // found before it is returned.
        InetAddress ia = null;
        
        if (interfaceName == null) {
            return null;
        }

        try
        {
            Enumeration<NetworkInterface> enumeration = NetworkInterface.getNetworkInterfaces();

            while (enumeration.hasMoreElements())
            {
                NetworkInterface networkInterface = enumeration.nextElement();

                EQLog.d("V3D-EQ-PDP-SLM", "Interface name: " + networkInterface.getName() + ", displayname: " + networkInterface.getDisplayName());

                if (interfaceName.equals(networkInterface.getName()))
                {
                    Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                    while (inetAddresses.hasMoreElements())
                    {
                        // Each later non-loopback address overwrites the earlier one, so an
                        // interface with both IPv4 and IPv6 addresses yields whichever one the
                        // enumeration lists last.
                        InetAddress candidate = inetAddresses.nextElement();
                        if (!candidate.isLoopbackAddress()) {
                            ia = candidate;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            EQLog.d("V3D-EQ-PDP-SLM", e, "");
        }
        return ia;
    }

    /**
     * Determines the IP protocol version of the address.
     *
     * @return IP protocol of the address.
     */
    public static EQIpProtocol getIpProtocol(InetAddress address) {

        if (address == null) {
            return EQIpProtocol.UNKNOWN;
        }
        else {
            if (address instanceof Inet4Address) {
                return EQIpProtocol.VERSION_4;
            }
            else if (address instanceof Inet6Address) {
                return EQIpProtocol.VERSION_6;
            }
            else {
                return EQIpProtocol.UNKNOWN;
            }
        }
    }
    
    /**
     * Converts IP address to string.
     *
     * @return IP address in string format.
     */
    public static String toIpString(InetAddress address) {
        return formatAddress(address, getIpProtocol(address));
    }

    /**
     * Converts IP address to protocol-specific formatted string.
     *
     * @return IP address in protocol-specific string format.
     */
    public static String formatAddress(InetAddress inetAddress, EQIpProtocol protocol) {
        
        String result = null;
        
        if(inetAddress != null) {
            result = inetAddress.getHostAddress();
        }
        
        // Only IPv6 text loses its scope suffix, so "fe80::1%wlan0" becomes "fe80::1". A null
        // address, or one whose host text is null, gives null.
        if(result != null && protocol == EQIpProtocol.VERSION_6) {
            int position = result.indexOf("%");        
            if(position >= 0) {
                result = result.substring(0, position);
            }
        }
        
        return result;
    }

    public static InetAddress intToInetAddress(int inetAddress) {
        byte[] iPAddressByteArray = new byte[] { 
                (byte)(inetAddress & 0xff), 
                (byte)(inetAddress >> 8 & 0xff), 
                (byte)(inetAddress >> 16 & 0xff), 
                (byte)(inetAddress >> 24 & 0xff) };
        InetAddress inet = null;
        try {
            inet = InetAddress.getByAddress(iPAddressByteArray);
        } catch (UnknownHostException e) {
            // getByAddress throws only for an illegal array length, and four bytes is a legal
            // length, so this branch only satisfies the checked exception.
            inet = null;
        }
        return inet;
    }

    public static InetAddress getWifiAddress (Context context) {
        // A null manager, or any exception from the connection info, lands in the catch blocks
        // below; the error is logged and null is returned.
        WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
        try {
            WifiInfo wifiInfo = wm.getConnectionInfo();
            if (wifiInfo != null) {
                int i = wifiInfo.getIpAddress();
                return NetworkAddressUtils.intToInetAddress(i);
            }
        }
        catch (SecurityException e) {
            EQLog.e("V3D-EQ-PDP-SLM", ""+e);
        }
        catch (ExceptionInInitializerError e) {
            EQLog.e("V3D-EQ-PDP-SLM", ""+e);
        }
        catch (Exception e) {
            EQLog.e("V3D-EQ-PDP-SLM", ""+e);
        }

        return null;
    }

    public static InetAddress resolveAddress(Context context, int provider, String pdpInterface) {
        // Provider 1 is resolved through the Wi-Fi connection info
        if (provider == 1) {
            return getWifiAddress(context);
        }
        else {
            return findInterfaceAddress(pdpInterface);
        }
    }

    public static InetAddress getMobileAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface networkInterface = en.nextElement();
                if (!networkInterface.isLoopback() && networkInterface.isUp()) {
                    // An interface counts as mobile only when it is up, is not loopback, and its
                    // name starts with one of these three prefixes. The first such interface's
                    // first non-loopback address is returned, whereas findInterfaceAddress keeps
                    // the last one.
                    if (networkInterface.getName().startsWith("ccmni")
                            || networkInterface.getName().startsWith("rmnet")
                            || networkInterface.getName().startsWith("wwan")) {
                        //This is a mobile interface
                        for (Enumeration<InetAddress> enumIpAddr = networkInterface.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                            InetAddress address = enumIpAddr.nextElement();
                            if (!address.isLoopbackAddress()) return address;
                        }
                    }
                }
            }
        } catch (Exception ignored) {}
        // Any exception during the scan is discarded without logging, and the method falls through
        // to return null.
        return null;
    }
}
