/*
 * Checks how deepLinkItem maps link names to menu entries, on a MainActivity built with plain new.
 * No lifecycle runs; only its subscription field is set. The same names are tried for prepaid and
 * postpaid, which shows which entries depend on the subscription.
 */
package com.orange.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.orange.Start;
import com.orange.general.enums.Subscription;
import com.orange.menu.enums.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Deep links: the name of a myorange:// link picks the menu entry, by the user's subscription where it matters. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class MainActivityTest {

    @Test
    public void deepLinkNamesOpenTheirMenuEntry() {
        MainActivity shell = new MainActivity();
        shell.subscription = Subscription.PREPAID;
        assertEquals(MenuItem.INVOICES, shell.deepLinkItem("invoices"));
        assertEquals(MenuItem.LOYALTY, shell.deepLinkItem("advantages"));
        assertEquals(MenuItem.RELOADPREPAID, shell.deepLinkItem("reload"));
        assertEquals(MenuItem.USAGEPREPAID, shell.deepLinkItem("usage"));
        // A name with no mapping gives null, not a default entry.
        assertNull(shell.deepLinkItem("unknown"));

        // Changing the field on the same instance is enough for reload to resolve to the postpaid
        // entry.
        shell.subscription = Subscription.POSTPAID;
        assertEquals(MenuItem.RELOADPOSTPAID, shell.deepLinkItem("reload"));
        assertEquals(MenuItem.TARIFF_B2C, shell.deepLinkItem("tariff"));
    }
}
