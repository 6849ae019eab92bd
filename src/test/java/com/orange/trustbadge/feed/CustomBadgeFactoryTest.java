/*
 * Checks the privacy badges the app declares. A factory built on the application context supplies
 * the badge elements and terms to the shared TrustBadgeManager singleton, whose lookups, toggles
 * and listener calls are then asserted. The second test goes through the network consent screen
 * with location permissions already granted and checks the stored preference. Because the manager
 * is a single INSTANCE, each test initializes it itself, and listeners are cleared around their
 * use.
 */
package com.orange.trustbadge.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.orange.Start;
import android.Manifest;
import android.content.Context;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AppCompatActivity;

import com.orange.essentials.otb.manager.TrustBadgeManager;
import com.orange.essentials.otb.model.TrustBadgeElement;
import com.orange.essentials.otb.model.type.GroupType;
import com.orange.myorange.obe.R;
import com.orange.trustbadge.ui.OtbNetworkConsentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Privacy / trust badge: the app's badge elements reach the manager, and a switch reaches its listeners. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class CustomBadgeFactoryTest {

    @Test
    public void networkBadgeIsDeclaredAndItsSwitchIsReported() {
        Context context = RuntimeEnvironment.getApplication();
        CustomBadgeFactory factory = new CustomBadgeFactory(context);
        TrustBadgeManager manager = TrustBadgeManager.INSTANCE;
        // Each test initializes the shared singleton itself before any lookup, so neither test
        // depends on the other having run.
        manager.initialize(context, factory.getTrustBadgeElements(), factory.getTerms());

        TrustBadgeElement network = manager.getSpecificPermission(GroupType.CUSTOM_DATA);
        assertEquals(context.getString(R.string.custom_badge_1_title), network.getName());
        assertTrue(network.isToggable());
        assertTrue(manager.getSpecificPermission(GroupType.IMPROVEMENT_PROGRAM).isToggable());
        assertEquals(3, manager.getTerms().size());

        final List<Object[]> changes = new ArrayList<>();
        // Clears listeners first so that only the one added next is counted. Clearing again at the
        // end keeps the lambda holding this test's list from staying on the singleton.
        manager.clearBadgeListeners();
        manager.addBadgeListener((element, newState, activity) -> changes.add(new Object[]{element, newState}));
        // The null is cast to select the AppCompatActivity overload of badgeChanged. The recording
        // listener ignores the activity.
        manager.badgeChanged(network, false, (AppCompatActivity) null);
        assertEquals(1, changes.size());
        assertSame(network, changes.get(0)[0]);
        assertEquals(false, changes.get(0)[1]);
        manager.clearBadgeListeners();
    }

    @Test
    public void consentWithLocationAlreadyAllowedTurnsTheNetworkBadgeOn() {
        Context context = RuntimeEnvironment.getApplication();
        CustomBadgeFactory factory = new CustomBadgeFactory(context);
        TrustBadgeManager.INSTANCE.initialize(context, factory.getTrustBadgeElements(), factory.getTerms());
        // Permissions are granted before the activity is built, so the consent screen starts with
        // location already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        OtbNetworkConsentActivity consent = Robolectric.buildActivity(OtbNetworkConsentActivity.class).setup().get();

        consent.consentButton.performClick();
        assertTrue(consent.isFinishing());
        // getBoolean defaults to false, so a missing "network" key fails the check just as a
        // stored false would.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("network", false));
    }
}
