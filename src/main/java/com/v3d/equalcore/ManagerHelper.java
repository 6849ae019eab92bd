package com.v3d.equalcore;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps track of the remote and database calls in progress: each call opens a request key, which
 * is marked failed on error and closed when the call returns.
 */
public class ManagerHelper {

    /**
     * Calls in progress; the value turns false once the call has failed.
     */
    public final ConcurrentHashMap<RequestKey, Boolean> pending = new ConcurrentHashMap<>();

    /**
     * Each call gets a key that starts as still succeeding and stays until onBind removes it.
     */
    public RequestKey createConnection(String category, String name) {
        RequestKey key = RequestKey.create(category, name);
        pending.put(key, Boolean.TRUE);
        return key;
    }

    /**
     * The call of this key failed.
     */
    public void onUnbind(RequestKey key) {
        // replace only touches a key still present, so a call already closed is not brought back
        // as failed.
        pending.replace(key, Boolean.FALSE);
    }

    /**
     * The call of this key is over.
     */
    public void onBind(RequestKey key) {
        pending.remove(key);
    }
}
