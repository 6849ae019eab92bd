/*
 * Reverse-geocodes the GPS part of a tracked KPI and writes the result back into the tracker file.
 * getCallable reads the tracker's current Gps protobuf, converts it with GpsPojoAdapter into an
 * EQGpsKpiPart, and pairs it with a Geocoder-backed GeocodingPostProcessor inside a
 * GeocodingCallableTask. When the task runs, it asks for at most one address, converts the part
 * back to protobuf and passes it to the inherited update. internalUpdate builds the new tracker
 * from that Gps, replacing the kpi's gps only when latitude and longitude are both set.
 */
package com.v3d.equalcore.internal.kpi.postprocessing.reversegeocoding;

import android.content.Context;
import android.location.Geocoder;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.GeocodingPostProcessor;
import com.v3d.equalcore.internal.kpi.part.EQGpsKpiPart;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessingTrackerFile;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessor;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorCallback;
import com.v3d.equalcore.internal.kpi.postprocessing.KpiPostProcessorResult;
import com.v3d.equalcore.internal.kpi.proto.adapter.kpiparts.GpsPojoAdapter;
import com.v3d.postprocessingkpi.proto.model.PostProcessingTracker;

import fr.v3d.model.proto.Gps;
import fr.v3d.model.proto.Kpi;

import java.util.Locale;
import java.util.concurrent.Callable;

/** 
 * Gps post processor
 *
 */
public class ReverseGeocodingPostProcessor extends KpiPostProcessor<ReverseGeocodingPostProcessorConfiguration, Gps>
{

    /**
     * Logger tag
     */
    private String TAG = "V3D-KPI-POSTPROCESSING";
    
    /**
     * Context
     */
    @NonNull
    private final Context mContext;

    public ReverseGeocodingPostProcessor(@NonNull Context context, @NonNull KpiPostProcessingTrackerFile kpiPostProcessingTrackerFile, @NonNull ReverseGeocodingPostProcessorConfiguration configuration, @NonNull KpiPostProcessorCallback callback) 
    {
        super(kpiPostProcessingTrackerFile, configuration, callback);
        mContext = context;
    }

    /**
     * Update internal method
     */
    @NonNull
    @Override
    public PostProcessingTracker internalUpdate(@NonNull Gps gps) 
    {
        EQLog.v(TAG, "updateInternal() with Gps infos : " + gps);

        PostProcessingTracker currentPostProcessingTracker = mKpiPostProcessingTrackerFile.getPostProcessingTracker();
        // Starts as an unchanged copy of the current tracker, so an empty Gps yields a tracker
        // with the same contents.
        PostProcessingTracker.Builder postProcessingTrackerBuilder = currentPostProcessingTracker.newBuilder();

        // Update only if Gps infos not empty
        if(isNotEmpty(gps))
        {
            // Only the gps field of the kpi is replaced; every other KPI part is carried over from
            // the current tracker.
            Kpi updatedKpi = currentPostProcessingTracker.kpi.newBuilder().gps(gps).build();
            // Update post processing tracker
            postProcessingTrackerBuilder = currentPostProcessingTracker.newBuilder().kpi(updatedKpi);
        }

        PostProcessingTracker updatedPostProcessingTracker = postProcessingTrackerBuilder.build();
        EQLog.v(TAG, "Will return post processing tracker :" + updatedPostProcessingTracker);
        
        return updatedPostProcessingTracker;
    }
    
    /**
     * Update the post processing tracker only if the Gps part is not empty
     * @param gps - the gps part to test
     * @return True if not empty and/or false if empty
     */
    private boolean isNotEmpty(Gps gps) {
        // Both coordinates must be non-null; a Gps with only latitude, or only longitude, counts
        // as empty and is not written. Other fields are not checked.
        if(gps.gps_lat != null && gps.gps_lon != null) {
            return true;
        }
        
        return false;
    }


    @Override
    public Callable<KpiPostProcessorResult> getCallable() 
    {
        // Get Gps part
        PostProcessingTracker currentPostProcessingTracker = mKpiPostProcessingTrackerFile.getPostProcessingTracker();
        // The GPS part is captured here, so the task works on this snapshot even if the tracker
        // changes before call() runs.
        EQGpsKpiPart part = new GpsPojoAdapter().generateKpiFromProtocolBuffer(currentPostProcessingTracker.kpi.gps);
        
        // Build reverse geocoder post processor
        Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
        // The Geocoder takes the default locale at the moment getCallable is called, which sets
        // the language of the returned address.
        GeocodingPostProcessor geocodingPostProcessor = new GeocodingPostProcessor(geocoder);
        
        // Build and return the callable task
        return new GeocodingCallableTask(geocodingPostProcessor, part);
    }

    /**
     * Non-static inner class, so call() can use the enclosing processor's update, tracker file and
     * configuration.
     */
    public class GeocodingCallableTask implements Callable<KpiPostProcessorResult> 
    {

        /**
         * Logger tag
         */
        private static final String TAG = "V3D-KPI-POSTPROCESSING";

        /**
         * Static max address count for reverse geocoder
         */
        private static final int MAX_ADDRESSES = 1;
        /**
         * Reverse geocoder
         */
        @NonNull
        private final GeocodingPostProcessor mReverseGeocoder;

        /**
         * Gps part
         */
        @Nullable
        private final EQGpsKpiPart mGpsKpiPart;

        public GeocodingCallableTask(@NonNull GeocodingPostProcessor mapProvider, @Nullable EQGpsKpiPart gpsKpiPart) 
        {
            mReverseGeocoder = mapProvider;
            mGpsKpiPart = gpsKpiPart;
        }

        @Override
        public KpiPostProcessorResult call() throws Exception
        {
            // Renames the pool thread with its id so log lines from this task can be told apart.
            Thread.currentThread().setName("reversegeocoding_post_processor_thread_" + Thread.currentThread().getId());
            EQLog.v(TAG, "ReverseGeocoding post process task will execute, try to reverse geocode Gps info : " + mGpsKpiPart);
            // If no GPS part was given, this empty part is what gets converted and passed to
            // update. internalUpdate leaves the kpi unchanged when the converted Gps lacks
            // latitude or longitude.
            EQGpsKpiPart updatedGpsKpiPart = new EQGpsKpiPart();
            
            if(mGpsKpiPart != null)
            {
                // MAX_ADDRESSES limits the lookup to a single address.
                updatedGpsKpiPart = mReverseGeocoder.reverseGeocode(mGpsKpiPart, MAX_ADDRESSES);
            }
            
            // Update post processing tracker
            update(new GpsPojoAdapter().generateProtocolBufferFromKpi(updatedGpsKpiPart));
            
            // Log Gps infos
            EQLog.v(TAG, "Updated kpi : " + mKpiPostProcessingTrackerFile.getPostProcessingTracker().kpi);
            
            // Hands the tracker file, this enclosing processor and its configuration back to
            // whoever runs the callable.
            return new KpiPostProcessorResult(mKpiPostProcessingTrackerFile, ReverseGeocodingPostProcessor.this, mConfiguration);
        }

    }

}
