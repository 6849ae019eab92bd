package com.orange.payment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.orange.Backend;
import com.orange.Start;
import com.orange.models.HostedCheckoutRequest;
import com.orange.models.PaymentInfo;
import com.orange.payment.data.PaymentDataManager;
import com.orange.payment.data.PaymentDataManager.PaymentHost;
import com.orange.payment.data.PaymentUtils;
import com.orange.payment.interfaces.PaymentStatusListener;
import com.orange.payment.data.PaymentDeepLinkInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Top-up payment: the payment page links back to the app, which opens the payment's status. */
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
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        PaymentDataManager payment = new PaymentDataManager(screen, PaymentHost.RELOAD, new PaymentStatusListener() {
            public void onSaveData() { }
            public void onSuccess() { }
            public void onError() { }
            public void onTryAgain() { }
        });
        HostedCheckoutRequest request = new HostedCheckoutRequest(PaymentDataManager.CHANNEL_RELOAD, "myorange://reload/");
        request.setMsisdnReloaded("32470000001");
        request.setPaymentInfo(new PaymentInfo(15, "EUR"));
        payment.startPayment(1, request);
        Intent[] page = new Intent[1];
        Backend.await(() -> (page[0] = shadowOf(screen).getNextStartedActivity()) != null);

        // the user pays on the page, then follows its link back to the app
        String html;
        try (InputStream in = new URL(page[0].getStringExtra("url")).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        String back = html.replaceAll("(?s).*href=\"([^\"]*)\".*", "$1").replace("&amp;", "&");
        PaymentDeepLinkInfo info = PaymentUtils.handlePaymentDeepLink(PaymentHost.RELOAD, back);
        payment.getPaymentStatus(info.getCheckoutId(), info.getMerchantId());
        Intent[] status = new Intent[1];
        Backend.await(() -> (status[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(PaymentStatusActivity.class.getName(), status[0].getComponent().getClassName());
        assertEquals(PaymentDataManager.PaymentStatus.PAYMENT_CREATED, status[0].getSerializableExtra("status"));
    }
}
