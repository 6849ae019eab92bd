/*
 * Runs a database callable after creating a session key and a connection key for the given manager
 * and method name. If the callable throws, it logs the error and unbinds the session. It then
 * retries through a nested call while the connection params report the key as handled, and
 * otherwise returns the default value. The finally block calls onBind and onEvent for each
 * attempt's own keys.
 */
package com.v3d.equalcore;

import android.content.Context;

import com.v3d.android.library.logger.EQLog;

import java.util.concurrent.Callable;

public abstract class DbMethodCaller extends BaseContextComponent {

    protected ConnectionParams dbConnections;
    public com.v3d.equalcore.ManagerHelper dbSessions;

    public DbMethodCaller(Context context, ConnectionParams dbConnections, com.v3d.equalcore.ManagerHelper dbSessions) {
        super(context);
        this.dbConnections = dbConnections;
        this.dbSessions = dbSessions;
    }

    public <T> T callDbMethod(String managerName, String methodName, Callable<T> callable) {
        // Delegates with a null default, so a failure that is not retried yields null.
        return (T) callDbMethod(managerName, methodName, null, callable);
    }

    public Object callDbMethod(String managerName, String methodName, Object defaultValue, Callable callable) {
        RequestKey requestKey = this.dbSessions.createConnection(managerName, methodName);
        RequestKey connectionKey = this.dbConnections.create(managerName, methodName);

        try {
            return callable.call();

        } catch(Exception e) {
            EQLog.w("ORM-connector", "callDBMethod(Manager="+managerName+", Method="+methodName+") :: error: "+e.getMessage());
            // On failure the session key gets onUnbind here and then onBind in the finally block;
            // on success only onBind runs.
            this.dbSessions.onUnbind(requestKey);

            if(dbConnections.isHandled(connectionKey)) {
                // The retry creates new keys inside the nested call; this attempt's finally block
                // still runs for its own keys once that call returns.
                return callDbMethod(managerName, methodName, defaultValue, callable);
            }

        } finally {
            this.dbSessions.onBind(requestKey);
            this.dbConnections.onEvent(connectionKey);
        }

        return defaultValue;
    }

}
