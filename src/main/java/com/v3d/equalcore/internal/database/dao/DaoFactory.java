/*
 * Wraps ORMLite DAOs for persisted entities. Each public operation first looks up the DAO for the
 * entity's class through the DatabaseRegistry singleton's settings-store database helper. It then
 * saves, deletes, lists or fetches by id, logging and rethrowing any failure. The class registers
 * as a manager named "DAO" whose start and stop do nothing, so its methods work whenever the
 * registry's helper is available.
 */
package com.v3d.equalcore.internal.database.dao;

import android.content.Context;

import androidx.annotation.NonNull;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.AbstractManager;
import com.v3d.equalcore.DatabaseRegistry;
import com.v3d.equalcore.OrmEntityMarker;
import com.v3d.equalcore.AlwaysAllowedPolicy;
import com.v3d.equalcore.external.manager.EQManagerInterface;
import com.v3d.equalcore.internal.provider.EQKpiEvents;

import java.util.ArrayList;

public class DaoFactory extends AbstractManager implements EQManagerInterface {

    public DaoFactory(@NonNull Context context, @NonNull AlwaysAllowedPolicy simpleKpi) {
        super(context, simpleKpi);
        EQLog.i("V3D-EQ-DB", "Init DaoFactory");
    }

    /**
     * Returns true whenever the delete call completes, whatever row count it reports. The count is
     * only logged, so deleting an entity that has no stored row still gives true; failures are
     * logged and rethrown.
     */
    public boolean deleteFromDataBase(final OrmEntityMarker technical)
            throws Exception {
        EQLog.i("V3D-EQ-DB", "deleteTechnicalFromDataBase: " + technical);

        Dao<OrmEntityMarker, Integer> technicalDao = getTechnicalDao(technical.getClass());

        try {
            EQLog.v("V3D-EQ-DB", "" + technicalDao.delete(technical));
        } catch (Exception ex) {
            EQLog.w("V3D-EQ-DB", ex.toString());
            throw ex;
        }

        return true;
    }

    /**
     * Lists every stored row of the given entity class, casting the DAO's result list to ArrayList
     * before returning it.
     */
    public ArrayList<OrmEntityMarker> getFromDataBase(final Class<? extends OrmEntityMarker> technical)
            throws Exception {
        EQLog.i("V3D-EQ-DB", "getTechnicalFromDataBase : " + technical);

        Dao<OrmEntityMarker, Integer> technicalDao = getTechnicalDao(technical);

        try {
            return (ArrayList<OrmEntityMarker>) technicalDao.queryForAll();
        } catch (Exception ex) {
            EQLog.w("V3D-EQ-DB",
                    "Failed to get Technical persisted List for type : " + String.valueOf(technical.getClass()) + " for reason : " + ex);
            throw ex;
        }
    }

    /**
     * Matches the id against the survey_info_id column, not the DAO's own id. It returns the first
     * matching row, or null when no row matches.
     */
    public OrmEntityMarker getTechnicalForId(Class<? extends OrmEntityMarker> technical, Integer id)
            throws Exception {
        EQLog.i("V3D-EQ-DB", "getSingleTechnicalForId : "+id);

        Dao<OrmEntityMarker, Integer> technicalDao = getTechnicalDao(technical);

        try {
            QueryBuilder<OrmEntityMarker, Integer> queryBuilder = technicalDao.queryBuilder();
            return queryBuilder.where().eq("survey_info_id", id).queryForFirst();
        } catch (Exception ex) {
            EQLog.w("V3D-EQ-DB",
                    "Failed to get Technical persisted Kpi for type : " + String.valueOf(technical.getClass()) + " for" +
                            "reason : " + ex);
            throw ex;
        }
    }

    /**
     * Looks the DAO up on every call. Any Throwable from the registry chain, checked or not,
     * passes out unchanged through sneakyThrow, so callers see the original exception even though
     * none is declared.
     */
    public final Dao getTechnicalDao(Class kpiType) {
        EQLog.w("V3D-EQ-DB", "getTechnicalDao for kpiType : " + kpiType);
        try {
            return DatabaseRegistry.getInstance().getSettingsStore().getDatabaseHelper().getDao(kpiType);
        } catch (Throwable throwable) {
            // The leading throw only satisfies the compiler that this path ends; sneakyThrow
            // itself never returns.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * createOrUpdate inserts the entity when no row with its id exists and updates that row
     * otherwise.
     */
    public void saveToDataBase(final OrmEntityMarker technical) throws Exception {
        EQLog.i("V3D-EQ-DB", "saveSingleTechnicalToDataBase : " + technical.toString());

        Dao<OrmEntityMarker, Integer> technicalDao = getTechnicalDao(technical.getClass());

        try {
            technicalDao.createOrUpdate(technical);
        } catch (Exception ex) {
            EQLog.w("V3D-EQ-DB", ex.toString());
            throw ex;
        }
    }

    @Override
    public void start() {

    }

    @Override
    public String getName() {
        return "DAO";
    }

    @Override
    public void stop(EQKpiEvents events) {

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
