/*
 * Two eSIM flows against the test backend. The first opens the transfer screen for a new device,
 * presses transfer, confirms the dialog and expects the QR code scanner screen to start next. The
 * second signs in through the mobile network: it sets the network number on the backend, grants
 * phone state permission and inserts a SIM. It then runs the splash screen and opens the shell on
 * the tariff deep link from the intent the splash started. Tapping each eSIM row must start the
 * transfer screen.
 */
package com.orange.esim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.orange.Backend;
import com.orange.Start;
import com.orange.esim.ui.ScaneSIMQRCodeActivity;
import com.orange.esim.ui.TransferESIMActivity;
import com.orange.home.ui.MainActivity;
import com.orange.myorange.obe.R;
import com.orange.splash.ui.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * eSIM on a new device: the confirmed order brings the QR code that the new device scans. Signed in
 * by the mobile network, both eSIM rows of the tariff screen open the transfer screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class ESimTransferTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void confirmedTransferShowsTheQrCode() {
        Backend.signIn("32470000001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TransferESIMActivity.class)
                .putExtra("activation_type", RuntimeEnvironment.getApplication().getString(R.string.label_esim_on_new_device));
        TransferESIMActivity screen = Robolectric.buildActivity(TransferESIMActivity.class, intent).setup().get();

        // The click shows a confirmation dialog. The next line presses its positive button, taking
        // the dialog as the most recently shown one.
        screen.findViewById(R.id.button_transfer).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array lets the lambda store the started intent, since a lambda cannot
        // assign a local variable. getNextStartedActivity removes the intent it returns, so the
        // intent from the successful poll has to be kept.
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(ScaneSIMQRCodeActivity.class.getName(), next[0].getComponent().getClassName());
    }

    @Test
    public void networkSignInOpensBothESimRows() {
        // Sets the number the backend reports for the network connection; this test never calls
        // signIn.
        Backend.servers.backend.network = "32470000001";
        // The permission and the SIM are set up before the splash is built, because setup() runs
        // its creation right away.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Start.insertSim(RuntimeEnvironment.getApplication());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] main = new Intent[1];
        Backend.await(() -> (main[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // The intent the splash started is reused for the shell, with the tariff deep link added
        // as an extra.
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, main[0].putExtra(MainActivity.EXTRA_DEEPLINK, "tariff")).setup().get();
        View tariff = shell.findViewById(R.id.layout_content);
        // Waits until the first eSIM row has been rendered before either row is tapped.
        Backend.await(() -> Backend.texts(tariff).contains("Esim on device | "));
        for (String row : new String[] {"Esim on device", "Esim on new device"}) {
            Backend.tap(tariff, row);
            // getNextStartedActivity removes each intent it returns, so the check for the second
            // row sees only the start caused by its own tap.
            assertEquals(TransferESIMActivity.class.getName(), shadowOf(shell).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
