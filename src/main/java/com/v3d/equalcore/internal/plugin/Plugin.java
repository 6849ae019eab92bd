package com.v3d.equalcore.internal.plugin;

import android.content.Context;

import androidx.annotation.Keep;

/**
 * Base of the plug-ins the host application names; the SDK creates each one with its context.
 */
@Keep
public abstract class Plugin {

    /**
     * Held for the plug-in's lifetime; subclasses read it through getContext().
     */
    private final Context mContext;

    public Plugin(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }
}
