package com.v3d.equalcore;

import com.v3d.equalcore.internal.scenario.doctor.RejectedReason;

/**
 * Keeps a test from running while the user is using the device, that is while the screen is on.
 */
public class ScreenOnDoctorRule implements ConfigMapper {

    @Override
    public AcceptanceResult map(NetworkSnapshot networkSnapshot) {
        // Decided on the snapshot alone; any other device state does not affect the result.
        if (networkSnapshot.isScreenOn()) {
            return AcceptanceResult.rejected(RejectedReason.SCREEN_IS_TURNED_ON);
        }
        return AcceptanceResult.accepted();
    }
}
