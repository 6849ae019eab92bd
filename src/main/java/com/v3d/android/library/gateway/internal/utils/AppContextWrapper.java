/*
 * Plain ContextWrapper that adds no behaviour of its own to the given base context.
 */
package com.v3d.android.library.gateway.internal.utils;

import android.content.Context;
import android.content.ContextWrapper;

public final class AppContextWrapper extends ContextWrapper {
    public AppContextWrapper(Context base) {
        super(base);
    }
}
