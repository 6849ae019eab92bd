package com.orange.tariff;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.orange.Backend;
import com.orange.Start;
import com.orange.home.ui.MainActivity;
import com.orange.myorange.obe.R;
import com.orange.splash.ui.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Product/tariff overview: the plan's name and its description lines, as the line's profile gives them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class TariffOverviewTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void hybridPlanShowsItsDescriptionLinesButThePriceLine() {
        Backend.signIn("32470000003");
        // the shell as the splash screen opens it, with the link to the tariff
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent[] main = new Intent[1];
        Backend.await(() -> (main[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // The deep link extra on the splash's intent opens the shell on the tariff screen.
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, main[0].putExtra(MainActivity.EXTRA_DEEPLINK, "tariff")).setup().get();
        View tariff = shell.findViewById(R.id.layout_content);
        // The test waits for the plan name before reading all texts once.
        Backend.await(() -> Backend.texts(tariff).contains("Small | "));
        String shown = Backend.texts(tariff);
        // The whole text is the assertion message, so a failure shows what the screen held.
        assertTrue(shown, shown.contains("5 GB of mobile data and unlimited calls each month | Top up your credit for anything beyond your plan | "));
        // the last line is the price line, which a hybrid (or postpaid) plan shows in the price's place
        assertFalse(shown, shown.contains("EUR 12.00 a month"));
    }
}
