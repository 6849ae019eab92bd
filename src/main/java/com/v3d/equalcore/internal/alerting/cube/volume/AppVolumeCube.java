/*
 * Maintains the AlertAppsVolume cube table. Column providers turn each application volume marker
 * into one row keyed by date, package, Wi-Fi flag, roaming flag and subscription, with download
 * plus upload as the VOLUME value. onEvent feeds markers in, and notifyListeners tells the base
 * listeners and then the single alert listener. queryBillingCursorById sums VOLUME over an alert's
 * window, with filters taken from the alert's type, its application rule and the SIM slot.
 * isAlertActive deletes rows older than a given timestamp.
 */
package com.v3d.equalcore.internal.alerting.cube.volume;

import android.database.Cursor;

import com.v3d.equalcore.AbstractAlert;
import com.v3d.equalcore.AbstractDataProvider;
import com.v3d.equalcore.ApplicationVolumeAlert;
import com.v3d.equalcore.CubeRepository;
import com.v3d.equalcore.CubeTable;
import com.v3d.equalcore.CursorProvider;
import com.v3d.equalcore.ExpressionFormatters;
import com.v3d.equalcore.FormattedKeyValue;
import com.v3d.equalcore.KpiMarker;
import com.v3d.equalcore.Lifecycle;
import com.v3d.equalcore.RoamingVolumeAlert;
import com.v3d.equalcore.WifiVolumeAlertData;
import com.v3d.equalcore.external.manager.result.data.light.EQApplicationVolumeDataLight;
import com.v3d.equalcore.external.manager.result.enums.EQNetworkGeneration;
import com.v3d.equalcore.external.manager.user.EQBillingPeriod;
import com.v3d.equalcore.internal.provider.events.EQKpiEventInterface;
import com.v3d.equalcore.internal.provider.events.EQVolumePerApplicationChanged;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Alerting cube of the data volume of each application, by network (Wi-Fi or mobile), roaming
 * state and subscription; the volume alerts read their completion from it.
 */
public class AppVolumeCube extends CubeTable implements CursorProvider {

    public final CubeRepository cubeRepository;
    public Lifecycle alertListener;

    public AppVolumeCube(SQLiteDatabase database, final CubeRepository cubeRepository) {
        super(database, "AlertAppsVolume", 62L);
        this.cubeRepository = cubeRepository;
        // Five key columns and one value column. VOLUME is the only value column and is given
        // ExpressionFormatters.addLongFormatter.
        List<AbstractDataProvider> keys = new ArrayList<>(5);
        List<FormattedKeyValue> volumes = new ArrayList<>(1);
        // Every provider returns null for a marker that is not EQApplicationVolumeDataLight, and a
        // single-item list otherwise.
        keys.add(new AbstractDataProvider("DATE", 0L) {
            @Override
            public List getItems(KpiMarker marker) {
                return marker instanceof EQApplicationVolumeDataLight ? Collections.singletonList(((EQApplicationVolumeDataLight) marker).getBeginTimestampInMillis()) : null;
            }
        });
        keys.add(new AbstractDataProvider("PACKAGE_NAME", "") {
            @Override
            public List getItems(KpiMarker marker) {
                return marker instanceof EQApplicationVolumeDataLight ? Collections.singletonList(String.valueOf(((EQApplicationVolumeDataLight) marker).getPackageName())) : null;
            }
        });
        keys.add(new AbstractDataProvider("WIFI", 0L) {
            @Override
            public List getItems(KpiMarker marker) {
                // Only EQNetworkGeneration.WIFI stores 1; every other generation stores 0, which
                // is what the WIFI = 0 filter of queryBillingCursorById selects.
                return marker instanceof EQApplicationVolumeDataLight ? Collections.singletonList(((EQApplicationVolumeDataLight) marker).getGeneration() == EQNetworkGeneration.WIFI ? 1L : 0L) : null;
            }
        });
        keys.add(new AbstractDataProvider("ROAMING", 0L) {
            @Override
            public List getItems(KpiMarker marker) {
                // Roaming is stored as 1 or 0 and is kept independently of the WIFI flag, so one
                // row can carry both flags.
                return marker instanceof EQApplicationVolumeDataLight ? Collections.singletonList(((EQApplicationVolumeDataLight) marker).isRoaming() ? 1L : 0L) : null;
            }
        });
        keys.add(new AbstractDataProvider("SUBSCRIPTION_ID", -1L) {
            @Override
            public List getItems(KpiMarker marker) {
                if (!(marker instanceof EQApplicationVolumeDataLight)) {
                    return null;
                }
                // Only EQVolumePerApplicationChanged carries a subscription, and its own
                // subscriptionId wins. Otherwise the repository maps its subscriberId; for
                // example, a null subscriptionId whose subscriber maps to 3 stores 3. Other
                // markers, and lookups that return null, store -1.
                Integer subscriptionId = null;
                if (marker instanceof EQVolumePerApplicationChanged) {
                    EQVolumePerApplicationChanged event = (EQVolumePerApplicationChanged) marker;
                    subscriptionId = event.subscriptionId != null ? event.subscriptionId : cubeRepository.getSubscriptionIdForSubscriber(event.subscriberId);
                }
                return Collections.singletonList(subscriptionId != null ? subscriptionId.longValue() : -1L);
            }
        });
        volumes.add(new FormattedKeyValue("VOLUME", ExpressionFormatters.addLongFormatter, 0L) {
            @Override
            public List fetchValues(KpiMarker marker) {
                if (!(marker instanceof EQApplicationVolumeDataLight)) {
                    return null;
                }
                EQApplicationVolumeDataLight data = (EQApplicationVolumeDataLight) marker;
                // Both directions are summed into one figure, so 1000 bytes down and 200 up store
                // 1200.
                return Collections.singletonList(data.getDownloadVolume() + data.getUploadVolume());
            }
        });
        addColumns(keys, volumes);
    }

