/*
 * Drives gift sharing end to end against the test backend. A postpaid line opens loyalty, opens
 * the first campaign's gifts, opens the 1 GB gift and shares it with a family member chosen by
 * number. The test checks on the backend that the member's account now holds the gift. It then
 * signs in as that member on a hybrid subscription and expects their loyalty screen to show the
 * shared gift with its description and days left. Sheets and fragments are found by tag, each only
 * after the step that adds it.
 */
package com.orange.loyalty.gifts;

import static org.junit.Assert.assertTrue;


import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.orange.Backend;
import com.orange.Start;
import com.orange.general.enums.Subscription;
import com.orange.home.ui.MainActivity;
import com.orange.loyalty.gifts.ui.GiftDetailsActivity;
import com.orange.menu.enums.MenuItem;
import com.orange.myorange.obe.R;
import com.orange.orangethankyou.OTYFragment;
import com.orange.utils.DateUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Share a gift: a family line's gift picked from the campaign is given to the member the user chooses, and shows in theirs. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class GiftShareTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void networkGiftIsSharedWithAFamilyMember() throws Exception {
        Backend.signIn("32470000002");
        MainActivity shell = Backend.openShell(Subscription.POSTPAID, "myorange://loyalty");
        OTYFragment loyalty = (OTYFragment) shell.getSupportFragmentManager().findFragmentByTag(MenuItem.LOYALTY.name());
        // feedData stays null until the loyalty feed has loaded, and the next line reads its
        // campaigns, so clicking any earlier would throw.
        Backend.await(() -> loyalty.adapter.feedData != null);
        loyalty.onGiftsClicked(loyalty.adapter.feedData.getCampaigns().get(0));
        // A condition that never holds keeps this step from ending early, so it runs to its bound
        // of 500 and gives the gifts sheet time to be added before it is looked up by tag.
        Backend.run(() -> false, 500);
        DialogFragment sheet = (DialogFragment) loyalty.getChildFragmentManager().findFragmentByTag("GiftsSheetFragment");
        Backend.tap(sheet.getDialog().getWindow().getDecorView(), "1 GB gift");
        // follow hands back the activity the tap started, here the gift's details screen.
        GiftDetailsActivity gift = (GiftDetailsActivity) Backend.follow();

        Backend.tap(gift.getWindow().getDecorView(), "Share");
        Backend.run(() -> false, 500);
        // The members dialog belongs to the accept fragment's child manager, not the activity's,
        // so it takes two lookups to reach it.
        Fragment accept = gift.getSupportFragmentManager().findFragmentByTag("GiftAcceptFragment");
        DialogFragment members = (DialogFragment) accept.getChildFragmentManager().findFragmentByTag("GiftShareFragment");
        Backend.tap(members.getDialog().getWindow().getDecorView(), "0470 00 00 03");

        // The backend is read only after the success fragment appears, so the share request has
        // completed by then.
        Backend.await(() -> accept.getChildFragmentManager().findFragmentByTag("GiftSharedSuccessFragment") != null);
        // the member's line now has the gift among its own, valid as long as the gift
        assertTrue(Backend.servers.backend.account("32470000003").toString().contains("2612002"));
        Backend.signIn("32470000003");
        MainActivity memberShell = Backend.openShell(Subscription.HYBRID, "myorange://loyalty");
        OTYFragment memberLoyalty = (OTYFragment) memberShell.getSupportFragmentManager().findFragmentByTag(MenuItem.LOYALTY.name());
        Backend.await(() -> Backend.texts(memberLoyalty.getView()).contains("A gift from Bram | "));
        // The expected row is built from the app's own string resource and its day count up to the
        // gift's end, so the check follows the locale and today's date instead of a fixed number
        // of days.
        String shared = "A gift from Bram | " + memberShell.getString(R.string.gift_detail_default_description) + " | "
                + DateUtils.getNumberOfDaysUntilIsoDate(memberShell, "2026-12-31T23:59+0100") + " days left";
        System.out.println("GIFT " + Backend.texts(memberLoyalty.getView()));
        // The screen's texts double as the failure message, so a mismatch shows what was actually
        // displayed.
        assertTrue(Backend.texts(memberLoyalty.getView()), Backend.texts(memberLoyalty.getView()).contains(shared));
    }
}
