/*
 * Chooses a test server and reports it to a StatsListener. A single candidate is reported at once.
 * Otherwise the candidates are DNS-resolved, turned into test request URLs and handed to the
 * ServerSelector. The ServerSelector then calls onSent with the winner and its time to first byte,
 * or onReplyReceived with an error. Each selectServer call replaces the shared listener field that
 * these callbacks report to.
 */
package com.v3d.equalcore;

import android.net.Uri;
import android.os.Looper;

import androidx.core.util.Pair;

import com.v3d.android.library.logger.EQLog;

import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Performs server selection depending on its configuration
 *
 */
public class BestServerSelector implements ServerListener {

    private static final String TAG = "V3D-BEST-SERVER";

    /**
     * Ignores every update; it is the starting listener, so callbacks never find the field null.
     */
    public static final StatsListener NO_OP_LISTENER = new StatsListener() {
        @Override
        public void onItemUpdated(int errorCode, String errorDetails) {
        }

        @Override
        public void onValueUpdated(String key, long value) {
        }
    };

    public final BestServerStorage cache;
    public final BestServerListProvider serverList;
    public final BestServerDnsResolver dnsResolver;
    public final ServerSelector socketConnector;
    public final TestParameters configuration;
    public final Looper looper;

    public StatsListener listener = NO_OP_LISTENER;

    public BestServerSelector(BestServerStorage cache, BestServerListProvider serverList, BestServerDnsResolver dnsResolver, ServerSelector socketConnector, TestParameters configuration, Looper looper) {
        this.cache = cache;
        this.serverList = serverList;
        this.dnsResolver = dnsResolver;
        this.socketConnector = socketConnector;
        this.configuration = configuration;
        this.looper = looper;
    }

    public void selectServer(StatsListener listeners, NetworkCellInfo cellInfo) {
        EQLog.v(TAG, "startServerSelection()");
        this.listener = listeners;

        // Retrieves the server list to determine which is the correct one.
        ArrayList<URL> candidates = serverList.getServerCandidates();

        // A single candidate skips DNS and sockets and is reported with time -1; zero or several
        // candidates go to resolveAndConnect.
        if (candidates.size() == 1) {
            // No resolution necessary
            Uri uri = toUriWithPort(candidates.get(0));
            try {
                // The three-argument URL constructor takes the host without its port and an empty
                // path, so only scheme and host are reported; if that fails, the candidate's full
                // form is used.
                listener.onValueUpdated(new URL(uri.getScheme(), uri.getHost(), "").toExternalForm(), -1);
            } catch (MalformedURLException ex) {
                listener.onValueUpdated(candidates.get(0).toExternalForm(), -1);
            }
        } else {
            // Resolve this URL to build a list of servers to try
            resolveAndConnect(candidates, cellInfo);
        }
    }

    /**
     * Applies one TestRequestUrlBuilder, built from the cell info and configuration, to each
     * resolved server and keeps its address alongside; null or malformed results are dropped, so
     * the list may shrink, even to empty.
     */
    public ArrayList<Pair<URL, InetAddress>> buildServerUrls(ArrayList<Pair<URL, InetAddress>> servers, NetworkCellInfo cellInfo) {
        ArrayList<Pair<URL, InetAddress>> serversWithUrl = new ArrayList<>();

        TestRequestUrlBuilder urlBuilder = new TestRequestUrlBuilder(
                cellInfo.getDqaId(),
                cellInfo.getCampaignId(),
                configuration,
                cellInfo.getNetworkType(),
                cellInfo.getCellId(),
                cellInfo.getBssid());

        for (Pair<URL, InetAddress> server : servers) {
            try {
                Uri uri = urlBuilder.buildUrl(server.first);

                // It can happen that some urls are null
                if (uri != null) {
                    serversWithUrl.add(new Pair<URL, InetAddress>(new URL(uri.toString()), server.second));
                }
            } catch (MalformedURLException e) {
                EQLog.w(TAG, e.getMessage());
            }
        }
        return serversWithUrl;
    }

    public final void resolveAndConnect(ArrayList<URL> candidates, NetworkCellInfo cellInfo) {
        // Resolve addresses
        ArrayList<Pair<URL, InetAddress>> resolvedAddresses = dnsResolver.resolveWithTimeout(candidates);

        // With nothing resolved, error 4 is reported and no ServerListener callback follows.
        if (resolvedAddresses.size() > 0) {
            //Start socket connection
            socketConnector.start(buildServerUrls(resolvedAddresses, cellInfo), looper, this);
        } else {
            listener.onItemUpdated(4, "DNS resolution failed");
        }
    }

    /**
     * Keeps only protocol and host and sets the configured port, dropping the URL's own port, path
     * and query: host h with port 80 and configured port 8080 gives authority h:8080.
     */
    public Uri toUriWithPort(URL url) {
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(url.getProtocol())
                .encodedAuthority(url.getHost() + ":" + configuration.getPort());
        return builder.build();
    }

    @Override
    public void onSent(URL url, long ttfb) {
        EQLog.v(TAG, "onSocketSetupSuccess()");
        Uri uri = toUriWithPort(url);
        // The cache keeps the configured port, while the listener below gets scheme and host only.
        cache.saveBestServerUsed(uri.toString());
        try {
            listener.onValueUpdated(new URL(uri.getScheme(), uri.getHost(), "").toExternalForm(), ttfb);
        } catch (MalformedURLException ex) {
            listener.onValueUpdated(url.toExternalForm(), ttfb);
        }
    }

    @Override
    public void onReplyReceived(int errorCode, String errorDetails) {
        EQLog.w(TAG, "All socket failed to perform HTTP Setup");
        listener.onItemUpdated(errorCode, errorDetails);
    }
}
