package com.v3d.equalcore;

import java.util.Date;

/**
 * Item that can be compared to equality but only using its date.
 */
public class TimestampItem implements Acceptor {

    public final Date date;

    public TimestampItem(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    @Override
    public boolean accepts(Acceptor item) {
        // Two items match only when both dates are non-null and equal to the millisecond; a null
        // date matches nothing, not even itself.
        return item instanceof TimestampItem
                && date != null
                && ((TimestampItem)item).date != null
                && date.getTime() == ((TimestampItem)item).date.getTime();
    }
}
