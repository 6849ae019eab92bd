/*
 * Persists KPI results to a local database and decides, per service mode and service, which
 * results are kept, using flags and storage limits held in a private SharedPreferences file.
 * saveKpi is the main entry: it can feed the user-interface cubes and observers, writes the KPI
 * when its mode and service flag is on, then runs storage checks that broadcast limit events and
 * may purge old rows. The clearResults overloads and getUnsentKpis walk per-service DAOs from the
 * KPI database helper, filtering on the service mode, session id and sent columns. Until the
 * setters have run, the limit getters return -1 and the flags read false.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.SharedPreferences;

import com.j256.ormlite.dao.Dao;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.data.EQData;
import com.v3d.equalcore.internal.cube.exception.NotInitializedException;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.exception.EQException;
import com.v3d.equalcore.internal.exception.EQFunctionalException;
import com.v3d.equalcore.internal.exception.EQTechnicalException;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.part.EQApplicationStatisticsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQBatteryKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQRadioKpiPart;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Result manager
 *
 */
public class ResultManager extends AbstractManager implements ResultStorageManager {

    private static final String TAG = "V3D-EQ-DB";

    /**
     * The three limit keys hold ints, and -1 is read back when a key was never set. The
     * per-service flags use keys from buildPreferenceKey instead.
     */
    public final String enabledPrefKey = "com.v3d.eqcore.PREF_SDK_RESULTS_ENABLED";
    public final String minStoragePrefKey = "com.v3d.eqcore.PREF_SDK_RESULTS_MIN_STORAGE";
    public final String minStoragePercentPrefKey = "com.v3d.eqcore.PREF_SDK_RESULTS_MIN_STORAGE_PERCENT";
    public final String maxStorageTimePrefKey = "com.v3d.eqcore.PREF_SDK_RESULTS_MAX_STORAGE_TIME";

    public final SharedPreferences preferences;

    public final BroadcastSender notifier;

    public final KpiProviderHost partFactory;
    public final SdkConfig settings;

    public final KpiDatabaseHelper database;
    public final KpiDataObservable observable;

    public ResultManager(Context context, BooleanValueWrapper sharedValueWrapper,  BroadcastSender notifier, KpiProviderHost partFactory, SdkConfig settings, KpiDataObservable kpiDataObservable) {
        super(context, sharedValueWrapper);
        EQLog.i(TAG, "Init result manager");

        // All flags and limits live in this one private preferences file, so they persist across
        // instances of this manager.
        preferences = getContext().getSharedPreferences("com.v3d.eqcore.PREF_SDK_RESULTS", Context.MODE_PRIVATE);

        this.notifier = notifier;
        this.partFactory = partFactory;
        this.settings = settings;
        this.observable = kpiDataObservable;
        // The database helper is taken from the shared registry once, at construction, and is used
        // by every write, read and delete.
        this.database = DatabaseRegistry.getInstance().getSettingsStore().getKpiDatabaseHelper();
    }

    @Override
    public void start() {

    }

    @Override
    public void stop(EQKpiEvents events) {

    }

    @Override
    public int getMaxStorageTime() {
        // Returns -1 when never set, and checkMaxStorageTimeLimit treats any negative value as no
        // limit.
        int time = preferences.getInt(maxStorageTimePrefKey, -1);
        EQLog.i("V3D-EQ-MANAGER", "Service maxStorageTime " + time);
        return time;
    }

    @Override
    public int getMinStoragePercentage() {
        // Returns -1 when never set, which keeps checkMinStoragePercentLimit from firing.
        int percentage = preferences.getInt(minStoragePercentPrefKey, -1);

        EQLog.i("V3D-EQ-MANAGER", "Service minStoragePercentage " + percentage);

        return percentage;
    }

    @Override
    public int getMinStorageSize() {
        // Returns -1 when never set. checkMinStorageSizeLimit multiplies this value by 1000.
        int minStorage = preferences.getInt(minStoragePrefKey, -1);
        EQLog.i("V3D-EQ-MANAGER", "Service minStorage " + minStorage);
        return minStorage;
    }

    @Override
    public String getName() {
        return "RESULT-MANAGER";
    }

