package com.v3d.equalcore;

/**
 * Process-wide observable that hands each KPI result on to its observers, such as the alerting
 * manager.
 */
public class KpiDataObservable extends ObservableModel {

    public static final KpiDataObservable instance = new KpiDataObservable();

    public static KpiDataObservable getInstance() {
        return instance;
    }

    /**
     * Every KPI is new data, so each one reaches the observers.
     */
    @Override
    public void notifyObservers(Object arg) {
        // Marked changed before each notification, so a repeated KPI is never dropped as
        // unchanged.
        setChanged();
        super.notifyObservers(arg);
    }
}
