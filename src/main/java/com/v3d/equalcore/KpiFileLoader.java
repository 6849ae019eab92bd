package com.v3d.equalcore;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.core.util.Pair;

import com.v3d.android.library.core.anonymous.AnonymousFilter;
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter;
import com.v3d.android.library.location.advertising.AdvertisingIdHelper;
import com.v3d.android.library.logger.EQLog;
import com.v3d.equalcore.internal.kpi.proto.ProtocolBufferWrapper;

import fr.v3d.model.proto.Kpi;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Load kpi files and add the identifiers to them
 */
public class KpiFileLoader extends ContextWrapper {

    /**
     * Default logger TAG
     */
    private static final String TAG = "V3D-EQ-SPOOLER";


    /**
     * Advertising id helper
     */
    public final AdvertisingIdHelper advertisingIdHelper;
    /**
     * V3D id
     */
    public final String v3dId;
    /**
     * Cluster id
     */
    public final String clusterId;
    /**
     * Group id
     */
    public final Integer groupId;
    /**
     * Anonymous filter (for checking if user should be anonymized)
     */
    public final KpiAnonymousFilter anonymousFilter;

    /**
     * Create new KpiFileLoader
     *
     * @param context         : Context of app
     * @param v3dId           : Current v3d id
     * @param clusterId       : Current cluster id
     * @param groupId         : Current group id
     * @param anonymousFilter : Current anonymous filter
     */
    public KpiFileLoader(Context context, String v3dId, String clusterId, Integer groupId, KpiAnonymousFilter anonymousFilter) {
        super(context);

        //Save application information
        this.v3dId = v3dId;
        this.clusterId = clusterId;
        this.groupId = groupId;
        this.anonymousFilter = anonymousFilter;

        //Create advertising id helper
        advertisingIdHelper = new AdvertisingIdHelper();
    }

    /**
     * Load kpi objects from the files given in parameter
     *
     * @param paths : Paths of the files to deserialize to Kpi objects
     * @return Kpi objects read from files and file paths used to create objects
     */
    public Pair<List<Kpi>, List<File>> loadKpiFiles(List<File> paths) {
        //List of result objects
        List<Kpi> kpiList = new ArrayList<>();
        //List of used paths
        List<File> usedPathList = new ArrayList<>();


        //Check v3d id existence
        if (hasV3dId()) {
            // Check if anonymous mode is enable
            String advertisingId = anonymousFilter.shouldBeAnonymous(AnonymousFilter.ADVERTISING_ID) ? null :
                    advertisingIdHelper.getAdvertisingId(this);


            //For each path
            for (File path : paths) {

                //Read KPI
                Kpi kpi = readKpi(path);

                //Is this a valid kpi ?
                if (kpi != null) {
                    //Add kpi and path to result list
                    kpiList.add(withIdentifiers(kpi, advertisingId));
                    usedPathList.add(path);

                    //Is this is the boot kpi ?
                    if (kpi.boot != null) {
                        //Yes => So we return list
                        return new Pair<>(kpiList, usedPathList);
                    }
                }
            }
        }

        // And return result
        return new Pair<>(kpiList, usedPathList);
    }

    /**
     * Protocol buffer messages are immutable; a new KPI is built and the input is left unchanged.
     * The group and advertising id are only set when not null.
     */
    public Kpi withIdentifiers(Kpi kpi, String advertisingId) {

        //New kpi builder
        Kpi.Builder builder = kpi.newBuilder();

        //Add group id to Kpi builder if provided
        if (groupId != null) {
            builder.group_id(ProtocolBufferWrapper.getValue(groupId));
        }

        //If advertising id is provided
        if (advertisingId != null)
            //Add advertising id to Kpi
            builder.advertising_id(ProtocolBufferWrapper.getValue(advertisingId));

        //Add other parameters to Kpi builder
        builder.v3d_id(ProtocolBufferWrapper.getValue(v3dId));
        builder.cluster_id(ProtocolBufferWrapper.getValue(clusterId));

        //Build and return Kpi
        return builder.build();
    }

    public Kpi readKpi(File path) {
        //Stream to read file
        FileInputStream file = null;

        try {
            //Create file stream
            file = new FileInputStream(path);

            //Read KPI
            return Kpi.ADAPTER.decode(file);

        } catch (IOException e) {
            //Log
            EQLog.e(TAG, e.getLocalizedMessage());

        } finally {
            //Close file
            if (file != null) {
                // A failure while closing is ignored because the decoded KPI has already been
                // obtained.
                try {
                    file.close();
                } catch (IOException e) {
                    //Error is OK
                }
            }
        }

        //Nothing read
        return null;
    }


    /**
     * @return true if we have a v3d id
     */
    public final boolean hasV3dId() {
        // Without a v3d id no file is loaded and both lists come back empty.
        return v3dId != null;
    }


}
