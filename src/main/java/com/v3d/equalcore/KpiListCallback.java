/*
 * Declares one callback method whose argument is a raw List, so element types go unchecked.
 */
package com.v3d.equalcore;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Receives the waiting KPIs, each paired with the event it was queued under, once a GPS collect
 * ends.
 */
public interface KpiListCallback {

    void onResult(@NonNull List kpis);

}
