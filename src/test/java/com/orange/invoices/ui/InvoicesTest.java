package com.orange.invoices.ui;

import static org.junit.Assert.assertEquals;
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

/** Invoice list and detail: the shell's invoices entry lists the customer's invoices; one opens with its PDF. */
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

        // the due invoice's details show its payment reference, and its PDF is fetched and saved
        Backend.tap(shell.findViewById(R.id.recyclerview_invoices), "27,50 €");
        InvoicesFragment invoices = (InvoicesFragment) shell.getSupportFragmentManager().findFragmentById(R.id.layout_content);
        // the list's reply is in: its loading view is gone
        assertEquals(0, invoices.frameLayout.getChildCount());
        Backend.await(() -> invoices.detailsSheet.getView() != null && Backend.texts(invoices.detailsSheet.getView()).contains("+++100/0026/11001+++"));
        invoices.detailsSheet.getView().findViewById(R.id.summaryinvoce_view).performClick();
        Backend.await(new java.io.File(shell.getFilesDir(), "B1002611.pdf")::exists);

        // the data layer could not renew the session: once authenticated again, the list is asked again
        invoices.invoicesLoaded = false;
        invoices.onAuthError();
        Backend.await(() -> invoices.invoicesLoaded);
    }
}
