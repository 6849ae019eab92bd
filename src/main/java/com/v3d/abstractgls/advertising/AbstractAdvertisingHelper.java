package com.v3d.abstractgls.advertising;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Subclasses supply the lookup; callers must handle a null id.
 */
public abstract class AbstractAdvertisingHelper {

    /**
     * Retrieve the advertising id.
     * @param context the {@link Context}
     * @return the advertising id or null
     */
    @Nullable
    public abstract String getAdvertisingId(@NonNull Context context);
}
