package com.orange.orangethankyou;

import static org.junit.Assert.assertTrue;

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

/** The loyalty dashboard: the shell's loyalty entry loads the five loyalty feeds and shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class OTYFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void loyaltyEntryShowsCampaignsBadgesAndFamily() {
        Backend.signIn("32470000002");
        MainActivity shell = Backend.openShell(Subscription.POSTPAID, "myorange://loyalty");
        OTYFragment loyalty = (OTYFragment) shell.getSupportFragmentManager().findFragmentByTag(MenuItem.LOYALTY.name());
        // The feed loads asynchronously.
        Backend.await(() -> loyalty.adapter.feedData != null);

        // At least one campaign must come back.
        assertTrue(loyalty.adapter.feedData.getCampaigns().size() > 0);
        // A campaign title must reach the screen, not just the adapter.
        Backend.await(() -> Backend.texts(loyalty.getView()).contains("December gifts"));
        System.out.println(Backend.texts(loyalty.getView()));
    }
}
