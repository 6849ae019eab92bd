package com.v3d.equalcore.external.manager.result.data.common;

import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Public API for network information data.
 *
 */
@SuppressWarnings("unused")
public interface EQNetworkInformation extends Serializable, Parcelable {

    /**
     * Unknown protocol allow to know if protocol values is not valid.
     */
    int UNKNOWN = 0;

    /**
     * IP Version 4
     */
    int VERSION_4 = 1;

    /**
     * IP Version 6
     */
    int VERSION_6 = 2;

    /**
     * Protocol is not supported.
     */
    int UNSUPPORTED = -1;

    /**
     * Supported protocol :
     */
    @IntDef({UNKNOWN, VERSION_4, VERSION_6, UNSUPPORTED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Protocol {

    }


    /**
     * Get the public IP address known by the network server
     *
     * @return public IP address
     */
    @Nullable
    String getPublicIpAddress();

    /**
     * Get the protocol used by public IP address
     *
     * @return protocol
     */
    int getProtocolPublicIpAddress();

    /**
     * Get the private IP address known by the mobile phone
     * This may be the same as the public IP address
     *
     * @return private IP address
     */
    @Nullable
    String getPrivateIpAddress();

    /**
     * Get the protocol used by private IP address
     *
     * @return protocol
     */
    int getProtocolPrivateIpAddress();

    /**
     * Get the InternetServiceProvider
     *
     * @return InternetServiceProvider (null if not available)
     */
    @Nullable
    String getInternetServiceProvider();
}
