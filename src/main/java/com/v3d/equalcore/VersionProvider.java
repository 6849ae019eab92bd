package com.v3d.equalcore;

import android.content.Context;

/**
 * The SQLCipher compatibility version the SDK's encrypted databases are opened with. Every file is
 * written by this build's SQLCipher, so the library's own format is kept (0: no compatibility pragma).
 */
public final class VersionProvider {

    private VersionProvider() {
    }

    /**
     * The context is not read; every call returns 0.
     */
    public static int getVersion(Context context) {
        return 0;
    }
}
