/*
 * Lists and counts stored KPI results with ORMLite, filtering by service mode, service, a
 * session-time range, a paging window, a geographic box between two pins and a SIM slot.
 * loadResults and countResults wrap the work in a Callable handed to the inherited callDbMethod
 * with an operation label and a default, and turn a null outcome into an empty list or 0. For
 * listing, queryByService picks the EQTbmKpi table for TBM services or the service's own table.
 * queryJoined then combines the session query from buildSessionQuery with the optional GPS and SIM
 * builders as joins. Counting goes through countFiltered instead, which applies the service, date
 * and SIM filters in SQL but checks the pin box in memory.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.StatementBuilder;
import com.j256.ormlite.stmt.Where;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.external.EQService;
import com.v3d.equalcore.external.EQServiceMode;
import com.v3d.equalcore.external.manager.result.EQPinPoint;
import com.v3d.equalcore.internal.enums.EQServiceFactory;
import com.v3d.equalcore.internal.kpi.EQKpiBase;
import com.v3d.equalcore.internal.kpi.EQKpiInterface;
import com.v3d.equalcore.internal.kpi.base.EQTbmKpi;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.part.EQSimKpiPart;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This class itself keeps only daoManager and builds fresh ORMLite query builders on every call,
 * so no query state survives between calls.
 */
public class KpiResultQuery extends DbMethodCaller {
    /**
     * Looked up for every table used here, on every call.
     */
    public final KpiDatabaseHelper daoManager;

    public KpiResultQuery(Context context, ConnectionParams connectionParams, ManagerHelper accessChecker, KpiDatabaseHelper daoManager) {
        super(context, connectionParams, accessChecker);
        this.daoManager = daoManager;
    }

    /**
     * An indexStart and count of -1 mean no paging, and null dates mean no time range; other
     * combinations are described at buildSessionQuery. The query runs through the inherited
     * callDbMethod under the labels RESULT_MANAGER and LIST, with an empty list as default. A null
     * outcome is replaced, so the returned list is never null.
     */
    public List loadResults(final EQServiceMode serviceMode, final EQService service, final Date startDate, final Date endDate, final boolean ascendingOrder, final EQPinPoint startPoint, final EQPinPoint endPoint, final Integer simSlotId, final int indexStart, final int count) {
        Callable<List> loadCallable = new Callable<List>() {
            @Override
            public List call() throws SQLException {
                return KpiResultQuery.this.queryByService(serviceMode, service, startDate, endDate, ascendingOrder, startPoint, endPoint, simSlotId, indexStart, count);
            }
        };
        ArrayList results = (ArrayList) callDbMethod("RESULT_MANAGER", "LIST", new ArrayList(), loadCallable);
        return results == null ? new ArrayList() : results;
    }

