package com.v3d.equalcore.external;

import com.v3d.equalcore.external.exception.EQError;

/**
 * Callback related to the coupon validation process.
 *
 */
@SuppressWarnings("unused")
public interface EQCouponListener {

    /**
     * Called when the coupon has been validated.
     */
    void onSuccess();

    /**
     * Called when something wrong happens.
     *
     * @param error Identify the type of error produce by the coupon validation
     */
    void onError(EQError error);

}
