/*
 * Checks that My profile, opened from the postpaid shell, loads the stored segment content into
 * its web view and leaves no progress dialog showing. The test waits until the home has stored
 * contentDownloaded, opens the menu item, and waits until the web view exists and has received
 * data through loadDataWithBaseURL before it checks that data.
 */
package com.orange.myprofile.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.orange.Backend;
import com.orange.Start;
import com.orange.general.enums.Subscription;
import com.orange.home.ui.MainActivity;
import com.orange.menu.enums.MenuItem;
import com.orange.myorange.obe.R;
import com.orange.utils.MUtility;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** My profile: the segment's stored page, loaded once the page's token is there, with no progress left over it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class MyProfileFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void profilePageLoadsTheStoredContent() {
        Backend.signIn("32470000002");
        MainActivity shell = Backend.openShell(Subscription.POSTPAID, null);
        // home fetches and stores the segment's content
        Backend.await(() -> MUtility.getSetting(shell, "contentDownloaded", null) != null);
        // The item is opened only after the setting exists, because the page is built from the
        // stored content.
        shell.onMenuItemClicked(MenuItem.MY_PROFILE);
        // web_view may not exist until the profile screen is in place, so the wait finds the view
        // before asking its shadow; a null last load means nothing has been loaded yet.
        Backend.await(() -> shell.findViewById(R.id.web_view) != null
                && shadowOf((WebView) shell.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) shell.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data.contains("My profile"));
        // This passes when no dialog was ever shown, or when the latest one is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }
}
