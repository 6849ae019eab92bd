/*
 * Default handler that treats no RequestKey as handled, ignores events, and builds keys through
 * RequestKey.create.
 */
package com.v3d.equalcore;

public class ConnectionParams {

    public boolean isHandled(RequestKey key) {
        return false;
    }

    public void onEvent(RequestKey key) {
    }

    public RequestKey create(String type, String key) {
        return RequestKey.create(type, key);
    }
}
