/*
 * Reads the stored best server from BestServerStorage and checks it against the configured URL
 * list to build the candidate list.
 */
package com.v3d.equalcore;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

/**
 * Gives the servers a best-server selection tries: the server stored as best by an earlier
 * selection alone while it is still one of the configured servers, all configured servers
 * otherwise.
 */
public class StoredBestServerListProvider implements BestServerListProvider {

    public final BestServerStorage storage;
    public final ArrayList<URL> servers;

    public StoredBestServerListProvider(BestServerStorage storage, ArrayList<URL> servers) {
        this.storage = storage;
        this.servers = servers;
    }

    @Override
    public ArrayList<URL> getServerCandidates() {
        String stored = storage.getStoredServer();
        if (stored != null) {
            try {
                URL storedUrl = new URL(stored);
                for (URL server : servers) {
                    // Only the hosts are compared, ignoring case. The stored URL itself is
                    // returned, so its scheme, port and path are kept even when they differ from
                    // the matching configured entry.
                    if (server.getHost().equalsIgnoreCase(storedUrl.getHost())) {
                        ArrayList<URL> single = new ArrayList<>(1);
                        single.add(storedUrl);
                        return single;
                    }
                }
            } catch (MalformedURLException e) {
                // an unreadable stored server is ignored
            }
        }
        // A copy is returned, so a caller that changes the list does not change the configured
        // servers.
        return new ArrayList<>(servers);
    }
}
