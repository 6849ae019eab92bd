package com.v3d.equalcore;

/**
 * Process-wide observable that hands the configuration bundles on to the configuration managers.
 */
public class ObservableRegistry extends ObservableModel {

    public static final ObservableRegistry instance = new ObservableRegistry();

    public static ObservableRegistry getInstance() {
        return instance;
    }

    /**
     * Every bundle is a change, so each one reaches the observers.
     */
    @Override
    public void notifyObservers(Object arg) {
        // Observable only notifies after setChanged and clears the flag after each notification,
        // so it is set on every call.
        setChanged();
        super.notifyObservers(arg);
    }
}
