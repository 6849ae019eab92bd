/*
 * Runnable whose run passes zaaw.k(owner) to cancelAvailabilityErrorNotifications on the object
 * that zaaw.l(owner) returns, using the owner fixed at construction.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaaw;

public final class CancelNotificationsTask implements Runnable
{

    public final zaaw owner;

    public CancelNotificationsTask(zaaw owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        zaaw owner = this.owner;
        zaaw.l(owner).cancelAvailabilityErrorNotifications(zaaw.k(owner));
    }
}
