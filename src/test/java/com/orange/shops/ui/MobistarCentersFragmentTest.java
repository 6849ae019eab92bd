/*
 * Checks the shop locator on the prepaid shell. The list loaded from the backend shows an Antwerp
 * shop, and typing "brussels" in the search removes it. Clicking the first remaining row opens a
 * detail screen whose text holds a Brussels address.
 */
package com.orange.shops.ui;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.orange.Backend;
import com.orange.Start;
import com.orange.general.enums.Subscription;
import com.orange.home.ui.MainActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Shop locator: the list comes from the backend, a search narrows it, a shop opens its details. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class MobistarCentersFragmentTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void listSearchAndDetail() throws Exception {
        Backend.signIn("32470000001");
        MainActivity shell = Backend.openShell(Subscription.PREPAID, "myorange://shops");
        // The fragment is fetched by its tag so the test can reach its binding's search field and
        // list.
        MobistarCentersFragment shops = (MobistarCentersFragment) shell.getSupportFragmentManager().findFragmentByTag("SHOPS");
        Backend.await(() -> Backend.texts(shell.getWindow().getDecorView()).contains("Orange shop Antwerp Meir"));

        shops.binding.searchCenters.setText("brussels");
        // Filtering may not finish at once, so the test waits for the Antwerp shop to disappear;
        // passing this shows only that it left, not which rows are still there.
        Backend.await(() -> !Backend.texts(shell.getWindow().getDecorView()).contains("Orange shop Antwerp Meir"));

        // Child 0 is the first visible row after filtering, and it is clicked as position 0.
        shops.binding.centersList.performItemClick(shops.binding.centersList.getChildAt(0), 0, 0);
        Activity detail = Backend.follow();
        // The screen's texts double as the failure message, so a mismatch shows what the detail
        // screen displayed.
        String shown = Backend.texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Rue Neuve 1, 1000 Brussels"));
    }
}
