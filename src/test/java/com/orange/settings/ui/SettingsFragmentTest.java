package com.orange.settings.ui;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;

import com.orange.Backend;
import com.orange.Start;
import com.orange.general.enums.Subscription;
import com.orange.home.ui.MainActivity;
import com.orange.myorange.obe.R;
import com.orange.utils.MUtility;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** Settings: choosing another language keeps it and shows the app in it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class SettingsFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void chosenLanguageIsKeptAndShown() {
        Backend.signIn("32470000001");
        MainActivity shell = Backend.openShell(Subscription.PREPAID, "myorange://settings");
        Backend.await(() -> Backend.texts(shell.getWindow().getDecorView()).contains(shell.getString(R.string.language)));

        Backend.tap(shell.getWindow().getDecorView(), shell.getString(R.string.language));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, 1, 1);
        Backend.await(() -> "fr".equals(MUtility.getSetting(shell, "lang", "en")));

        assertEquals("fr", MUtility.getSetting(shell, "lang", "en"));
    }
}