    @Override
    public boolean isEnabled(EQServiceMode serviceMode, EQService service) {
        // Flags default to false, so a mode and service pair is stored only after setEnabled has
        // run for it.
        boolean value = preferences.getBoolean(buildPreferenceKey(serviceMode, service), false);

        EQLog.i("V3D-EQ-MANAGER", "Result " + serviceMode + " - " + service + " = " + value);
        return value;
    }

    @Override
    public boolean isEventEnable(int event) {
        // Only codes 4, 30 and 10 are mapped, to the radio, application statistics and battery
        // providers. The result is whether that provider has started; any other code, or a failed
        // provider lookup, gives false.
        switch (event) {
            case 4:
                try {
                    return partFactory.getProviderFor(new EQRadioKpiPart()).isStarted();
                } catch (EQFunctionalException e) {
                    return false;
                }
            case 30:
                try {
                    return partFactory.getProviderFor(new EQApplicationStatisticsKpiPart()).isStarted();
                } catch (EQFunctionalException e) {
                    return false;
                }
            case 10:
                try {
                    return partFactory.getProviderFor(new EQBatteryKpiPart()).isStarted();
                } catch (EQFunctionalException e) {
                    return false;
                }
            default:
                return false;
        }
    }

    public void checkMaxStorageTimeLimit() {
        EQLog.v("V3D-EQ-MANAGER", "checkMaxTimeLimit()");
        EQLog.i("V3D-EQ-MANAGER", "[PARAMS] Max Time Limit:" + getMaxStorageTime() + " Day(s)");

        // Converts days to milliseconds: a limit of 30 gives 30 * 86400000 = 2592000000 ms, so the
        // cutoff is 30 days before now. The long literal keeps the product from overflowing int.
        long maxStorageTime = getMaxStorageTime() * 86400000L;

        maxStorageTime = System.currentTimeMillis() - maxStorageTime;

        Date date = new Date(maxStorageTime);
        // Zeroing the hours, minutes and seconds moves the cutoff back to the start of its local
        // day, so results from later in that day survive the purge.
        date.setHours(0);
        date.setMinutes(0);
        date.setSeconds(0);

        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss dd/MM/yyyy", java.util.Locale.getDefault());
        EQLog.d("V3D-EQ-MANAGER", "30 jours avant:" + sdf.format(date));

        // A negative limit, including the -1 default, skips both the purge and the TIME broadcast.
        // Otherwise both run on every call, even when nothing was deleted.
        if (getMaxStorageTime() >= 0) {
            clearResults(date);
            notifier.sendBroadcastWithExtras(getContext(), "com.v3d.equalone.ACTION_MAX_STORAGE_REACHED",
                    new BundleBuilder().put("com.v3d.eqcore.equalone.EXTRA_EVENT", "TIME").getBundle());
        }
    }

    /**
     * Here we will notify the different user interface cubes
     * so they can add the new data to their databases
     *
     * @param resultData Input data
     */
    public final void notifyUserInterfaceCubes(EQData resultData) {
        EQLog.v("V3D-EQ-MANAGER", "notifyUserInterfaceCubes(" + resultData.getClass() + ")");
        try {
            // All six cubes share one try, so a NotInitializedException from any of these calls
            // skips the cubes after it and is only logged.
            CubeProvider cubeProvider = DatabaseRegistry.getInstance().getAlertRegistry();
            ((CellularCube) cubeProvider.getCube(CellularCube.class)).saveVoiceData(resultData);
            ((CoverageTable) cubeProvider.getCube(CoverageTable.class)).storeTbmRatData(resultData);
            ((TechnoDataTable) cubeProvider.getCube(TechnoDataTable.class)).storeData(resultData);
            ((com.v3d.equalcore.internal.database.cubes.ui.cellularnetwork.CellularNetworkCube) cubeProvider.getCube(com.v3d.equalcore.internal.database.cubes.ui.cellularnetwork.CellularNetworkCube.class)).addData(resultData);
            ((PerformanceDataStore) cubeProvider.getCube(PerformanceDataStore.class)).saveData(resultData);
            ((DeviceBatteryTable) cubeProvider.getCube(DeviceBatteryTable.class)).insertTbmBattery(resultData);
        } catch (NotInitializedException e) {
            EQLog.w("V3D-EQ-MANAGER", e.getMessage());
        }
    }

