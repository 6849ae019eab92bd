/*
 * Resolves a list of server URLs to addresses through a HostResolver, one URL at a time, pairing
 * each URL with the address it got. resolveWithTimeout runs resolveAll on a cached thread pool and
 * waits a bounded time, so a caller is not held up for long by slow lookups.
 */
package com.v3d.equalcore;

import androidx.core.util.Pair;

import com.v3d.android.library.logger.EQLog;

import java.net.InetAddress;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class BestServerDnsResolver {
    /**
     * A cached pool makes a new thread when none is idle, so overlapping resolveWithTimeout calls
     * each get a thread.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final HostResolver resolver;

    public BestServerDnsResolver(HostResolver hostResolver) {
        this.resolver = hostResolver;
    }

    /**
     * Hosts that fail to resolve are left out, so the result can be shorter than the input, and
     * order is kept.
     */
    public ArrayList<Pair<URL, InetAddress>> resolveAll(ArrayList<URL> urls) {
        // The %s is never filled because no argument is passed.
        EQLog.d("V3D-BEST-SERVER", "performDNSResolution on : %s servers");
        ArrayList<Pair<URL, InetAddress>> resolved = new ArrayList<>();
        Iterator it = urls.iterator();
        while (it.hasNext()) {
            URL url = (URL) it.next();
            try {
                resolved.add(new Pair<>(url, this.resolver.resolveHost(url)));
            } catch (UnknownHostException e) {
                EQLog.w("V3D-BEST-SERVER", e.getMessage());
            }
        }
        return resolved;
    }

    public ArrayList<Pair<URL, InetAddress>> resolveWithTimeout(final ArrayList<URL> urls) {
        // Starts empty so that an empty list, not null, is returned when the wait fails.
        ArrayList<Pair<URL, InetAddress>> resolved = new ArrayList<>();
        Future submit = this.executor.submit(new Callable<ArrayList<Pair<URL, InetAddress>>>() {
            @Override
            public ArrayList<Pair<URL, InetAddress>> call() {
                return BestServerDnsResolver.this.resolveAll(urls);
            }
        });
        try {
            // Waits at most 5 seconds. On timeout or failure an empty list is returned, and the
            // task is not cancelled, so it may keep running.
            resolved = (ArrayList) submit.get(5000, TimeUnit.MILLISECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            EQLog.w("V3D-BEST-SERVER", e.getMessage());
        }
        return resolved;
    }
}
