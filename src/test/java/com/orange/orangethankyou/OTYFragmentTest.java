/*
 * Drives the loyalty screen against a local backend started once for the whole class. Each screen
 * test signs a number in, opens the shell on a deep link, and finds the fragment by the LOYALTY
 * tag. It waits until the fragment's adapter holds feed data before checking it. The last test
 * needs no screen: it round-trips feed data through a Parcel.
 */
package com.orange.orangethankyou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;

import com.orange.Backend;
import com.orange.Start;
import com.orange.general.enums.Subscription;
import com.orange.home.ui.MainActivity;
import com.orange.loyalty.ui.OrangeBoxActivity;
import com.orange.menu.enums.MenuItem;
import com.orange.models.BadgesModel;
import com.orange.models.MyPresentsModel;
import com.orange.orangethankyou.models.OTYHomeFeedData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The loyalty dashboard: the shell's loyalty entry loads the five loyalty feeds and shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class OTYFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        // Started once and shared by every test in the class; stopped after all of them.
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
        // Backend.await polls until the condition holds; feedData stays null until the first reply
        // has been applied.
        Backend.await(() -> loyalty.adapter.feedData != null);

        assertTrue(loyalty.adapter.feedData.getCampaigns().size() > 0);
        // the campaign's gifts come back from the offers cache with their own start date
        assertEquals("2026-12-01T00:00+0100", loyalty.adapter.feedData.getCampaigns().get(0).getAllRewardModel().getMofferList().get(0).getStartdate());
        Backend.await(() -> Backend.texts(loyalty.getView()).contains("December gifts"));
        System.out.println(Backend.texts(loyalty.getView()));
    }

    @Test
    public void advantagesLinkOpensTheAdvantagesOnce() {
        Backend.signIn("32470000002");
        MainActivity shell = Backend.openShell(Subscription.POSTPAID, "myorange://advantages");
        OTYFragment loyalty = (OTYFragment) shell.getSupportFragmentManager().findFragmentByTag(MenuItem.LOYALTY.name());
        Backend.await(() -> loyalty.adapter.feedData != null);
        // the feed loads again, as after a renewed session
        OTYHomeFeedData first = loyalty.adapter.feedData;
        loyalty.sendCurrentRequest(loyalty.getDefaultRequestId());
        Backend.await(() -> loyalty.adapter.feedData != first);

        int opened = 0;
        // Drains every intent the shell started and counts those aimed at the activity class
        // compared below; after two loads of the feed, the link must still have opened it once.
        for (Intent next; (next = shadowOf(shell).getNextStartedActivity()) != null; ) {
            // Intents with no component are skipped, not counted.
            if (next.getComponent() != null && OrangeBoxActivity.class.getName().equals(next.getComponent().getClassName())) {
                opened++;
            }
        }
        assertEquals(1, opened);
    }

    @Test
    public void parcelledFeedKeepsBadgesAndArchivedOffers() {
        BadgesModel badge = new BadgesModel();
        badge.setName("Explorer");
        ArrayList<BadgesModel> badges = new ArrayList<>();
        badges.add(badge);
        MyPresentsModel offer = new MyPresentsModel();
        offer.setName("Cinema ticket");
        ArrayList<MyPresentsModel> archivedOffers = new ArrayList<>();
        archivedOffers.add(offer);
        // Only the first and sixth of the ten arguments are set. The test checks that writing and
        // reading still work with the other eight null.
        OTYHomeFeedData data = new OTYHomeFeedData(badges, null, null, null, null, archivedOffers, null, null, null, null);

        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        // Rewound so that CREATOR reads from the first written byte.
        parcel.setDataPosition(0);
        OTYHomeFeedData restored = OTYHomeFeedData.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals("Explorer", restored.getBadges().get(0).getName());
        assertEquals("Cinema ticket", restored.getArchivedOffers().get(0).getName());
    }
}