    public void saveKpi(EQKpiInterface kpi) throws EQTechnicalException {

        // Null input is logged and ignored rather than thrown.
        if (kpi == null) {
            EQLog.i(TAG, "KPI is null !!");
            return;
        }

        EQLog.v(TAG, "saveKpiResultToDataBase (" + kpi + ")");

        // Cubes and observers get the KPI whenever the UI cube setting is on, whether or not the
        // result is enabled for storage below. The cast needs the KPI to be EQData.
        if (settings.isUserInterfaceCube()) {
            notifyUserInterfaceCubes((EQData) kpi);
            observable.notifyObservers(kpi);
        }

        // A KPI is stored only for an enabled mode and service pair. A failed write throws error
        // code 7000, and the storage limit checks run only after a successful write.
        if (isAlertEnabled((EQKpiBase) kpi)) {
            if (insertOrUpdateKpi(kpi)) {
                checkStorageLimits();
            } else {
                throw new EQTechnicalException(7000, new EQException("ERROR"));
            }
        }

    }

    public final boolean deleteKpi(EQKpiInterface kpi) {
        // True only when the helper reports at least one row removed.
        int deleted = database.deleteKpi(kpi);
        return deleted > 0;
    }

    public void checkNoStorageLeft() {
        EQLog.v("V3D-EQ-MANAGER", "checkNostorageLeft()");

        // Broadcasts when the reported internal free size is zero or less.
        if (DeviceStats.getInternalFreeSize() <= 0) {
            notifier.sendBroadcast(getContext(), "com.v3d.equalone.ACTION_NO_STORAGE_LEFT");
        }
    }

    public final void createKpi(EQKpiInterface kpi) throws SQLException {
        // The DAO is chosen from the KPI's runtime class, so each KPI type goes through its own
        // DAO.
        Dao<EQKpiInterface, Long> kpiObjectDao = (Dao) database.getDaoFor(kpi.getClass());
        kpiObjectDao.create(kpi);
    }

    public final void updateKpi(EQKpiInterface kpi) {
        database.updateKpi(kpi);
    }

    @Override
    public void setEnabled(EQServiceMode serviceMode, EQService... services) {

        // A null or empty argument means every service.
        if (services == null || services.length == 0) {
            services = EQService.values();
        }

        EQLog.i("V3D-EQ-MANAGER", "Enable result for " + serviceMode + " - " + Arrays.toString(services));

        for (EQService service : services) {
            // Flags are only ever set to true here. Each service gets its own edit and an
            // asynchronous apply.
            preferences.edit().putBoolean(buildPreferenceKey(serviceMode, service), true).apply();
        }
    }

    @Override
    public void setMaxStorageTime(int maxStorageTime) {
        EQLog.i("V3D-EQ-MANAGER", "Service set min storage size " + maxStorageTime);
        // Stored in days, since checkMaxStorageTimeLimit multiplies it by the length of a day.
        preferences.edit().putInt(maxStorageTimePrefKey, maxStorageTime).apply();
    }

    @Override
    public void setMinStoragePercentage(int percentage) {
        EQLog.i("V3D-EQ-MANAGER", "Service set min storage size " + percentage);
        preferences.edit().putInt(minStoragePercentPrefKey, percentage).apply();
    }

    @Override
    public void setMinStorageSize(int minStorage) {
        EQLog.i("V3D-EQ-MANAGER", "Service set min storage size " + minStorage);
        preferences.edit().putInt(minStoragePrefKey, minStorage).apply();
    }

    @Override
    public void clearResults() {
        //Clear all in db
        database.clearTables();
    }

