/*
 * Display coordinator whose isReady always returns true and which does nothing when a message's
 * display starts or finishes.
 */
package unnamed;

import com.urbanairship.iam.DisplayCoordinator;
import com.urbanairship.iam.InAppMessage;

/**
 * 默认显示协调器
 *
 */
public class DefaultDisplayCoordinator extends DisplayCoordinator {

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public void onDisplayStarted(InAppMessage message) {

    }

    @Override
    public void onDisplayFinished(InAppMessage message) {

    }
}
