/*
 * Walks through the two-step login. A shell launched with EXPLICITAUTH shows the number field, and
 * confirming the typed number makes it start LoginOtpActivity. That activity is built from the
 * started intent with its code field already filled. Confirming the code finishes the activity and
 * starts the splash, leaving a network type and a session token in settings. No signIn comes
 * first, so the login itself creates the session.
 */
package com.orange.login.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.orange.Backend;
import com.orange.Start;
import com.orange.general.enums.Subscription;
import com.orange.home.ui.MainActivity;
import com.orange.myorange.obe.R;
import com.orange.splash.ui.SplashActivity;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Phone + one-time-code login: the number screen of the shell, then the code screen, to the splash. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class LoginTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void phoneAndCodeSignIn() throws Exception {
        // The subscription extra chooses the login form; EXPLICITAUTH leads to the number screen.
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra(MainActivity.EXTRA_SUBSCRIPTION, Subscription.EXPLICITAUTH);
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // The number field exists only once the login content is laid out, so the test waits for
        // it before typing.
        Backend.await(() -> shell.findViewById(R.id.edittext_phonenumber) != null);
        ((EditText) shell.findViewById(R.id.edittext_phonenumber)).setText("0470 00 00 02");
        shell.findViewById(R.id.button_confirm).performClick();
        Intent[] next = new Intent[1];
        // Robolectric records started activities rather than launching them, so the next screen is
        // read from the shadow.
        Backend.await(() -> (next[0] = shadowOf(shell).getNextStartedActivity()) != null);
        assertEquals(LoginOtpActivity.class.getName(), next[0].getComponent().getClassName());

        // Building from the exact started intent passes on the extras the shell put in it.
        LoginOtpActivity code = Robolectric.buildActivity(LoginOtpActivity.class, next[0]).setup().get();
        EditText input = code.findViewById(R.id.edittext_code);
        // The field must already hold the last code the backend issued for 32470000002, so nothing
        // is typed.
        assertEquals(Backend.servers.backend.lastCode("32470000002"), input.getText().toString());
        code.findViewById(R.id.button_confirm).performClick();
        Backend.await(code::isFinishing);
        assertEquals(SplashActivity.class.getName(), shadowOf(code).getNextStartedActivity().getComponent().getClassName());
        // The network type stored by the login for this account must read postpaid.
        assertEquals("postpaid", code.getTypeOfNetwork());
        // Only the prefix is checked. The empty default makes a missing token fail the check.
        assertTrue(MUtility.getSetting(code, MobistarConstants.AUTHENTICATION_TOKEN, "").startsWith("MYORANGE_SESSION="));
    }
}