    @Override
    public void clearResults(EQServiceMode eqServiceMode, EQService service) {

        EQLog.i(TAG, "clearsResult(" + eqServiceMode + "," + service + ")");

        try {
            // The DAO is found from the KPI class that the service maps to, and a service without
            // a DAO is skipped.
            Dao dao = database.getDaoFor(EQServiceFactory.fromService(service).getServiceObject());
            if (dao != null) {
                // Rows are deleted one by one through the helper, and the count of removed rows is
                // only logged.
                List kpiList = dao.queryBuilder().where().eq("kpibase_service_mode", eqServiceMode).query();
                int nbRemovedRows = 0;
                for (Object aKpiList : kpiList) {
                    EQKpiInterface kpi = (EQKpiInterface) aKpiList;
                    nbRemovedRows += database.deleteKpi(kpi);
                }
                EQLog.v(TAG, "" + nbRemovedRows);
            }
        } catch (Exception e) {
            // Any failure, including a database error, is logged and swallowed, so callers get no
            // signal.
            EQLog.w(TAG, e.toString());
        }
    }

    @Override
    public void clearResults(EQServiceMode eqServiceMode, EQService service, Date dateFrom) {
        EQLog.i(TAG, "clearsResult(" + eqServiceMode + "," + service + "," + dateFrom + ")");

        try {
            Dao dao = database.getDaoFor(EQServiceFactory.fromService(service).getServiceObject());
            if (dao != null) {
                // Matches rows whose session id is at or before the date in epoch milliseconds, so
                // the session id column is compared as a timestamp.
                List kpiList = dao.queryBuilder().where().eq("kpibase_service_mode", eqServiceMode).and().le("kpibase_session_id", dateFrom.getTime()).query();
                int nbRemovedRows = 0;
                for (Object aKpiList : kpiList) {
                    EQKpiInterface kpi = (EQKpiInterface) aKpiList;
                    nbRemovedRows += database.deleteKpi(kpi);
                }
                EQLog.v(TAG, "" + nbRemovedRows);
            }
        } catch (Exception e) {
            EQLog.w(TAG, e.toString());
        }
    }

    @Override
    public void clearResults(Date dateFrom) {
        EQLog.i(TAG, "clears Results by date");
        // Each service has its own try, so a failure for one service does not stop the purge of
        // the others.
        for (EQService service : EQService.values()) {

            // Uses getServiceObject here, like the other overloads, so the DAO of the KPI class is
            // picked.
            Class clazz = EQServiceFactory.fromService(service).getServiceObject();
            EQLog.i(TAG, clazz.toString());

            try {
                Dao dao = database.getDaoFor(clazz);
                if (dao != null) {
                    // There is no mode filter here: every row of the service at or before the
                    // cutoff is removed.
                    List kpiList = dao.queryBuilder().where().le("kpibase_session_id", dateFrom.getTime()).query();
                    int nbRemovedRows = 0;
                    for (Object aKpiList : kpiList) {
                        EQKpiInterface kpi = (EQKpiInterface) aKpiList;
                        nbRemovedRows += database.deleteKpi(kpi);
                    }
                    EQLog.v(TAG, "" + nbRemovedRows);
                }
            } catch (Exception e) {
                EQLog.w(TAG, e.toString());
            }
        }
    }

    public boolean insertOrUpdateKpi(EQKpiInterface kpi) {
        try {
            // An id of zero or less marks a KPI not yet stored, so it is created. A positive id
            // updates the existing row.
            if (kpi.getId() <= 0) {
                createKpi(kpi);
            } else {
                updateKpi(kpi);
            }
        } catch (Exception e) {
            // Any exception from either path becomes false, which saveKpi turns into error code
            // 7000.
            return false;
        }
        return true;
    }

    public void saveKpiResult(EQKpiInterface kpiInterface) throws EQTechnicalException {
        // Only EQKpiBase instances carry a mode and a service, so anything else is ignored, just
        // like null.
        if (kpiInterface == null || !(kpiInterface instanceof EQKpiBase)) {
            EQLog.i(TAG, "KPI is null !!");
            return;
        }

        EQKpiBase kpiBase = (EQKpiBase) kpiInterface;

        boolean enabled = isEnabled(kpiBase.getMode(), kpiBase.getService());

        EQLog.d(TAG, "saveKpiResultToDataBase (" + kpiInterface + ", " + enabled + ")");

        // Results whose pair is enabled are updated in place, and all others are deleted, so this
        // method both saves and prunes. Either failure is wrapped with code 7000.
        if (enabled) {
            try {
                updateKpi(kpiInterface);
            } catch (Exception e) {
                throw new EQTechnicalException(7000, e);
            }
        } else {
            try {
                deleteKpi(kpiInterface);
            } catch (Exception e) {
                throw new EQTechnicalException(7000, e);
            }
        }
    }

