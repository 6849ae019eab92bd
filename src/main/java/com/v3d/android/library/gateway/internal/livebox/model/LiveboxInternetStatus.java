/*
 * Immutable flag saying whether the Livebox reports its internet connection as up; the no-argument
 * constructor yields false.
 */
package com.v3d.android.library.gateway.internal.livebox.model;

import androidx.annotation.NonNull;

public final class LiveboxInternetStatus extends LiveboxApiData {

    public final boolean internetStateUp;

    public LiveboxInternetStatus() {
        internetStateUp = false;
    }

    public LiveboxInternetStatus(boolean internetStateUp) {
        this.internetStateUp = internetStateUp;
    }

    @NonNull
    @Override
    public final String toString() {
        // The trailing super.toString appends Object's class name and hash code.
        return "LiveboxInternetStatus{" +
                "mInternetStateUp=" + internetStateUp +
                "} " + super.toString();
    }
}
