package com.orange.invoices.ui;

import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;

import com.orange.Backend;
import com.orange.Start;
import com.orange.splash.ui.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Manage payments: the e-bill address typed in the mail sheet becomes the line's e-bill address. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class EBillMailTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void typedAddressReceivesTheEBills() {
        Backend.signIn("32470000002");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.await(() -> shadowOf(splash).getNextStartedActivity() != null);
        ManageMyPaymentsActivity payments = Robolectric.buildActivity(ManageMyPaymentsActivity.class,
                ManageMyPaymentsActivity.getIntent(RuntimeEnvironment.getApplication(), false, true)).setup().get();

        payments.mailLayout.performClick();
        Backend.await(() -> payments.mailSheetFragment.emailEditText != null);
        payments.mailSheetFragment.emailEditText.setText("new@example.org");
        payments.mailSheetFragment.emailEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        Backend.await(() -> "new@example.org".equals(Backend.servers.backend.account("32470000002").get("CCEMAIL").getAsString()));
    }
}