    /**
     * Adds the service-mode filter, ordering by session id, and the optional date range and
     * paging. It chooses among four shapes by whether count and indexStart are both -1, and
     * whether both dates are null or both set. Any other mix, such as one date only, or just one
     * of count and indexStart at -1, matches none of the branches. In that case the builder is
     * returned with no condition, no order and no paging.
     */
    public final QueryBuilder buildSessionQuery(EQServiceMode serviceMode, EQService service, Date startDate, Date endDate, boolean ascendingOrder, int indexStart, int count, Dao dao) throws SQLException {
        QueryBuilder queryBuilder = dao.queryBuilder();
        if (count == -1 && indexStart == -1 && startDate == null && endDate == null) {
            Where where = queryBuilder.orderBy("kpibase_session_id", ascendingOrder).where().eq("kpibase_service_mode", serviceMode);
            // Every TBM service is read from the EQTbmKpi table (see queryTbm), so rows are also
            // narrowed to the exact service name. A null service prints as "null" and gets no such
            // filter.
            if (String.valueOf(service).contains("TBM")) {
                where.and().eq("kpibase_service_name", String.valueOf(service));
            }
        } else if (count == -1 && indexStart == -1 && startDate != null && endDate != null) {
            EQLog.i("V3D-RESULT-DB", "start date:" + startDate.getTime());
            EQLog.i("V3D-RESULT-DB", "end date:" + endDate.getTime());
            // Session ids are compared with the dates' epoch milliseconds, with both bounds
            // inclusive: start 1000 and end 2000 keep ids 1000 through 2000.
            Where where = queryBuilder.orderBy("kpibase_session_id", ascendingOrder).where().eq("kpibase_service_mode", serviceMode).and().ge("kpibase_session_id", Long.valueOf(startDate.getTime())).and().le("kpibase_session_id", Long.valueOf(endDate.getTime()));
            if (String.valueOf(service).contains("TBM")) {
                where.and().eq("kpibase_service_name", String.valueOf(service));
            }
        } else if (count != -1 && indexStart != -1 && startDate == null && endDate == null) {
            EQLog.i("V3D-RESULT-DB", "count:" + count);
            EQLog.i("V3D-RESULT-DB", "index Start:" + indexStart);
            // Paging is applied after ordering by session id: indexStart 20 with count 10 skips 20
            // rows and returns at most the next 10.
            Where where3 = queryBuilder.offset(Long.valueOf(indexStart)).limit(Long.valueOf(count)).orderBy("kpibase_session_id", ascendingOrder).where().eq("kpibase_service_mode", serviceMode);
            if (String.valueOf(service).contains("TBM")) {
                where3.and().eq("kpibase_service_name", String.valueOf(service));
            }
        } else if (count != -1 && indexStart != -1 && startDate != null && endDate != null) {
            EQLog.i("V3D-RESULT-DB", "count:" + count);
            EQLog.i("V3D-RESULT-DB", "index Start:" + indexStart);
            Where where4 = queryBuilder.offset(Long.valueOf(indexStart)).limit(Long.valueOf(count)).orderBy("kpibase_session_id", ascendingOrder).where().eq("kpibase_service_mode", serviceMode).and().ge("kpibase_session_id", Long.valueOf(startDate.getTime())).and().le("kpibase_session_id", Long.valueOf(endDate.getTime()));
            if (String.valueOf(service).contains("TBM")) {
                where4.and().eq("kpibase_service_name", String.valueOf(service));
            }
        }
        return queryBuilder;
    }

    /**
     * Returns a builder over the GPS part table, limited to the box between the two pins. It
     * returns null, meaning no pin filter, when either pin is missing or no Dao exists for that
     * table.
     */
    public final QueryBuilder buildPinQuery(EQPinPoint startPoint, EQPinPoint endPoint) throws SQLException {
        if (startPoint == null || endPoint == null) {
            return null;
        }
        EQLog.i("V3D-RESULT-DB", "start pin:lat:" + startPoint.getLatitude() + ",long:" + startPoint.getLongitude());
        EQLog.i("V3D-RESULT-DB", "end pin:lat:" + endPoint.getLatitude() + ",long:" + endPoint.getLongitude());
        Dao gpsDao = this.daoManager.getDaoFor(EQGpsKpiPart.class);
        if (gpsDao == null) {
            return null;
        }
        QueryBuilder builder = gpsDao.queryBuilder();
        double latitudeStart = startPoint.getLatitude();
        double longitudeStart = startPoint.getLongitude();
        double latitudeEnd = endPoint.getLatitude();
        double longitudeEnd = endPoint.getLongitude();
        // Restrict to the box spanned by the two pins, whatever corner each pin is at
        if (latitudeStart > latitudeEnd && longitudeStart < longitudeEnd) {
            // Example: start (10, 5) and end (2, 8) take this branch. It keeps latitudes strictly
            // between 2 and 10 and longitudes strictly between 5 and 8, so a point on an edge is
            // left out.
            builder.where().lt("gps_latitude", Double.valueOf(latitudeStart)).and().gt("gps_latitude", Double.valueOf(latitudeEnd)).and().gt("gps_longitude", Double.valueOf(longitudeStart)).and().lt("gps_longitude", Double.valueOf(longitudeEnd));
        }
        if (latitudeStart > latitudeEnd && longitudeStart > longitudeEnd) {
            builder.where().lt("gps_latitude", Double.valueOf(latitudeStart)).and().gt("gps_latitude", Double.valueOf(latitudeEnd)).and().lt("gps_longitude", Double.valueOf(longitudeStart)).and().gt("gps_longitude", Double.valueOf(longitudeEnd));
        }
        if (latitudeStart < latitudeEnd && longitudeStart > longitudeEnd) {
            builder.where().gt("gps_latitude", Double.valueOf(latitudeStart)).and().lt("gps_latitude", Double.valueOf(latitudeEnd)).and().lt("gps_longitude", Double.valueOf(longitudeStart)).and().gt("gps_longitude", Double.valueOf(longitudeEnd));
        }
        if (latitudeStart < latitudeEnd && longitudeStart < longitudeEnd) {
            builder.where().gt("gps_latitude", Double.valueOf(latitudeStart)).and().lt("gps_latitude", Double.valueOf(latitudeEnd)).and().gt("gps_longitude", Double.valueOf(longitudeStart)).and().lt("gps_longitude", Double.valueOf(longitudeEnd));
        }
        // When the pins share a latitude or a longitude, none of the four branches applies and the
        // builder carries no condition.
        return builder;
    }

