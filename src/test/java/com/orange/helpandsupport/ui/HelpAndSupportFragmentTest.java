/*
 * Signs in a postpaid user, opens the shell on the help deep link and waits for the
 * frequent-questions entry. At that point no dialog may be showing. Tapping the entry must start a
 * screen whose content later includes an English FAQ question served by the backend.
 */
package com.orange.helpandsupport.ui;


import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.orange.Backend;
import com.orange.Start;
import com.orange.general.enums.Subscription;
import com.orange.home.ui.MainActivity;
import com.orange.myorange.obe.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The help hub: it shows no loader that stays (it sends no request); its frequent-questions entry opens the FAQ in the app (English). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class HelpAndSupportFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void frequentQuestionsOpenTheFaq() throws Exception {
        Backend.signIn("32470000002");
        MainActivity shell = Backend.openShell(Subscription.POSTPAID, "myorange://help");
        Backend.await(() -> Backend.texts(shell.getWindow().getDecorView()).contains(shell.getString(R.string.frequent_questions)));
        // Passes when no dialog was ever shown or when the latest one is closed. A loader still
        // open here would fail the test.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        Backend.tap(shell.getWindow().getDecorView(), shell.getString(R.string.frequent_questions));
        // The FAQ opens as a separate activity, so the test follows the tap into the started
        // screen instead of searching the shell.
        Activity faq = Backend.follow();
        // The question text only appears once the FAQ content has been loaded, so this wait
        // confirms the load.
        Backend.await(() -> Backend.texts(faq.getWindow().getDecorView()).contains("When is my invoice due?"));
    }
}
