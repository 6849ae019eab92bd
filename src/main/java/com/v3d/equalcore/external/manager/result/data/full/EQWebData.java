package com.v3d.equalcore.external.manager.result.data.full;

import androidx.annotation.Nullable;

import com.v3d.equalcore.external.manager.result.data.EQCommonData;

import java.net.URL;

/**
 * web data result
 */
public interface EQWebData extends EQCommonData {

    /**
     * The success constant is spelled END_ID_SUCCES here; renaming it would break callers that
     * already reference this name.
     */
    int END_ID_SUCCES = 1;
    int END_ID_CAF = 2;
    int END_ID_DROP = 3;
    int END_ID_TIMEOUT = 4;
    int END_ID_CANCEL = 5;

    /**
     * Url which has been requested with web feature
     * @return Url requested
     */
    URL getUrl();

    /**
     * Session total time. This total time is either the duration for which the pages have been displayed.
     * @return total time session
     */
    long getSessionTime();

    /**
     * Volume of data downloaded during the session
     * @return Data download value
     */
    long getVolumeDo();

    /**
     * Volume of data uploaded during the session
     * @return Data upload value
     */
    long getVolumeUp();

    /**
     * Size of content request in the session
     * @return Content size value
     */
    int getContentSize();

    /**
     * Total number retrieve element
     * @return Integer telling total number loaded element
     */
    @Nullable
    Integer getElementNumber();

    /**
     * The number of loading failed items of a web session
     * @return Number of err items
     */
    @Nullable
    Integer getElementNumberError();


    /**
     * Get termination code
     * @return Integer value result code
     */
    int getTerminationCode();
}
