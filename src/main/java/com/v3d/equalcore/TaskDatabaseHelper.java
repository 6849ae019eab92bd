/*
 * Stores scheduled Task rows and their linked ScheduleCriteria rows in a SQLCipher-backed database
 * through ORMLite. saveTask looks up an existing task by consumer class and name to decide between
 * insert and update, while the schedule queries search criteria by trigger id ordered by ascending
 * start_timestamp. Deleting a task removes its criteria row and then every task with that name,
 * and deleteOrphanCriteria removes criteria no task references. A schema version change drops both
 * tables and recreates them empty.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.v3d.android.library.logger.EQLog;
import com.v3d.android.library.orm.sqlcipher.android.apptools.OrmLiteSqliteOpenHelper;
import com.v3d.equalcore.internal.kernel.KernelMode;
import com.v3d.equalcore.internal.task.ScheduleCriteria;
import com.v3d.equalcore.internal.task.Task;

import java.sql.SQLException;
import java.util.List;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

public class TaskDatabaseHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Instantiate a new instance
     *
     * @param context the context to know where to save the database file
     */
    public TaskDatabaseHelper(Context context) {

        // Create the instance with DB file and version
        super(context, "task_manager.db", null, 3, context.getResources()
                .getIdentifier("ormlite_config_kpis", "raw", context.getPackageName()),
                EncryptedDbHelper.getPassword(), VersionProvider.getVersion(context));
    }

    /**
     * Clear all the database
     *
     * @param connectionSource the DB connexion
     */
    private void clearTables(ConnectionSource connectionSource) {
        // Both tables are cleared in one try block, so an error on the Task table skips the
        // ScheduleCriteria table; errors are only logged.
        try {
            TableUtils.clearTable(connectionSource, Task.class);
            TableUtils.clearTable(connectionSource, ScheduleCriteria.class);
        } catch (SQLException e) {
            EQLog.w("V3D-EQ-DB", "Database error "+ e);
        }
    }

    public int countTasks(KernelMode mode) throws SQLException {
        QueryBuilder<Task, ?> queryBuilder = getDao(Task.class).queryBuilder();
        if (mode != null) {
            queryBuilder.where().eq("consumer_class", mode.name());
        }

        return deleteTasks(queryBuilder.query());
    }

    /**
     * Clear all the database
     */
    public void clearAll() {
        clearTables(getConnectionSource());
    }

    public int insertTask(Dao<Task, Integer> dao, Task task) throws SQLException {
        return dao.create(task);
    }

    @Override
    public void close() {
        super.close();
    }

    public int updateTask(Dao<Task, Integer> dao, Task local) throws SQLException {
        return dao.update(local);
    }

    /**
     * Look any task matching this one
     *
     * @return an instance of Task
     */
    public Task findTask(Task task) {
        // Matches on consumer_class and name together and joins the criteria table, so a stored
        // task without a matching criteria row is not found. Returns the first match, or null when
        // there is none or an SQLException occurs.
        try {
            Dao<Task, Integer> dao = getDao(Task.class);
            Dao<ScheduleCriteria, Integer> daoCriteria = getDao(ScheduleCriteria.class);
            QueryBuilder<Task, Integer> queryBuilder = dao.queryBuilder();
            queryBuilder.join(daoCriteria.queryBuilder());
            Where<Task, Integer> where = queryBuilder.where();
            where.eq("consumer_class", task.getConsumerClass());
            where.and();
            where.eq("name", task.getName());

            return queryBuilder.queryForFirst();
        } catch (SQLException e) {
            EQLog.w("V3D-EQ-DB", e.getLocalizedMessage());
        }
        return null;
    }

    /**
     * The true flag makes dropTable ignore errors such as a missing table; any other SQLException
     * on the Task table skips dropping ScheduleCriteria and is only logged.
     */
    public final void dropTables(ConnectionSource connectionSource) {
        try {
            EQLog.i("V3D-EQ-DB", "Upgrade Task Table");
            TableUtils.dropTable(connectionSource, Task.class, true);
            TableUtils.dropTable(connectionSource, ScheduleCriteria.class, true);
        } catch (SQLException e) {
            EQLog.w("V3D-EQ-DB", "Failed to upgrade TaskManager Tables" + e);
        }
    }

    /**
     * Each table is created in its own try block, so a failure on Task (for example, the table
     * already exists) does not stop ScheduleCriteria from being created.
     */
    public final void createTables() {
        try {
            EQLog.i("V3D-EQ-DB", "Create Task table");
            TableUtils.createTable(getConnectionSource(), Task.class);
        } catch (Exception e) {
            EQLog.w("V3D-EQ-DB", "Failed to create Task" + e);
        }
        try {
            EQLog.i("V3D-EQ-DB", "Create ScheduleCriteria table");
            TableUtils.createTable(getConnectionSource(), ScheduleCriteria.class);
        } catch (Exception e) {
            EQLog.w("V3D-EQ-DB", "Failed to create ScheduleCriteria" + e);
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        createTables();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion,
                          int newVersion) {
        EQLog.v("V3D-EQ-DB", "Upgrade Tasks DB from version " + oldVersion + "  to version " + newVersion);

        // Dropping must come before onCreate, since createTable fails on tables that still exist;
        // the result is that every stored task and criteria is lost on any version change.
        dropTables(connectionSource);

        // After create the new tables
        onCreate(sqLiteDatabase, connectionSource);
    }


    /**
     * Find the earliest criteria of the same trigger starting between now and the given criteria's start
     *
     * @param sourceSchedule the source used to check criteria
     * @return the most recent criteria if not exists the original one
     */
    public ScheduleCriteria findMostRecentCriteria(ScheduleCriteria sourceSchedule) {
        // Looks for criteria of the paired base trigger whose start lies strictly between now and
        // the source start, taking the earliest. Example: now 5,000, source start 10,000, rows at
        // 7,000 and 9,000 give the 7,000 row; a row at exactly 10,000 or 5,000 is excluded. With
        // no match or on an SQLException, the source itself is returned.
        Where<ScheduleCriteria, Integer> query;
        try {
            Dao<ScheduleCriteria, Integer> dao = getDao(ScheduleCriteria.class);
            query = dao.queryBuilder().orderBy("start_timestamp", true).where();

            query.lt("start_timestamp", sourceSchedule.getStartTimestamp())
                    .and().gt("start_timestamp", System.currentTimeMillis()).and()
                    .eq("trigger_id", Trigger.getPairBase(sourceSchedule.getTriggerId()));

            ScheduleCriteria firstScheduleCriteria = query.queryForFirst();

            if (firstScheduleCriteria != null) {
                EQLog.i("V3D-EQ-DB", "More recent task already set, reschedule it : " +
                        firstScheduleCriteria);

                return firstScheduleCriteria;
            } else {
                EQLog.i("V3D-EQ-DB", "No More recent task set, schedule it: " + sourceSchedule);
                return sourceSchedule;
            }
        } catch (SQLException ignored) {
            // Nothing to do
        }
        return sourceSchedule;
    }

    /**
     * The criteria row is deleted first through the task's schedule bundle; the Task delete then
     * matches on name only, so tasks of any consumer class sharing that name are all removed. The
     * returned count covers Task rows only.
     */
    public int deleteTask(Task task) throws SQLException {
        EQLog.i("V3D-EQ-DB", "Delete " + task);

        getDao(ScheduleCriteria.class).delete(task.getScheduleBundle());
        DeleteBuilder<Task, ?> builder = getDao(Task.class).deleteBuilder();
        builder.where().eq("name", task.getName());
        return builder.delete();
    }


    /**
     * @return String for DebugInfo
     */
    public String getDebugInfo() {
        // Only the selected columns are loaded, so the other Task and criteria fields stay unset
        // in the objects whose toString builds the string.
        try {
            QueryBuilder<ScheduleCriteria, ?> qb = getDao(ScheduleCriteria.class).queryBuilder()
                    .selectColumns("start_timestamp", "network_type")
                    .orderBy("trigger_id", true)
                    .orderBy("start_timestamp", true);

            List<Task> results = getDao(Task.class).queryBuilder().selectColumns("name", "schedule_criteria")
                    .join(qb)
                    .query();

            return "Task: {" + String.valueOf(results) + '}';

        } catch (SQLException e) {
            return "Failed to retrieve information";
        }
    }

    /**
     * Remove a list of task from the local DB
     *
     * @param tasksToDelete the list of task to delete
     * @return the number of row deleted
     */
    public int deleteTasks(List<Task> tasksToDelete) throws SQLException {
        // Deletes one by one with no enclosing transaction shown, so an SQLException stops the
        // loop and leaves earlier deletions in place; an empty list returns 0.
        int result = 0;
        for (Task t : tasksToDelete) {
            result += deleteTask(t);
        }
        return result;
    }

    /**
     * Takes criteria of the given trigger that start at or before the ringing time, ordered
     * ascending, so the earliest one wins. Example: starts 100 and 200 with ringing 250 give the
     * task of the 100 row. Returns null when nothing matches or on an SQLException.
     */
    public Task findTaskBySchedule(long ringingTimeStamp, int triggerId) {
        try {
            QueryBuilder<Task, ?> taskQueryBuilder = getDao(Task.class).queryBuilder();
            QueryBuilder<ScheduleCriteria, ?> criteriaQueryBuilder =
                    getDao(ScheduleCriteria.class).queryBuilder();

            criteriaQueryBuilder.orderBy("start_timestamp", true).where()
                    .le("start_timestamp", ringingTimeStamp).and().eq("trigger_id", triggerId);
            return taskQueryBuilder.join(criteriaQueryBuilder).queryForFirst();
        } catch (SQLException e) {
            EQLog.w("V3D-EQ-DB", "Cannot access table " + e);
        }
        return null;
    }

    /**
     * Returns the number of rows written, and 0 when the existing task is kept, either because
     * shouldOverrideSchedule is true or because the old or the new task has no schedule bundle.
     */
    public int saveTask(Task task, boolean shouldOverrideSchedule) throws SQLException {
        Dao<Task, Integer> dao = getDao(Task.class);

        Task oldTask = findTask(task);
        if (oldTask != null) {
            if (shouldOverrideSchedule) {
                // Existing task is left untouched
                return 0;
            }
            ScheduleCriteria oldSchedule = oldTask.getScheduleBundle();
            ScheduleCriteria newSchedule = task.getScheduleBundle();

            if (newSchedule == null || oldSchedule == null) {
                // This task is dirty, refuse it
                return 0;

            } else {
                // Replace task as it already exists
                task.setId(oldTask.getId());
                // Copying both ids makes the update target the stored task row and gives the new
                // criteria object the stored criteria row's id instead of a fresh one.
                newSchedule.setId(oldSchedule.getId());

                return updateTask(dao, task);
            }
        }
        // New task => save it
        else {
            // Uses findTask's consumer class plus name rule, so a task whose stored copy lacks a
            // joined criteria row is inserted again rather than updated.
            return insertTask(dao, task);
        }
    }

    /**
     * Failures are logged and swallowed, so callers get no signal that the row remains.
     */
    public void deleteCriteria(ScheduleCriteria criteria) {
        Dao<ScheduleCriteria, Integer> dao;
        try {
            dao = getDao(ScheduleCriteria.class);
            EQLog.v("V3D-EQ-DB", "criteria deletion status : " + dao.delete(criteria));
        } catch (SQLException e) {
            EQLog.i("V3D-EQ-DB", "Failed to delete criteria from DB : " + e.getMessage());
        }

    }

    /**
     * Returns the earliest-starting criteria for the trigger id, whether past or future, or null
     * when none exists or on any exception.
     */
    public ScheduleCriteria findFirstCriteria(int triggerId) {
        try {
            Dao<ScheduleCriteria, Integer> dao = getDao(ScheduleCriteria.class);
            QueryBuilder<ScheduleCriteria, Integer> queryBuilder = dao.queryBuilder();
            Where<ScheduleCriteria, Integer> where = queryBuilder.orderBy("start_timestamp", true).where();
            where.eq("trigger_id", triggerId);

            return queryBuilder.queryForFirst();
        } catch (Exception e) {
            EQLog.w("V3D-EQ-DB", "Failed to retrieve the first met criteria for trigger id " + triggerId);
        }
        return null;
    }

    /**
     * Deletes every criteria row whose schedule_criteria_id is not among the schedule_criteria
     * values referenced by Task rows, in a single statement with a subquery.
     */
    public void deleteOrphanCriteria() {
        DeleteBuilder<ScheduleCriteria, ?> deleteBuilder;
        try {
            deleteBuilder = getDao(ScheduleCriteria.class).deleteBuilder();
            QueryBuilder<Task, ?> taskQueryBuilder = getDao(Task.class).queryBuilder();
            taskQueryBuilder.selectColumns("schedule_criteria");

            Where<ScheduleCriteria, ?> where = deleteBuilder.where();
            where.notIn("schedule_criteria_id", taskQueryBuilder);

            // The main target is the schedule criteria table
            EQLog.v("V3D-EQ-DB", "Did clean " + deleteBuilder.delete() + " rows from the ScheduleCriteria table");
        } catch (SQLException e) {
            EQLog.w("V3D-EQ-DB", e.getMessage());
        }
    }
}
