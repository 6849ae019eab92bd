/*
 * Holds the identity of one installed application: UID, package name, display name and version,
 * all set once by the constructor and then only read. Each field is both public and exposed
 * through a getter that returns it unchanged. The class implements Serializable so instances can
 * go through Java serialization, and toString renders all four values for logging.
 */
package com.v3d.equalcore.internal.provider.impl.applications.volume.source.application.loader.model;

import androidx.annotation.NonNull;

import java.io.Serializable;

/**
 * Class to store information about an application
 */
public class ApplicationInfo implements Serializable {

    //Application UID
    public final int uid;

    //Application name
    @NonNull
    public final String mApplicationName;

    //Package name
    @NonNull
    public final String mPackageName;

    //Version
    public final String applicationVersion;

    /**
     * The package name comes before the application name here, while the fields are declared in
     * the opposite order. Both are Strings, so swapping them at a call site still compiles and
     * silently mixes up the two values.
     */
    public ApplicationInfo(int uid, @NonNull String packageName, @NonNull String applicationName, @NonNull String applicationVersion) {

        this.uid = uid;
        mApplicationName = applicationName;
        mPackageName = packageName;
        this.applicationVersion = applicationVersion;

    }

    // ======================================================================== //
    // ======================== GETTERS =================================== //
    // ======================================================================== //

    /**
     * @return application name
     */
    @NonNull
    public String getApplicationName() {
        return mApplicationName;
    }

    /**
     * @return application version
     */
    @NonNull
    public String getApplicationVersion() {
        return applicationVersion;
    }

    /**
     * @return Return the package name of the application
     */
    @NonNull
    public String getPackageName() {
        return mPackageName;
    }

    /**
     * @return user id
     */
    public int getUid() {
        return uid;
    }

    // ======================================================================== //
    // ======================== OVERRIDE FUNCTIONS =================================== //
    // ======================================================================== //

    @Override
    public String toString() {
        // The labels in this output differ from the field names, for example "mUid" for uid and
        // "mApplicationVersion" for applicationVersion. Log readers or parsers see the labels, not
        // the fields.
        return "ApplicationInfo{" +
                "mUid=" + uid +
                ", mApplicationName='" + mApplicationName + '\'' +
                ", mPackageName='" + mPackageName + '\'' +
                ", mApplicationVersion='" + applicationVersion + '\'' +
                '}';
    }
}
