package com.orange.home.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.Backend;
import com.orange.Start;
import com.orange.home.feed.HomeAdapter;
import com.orange.myorange.obe.R;
import com.orange.splash.ui.SplashActivity;
import com.orange.usage.postpaid.ui.OutOfBundleActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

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

    @Test
    public void splashLoadsTheFeedThatHomeShows() throws Exception {
        Backend.signIn("32470000002");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        assertEquals(MainActivity.class.getName(), next[0].getComponent().getClassName());

        MainActivity shell = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        RecyclerView feed = shell.findViewById(R.id.recyclerview_home);
        HomeAdapter cards = (HomeAdapter) feed.getAdapter();
        Backend.await(() -> Backend.texts(feed).contains("My usage"));
        // the user scrolls down the feed to the open November invoice of the stand-in account
        Backend.await(() -> {
            feed.scrollBy(0, 100);
            return Backend.texts(feed).contains("27,50 €");
        });
        assertEquals(2, cards.feedData.getInvoices().size());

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
}
