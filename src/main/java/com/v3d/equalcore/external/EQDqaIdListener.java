package com.v3d.equalcore.external;

import com.v3d.equalcore.external.exception.EQError;

/**
 * Callback related to the DQA-ID validation process.
 *
 */
public interface EQDqaIdListener {

    /**
     * Called when the DQA-ID has been accepted.
     */
    void onDqaIdAccepted();

    /**
     * Called when the coupon has been validated.
     */
    void onCouponSuccess();

    /**
     * Called when the coupon has not been validated.
     * @param error the coupon error.
     */
    void onCouponFailed(EQError error);

    /**
     * An error has occurred in the DQA-ID acceptance.
     * @param error the sent error.
     */
    void onError(EQError error);

}
