/*
 * Livebox API data type that carries no fields or values.
 */
package com.v3d.android.library.gateway.internal.livebox.model;

public final class LiveboxPhoneStatus extends LiveboxApiData {
    public LiveboxPhoneStatus() {
    }

}
