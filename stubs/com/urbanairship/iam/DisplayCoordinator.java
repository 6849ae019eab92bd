// Stand-in for Urban Airship's DisplayCoordinator (not served): decides when an in-app message may show.
package com.urbanairship.iam;

public abstract class DisplayCoordinator {

    public abstract boolean isReady();

    public abstract void onDisplayStarted(InAppMessage message);

    public abstract void onDisplayFinished(InAppMessage message);
}
