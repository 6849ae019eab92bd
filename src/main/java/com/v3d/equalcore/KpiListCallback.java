package com.v3d.equalcore;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Receives the list of privileged apps once a lookup completes.
 */
public interface KpiListCallback {

    void onResult(@NonNull List privilegedApps);

}
