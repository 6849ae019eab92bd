/*
 * Drives BaseActivity's reply handling through onUpdateUI with hand-built replies. A subclass
 * replaces the two hooks: it counts authentications and records which request id would be resent.
 */
package com.orange.general.ui;

import static org.junit.Assert.assertEquals;

import com.orange.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/** Implicit authentication: a -2 reply authenticates (request 1) and then resends the failed request. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class BaseActivityTest {

    /**
     * Overriding both hooks lets the test see their calls without any network work.
     */
    public static class ScreenActivity extends BaseActivity {
        public int authentications;
        /**
         * -1 means nothing has been resent yet; the only ids used here are 21 and the
         * authentication id.
         */
        public int resent = -1;

        @Override
        public void authenticate() {
            authentications++;
        }

        @Override
        public void sendCurrentRequest(int requestId) {
            resent = requestId;
        }
    }

    public static HashMap<String, Object> reply(int id, int code) {
        HashMap<String, Object> reply = new HashMap<>();
        reply.put("REQUEST_ID", id);
        reply.put("responseCode", code);
        return reply;
    }

    @Test
    public void expiredSessionIsRenewedThenTheRequestResent() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();

        // Code -2 on request 21 triggers exactly one authentication but no resend yet.
        activity.onUpdateUI(reply(21, -2));
        assertEquals(1, activity.authentications);
        assertEquals(-1, activity.resent);

        // A successful reply to the authentication request resends the stored request 21 and does
        // not authenticate again.
        activity.onUpdateUI(reply(BaseActivity.AUTHENTICATION_REQUEST_ID, 0));
        assertEquals(21, activity.resent);
        assertEquals(1, activity.authentications);
    }
}
