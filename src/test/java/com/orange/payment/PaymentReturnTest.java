package com.orange.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.orange.Backend;
import com.orange.Start;
import com.google.gson.Gson;
import com.orange.general.enums.Subscription;
import com.orange.home.ui.MainActivity;
import com.orange.invoices.payment.InvoicePaymentInfoActivity;
import com.orange.models.WorldLineDetails;
import com.orange.myorange.obe.R;
import com.orange.reload.ui.ReloadActivity;
import com.orange.reload.ui.ReloadFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Payment: the payment page links back to the app, whose reload screen shows a top-up's status; an
 * invoice payment's page sends a refused payment back to the screen that opened it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class PaymentReturnTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void paidTopUpReturnsToItsStatus() throws Exception {
        Backend.signIn("32470000001");
        MainActivity shell = Backend.openShell(Subscription.PREPAID, null);
        shell.onFeedPrepaidReloadClicked();
        ReloadActivity reload = (ReloadActivity) Backend.follow();
        ReloadFragment form = (ReloadFragment) reload.getSupportFragmentManager().findFragmentById(R.id.layout_content);
        // the user tops up their own number with the preselected 15 € and pays
        reload.findViewById(R.id.llchoseamount).performClick();
        Backend.await(() -> !form.amountList.isEmpty());
        reload.findViewById(R.id.llpay).performClick();
        Intent[] started = new Intent[1];
        Backend.await(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null);
        PaymentWebViewActivity page = (PaymentWebViewActivity) Backend.follow();

        // the page pays as it opens; its link back to the app is followed
        String html;
        try (InputStream in = new URL(started[0].getStringExtra("url")).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        page.handlePaymentUrl(html.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1").replace("&amp;", "&"));
        // the link comes to the shell on top of its task, which opens the reload screen with it
        shell.onNewIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        Backend.follow();
        Backend.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Activity status = Backend.follow();
        assertEquals(PaymentStatusActivity.class, status.getClass());
        Backend.await(() -> Backend.texts(status.getWindow().getDecorView()).contains("Payment created"));
    }

    @Test
    public void refusedInvoicePaymentIsNotTakenForPaid() {
        Backend.signIn("32470000002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvoicePaymentInfoActivity.class)
                .putExtra("amount", "27.50€").putExtra("brand", "VISA")
                .putExtra("worldLineDetail", new Gson().fromJson("{\"wlUrl\":\"about:blank\"}", WorldLineDetails.class));
        InvoicePaymentInfoActivity page = Robolectric.buildActivity(InvoicePaymentInfoActivity.class, intent).setup().get();
        // the bank refuses the payment; its callback's hash happens to hold the letters OK
        shadowOf(page.webView).getWebViewClient().shouldOverrideUrlLoading(page.webView,
                "myorange://invoices/?feedBackParam=KO&callBackTimestamp=1700000000&callBackHash=x0OKq2");
        assertNull(shadowOf(page).getNextStartedActivity());
        assertTrue(page.isFinishing());
    }
}
