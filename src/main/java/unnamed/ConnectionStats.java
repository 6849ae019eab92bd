package unnamed;

import android.net.TrafficStats;

/**
 * Times and mobile volumes of one data connection: connecting, connected, stopped.
 */
public class ConnectionStats {
    public long connectingTimestamp;
    public long connectedTimestamp;
    public long endTimestamp;
    public long rxBytesAtConnection;
    public long txBytesAtConnection;
    public long volumeDownloaded;
    public long volumeUploaded;

    public void onConnecting(long timestamp) {
        connectingTimestamp = timestamp;
        // A new attempt clears the previous connection's end time and volumes.
        connectedTimestamp = 0;
        endTimestamp = 0;
        volumeDownloaded = 0;
        volumeUploaded = 0;
    }

    public void onConnected(long timestamp) {
        connectedTimestamp = timestamp;
        // These are device-wide mobile counters, so the volumes include every app's traffic.
        rxBytesAtConnection = TrafficStats.getMobileRxBytes();
        txBytesAtConnection = TrafficStats.getMobileTxBytes();
    }

    public void onStop(long timestamp) {
        endTimestamp = timestamp;
        // Volumes are only taken once the connection was reached. Otherwise they stay at the zeros
        // set on connecting.
        if (connectedTimestamp > 0) {
            // The max with 0 keeps a counter reset from giving a negative volume. For example,
            // 5,000 at stop minus 2,000 at connection gives 3,000.
            volumeDownloaded = Math.max(0, TrafficStats.getMobileRxBytes() - rxBytesAtConnection);
            volumeUploaded = Math.max(0, TrafficStats.getMobileTxBytes() - txBytesAtConnection);
        }
    }

    public long getEndTimestamp() {
        return endTimestamp;
    }

    public Long getVolumeDownloaded() {
        return volumeDownloaded;
    }

    public Long getVolumeUploaded() {
        return volumeUploaded;
    }

    /** From connecting to connected, or null when either is unknown. */
    public Long getPdpContextActivationTime() {
        // For example, connecting at 1,000 and connected at 1,250 gives 250 ms.
        return connectingTimestamp > 0 && connectedTimestamp >= connectingTimestamp
                ? connectedTimestamp - connectingTimestamp : null;
    }

    /** From connected to the end, or to now while the connection lasts; null before it connects. */
    public Long getSessionTime() {
        if (connectedTimestamp <= 0) {
            return null;
        }
        long end = endTimestamp > 0 ? endTimestamp : System.currentTimeMillis();
        return Math.max(0, end - connectedTimestamp);
    }
}
