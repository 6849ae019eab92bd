/*
 * Client for a bound result-manager service reached through an IResultManager binder. When the
 * base class hands over the binder, receiveBinder wraps it in a typed interface kept in
 * resultService. Each public method wraps one remote call in a Callable and passes it to the
 * inherited callRemoteMethod with the RESULT_MANAGER name and an operation label. Getters return
 * the callable's value, while setters and clear methods run a void remote call and discard the
 * outcome.
 */
package com.v3d.equalcore;

import android.content.Context;
import android.os.IBinder;
import android.os.RemoteException;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;

import java.util.concurrent.Callable;

public class RemoteResultManagerClient extends BoundServiceClient {
    /**
     * Null until receiveBinder runs; each callable reads this field when it executes, not when it
     * is created.
     */
    public IResultManager resultService;

    public RemoteResultManagerClient(Context context,
                                     ConnectionParams alertEngine,
                                     ManagerHelper alertConfig) {
        super(context, alertEngine, alertConfig);
    }

    @Override
    public void receiveBinder(IBinder iBinder) {
        // Stub.asInterface turns the raw binder into the typed interface, giving a proxy when the
        // binder lives in another process.
        this.resultService = IResultManager.Stub.asInterface(iBinder);
    }

    /**
     * Leaves resultService unchanged, so the last interface stays in the field after a disconnect.
     */
    @Override
    public void onServiceDisconnected() {
        //Do nothing
    }

    @Override
    public String getServiceAction() {
        // Same string as the service name that each call passes to callRemoteMethod.
        return "RESULT_MANAGER";
    }

    /**
     * Asks the service's isTracked for this pair; the parameters are final so the anonymous
     * Callable can capture them.
     */
    public boolean isEnabled(final int eventType, final int kpiType) {
        return callRemoteMethod("RESULT_MANAGER", "IS_ENABLED", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                return resultService.isTracked(eventType, kpiType);
            }

        }, false);
    }

    public boolean isEventEnable(final int id) {
        return callRemoteMethod("RESULT_MANAGER", "IS_EVENT_ENABLED", new Callable<Boolean>() {
            @Override
            public Boolean call() throws RemoteException {
                return resultService.isEventEnable(id);
            }
        }, false);
    }

    public void setMaxStorageTime(final int maxStorageTime) {
        // Callable needs a return value, so the void remote setter is wrapped in a
        // Callable<Integer> that returns null; the -1 matches the getters' extra argument and the
        // result is ignored.
        callRemoteMethod("RESULT_MANAGER", "SET_MAX_STORAGE_TIME", new Callable<Integer>() {

            @Override
            public Integer call() throws RemoteException {
                resultService.setMaxStorageTime(maxStorageTime);
                return null;
            }
        }, -1);
    }

    public int getMaxStorageTime() {
        // The Integer from the callable is unboxed into the int return value.
        return callRemoteMethod("RESULT_MANAGER", "GET_MAX_STORAGE_TIME", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                return resultService.getMaxStorageTime();
            }
        }, -1);
    }

    public void setMinStoragePercentage(final int minStoragePercentage) {
        callRemoteMethod("RESULT_MANAGER", "SET_MIN_STORAGE_PERCENTAGE", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                resultService.setMinStoragePercentage(minStoragePercentage);
                return null;
            }
        }, -1);
    }

    public int getMinStoragePercentage() {
        return callRemoteMethod("RESULT_MANAGER", "GET_MIN_STORAGE_PERCENTAGE", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                return resultService.getMinStoragePercentage();
            }
        }, -1);
    }

    public void setMinStorageSize(final int minStorageSize) {
        callRemoteMethod("RESULT_MANAGER", "SET_MIN_STORAGE_SIZE", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                resultService.setMinStorageSize(minStorageSize);
                return null;
            }
        }, -1);
    }

    public int getMinStorageSize() {
        return callRemoteMethod("RESULT_MANAGER", "GET_MIN_STORAGE_SIZE", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                return resultService.getMinStorageSize();
            }
        }, -1);
    }

    /**
     * Sends the event type and the whole kpiTypes array to setEventIds in one call; this overload
     * takes no extra value argument.
     */
    public void setEnabled(final int eventType, final int[] kpiTypes) {
        callRemoteMethod("RESULT_MANAGER", "SET_ENABLED", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                resultService.setEventIds(eventType, kpiTypes);
                return null;
            }
        });
    }

    /**
     * result.getId() is read only when the callable runs, so result must be non-null by then.
     */
    public void clearResult(final EQCommonData result) {
        // Every clear method shares the CLEAR_RESULTS label, so they cannot be told apart by that
        // label alone.
        callRemoteMethod("RESULT_MANAGER", "CLEAR_RESULTS", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                resultService.clearEvent(result.getId());
                return null;
            }
        });
    }

    /**
     * Clears every stored result with one remote call that takes no arguments.
     */
    public void clearResults() {
        callRemoteMethod("RESULT_MANAGER", "CLEAR_RESULTS", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                resultService.clearResults();
                return null;
            }

        });
    }

    public void clearResultsFor(final int eventType, final int kpiType) {
        callRemoteMethod("RESULT_MANAGER", "CLEAR_RESULTS", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                resultService.enableEvent(eventType, kpiType);
                return null;
            }

        });
    }

    public void clearResultById(final long id) {
        callRemoteMethod("RESULT_MANAGER", "CLEAR_RESULTS", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                resultService.deleteResultsBefore(id);
                return null;
            }
        });
    }

    public void clearResultsFiltered(final int eventType, final int kpiType, final long eventId) {
        callRemoteMethod("RESULT_MANAGER", "CLEAR_RESULTS", new Callable<Integer>() {
            @Override
            public Integer call() throws RemoteException {
                resultService.recordResult(eventType, kpiType, eventId);
                return null;
            }
        });
    }
}
