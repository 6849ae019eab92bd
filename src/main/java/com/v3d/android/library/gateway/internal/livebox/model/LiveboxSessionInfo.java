/*
 * Immutable holder for a Livebox session identifier; the no-argument constructor leaves it null.
 */
package com.v3d.android.library.gateway.internal.livebox.model;

import java.util.ArrayList;

public final class LiveboxSessionInfo extends LiveboxApiData {
    public final String sessionId;

    public LiveboxSessionInfo() {
        sessionId = null;
        new ArrayList<>();
    }

    public LiveboxSessionInfo(String id) {
        this.sessionId = id;
    }
}
