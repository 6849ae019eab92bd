// Stand-in for Urban Airship's NotificationIdGenerator (not served): ids for posted notifications, counted
// from 1000 in this process.
package com.urbanairship.util;

import java.util.concurrent.atomic.AtomicInteger;

public final class NotificationIdGenerator {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1000);

    private NotificationIdGenerator() {
    }

    public static int nextID() {
        return NEXT_ID.getAndIncrement();
    }
}
