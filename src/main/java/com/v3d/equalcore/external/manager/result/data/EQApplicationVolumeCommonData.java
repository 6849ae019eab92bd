package com.v3d.equalcore.external.manager.result.data;

/**
 * Public implementation to get application volume details(download, upload volumes...)
 */

@SuppressWarnings("unused")
public interface EQApplicationVolumeCommonData {

    /**
     * Get application name
     * @return  application name
     */
    String getApplicationName();

    /**
     * Get application package name.
     * @return  application package name
     */
    String getPackageName();

    /**
     * Get application version.
     * @return  return application version
     */
    String getApplicationVersion();

    /**
     * Get download volume in bytes.
     * @return  download volume in bytes
     */
    long getDownloadVolume();

    /**
     * Get upload volume in bytes.
     * @return  upload volume in bytes
     */
    long getUploadVolume();

    /**
     * Get application duration in ms
     * @return  get application duration in ms
     */
    long getDuration();


}
