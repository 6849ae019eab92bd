/*
 * Checks that ticking one subject in the loyalty survey preferences and saving it stores it on the
 * test backend. A postpaid line opens loyalty and waits for the feed, then opens the preferences
 * screen from the feed's survey model. The test expands the first group, ticks the Cinema box and
 * taps save. It then waits for the success layout, checks that the send button is no longer shown
 * and reads offerPreferences from the account.
 */
package com.orange.loyalty.preferences;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.orange.Backend;
import com.orange.Start;
import com.orange.general.enums.Subscription;
import com.orange.home.ui.MainActivity;
import com.orange.loyalty.preferences.ui.SurveyPreferencesActivity;
import com.orange.menu.enums.MenuItem;
import com.orange.myorange.obe.R;
import com.orange.orangethankyou.OTYFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Loyalty survey preferences: the subjects the user ticks are saved, and the list gives way to the success. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class SurveyPreferencesTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void tickedSubjectIsSaved() throws Exception {
        Backend.signIn("32470000002");
        MainActivity shell = Backend.openShell(Subscription.POSTPAID, "myorange://loyalty");
        OTYFragment loyalty = (OTYFragment) shell.getSupportFragmentManager().findFragmentByTag(MenuItem.LOYALTY.name());
        // The survey model comes from feedData, which is null until the feed has loaded.
        Backend.await(() -> loyalty.adapter.feedData != null);
        loyalty.onPreferencesClicked(loyalty.adapter.feedData.getOfferSurveyModel(), false);
        SurveyPreferencesActivity screen = (SurveyPreferencesActivity) Backend.follow();

        // A group's subject rows exist in the list only once the group is expanded; the wait below
        // holds until Cinema is drawn.
        screen.binding.explistPreferences.expandGroup(0);
        Backend.await(() -> Backend.texts(screen.binding.explistPreferences).contains("Cinema"));
        // the box beside the subject
        View cinema = screen.binding.explistPreferences.getChildAt(1);
        cinema.findViewById(R.id.chk_preference).performClick();
        Backend.tap(screen.binding.getRoot(), "Save preferences");

        Backend.await(() -> screen.binding.layoutSuccess.getRoot().isShown());
        assertEquals(false, screen.binding.buttonSend.isShown());
        // The one ticked box is stored as a single upper-case code, not as the label the list
        // showed.
        assertEquals("CINEMA", Backend.servers.backend.account("32470000002").get("offerPreferences").getAsString());
    }
}
