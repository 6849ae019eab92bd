/*
 * Answers a request with a fresh KPI snapshot: each onResult call builds a new record through
 * KpiBuilder from the host, serializes it, and passes the text with status 200 to the callback's
 * onError method, which carries the reply here.
 */
package com.v3d.equalcore;

import unnamed.KpiSnapshotSerializer;

/**
 * Responds with the snapshot of KPI
 */
public class SnapshotResponder implements AniteOperation {

    public final KpiSnapshotSerializer serializer;
    public final KpiBuilder snapshotStore;

    public SnapshotResponder(KpiProviderHost kpiProviderHost) {
        this.snapshotStore = new KpiBuilder(kpiProviderHost);
        this.serializer = new KpiSnapshotSerializer();
    }

    @Override
    public void onResult(ErrorCallback errorCallback) {
        NetworkKpiRecord networkKpiRecord = this.snapshotStore.buildKpi();
        errorCallback.onError(this, 200, serializer.serialize(networkKpiRecord));
    }
}
