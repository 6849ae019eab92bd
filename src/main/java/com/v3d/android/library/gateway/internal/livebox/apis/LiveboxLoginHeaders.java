/*
 * Header map preset with the X-Sah-Login Authorization value used by the login call.
 */
package com.v3d.android.library.gateway.internal.livebox.apis;

import java.util.HashMap;

public final class LiveboxLoginHeaders extends HashMap<String, String> {
    public LiveboxLoginHeaders() {
        put("Authorization", "X-Sah-Login");
    }
}