    /**
     * Returns a builder over the SIM part table for that slot number. It returns null, meaning no
     * SIM filter, when the slot is null or no Dao exists for that table.
     */
    public final QueryBuilder buildSimQuery(Integer simSlotId) throws SQLException {
        if (simSlotId == null) {
            return null;
        }
        Dao simDao = this.daoManager.getDaoFor(EQSimKpiPart.class);
        if (simDao == null) {
            return null;
        }
        QueryBuilder builder = simDao.queryBuilder();
        builder.where().eq("sim_slot_number", simSlotId);
        return builder;
    }

    /**
     * Every TBM service reads the EQTbmKpi table; buildSessionQuery then narrows rows to the exact
     * service name.
     */
    public final List queryTbm(EQServiceMode serviceMode, EQService service, Date startDate, Date endDate, boolean ascendingOrder, EQPinPoint startPoint, EQPinPoint endPoint, int indexStart, int count, Integer simSlotId) throws SQLException {
        Dao dao = this.daoManager.getDaoFor(EQTbmKpi.class);
        return queryJoined(serviceMode, service, startDate, endDate, ascendingOrder, startPoint, endPoint, indexStart, count, simSlotId, dao);
    }

    /**
     * Builds the session query on the given Dao and attaches each optional filter with ORMLite's
     * join, an inner join through the foreign field linking the two tables. With a pin or SIM
     * filter, only rows that have a matching GPS or SIM part are returned.
     */
    public final List queryJoined(EQServiceMode serviceMode, EQService service, Date startDate, Date endDate, boolean ascendingOrder, EQPinPoint startPoint, EQPinPoint endPoint, int indexStart, int count, Integer simSlotId, Dao dao) throws SQLException {
        QueryBuilder sessionQuery = buildSessionQuery(serviceMode, service, startDate, endDate, ascendingOrder, indexStart, count, dao);
        QueryBuilder pinQuery = buildPinQuery(startPoint, endPoint);
        if (pinQuery != null) {
            sessionQuery.join(pinQuery);
        }
        QueryBuilder simQuery = buildSimQuery(simSlotId);
        if (simQuery != null) {
            sessionQuery.join(simQuery);
        }
        // query() runs the combined SQL; a null outcome becomes an empty list.
        List result = sessionQuery.query();
        return result == null ? new ArrayList() : result;
    }

    /**
     * Same filters as loadResults, without paging or order. It runs through callDbMethod under
     * RESULT_MANAGER and COUNT with 0 as default, and a null outcome also becomes 0.
     */
    public int countResults(final EQServiceMode serviceMode, final EQService service, final Date startDate, final Date endDate, final EQPinPoint startPoint, final EQPinPoint endPoint, final Integer simSlotId) {
        Callable<Integer> callable = new Callable<Integer>() {
            @Override
            public Integer call() throws SQLException {
                return Integer.valueOf(KpiResultQuery.this.countRecords(serviceMode, service, startDate, endDate, startPoint, endPoint, simSlotId));
            }
        };
        Integer count = (Integer) callDbMethod("RESULT_MANAGER", "COUNT", Integer.valueOf(0), callable);
        if (count != null) {
            return count.intValue();
        }
        return 0;
    }

