/*
 * Checks that opening the loyalty screen for a signed-in postpaid line leads to background work,
 * tagged with UpdateContactWorker's class name, that ends in SUCCEEDED. The backend is started
 * once for the class. The test grants the contacts permission, opens the shell on the loyalty link
 * and waits through done until the first work entry with that tag has finished, then asserts which
 * finished state it reached.
 */
package com.orange.loyalty.family;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.orange.Backend;
import com.orange.Start;
import com.orange.general.enums.Subscription;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/** Background work: the contact-naming work the loyalty screen queues runs as the system schedules it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class UpdateContactWorkerTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void loyaltyScreenNamesContactsInTheBackground() throws Exception {
        // The permission is granted before the shell opens, so it is already in place when the
        // screen queues its work.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Backend.signIn("32470000002");
        Backend.openShell(Subscription.POSTPAID, "myorange://loyalty");
        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        String tag = UpdateContactWorker.class.getName();
        // The wait ends on any finished state, so a FAILED or CANCELLED run also stops it; the
        // assertion below then reports which state it was.
        Backend.await(() -> done(work, tag));

        assertEquals(WorkInfo.State.SUCCEEDED, work.getWorkInfosByTag(tag).get().get(0).getState());
    }

    /**
     * Looks only at the first entry for the tag, and an empty list counts as not done. Checked
     * exceptions from the future's get, such as interruption or an execution failure, are wrapped
     * in AssertionError, so done declares none and a lookup failure fails the test.
     */
    private static boolean done(WorkManager work, String tag) {
        try {
            List<WorkInfo> infos = work.getWorkInfosByTag(tag).get();
            return !infos.isEmpty() && infos.get(0).getState().isFinished();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
