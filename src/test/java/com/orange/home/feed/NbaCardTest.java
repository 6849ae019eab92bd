/*
 * Drives the personalised offer card of a prepaid home feed through the calls its web page would
 * make. The test then checks that the shell shows the prepaid tariff entry. find() scans the
 * feed's attached children for the card's view holder. An inner WebAppInterfaceFragment bound to
 * that holder then gets displayComponent, showDialog and accept in that order, with a pause after
 * each of the first two steps so its UI work can run.
 */
package com.orange.home.feed;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.Backend;
import com.orange.Start;
import com.orange.general.enums.Subscription;
import com.orange.home.feed.viewholders.NBACardViewHolder;
import com.orange.home.ui.MainActivity;
import com.orange.menu.enums.MenuItem;
import com.orange.myorange.obe.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Personalised offer card: the offer its page shows, once accepted, opens the screen its link names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class NbaCardTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void acceptedOfferOpensItsLink() {
        Backend.signIn("32470000001");
        MainActivity shell = Backend.openShell(Subscription.PREPAID, null);
        RecyclerView feed = shell.findViewById(R.id.recyclerview_home);
        // The one-element array lets the lambda below store the holder it finds, because a lambda
        // can capture only effectively final locals.
        NBACardViewHolder[] card = new NBACardViewHolder[1];
        Backend.await(() -> (card[0] = find(feed)) != null);

        // the calls the offer's page makes (Robolectric runs no page script): it shows its offer,
        // the user taps the card, then accepts in the sheet
        NBACardViewHolder.WebAppInterfaceFragment page = card[0].new WebAppInterfaceFragment(shell);
        page.displayComponent("{\"recommendation\":{\"img\":\"\",\"link\":\"\",\"deepLink\":\"myorange://tariff\"}}");
        // The condition never holds, so this call and the one below serve as fixed pauses of 500
        // and 1000 before the next page call.
        Backend.run(() -> false, 500);
        page.showDialog();
        Backend.run(() -> false, 1000);
        page.accept();
        Backend.await(() -> shell.currentItem == MenuItem.TARIFF_PREPAID);
    }

    /**
     * Returns the holder of the first attached child that is an NBACardViewHolder, or null. Only
     * children that are laid out are seen, so a card not yet bound or scrolled off gives null and
     * the caller waits again.
     */
    private static NBACardViewHolder find(RecyclerView feed) {
        for (int i = 0; i < feed.getChildCount(); i++) {
            if (feed.getChildViewHolder(feed.getChildAt(i)) instanceof NBACardViewHolder) {
                return (NBACardViewHolder) feed.getChildViewHolder(feed.getChildAt(i));
            }
        }
        return null;
    }
}
