/*
 * Drives the products screens under Robolectric against the shared Backend, which is started once
 * for the class, so all tests share its server state. Each test signs in a line and runs the
 * splash screen until it starts its next activity. It then builds ManageMyProductsActivity and
 * waits for a sibling line's row before tapping it. The first test follows the tap to
 * SecondaryAccDetailsActivity and checks its price text. The second goes on from the details
 * fragment's usage view to SecondaryAccUsageActivity, then checks that detaching and reattaching
 * its list fragment redraws the same texts.
 */
package com.orange.tariff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.orange.Backend;
import com.orange.Start;
import com.orange.myorange.obe.R;
import com.orange.splash.ui.SplashActivity;
import com.orange.tariff.ui.ManageMyProductsActivity;
import com.orange.tariff.ui.SecondaryAccDetailsActivity;
import com.orange.tariff.ui.SecondaryAccDetailsFragment;
import com.orange.tariff.ui.SecondaryAccUsageActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Multiple lines: the products screen lists the sibling lines and partner products, and a mobile line opens its details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class MultipleLinesTest {

    /**
     * Runs once before any test in the class, so the backend is up before any activity asks it for
     * data.
     */
    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void siblingMobileLineOpensItsDetails() throws Exception {
        // Granted on the application's Robolectric shadow before any screen is built, so every
        // screen built afterwards sees the permission as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Backend.signIn("32470000002");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash screen is run to its end first: waiting until it starts its next activity
        // means what it sets up at startup is done before the products screen is built.
        Backend.await(() -> shadowOf(splash).getNextStartedActivity() != null);
        ManageMyProductsActivity products = Robolectric.buildActivity(ManageMyProductsActivity.class).setup().get();
        // The products list arrives asynchronously, so the test polls the decor view's collected
        // texts until the sibling line's row appears before asserting or tapping.
        Backend.await(() -> Backend.texts(products.getWindow().getDecorView()).contains("Small | 0470 00 00 03"));
        // the partner products of the account's lines (security 4093, digital news 4707)
        assertTrue(Backend.texts(products.getWindow().getDecorView()).contains("Mobile serenity | Access portal | Sudinfo premium"));

        Backend.tap(products.getWindow().getDecorView(), "Small");
        // Backend.follow() returns the activity the tap started, so the class check tells which
        // screen the row opens.
        Activity details = Backend.follow();
        assertEquals(SecondaryAccDetailsActivity.class, details.getClass());
        Backend.await(() -> Backend.texts(details.getWindow().getDecorView()).contains("12,00 €/month | Small"));
    }

    @Test
    public void postpaidSiblingLineShowsItsUsage() throws Exception {
        Backend.signIn("32470000002");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.await(() -> shadowOf(splash).getNextStartedActivity() != null);
        ManageMyProductsActivity products = Robolectric.buildActivity(ManageMyProductsActivity.class).setup().get();
        Backend.await(() -> Backend.texts(products.getWindow().getDecorView()).contains("Large | 0470 00 00 05"));
        Backend.tap(products.getWindow().getDecorView(), "Large");
        SecondaryAccDetailsActivity details = (SecondaryAccDetailsActivity) Backend.follow();
        // The fragment is found by the tag the details activity adds it under; its usageData and
        // usageView fields are then read directly.
        SecondaryAccDetailsFragment line = (SecondaryAccDetailsFragment) details.getSupportFragmentManager().findFragmentByTag("SecondaryAccDetailsFragment");
        // The click below needs the usage data loaded and the view on screen, so the test waits
        // for both before performing it.
        Backend.await(() -> line.usageData != null && line.usageView.isShown());

        line.usageView.performClick();
        Activity usage = Backend.follow();
        assertEquals(SecondaryAccUsageActivity.class, usage.getClass());
        // the line's number and its data bundle
        Backend.await(() -> Backend.texts(usage.getWindow().getDecorView()).contains("0470 00 00 05 | ")
                && Backend.texts(usage.getWindow().getDecorView()).contains("40.00 GB available"));
        // the screen's view made again, on the same screen and list, shows the same period and rows
        String shown = Backend.texts(usage.getWindow().getDecorView());
        FragmentManager fragments = ((SecondaryAccUsageActivity) usage).getSupportFragmentManager();
        Fragment list = fragments.findFragmentById(R.id.layout_content);
        // Detach then attach, each with commitNow, tears down and recreates the list fragment's
        // view synchronously while keeping the same fragment. The await can then compare the
        // redrawn texts with those captured just before.
        fragments.beginTransaction().detach(list).commitNow();
        fragments.beginTransaction().attach(list).commitNow();
        Backend.await(() -> shown.equals(Backend.texts(usage.getWindow().getDecorView())));
    }
}
