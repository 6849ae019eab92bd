package com.orange.invoices.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.orange.Backend;
import com.orange.Start;
import com.orange.home.ui.MainActivity;
import com.orange.menu.enums.MenuItem;
import com.orange.myorange.obe.R;
import com.orange.splash.ui.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Invoice list: the shell's invoices entry lists the signed-in customer's invoices from the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class InvoicesTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void invoicesEntryListsTheInvoices() {
        Backend.signIn("32470000002");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        android.content.Intent[] next = new android.content.Intent[1];
        Backend.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();

        shell.showItem(MenuItem.INVOICES, null);
        Backend.await(() -> shell.findViewById(R.id.recyclerview_invoices) != null
                && Backend.texts(shell.findViewById(R.id.recyclerview_invoices)).contains("25,00"));
        String shown = Backend.texts(shell.findViewById(R.id.recyclerview_invoices));
        assertTrue(shown, shown.contains("27,50"));
    }
}
