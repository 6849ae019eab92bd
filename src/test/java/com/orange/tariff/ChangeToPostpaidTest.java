/*
 * Checks the move from prepaid to postpaid. The signed-in line's shell is opened on the tariff
 * screen by adding a deep-link extra to the splash's intent, and the row is tapped. The web view
 * must then end on the line's page with no progress dialog showing. A second test calls the
 * contract summary parser directly and checks that a file already in the app's files directory
 * survives it.
 */
package com.orange.tariff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.orange.Backend;
import com.orange.Start;
import com.orange.home.ui.MainActivity;
import com.orange.myorange.obe.R;
import com.orange.splash.ui.SplashActivity;
import com.orange.tariff.ui.ChangeToPostpaidPlanActivity;
import com.orange.tariff.ui.JavaScriptInterface;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** Prepaid to postpaid: the tariff screen's row opens the web shop's page for the line, signed in by its token. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class ChangeToPostpaidTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void postpaidPlanRowShowsTheLinesPage() throws Exception {
        Backend.signIn("32470000001");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] main = new Intent[1];
        // Polls until the splash starts its next activity, keeping that intent in the array.
        Backend.await(() -> (main[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // The extra is added to the splash's own intent before the shell is built, so the shell
        // sees it during setup.
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, main[0].putExtra(MainActivity.EXTRA_DEEPLINK, "tariff")).setup().get();
        View tariff = shell.findViewById(R.id.layout_content);
        Backend.await(() -> Backend.texts(tariff).contains("Change to postpaid plan"));
        Backend.tap(tariff, "Change to postpaid plan");
        ChangeToPostpaidPlanActivity screen = (ChangeToPostpaidPlanActivity) Backend.follow();
        // the preload page finishes, then the page loads with the line's token, shown with no "Loading" over it
        Backend.await(() -> "Postpaid plans for 32470000001".equals(screen.webView.getTitle()) && screen.webView.isShown());
        // getLatestDialog returns the last dialog created, so this checks that the loading dialog
        // was dismissed once the page showed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void contractSummaryPdfLeavesTheAppsOtherFiles() throws Exception {
        // Writes an unrelated file first, so the check after parsing can tell whether the parser
        // removed other files in the directory.
        File other = new File(RuntimeEnvironment.getApplication().getFilesDir(), "other.json");
        Files.write(other.toPath(), "{}".getBytes());
        // the page hands the contract summary over as a data URL
        assertEquals("ContractSummary.pdf", JavaScriptInterface.parseContractSummaryPDF("data:application/pdf;base64,JVBERi0xLjQK"));
        // The unrelated file must still exist after the PDF has been handled.
        assertTrue(other.exists());
    }
}
