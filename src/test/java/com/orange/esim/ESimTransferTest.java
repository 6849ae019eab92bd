package com.orange.esim;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.orange.Backend;
import com.orange.Start;
import com.orange.esim.ui.ScaneSIMQRCodeActivity;
import com.orange.esim.ui.TransferESIMActivity;
import com.orange.myorange.obe.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** eSIM on a new device: the confirmed order brings the QR code that the new device scans. */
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

        screen.findViewById(R.id.button_transfer).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(ScaneSIMQRCodeActivity.class.getName(), next[0].getComponent().getClassName());
    }
}
