/*
 * Robolectric test that signs in a prepaid user, opens the main shell on the about deep link and
 * checks the HTML handed to the about fragment's web view. The backend is started once before all
 * tests of the class and stopped once after them.
 */
package com.orange.about.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.orange.Backend;
import com.orange.Start;
import com.orange.general.enums.Subscription;
import com.orange.home.ui.MainActivity;
import com.orange.menu.enums.MenuItem;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** About: the entry loads the about content from the backend and shows it as a page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class AboutFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void aboutShowsTitleAndSections() {
        Backend.signIn("32470000001");
        MainActivity shell = Backend.openShell(Subscription.PREPAID, "myorange://about");
        // The fragment is found by the tag MenuItem.ABOUT.name(), so it must have been added under
        // that tag; otherwise the lookup gives null and the next line fails on about.webView.
        AboutFragment about = (AboutFragment) shell.getSupportFragmentManager().findFragmentByTag(MenuItem.ABOUT.name());
        // Waits until the web view's shadow has recorded a loadDataWithBaseURL call, because
        // reading it before the page arrives would give null.
        Backend.await(() -> shadowOf(about.webView).getLastLoadDataWithBaseURL() != null);

        String page = shadowOf(about.webView).getLastLoadDataWithBaseURL().data;
        // The page itself is the assertion message, so a failure prints the whole HTML that was
        // loaded.
        assertTrue(page, page.contains("My Orange") && page.contains("<h3>Terms of use</h3>"));
    }
}