    /**
     * Stores the volume of an application volume event.
     */
    public void onEvent(EQKpiEventInterface event) {
        if (event instanceof EQApplicationVolumeDataLight) {
            // Events of any other type are ignored. For volume events, DATE is the column name
            // passed to CubeTable.update.
            update((KpiMarker) event, "DATE");
        }
    }

    public void addListener(Lifecycle listener) {
        // Only one listener is held; a second call replaces the first.
        alertListener = listener;
    }

    public void removeListener() {
        alertListener = null;
    }

    /**
     * Clears the volumes stored before the given timestamp.
     */
    public void isAlertActive(long before) {
        // Uses a strict comparison, so rows whose DATE equals before are kept.
        database.delete(tableName, "DATE < ?", new String[]{String.valueOf(before)});
    }

    @Override
    public synchronized void notifyListeners() {
        // The base listeners are told first; onNewVolumeData runs only while a listener is set.
        super.notifyListeners();
        if (alertListener != null) {
            alertListener.onNewVolumeData();
        }
    }

    @Override
    public Cursor queryBillingCursor(AbstractAlert alert, EQBillingPeriod period) {
        // Delegates with a null SIM slot; which subscription that maps to, if any, is decided by
        // cubeRepository.
        return queryBillingCursorById(alert, period, null);
    }

    /**
     * RESULT is the volume the alert counts since its window start: Wi-Fi for a Wi-Fi alert,
     * roaming for a roaming alert, else the home mobile network, of one application for an
     * application alert, and of the subscription in the given SIM slot when it is known.
     */
    @Override
    public Cursor queryBillingCursorById(AbstractAlert alert, EQBillingPeriod period, Integer simSlot) {
        // Example: a roaming alert for one package, whose slot maps to subscription 2, gives WHERE
        // DATE >= ? AND WIFI = 0 AND ROAMING = 1 AND PACKAGE_NAME = ? AND SUBSCRIPTION_ID = ? with
        // three arguments.
        StringBuilder where = new StringBuilder("DATE >= ?");
        List<String> args = new ArrayList<>(4);
        args.add(String.valueOf(alert.getWindowStart(period)));
        // A Wi-Fi alert ignores the roaming flag. Every other alert excludes Wi-Fi rows and picks
        // roaming or home rows by its type.
        if (alert instanceof WifiVolumeAlertData) {
            where.append(" AND WIFI = 1");
        } else {
            where.append(" AND WIFI = 0 AND ROAMING = ").append(alert instanceof RoamingVolumeAlert ? 1 : 0);
        }
        // Without a rule or a rule value, the volumes of every package are summed.
        if (alert instanceof ApplicationVolumeAlert && alert.getApplicationRule() != null && alert.getApplicationRule().getValue() != null) {
            where.append(" AND PACKAGE_NAME = ?");
            args.add(alert.getApplicationRule().getValue().packageName);
        }
        // A null repository or an unmapped slot drops this filter, so every subscription is
        // summed, including rows stored with -1.
        Integer subscriptionId = cubeRepository != null ? cubeRepository.getSubscriptionIdForSlot(simSlot) : null;
        if (subscriptionId != null) {
            where.append(" AND SUBSCRIPTION_ID = ?");
            args.add(String.valueOf(subscriptionId));
        }
        // Values are bound as arguments, and only the table name is concatenated. When no row
        // matches, SUM still returns one row, with RESULT as SQL NULL rather than 0.
        return database.rawQuery("SELECT SUM(VOLUME) AS RESULT FROM " + tableName + " WHERE " + where, args.toArray(new String[0]));
    }
}
