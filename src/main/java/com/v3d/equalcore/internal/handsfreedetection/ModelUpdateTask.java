/*
 * Closes every slot's running segment at the current time, restarts each segment there and saves
 * the map, all through the service's shared members. When the store exists and the task has not
 * been cancelled, it then publishes and purges the stored models for the hour-truncated threshold
 * and calls reset on the Resettable.
 */
package com.v3d.equalcore.internal.handsfreedetection;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.CancellableRunnable;
import com.v3d.equalcore.TimestampUtils;
import com.v3d.equalcore.ObjectFilter;
import com.v3d.equalcore.Resettable;
import com.v3d.equalcore.internal.handsfreedetection.cube.HandsFreeDetectionModel;

import java.util.HashMap;
import java.util.List;

class ModelUpdateTask extends CancellableRunnable {

    private final HandsFreeDetectionService service;
    private final Resettable callback;

    public ModelUpdateTask(HandsFreeDetectionService service, Resettable callback) {
        this.service = service;
        this.callback = callback;
    }

    @Override
    public void run() {
        long ts = System.currentTimeMillis();
        HashMap<Integer, HandsFreeDetectionModel> t = service.loadModels();
        for (int i : t.keySet()) {
            // Cancellation stops further closing of segments, but the map is still saved below.
            if (!isCancelled()) {

                service.finalizeModel(i, ts, t);
                HandsFreeDetectionModel model = t.get(i);
                if (model != null) {
                    model = model.newBuilder().setTimestamp(ts).build();
                    t.put(i, model);
                }
            }
        }
        service.cache.save(t);

        if (service.store != null && !isCancelled()) {
            final long threshold = TimestampUtils.truncateToHour(ts);

            service.store.fetchModels(threshold, new ObjectFilter<List<HandsFreeDetectionModel>>() {
                @Override
                public boolean accept(List<HandsFreeDetectionModel> list) {
                    // A cancelled task returns here without publishing, purging or calling reset.
                    if (isCancelled())
                        return false;
                    for (HandsFreeDetectionModel item : list) {
                        service.publishResult(item);
                    }

                    if (list.size() > 0) {
                        service.store.purgeModels(threshold);
                    }

                    callback.reset();

                    return false;
                }
            });
        } else {
            // reset is not called on this path, whether the store is missing or the task was
            // cancelled.
            EQLog.w("V3D-HANDSFREE", "Service isn't initialized yet");
        }
    }
}
