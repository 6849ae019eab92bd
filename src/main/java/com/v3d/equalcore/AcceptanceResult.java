/*
 * Immutable outcome of an acceptance check: a flag plus a RejectedReason. The accepted factory
 * always pairs true with RejectedReason.NONE, and the rejected factory pairs false with the
 * caller's reason.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.internal.scenario.doctor.RejectedReason;

public final class AcceptanceResult
{

    public final boolean accepted;

    public final RejectedReason rejectedReason;

    /**
     * The public constructor also allows pairs the accepted factory never builds, such as accepted
     * with a reason other than NONE.
     */
    public AcceptanceResult(boolean accepted, RejectedReason rejectedReason)
    {
        this.accepted = accepted;
        this.rejectedReason = rejectedReason;
    }

    public static AcceptanceResult accepted()
    {
        return new AcceptanceResult(true, RejectedReason.NONE);
    }

    public static AcceptanceResult rejected(RejectedReason reason)
    {
        return new AcceptanceResult(false, reason);
    }

    public RejectedReason getRejectedReason()
    {
        return rejectedReason;
    }

    public boolean isAccepted()
    {
        return accepted;
    }
}