    /**
     * @return List of KPI not sent to server
     */
    public List getUnsentKpis() {
        List list = new ArrayList<>();
        for (EQService service : EQService.values()) {
            Class classname = EQServiceFactory.fromService(service).getServiceObject();
            // Services with no mapped KPI class are skipped. Per-service failures are logged, and
            // the other services still add their rows.
            if (classname != null) {
                try {
                    Dao dao = database.getDaoFor(classname);
                    if (dao != null) {
                        // Collects the rows whose sent flag is false across every service into one
                        // untyped list.
                        list.addAll(dao.queryBuilder().where().eq("kpibase_sent", false).query());
                    }
                } catch (Exception e) {
                    EQLog.w(TAG, e.toString());
                }
            }
        }
        return list;
    }

    public final String buildPreferenceKey(EQServiceMode serviceMode, EQService service) {
        // Keys take the form mode-service, built from the enums' string forms. isEnabled and
        // setEnabled share this key format.
        return serviceMode + "-" + service;
    }

    public final boolean isAlertEnabled(EQKpiBase kpi) {
        EQLog.v("V3D-EQ-MANAGER", "checkAlert(" + kpi + ")");

        return isEnabled(kpi.getMode(), kpi.getService());
    }

    private void checkStorageLimits() {
        EQLog.v("V3D-EQ-MANAGER", "checkStorageLimit()");
        // Checks run in this order: size, percentage, age, then free space. Only the age check
        // deletes data; the others only broadcast.
        checkMinStorageSizeLimit();
        checkMinStoragePercentLimit();
        checkMaxStorageTimeLimit();
        checkNoStorageLeft();
    }

    private void checkMinStoragePercentLimit() {
        EQLog.v("V3D-EQ-MANAGER", "checkMinSizePercentLimit()");
        EQLog.i("V3D-EQ-MANAGER", "[PARAMS] min storage:" + getMinStoragePercentage() + "%");
        EQLog.i("V3D-EQ-MANAGER", "[DEVICE] min storage:" + DeviceStats.getInternalFreePercent() + "%");
        // Fires when the configured percentage is at or above the free percentage. A setting of 10
        // with 8% free broadcasts PERCENT, while the -1 default never does.
        if ((getMinStoragePercentage() >= DeviceStats.getInternalFreePercent())
                && getMinStoragePercentage() >= 0) {
            notifier.sendBroadcastWithExtras(getContext(), "com.v3d.equalone.ACTION_MAX_STORAGE_REACHED",
                    new BundleBuilder().put("com.v3d.eqcore.equalone.EXTRA_EVENT", "PERCENT").getBundle());
        }
    }

    private void checkMinStorageSizeLimit() {
        EQLog.v("V3D-EQ-MANAGER", "checkMinSizeStorageLimit()");
        EQLog.i("V3D-EQ-MANAGER", "[PARAMS] min storage:" + getMinStorageSize() + "Mb");
        EQLog.i("V3D-EQ-MANAGER", "[DEVICE] min storage:" + DeviceStats.getInternalFreeSize() + "kb");
        // The setting is scaled by 1000 before the comparison, matching the Mb and kb units in the
        // logs. A setting of 50 broadcasts SIZE once the free size is 50000 or less.
        if ((getMinStorageSize() * 1000 >= DeviceStats.getInternalFreeSize())
                && getMinStorageSize() >= 0) {
            notifier.sendBroadcastWithExtras(getContext(), "com.v3d.equalone.ACTION_MAX_STORAGE_REACHED",
                    new BundleBuilder().put("com.v3d.eqcore.equalone.EXTRA_EVENT", "SIZE").getBundle());
        }
    }
}
