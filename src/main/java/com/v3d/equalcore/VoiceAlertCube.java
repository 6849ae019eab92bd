/*
 * Keeps a table named AlertVoice that sums outgoing call time per local day and per subscription,
 * and answers the outgoing call alerts with that sum. The constructor declares two key columns,
 * DATE and SUBSCRIPTION_ID, and one value column, OUT_DURATION. Each column reads its value from a
 * call marker and yields null for any marker that is not an outgoing call. onData feeds calls into
 * the table, notifyListeners refreshes the one alert listener, and queryBillingCursorById sums
 * OUT_DURATION over the alert's window.
 */
package com.v3d.equalcore;

import android.database.Cursor;

import com.v3d.equalcore.external.manager.result.data.EQData;
import com.v3d.equalcore.external.manager.result.data.common.EQSim;
import com.v3d.equalcore.external.manager.result.data.full.EQVoiceData;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;
import com.v3d.equalcore.internal.kpi.enums.EQDirection;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * Alerting cube of the outgoing call duration per day and subscription; the outgoing call
 * duration alerts read their completion from it.
 */
public class VoiceAlertCube extends CubeTable implements CursorProvider {

    /**
     * One day in milliseconds; it widens the billing query by a day so that the day row holding
     * the window start is counted.
     */
    private static final long DAY_MILLIS = 24 * 3600 * 1000L;

    public final CubeRepository cubeRepository;
    public Lifecycle alertListener;

    public VoiceAlertCube(SQLiteDatabase database, CubeRepository cubeRepository) {
        super(database, "AlertVoice", 62L);
        this.cubeRepository = cubeRepository;
        List<AbstractDataProvider> keys = new ArrayList<>(2);
        List<FormattedKeyValue> durations = new ArrayList<>(1);
        // Key value is local midnight of the call date in the default time zone, so every call of
        // a day lands in the same row.
        keys.add(new AbstractDataProvider("DATE", 0L) {
            @Override
            public List getItems(KpiMarker marker) {
                if (!isOutgoingCall(marker)) {
                    return null;
                }
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(((EQVoiceData) marker).getDate());
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                return Collections.singletonList(calendar.getTimeInMillis());
            }
        });
        // A SIM that is absent or has no subscription id is stored as -1, the same value as the
        // column default.
        keys.add(new AbstractDataProvider("SUBSCRIPTION_ID", -1L) {
            @Override
            public List getItems(KpiMarker marker) {
                if (!isOutgoingCall(marker)) {
                    return null;
                }
                EQSim sim = ((EQVoiceData) marker).getSim();
                Integer subscriptionId = sim != null ? sim.getSubscriptionId() : null;
                return Collections.singletonList(subscriptionId != null ? subscriptionId.longValue() : -1L);
            }
        });
        // OUT_DURATION takes the call's session time, combined through
        // ExpressionFormatters.addLongFormatter.
        durations.add(new FormattedKeyValue("OUT_DURATION", ExpressionFormatters.addLongFormatter, 0L) {
            @Override
            public List fetchValues(KpiMarker marker) {
                return isOutgoingCall(marker) ? Collections.singletonList(((EQVoiceData) marker).getSessionTime()) : null;
            }
        });
        addColumns(keys, durations);
    }

    /**
     * The date check lets the DATE provider call setTime without a null date, and the instanceof
     * check lets every provider cast the marker to EQVoiceData.
     */
    static boolean isOutgoingCall(KpiMarker marker) {
        return marker instanceof EQVoiceData && ((EQVoiceData) marker).getDate() != null
                && ((EQVoiceData) marker).getCallDirection() == EQDirection.OUTGOING.getKey();
    }

    /**
     * Adds the duration of an outgoing call.
     */
    public void onData(EQData data) {
        if (isOutgoingCall(data)) {
            update(data, "DATE");
        }
    }

    /**
     * Only one listener is held; a second call replaces the first.
     */
    public void addListener(Lifecycle listener) {
        alertListener = listener;
    }

    public void removeListener() {
        alertListener = null;
    }

    /**
     * Clears the days stored before the given timestamp.
     */
    public void deleteAlert(long before) {
        // The comparison is strict, so the row keyed exactly at before is kept.
        database.delete(tableName, "DATE < ?", new String[]{String.valueOf(before)});
    }

    @Override
    public synchronized void notifyListeners() {
        super.notifyListeners();
        // The base listeners are notified first, then the alert listener, if one is set, is
        // refreshed.
        if (alertListener != null) {
            alertListener.refresh();
        }
    }

    @Override
    public Cursor queryBillingCursor(AbstractAlert alert, EQBillingPeriod period) {
        // A null slot skips the subscription filter, so calls from all subscriptions are summed.
        return queryBillingCursorById(alert, period, null);
    }

    /**
     * RESULT is the outgoing call duration of the days the alert's window reaches, of the
     * subscription in the given SIM slot when it is known.
     */
    @Override
    public Cursor queryBillingCursorById(AbstractAlert alert, EQBillingPeriod period, Integer simSlot) {
        String where = "DATE > ?";
        List<String> args = new ArrayList<>(2);
        // Window start 10:00 on day D gives a bound of 10:00 on D-1: the row at midnight of D
        // passes and the row of D-1 fails. A start at midnight of D gives a bound at midnight of
        // D-1, which the strict comparison also excludes.
        args.add(String.valueOf(alert.getWindowStart(period) - DAY_MILLIS));
        // The filter applies only when a repository is set and it maps the slot to a subscription
        // id.
        Integer subscriptionId = cubeRepository != null ? cubeRepository.getSubscriptionIdForSlot(simSlot) : null;
        if (subscriptionId != null) {
            where += " AND SUBSCRIPTION_ID = ?";
            args.add(String.valueOf(subscriptionId));
        }
        // With no matching rows, SQLite's SUM returns a NULL RESULT, not 0.
        return database.rawQuery("SELECT SUM(OUT_DURATION) AS RESULT FROM " + tableName + " WHERE " + where, args.toArray(new String[0]));
    }
}
