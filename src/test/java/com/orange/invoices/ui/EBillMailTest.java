/*
 * Checks the e-bill mail sheet of the manage-payments screen. After sign-in and the splash's
 * hand-off, the help contents are fetched so that an Ebil text exists. The payments activity then
 * opens, its mail row opens the sheet, and the help text shown there is compared. An address typed
 * in the sheet and confirmed with the keyboard's done action must end up as the account's CCEMAIL
 * on the backend.
 */
package com.orange.invoices.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;

import com.orange.Backend;
import com.orange.Start;
import com.orange.database.MoreInfoContentDataSource;
import com.orange.database.UserProfileDataSource;
import com.orange.home.data.HomeDataManager;
import com.orange.splash.ui.SplashActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Manage payments: the mail sheet shows the e-bill text, and the address typed in it becomes the line's e-bill address. */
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
    public void typedAddressReceivesTheEBills() throws Exception {
        Backend.signIn("32470000002");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // This waits only until the splash starts its next screen; that screen is never built
        // here.
        Backend.await(() -> shadowOf(splash).getNextStartedActivity() != null);
        // the texts the home loads
        new HomeDataManager(RuntimeEnvironment.getApplication(), UserProfileDataSource.getUserProfileData(), null).getMoreInfoDetailsServerCall(false);
        // The payments screen is built only after an Ebil content is stored, so the text checked
        // below has had time to arrive.
        Backend.await(() -> MoreInfoContentDataSource.getMessageForContentID("Ebil") != null);
        // getIntent's two flags are passed as false and true, as they stand.
        ManageMyPaymentsActivity payments = Robolectric.buildActivity(ManageMyPaymentsActivity.class,
                ManageMyPaymentsActivity.getIntent(RuntimeEnvironment.getApplication(), false, true)).setup().get();

        payments.mailLayout.performClick();
        // The sheet's views exist only once its view is created, so a non-null edit text is the
        // sign that it is ready.
        Backend.await(() -> payments.mailSheetFragment.emailEditText != null);
        // the e-bill help text, plain
        assertEquals("Get your invoices by e-mail instead of paper.", payments.mailSheetFragment.ebillInfoView.getText().toString());
        payments.mailSheetFragment.emailEditText.setText("new@example.org");
        // The address is sent the way the keyboard's done key would send it; no button is pressed.
        payments.mailSheetFragment.emailEditText.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The change is checked on the server's account record, not on the app's local state.
        Backend.await(() -> "new@example.org".equals(Backend.servers.backend.account("32470000002").get("CCEMAIL").getAsString()));
    }
}
