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

    public Object callDbMethod(String managerName, String methodName, Callable callable) {
        return callDbMethod(managerName, methodName, null, callable);
    }

    public Object callDbMethod(String managerName, String methodName, Object defaultValue, Callable callable) {
        RequestKey requestKey = this.dbSessions.createConnection(managerName, methodName);
        RequestKey connectionKey = this.dbConnections.acquire(managerName, methodName);

        try {
            return callable.call();

        } catch(Exception e) {
            EQLog.w("ORM-connector", "callDBMethod(Manager="+managerName+", Method="+methodName+") :: error: "+e.getMessage());
            this.dbSessions.onUnbind(requestKey);

            if(dbConnections.shouldRetry(connectionKey)) {
                return callDbMethod(managerName, methodName, defaultValue, callable);
            }

        } finally {
            this.dbSessions.onBind(requestKey);
            this.dbConnections.release(connectionKey);
        }

        return defaultValue;
    }

}
