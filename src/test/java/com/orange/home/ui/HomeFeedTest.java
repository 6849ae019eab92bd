package com.orange.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.orange.Backend;
import com.orange.Start;
import com.orange.home.feed.HomeAdapter;
import com.orange.menu.enums.MenuItem;
import com.orange.models.AvailableSmsModel;
import com.orange.models.BannerModel;
import com.orange.myorange.obe.R;
import com.orange.splash.ui.SplashActivity;
import com.orange.usage.postpaid.ui.OutOfBundleActivity;
import com.orange.utils.MUtility;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Home dashboard feed: a signed-in user's splash loads the feed, and the shell's home shows its cards; the out-of-bundle one opens its amounts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class HomeFeedTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /** The intent with which the splash screen of the signed-in user opens the shell, once the feed is loaded. */
    private static Intent splashOpensShell(String msisdn) {
        Backend.signIn(msisdn);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    @Test
    public void splashLoadsTheFeedThatHomeShows() throws Exception {
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, splashOpensShell("32470000002")).setup().get();
        RecyclerView feed = shell.findViewById(R.id.recyclerview_home);
        HomeAdapter cards = (HomeAdapter) feed.getAdapter();
        Backend.await(() -> Backend.texts(feed).contains("My usage"));
        // the user scrolls down the feed to the open November invoice of the stand-in account
        Backend.await(() -> {
            feed.scrollBy(0, 100);
            return Backend.texts(feed).contains("27,50 €");
        });
        assertEquals(2, cards.feedData.getInvoices().size());
        // the home screen's session token stays out of the app's log file
        Backend.await(() -> cards.feedData.getToken() != null);
        String log = new String(java.nio.file.Files.readAllBytes(new java.io.File(shell.getFilesDir(), MUtility.LOG_FILE).toPath()));
        assertFalse(log.contains(cards.feedData.getToken()));

        // back up, the out-of-bundle card opens the amount spent beyond the plan
        feed.scrollToPosition(0);
        Backend.await(() -> Backend.texts(feed).contains("Oob"));
        Backend.tap(feed, "Oob");
        Activity outOfBundle = Backend.follow();
        assertEquals(OutOfBundleActivity.class, outOfBundle.getClass());
        RecyclerView amounts = ((OutOfBundleActivity) outOfBundle).binding.recyclerviewUsage;
        // each item's amount, and below them the total
        Backend.await(() -> Backend.texts(amounts).contains("Calls abroad | 2,70 € | "));
        Backend.await(() -> {
            amounts.scrollBy(0, 100);
            return Backend.texts(amounts).contains("4,20 €");
        });
    }

    @Test
    public void homeShownAgainShowsTheCreditAndNoCallBack() {
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, splashOpensShell("32470000003")).setup().get();
        View content = shell.findViewById(R.id.layout_content);
        // the hybrid line's card, whose call-back offer is hidden
        Backend.await(() -> Backend.texts(content).contains("4,00 €"));
        assertFalse(Backend.texts(content).contains("Request callback"));

        shell.onMenuItemClicked(MenuItem.USAGEPREPAID);
        shell.onMenuItemClicked(MenuItem.HOME);
        Backend.await(() -> shell.getSupportFragmentManager().findFragmentById(R.id.layout_content) instanceof HomeFragment
                && Backend.texts(content).contains("4,00 €"));
    }

    @Test
    public void newSmsCountReachesTheCardUnderTheBanner() {
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, splashOpensShell("32470000004")).setup().get();
        RecyclerView feed = shell.findViewById(R.id.recyclerview_home);
        HomeAdapter cards = (HomeAdapter) feed.getAdapter();
        HomeFragment home = (HomeFragment) shell.getSupportFragmentManager().findFragmentById(R.id.layout_content);
        // the home's own load of its services is in, and the low credit's card offers the call-back
        // with the SMS left
        Backend.await(() -> cards.feedData != home.homeFeedData && Backend.texts(feed).contains("2 of 3 remaining"));
        List<Integer> inserted = new ArrayList<>();
        cards.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart);
            }
        });
        // an incident banner comes: the list is told of its row under the top margin, and the
        // refreshed feed shows it above the card
        home.applyIncidentBanner(new Gson().fromJson("{\"type\":\"INFO\",\"content\":{\"en\":\"Maintenance tonight\"}}", BannerModel.class));
        assertEquals(Collections.singletonList(1), inserted);
        home.applyFeedData(cards.feedData);
        Backend.await(() -> Backend.texts(feed).contains("Maintenance tonight"));
        // a new count of call-back SMS comes: the card shows it
        home.setAvailableSms(new Gson().fromJson("{\"availableSMS\":1,\"totalSMS\":3}", AvailableSmsModel.class));
        Backend.await(() -> Backend.texts(feed).contains("1 of 3 remaining"));
    }

    @Test
    public void backFromHomeLeavesTheApp() {
        Intent intent = splashOpensShell("32470000001");
        // the shell starts the task anew: the launcher's and the splash's screens end under it
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        shell.onBackPressed();
        assertTrue(shell.isFinishing());
    }
}
