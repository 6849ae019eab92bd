package com.v3d.equalcore.external.manager.user;

import java.io.Serializable;
import java.util.Date;

/**
 * Start and end dates of the user's billing cycle; kept in a file cache, hence Serializable.
 */
public class EQBillingPeriod implements Serializable {

    private final Date start;
    private final Date end;

    /**
     * Neither date is checked, whether for null or for start before end.
     */
    public EQBillingPeriod(Date start, Date end) {
        this.start = start;
        this.end = end;
    }

    public Date getStart() {
        return start;
    }

    public Date getEnd() {
        return end;
    }
}
