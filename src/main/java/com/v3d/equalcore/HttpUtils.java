package com.v3d.equalcore;

import android.os.Build;
import android.os.SystemClock;

import com.v3d.android.library.logger.EQLog;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.util.Locale;

/**
 * Provides some utilities to work with URLs and sockets
 */
public abstract class HttpUtils {

    private final static String TAG = "V3D-EQ-HTTP-UTILS";

    /**
     * Builds the user agent
     *
     * @param license the license providing version, id and folder
     * @return the User-Agent string
     */
    public static String buildUserAgent(final License license) {
        // Build user agent
        StringBuilder sbUserAgent = new StringBuilder();
        // Add current package
        sbUserAgent.append("com.v3d.equalone");
        // Add separator
        sbUserAgent.append('/');
        // Add current version
        sbUserAgent.append(license.getDqaVersion());
        // Add Android version
        sbUserAgent.append("(Linux; U; Android ").append(Build.VERSION.RELEASE).append("; ").append(Locale.getDefault().toString());
        // Add model
        String str = Build.MODEL;
        if (str != null && str.length() > 0) {
            sbUserAgent.append("; ").append(str);
        }
        // Add Build structure
        str = Build.ID;
        if (str != null && str.length() > 0) {
            sbUserAgent.append(" Build/").append(str);
        }
        sbUserAgent.append(")-[").append(license.getDqaId()).append("]").append("-").append(license.getFolder());
        // Return the result
        return sbUserAgent.toString();
    }

    /**
     * Pings a URL by opening a socket to its host
     *
     * @param urlToPing the url to ping
     * @param timeoutInSeconds the timeout to ping in s
     * @return the latency of urlToPing
     * @throws IOException if the ping fails
     */
    public static long pingUrl(URL urlToPing, int timeoutInSeconds) throws IOException {
        EQLog.v(TAG, "pingSocket : " + urlToPing);

        // Init port
        int port = urlToPing.getPort();
        // Fall back to the protocol's default port
        if (port == -1) {
            port = urlToPing.getDefaultPort();
        }
        try {
            //Ping address
            return pingAddress(InetAddress.getByName(urlToPing.getHost()), port, timeoutInSeconds);
        } catch (SecurityException e) {
            // SecurityException is wrapped so callers handle a single exception type.
            throw new IOException(e);
        }
    }

    /**
     * Ping an address on a port
     *
     * @param address    the address to ping
     * @param port       the port to ping
     * @param timeoutInSeconds the timeout to ping in s
     * @return the latency of address:port
     * @throws IOException if the address is null or the connection fails
     */
    public static long pingAddress(InetAddress address, int port, int timeoutInSeconds) throws IOException {
        if (address == null) {
            throw new IOException("IP Address can't be null");
        }


        Socket socket = new Socket();
        try {
            InetSocketAddress socketAddr =
                    new InetSocketAddress(address, port);
            long startTime = SystemClock.elapsedRealtime();

            // The timeout is converted to milliseconds; 0 means no timeout for Socket.connect.
            socket.connect(socketAddr, timeoutInSeconds * 1000 /* in ms */);
            // Measured with elapsedRealtime, so changes to the wall clock do not affect the
            // latency.
            return SystemClock.elapsedRealtime() - startTime;

        } catch (SecurityException e) {
            throw new IOException(e);
        } finally {
            // Close connection
            try {
                // The socket is closed on every path; a close failure is only logged and does not
                // hide the result.
                socket.close();
            } catch (IOException socketBufferException) {
                EQLog.w(TAG, "Exception throw when close the socket buffer (" + socketBufferException + ")");
            }
        }
    }

    public static URL replaceScheme(String scheme, URL httpUrl) throws MalformedURLException {
        // Port, query and fragment are dropped; only the host and path are kept.
        return new URL(scheme + "://" + httpUrl.getHost() + httpUrl.getPath());
    }

    public static int getPortOrDefault(URL url) {
        int port = url.getPort();
        // Anything that is not https, including other schemes, falls back to 80.
        if (url.getProtocol().equalsIgnoreCase("https")) {
            return port == -1 ? 443 : port;
        } else {
            return port == -1 ? 80 : port;
        }
    }

}
