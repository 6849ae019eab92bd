package com.v3d.abstractgls.location;

import android.Manifest;
import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresPermission;

/**
 * The {@link AbstractLocationServices} is in charge of getting the location.
 */
public abstract class AbstractLocationServices {

    /**
     * Context used by the location update services.
     */
    protected final Context mContext;

    /**
     * Interface used to send the location identifier to the caller.
     */
    @NonNull
    protected final LocationServicesCallback mLocationServicesCallback;

    /**
     * The {@link AbstractLocationServices} constructor.
     * @param context the context.
     * @param locationServicesCallback the caller to AbstractLocationServices.
     */
    public AbstractLocationServices(@NonNull Context context, @NonNull LocationServicesCallback locationServicesCallback) {
        this.mContext = context;
        this.mLocationServicesCallback = locationServicesCallback;
    }

    /**
     * Initiate the location update request using default options
     */
    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public void requestLocationUpdates(){
        // Passing null leaves the subclass to apply its own default options; the caller still
        // needs one of the two location permissions.
        requestLocationUpdates(null);
    }

    /**
     * Initiate the location update request. Use provided parameters for fine tuning.
     */
    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public abstract void requestLocationUpdates(@Nullable LocationParameters locationParameters) throws SecurityException ;

    /**
     * Initiate the location update remove.
     */
    public abstract void removeLocationUpdates();

    /**
     * Initiate the location retrieve, will send the last known retrieved location.
     */
    @RequiresPermission(anyOf = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    public abstract void getLastLocation(@NonNull LocationServicesCallback callback);


    /**
     * Interface used to send location identifier to caller.
     */
    public interface LocationServicesCallback {

        /**
         * The location may be null, so receivers must handle the case where no fix is available.
         */
        void onLocationRetrieved(@Nullable Location location);
    }
}
