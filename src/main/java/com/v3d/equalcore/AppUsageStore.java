package com.v3d.equalcore;

import com.v3d.android.library.logger.EQLog;

/**
 * Persists app usage data
 *
 */
public class AppUsageStore {
    public final JsonFileStore usageDatabase;

    public AppUsageStore(JsonFileStore usageDatabase) {
        this.usageDatabase = usageDatabase;
    }

    /**
     * @param data the app usage data to persist
     */
    public void save(TimestampedValue data) {
        EQLog.v("V3D-APP-STATS", "save()");
        // Save failures are logged and swallowed, so the caller cannot tell whether data was
        // written.
        try {
            usageDatabase.save(data);
        } catch (Exception e) {
            EQLog.e("V3D-APP-STATS", "Failed to persist app usage data (" + e + ")");
        }
    }

    /**
     * @return the persisted app usage data, or null if it couldn't be loaded
     */
    public TimestampedValue load() {
        TimestampedValue last;
        try {
            last = (TimestampedValue) usageDatabase.load(TimestampedValue.class);
        } catch (Exception e) {
            EQLog.e("V3D-APP-STATS", "Failed to load app usage persisted data (" + e + ")");
            last = null;
        }
        return last;
    }

    public void clear() {
        // Delete failure is only logged at info level and not reported.
        if (!usageDatabase.delete()) {
            EQLog.i("V3D-APP-STATS", "Couldn't delete app usage persisted data");
        }
    }

}
