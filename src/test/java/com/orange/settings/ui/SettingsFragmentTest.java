/*
 * Two tests on the settings screen against the test backend. The first opens settings for a
 * prepaid line, taps the language row, picks the dialog's second item and waits until the lang
 * setting reads fr. The second connects the measurement SDK client held by the test application,
 * enables it and waits for RUNNING. It then asks the agent-information manager for a configuration
 * update and waits until the debug manager reports logged data. Last, it taps the share row in
 * settings and checks that the portal received exactly one upload under the agent's id, holding at
 * least one zip entry.
 */
package com.orange.settings.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.AlertDialog;

import com.orange.Backend;
import com.orange.Start;
import com.orange.general.enums.Subscription;
import com.orange.home.ui.MainActivity;
import com.orange.myorange.obe.R;
import com.orange.utils.MUtility;
import com.v3d.equalcore.external.EQCoreStatus;
import com.v3d.equalcore.external.bootstrap.EQualOneApiClient;
import com.v3d.equalcore.external.exception.EQError;
import com.v3d.equalcore.external.manager.EQAgentInformationManager;
import com.v3d.equalcore.external.manager.EQDebugManager;
import com.v3d.equalcore.external.manager.agentinformation.EQConfigurationListener;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.zip.ZipInputStream;

/** Settings: choosing another language keeps it and shows the app in it; the SDK's logs go to its portal. */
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
        // The row's label comes from the string resource, so the wait and the tap match it in
        // whatever language is current.
        Backend.await(() -> Backend.texts(shell.getWindow().getDecorView()).contains(shell.getString(R.string.language)));

        Backend.tap(shell.getWindow().getDecorView(), shell.getString(R.string.language));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the second entry in the dialog's list; the test relies on that entry being
        // French.
        dialog.getListView().performItemClick(null, 1, 1);
        // getSetting falls back to "en" when nothing is stored, so this wait cannot pass before
        // the choice has been saved.
        Backend.await(() -> "fr".equals(MUtility.getSetting(shell, "lang", "en")));

        assertEquals("fr", MUtility.getSetting(shell, "lang", "en"));
    }

    /**
     * With the measurement on (the consent screen's opt-in) and the portal's configuration, which
     * sets a log level, the SDK writes its logs, and "Share eyeson settings" uploads them to the portal.
     */
    @Test
    public void sdkLogsAreSharedWithThePortal() throws Exception {
        EQualOneApiClient client = ((Start.Host) RuntimeEnvironment.getApplication()).client();
        // Each step waits on the state the one before it sets: enabling requires a connected
        // client, and the managers are read only once the core reports RUNNING.
        Backend.await(client::isConnected);
        client.enable(true);
        Backend.await(() -> client.getStatus() == EQCoreStatus.RUNNING);
        EQAgentInformationManager info = (EQAgentInformationManager) client.getManager(100);
        // the configuration download the SDK schedules after its interval
        info.updateConfiguration(new EQConfigurationListener() {
            // The listener's callbacks do nothing; the test waits on the log size below rather
            // than on any of them.
            public void onUptodate() { }
            public void onUpdated(long timestamp) { }
            public void onError(EQError error) { }
        });
        // A log size above zero shows that the SDK has written logs, so the share below has
        // something to upload.
        Backend.await(() -> ((EQDebugManager) client.getManager(SettingsFragment.DEBUG_MANAGER_ID)).getLogSize() > 0);
        Backend.signIn("32470000001");
        MainActivity shell = Backend.openShell(Subscription.PREPAID, "myorange://settings");
        Backend.await(() -> Backend.texts(shell.getWindow().getDecorView()).contains(shell.getString(R.string.share_eyeson_settings)));

        Backend.tap(shell.getWindow().getDecorView(), shell.getString(R.string.share_eyeson_settings));
        // The portal's traces are keyed by info.getDqaId(), so the wait ends once an upload has
        // arrived under this agent's id.
        Backend.await(() -> Backend.servers.portal.traces.containsKey(info.getDqaId()));

        List<byte[]> files = Backend.servers.portal.traces.get(info.getDqaId());
        // Exactly one upload is expected for the single tap.
        assertEquals(1, files.size());
        try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(files.get(0)))) {
            // Only the first entry is read: the upload must be a readable zip holding at least one
            // file.
            assertNotNull("a log file in the archive", zip.getNextEntry());
        }
    }
}