    public final int countRecords(EQServiceMode serviceMode, EQService service, Date startDate, Date endDate, EQPinPoint startPoint, EQPinPoint endPoint, Integer simSlotId) throws SQLException {
        return countFiltered(serviceMode, service, startDate, endDate, startPoint, endPoint, simSlotId);
    }

    /**
     * Routes by the service's string form: a name containing "TBM" goes to queryTbm and any other
     * to queryNonTbm; both end in queryJoined.
     */
    public final List queryByService(EQServiceMode serviceMode, EQService service, Date startDate, Date endDate, boolean ascendingOrder, EQPinPoint startPoint, EQPinPoint endPoint, Integer simSlotId, int indexStart, int count) throws SQLException {
        if (String.valueOf(service).contains("TBM")) {
            return queryTbm(serviceMode, service, startDate, endDate, ascendingOrder, startPoint, endPoint, indexStart, count, simSlotId);
        }
        List kpiList = queryNonTbm(serviceMode, service, startDate, endDate, ascendingOrder, startPoint, endPoint, simSlotId, indexStart, count);
        return kpiList;
    }

    /**
     * Counts matching rows in memory rather than with SQL COUNT. Like buildSessionQuery, it
     * applies the TBM service-name filter and the SIM slot filter.
     */
    public final int countFiltered(EQServiceMode serviceMode, EQService service, Date startDate, Date endDate, EQPinPoint startPinPoint, EQPinPoint endPinPoint, Integer simSlotId) throws SQLException {
        EQLog.i("V3D-RESULT-DB", "getCountData()");
        // Counts the table registered for the service in EQServiceFactory. No paging or order is
        // applied, so every matching row is loaded.
        Class entityClass = EQServiceFactory.fromService(service).getServiceObject();
        EQLog.i("V3D-RESULT-DB", "" + entityClass);
        List kpiList = new ArrayList();
        List validList = new ArrayList();
        Dao dao = this.daoManager.getDaoFor(entityClass);
        // Without a Dao nothing is loaded, the pin step below loops over an empty list, and the
        // count is 0.
        if (dao != null) {
            QueryBuilder builder = dao.queryBuilder();
            QueryBuilder simQuery = buildSimQuery(simSlotId);
            if (simQuery != null) {
                builder.join(simQuery);
            }
            Where where;
            // The date filter applies only when both dates are given. If either is null, the
            // dates are not filtered.
            if (startDate == null || endDate == null) {
                where = builder.where().eq("kpibase_service_mode", serviceMode);
            } else {
                EQLog.i("V3D-RESULT-DB", "start date:" + startDate.getTime());
                EQLog.i("V3D-RESULT-DB", "end date:" + endDate.getTime());
                where = builder.where().eq("kpibase_service_mode", serviceMode).and().ge("kpibase_session_id", Long.valueOf(startDate.getTime())).and().le("kpibase_session_id", Long.valueOf(endDate.getTime()));
            }
            if (String.valueOf(service).contains("TBM")) {
                where.and().eq("kpibase_service_name", String.valueOf(service));
            }
            kpiList.addAll(where.query());
        }
        // With either pin missing, every loaded row is counted.
        if (startPinPoint != null && endPinPoint != null) {
            EQLog.i("V3D-RESULT-DB", "start pin:lat:" + startPinPoint.getLatitude() + ",long:" + startPinPoint.getLongitude());
            EQLog.i("V3D-RESULT-DB", "end pin:lat:" + endPinPoint.getLatitude() + ",long:" + endPinPoint.getLongitude());
            // Keep only KPIs whose position lies strictly inside the box spanned by the two pins
            for (EQKpiInterface kpi : (List<EQKpiInterface>) kpiList) {
                // Each loaded row must be an EQKpiBase, or this cast throws ClassCastException.
                EQKpiBase eqKpi = (EQKpiBase) kpi;
                double latitudeStart = startPinPoint.getLatitude();
                double longitudeStart = startPinPoint.getLongitude();
                double latitudeEnd = endPinPoint.getLatitude();
                double longitudeEnd = endPinPoint.getLongitude();
                EQGpsKpiPart gpsInfo = eqKpi.getGpsInfos();
                // A KPI with no GPS part is taken to lie at latitude 0 and longitude 0, so it
                // counts only when the box strictly contains that point.
                double latitude = 0.0d;
                double longitude = 0.0d;
                if (gpsInfo != null) {
                    latitude = gpsInfo.getLatitude();
                }
                if (gpsInfo != null) {
                    longitude = gpsInfo.getLongitude();
                }
                // The four branches match those of buildPinQuery, with the same strict bounds.
                // Start (10, 5) and end (2, 8) take this one, keeping a KPI at (4, 6) but not one
                // at (2, 6).
                if (latitudeStart > latitudeEnd && longitudeStart < longitudeEnd) {
                    EQLog.i("V3D-RESULT-DB", "(TL;BR)");
                    if (latitude < latitudeStart && latitude > latitudeEnd && longitude > longitudeStart && longitude < longitudeEnd) {
                        EQLog.i("V3D-RESULT-DB", "in(TL;BR)");
                        validList.add(kpi);
                    }
                    continue;
                }
                if (latitudeStart > latitudeEnd && longitudeStart > longitudeEnd) {
                    EQLog.i("V3D-RESULT-DB", "(TR;BL)");
                    if (latitude < latitudeStart && latitude > latitudeEnd && longitude < longitudeStart && longitude > longitudeEnd) {
                        EQLog.i("V3D-RESULT-DB", "in(TR;BL)");
                        validList.add(kpi);
                    }
                    continue;
                }
                if (latitudeStart < latitudeEnd && longitudeStart > longitudeEnd) {
                    EQLog.i("V3D-RESULT-DB", "(BR;TL)");
                    if (latitude > latitudeStart && latitude < latitudeEnd && longitude < longitudeStart && longitude > longitudeEnd) {
                        EQLog.i("V3D-RESULT-DB", "in(BR;TL)");
                        validList.add(kpi);
                    }
                    continue;
                }
                // Example: start (1, 1) and end (3, 4) take this branch; a KPI at (2, 2) is kept
                // and one at (3, 2) is not.
                if (latitudeStart < latitudeEnd && longitudeStart < longitudeEnd) {
                    EQLog.i("V3D-RESULT-DB", "(BL;TR)");
                    if (latitude > latitudeStart && latitude < latitudeEnd && longitude > longitudeStart && longitude < longitudeEnd) {
                        EQLog.i("V3D-RESULT-DB", "in(BL;TR)");
                        validList.add(kpi);
                    }
                }
            }
            // kpiList is replaced even when nothing matched. Pins that share a latitude or a
            // longitude, for which no branch applies, therefore give a count of 0.
            kpiList = validList;
        }
        EQLog.v("V3D-RESULT-DB", "count:" + kpiList.size());
        return kpiList.size();
    }

    /**
     * Reads the table registered for the service in EQServiceFactory. queryJoined calls
     * queryBuilder on the Dao directly, so a Dao must exist for that class.
     */
    public final List queryNonTbm(EQServiceMode serviceMode, EQService service, Date startDate, Date endDate, boolean ascendingOrder, EQPinPoint startPoint, EQPinPoint endPoint, Integer simSlotId, int indexStart, int count) throws SQLException {
        Class entityClass = EQServiceFactory.fromService(service).getServiceObject();
        EQLog.i("V3D-RESULT-DB", "" + entityClass);
        Dao dao = this.daoManager.getDaoFor(entityClass);
        return queryJoined(serviceMode, service, startDate, endDate, ascendingOrder, startPoint, endPoint, indexStart, count, simSlotId, dao);
    }
}
