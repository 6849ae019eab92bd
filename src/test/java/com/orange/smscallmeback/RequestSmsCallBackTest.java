/*
 * Starts from the splash screen for a prepaid line low on credit, builds the home from the intent
 * the splash starts and waits for the call-back card with its remaining count. Tapping the card's
 * button opens the request screen. The test gives its fragment a target number, sends the request
 * and waits for the success dialog. It then checks that the backend account's available SMS count
 * has dropped to 1.
 */
package com.orange.smscallmeback;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.orange.Backend;
import com.orange.Start;
import com.orange.home.ui.MainActivity;
import com.orange.myorange.obe.R;
import com.orange.smscallmeback.ui.RequestCallBackActivity;
import com.orange.smscallmeback.ui.RequestSmsCallBackFragment;
import com.orange.splash.ui.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** SMS call-back: a prepaid line low on credit gets the home's call-back card, and its screen sends the request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class RequestSmsCallBackTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void lowCreditHomeSendsACallBackRequest() throws Exception {
        Backend.signIn("32470000004");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The one-element array lets the wait's lambda keep the intent it finds, since a lambda
        // can only capture effectively final locals.
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the one found is kept in next
        // rather than read a second time.
        Backend.await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // Building the home from the splash's own intent gives it the same extras the splash
        // passed on.
        RecyclerView feed = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get().findViewById(R.id.recyclerview_home);
        // the call-back SMS left this month, under a credit of EUR 0.40
        Backend.await(() -> Backend.texts(feed).contains("2 of 3 remaining"));

        Backend.tap(feed, "Request callback");
        Activity request = Backend.follow();
        RequestSmsCallBackFragment form = (RequestSmsCallBackFragment) ((RequestCallBackActivity) request)
                .getSupportFragmentManager().findFragmentByTag("RequestSmsCallBackFragment");
        form.numberInput.setText("0470 00 00 01");
        // The send button is tapped by its own current text, so the test does not depend on a
        // fixed label.
        Backend.tap(request.getWindow().getDecorView(), form.sendButton.getText().toString());
        Backend.await(() -> ShadowDialog.getLatestDialog() != null && Backend.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains(request.getString(R.string.success_sms_call_back)));
        // The card showed 2 remaining before the request, so one sent request leaves 1 on the
        // account.
        assertEquals(1, Backend.servers.backend.account("32470000004").getAsJsonObject("callMeBack").get("availableSMS").getAsInt());
    }
}
