/*
 * Process-wide holder of the SDK's storage: a StorageManager, a CubeRepository and four databases,
 * created once by initialize and fetched through getInstance under one lock. Three of the
 * databases register an open callback that adds their cubes against the opened SQLiteDatabase and
 * then calls upgradeCubes, so the cubes listed here are added only when each database opens. As a
 * ContextWrapper, the registry is also a Context wrapping the one it was built with.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.content.ContextWrapper;
import android.util.Log;

import com.v3d.equalcore.internal.alerting.cube.volume.AppVolumeCube;
import com.v3d.equalcore.internal.database.cubes.ui.cellularnetwork.CellularNetworkCube;
import com.v3d.equalcore.internal.provider.impl.applications.volume.cube.ApplicationVolumeCube;
import com.v3d.equalcore.internal.services.application.statistics.cube.ApplicationStatisticsCube;
import com.v3d.equalcore.internal.services.application.statistics.cube.ApplicationStatisticsUserInterfaceCube;
import com.v3d.equalcore.internal.services.usermetrics.cubes.bearer.BestCustomerBearerMetricCube;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public final class DatabaseRegistry extends ContextWrapper {

    /**
     * Guards both the read in getInstance and the creation in initialize, so a reader sees the
     * registry built by another thread.
     */
    public static final Object instanceLock = new Object();

    public static DatabaseRegistry instance;

    public final AlertingDatabase usageRegistry;
    public final SdkCubeDatabase statisticsDatabase;
    public final CubeDatabase alertDatabase;
    public final AlertingCubeDatabase volumeDatabase;
    public final StorageManager settingsStore;
    public final CubeRepository cubeRepository;

    /**
     * @param context an application or service context
     */
    public DatabaseRegistry(Context context) {
        super(context);
        // The settings store is created and initialized before any database object is built.
        settingsStore = new StorageManager(context);
        settingsStore.initialize();

        usageRegistry = new AlertingDatabase(context);

        cubeRepository = new CubeRepository(context);

        statisticsDatabase = new SdkCubeDatabase(context);
        // Runs when the statistics database opens: each cube gets the open handle, and
        // upgradeCubes is called only after all seven are added.
        statisticsDatabase.addListener(new CubeProvider.DatabaseCallback() {
            @Override
            public void onDatabaseOpen(SQLiteDatabase db) {
                statisticsDatabase.addCube(new RatAggregationStore(db));
                statisticsDatabase.addCube(new TbmAggregateDao(db));
                statisticsDatabase.addCube(new ApplicationVolumeCube(db));
                statisticsDatabase.addCube(new ApplicationStatisticsCube(db));
                statisticsDatabase.addCube(new HandsFreeDetectionCubeStore(db));
                statisticsDatabase.addCube(new BestCustomerBearerMetricCube(db));
                statisticsDatabase.addCube(new BearerCube(db));
                statisticsDatabase.upgradeCubes();
            }

            @Override
            public void onDatabaseReady() {

            }
        });

        alertDatabase = new CubeDatabase(context);
        // Same pattern for the database returned by getAlertRegistry: eight cubes, then
        // upgradeCubes.
        alertDatabase.addListener(new CubeProvider.DatabaseCallback() {
            @Override
            public void onDatabaseOpen(SQLiteDatabase db) {
                alertDatabase.addCube(new ApplicationStatisticsUserInterfaceCube(db));
                alertDatabase.addCube(new HandsFreeDetectionCubeDatabase(db));
                alertDatabase.addCube(new CellularCube(db));
                alertDatabase.addCube(new CoverageTable(db));
                alertDatabase.addCube(new TechnoDataTable(db));
                alertDatabase.addCube(new CellularNetworkCube(db));
                alertDatabase.addCube(new PerformanceDataStore(db));
                alertDatabase.addCube(new DeviceBatteryTable(db));
                alertDatabase.upgradeCubes();
            }

            @Override
            public void onDatabaseReady() {

            }
        });

        volumeDatabase = new AlertingCubeDatabase(context);
        // Database returned by getVolumeRegistry; two of its three cubes share the single
        // cubeRepository, and the battery table also gets the constructor's context.
        volumeDatabase.addListener(new CubeProvider.DatabaseCallback() {
            @Override
            public void onDatabaseOpen(SQLiteDatabase db) {
                volumeDatabase.addCube(new BatteryAlertTable(context, db));
                volumeDatabase.addCube(new VoiceAlertCube(db, cubeRepository));
                volumeDatabase.addCube(new AppVolumeCube(db, cubeRepository));
                volumeDatabase.upgradeCubes();
            }

            @Override
            public void onDatabaseReady() {

            }
        });
    }

    /**
     * @return the instance of the database registry, or null if it was never initialized
     */
    public static DatabaseRegistry getInstance() {
        synchronized (instanceLock) {
            return instance;
        }
    }

    /**
     * Creates the registry on the first call only; later calls return without using their context,
     * so the first caller's context stays for the process.
     */
    public static void initialize(Context context) {
        synchronized (instanceLock) {
            if (instance == null) {
                Log.e("DatabaseRegistry", "[" + Thread.currentThread().getName() + "] initialize");
                instance = new DatabaseRegistry(context);
            }
        }
    }

    /**
     * The getter names differ from the fields: getAlertRegistry returns alertDatabase, while
     * getUsageRegistry returns the AlertingDatabase.
     */
    public CubeDatabase getAlertRegistry() {
        return alertDatabase;
    }

    public AlertingDatabase getUsageRegistry() {
        return usageRegistry;
    }

    public SdkCubeDatabase getStatisticsRegistry() {
        return statisticsDatabase;
    }

    public StorageManager getSettingsStore() {
        return settingsStore;
    }

    public AlertingCubeDatabase getVolumeRegistry() {
        return volumeDatabase;
    }
}
