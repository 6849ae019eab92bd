/*
 * Signs in a prepaid user, opens the shell on the FAQ deep link and waits for a common question
 * from the backend to be shown. It then taps that question and checks that the answer page loaded
 * into the answer screen's web view contains the expected text.
 */
package com.orange.general.faq.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.orange.Backend;
import com.orange.Start;
import com.orange.general.enums.Subscription;
import com.orange.home.ui.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** FAQ: the categories and common questions come from the backend; a question opens its answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class FaqFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void questionOpensItsAnswer() throws Exception {
        Backend.signIn("32470000001");
        MainActivity shell = Backend.openShell(Subscription.PREPAID, "myorange://faq");
        // The question only appears once the backend reply has filled the list, so tapping before
        // this wait would find no such text.
        Backend.await(() -> Backend.texts(shell.getWindow().getDecorView()).contains("How long is my credit valid?"));

        Backend.tap(shell.getWindow().getDecorView(), "How long is my credit valid?");
        // The activity started by the tap is cast to the answer screen to reach its view binding.
        FaqItemDescriptionActivity answer = (FaqItemDescriptionActivity) Backend.follow();
        // The answer is the data of the last loadDataWithBaseURL call recorded by the web view's
        // shadow.
        String shown = shadowOf(answer.binding.webView).getLastLoadDataWithBaseURL().data;
        assertTrue(shown, shown.contains("Credit stays valid for a year after the last top-up."));
    }
}
