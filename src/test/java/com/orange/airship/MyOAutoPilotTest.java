/*
 * Checks how pushes drive navigation through the push library. After sign-in and the library's
 * take-off on the test application, a deep-link action run in the opened-push situation is
 * remembered, so a shell opened without its own link lands on the matching menu item. A push that
 * is only delivered leaves the shell on home and starts no view intent. Both tests share a backend
 * started once for the class and stopped after it.
 */
package com.orange.airship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.orange.Backend;
import com.orange.Start;
import com.orange.general.enums.Subscription;
import com.orange.home.ui.MainActivity;
import com.orange.menu.enums.MenuItem;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;
import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionValue;
import com.urbanairship.push.PushMessage;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Push: the deep link of an opened notification is kept and the app shell opens its screen; a push that only
 * arrives opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class MyOAutoPilotTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void openedPushDeepLinkOpensItsScreen() {
        Backend.signIn("32470000002");
        // Take-off comes first so that UAirship.shared() has an instance to return for the
        // registry call on the next line.
        Autopilot.automaticTakeOff(RuntimeEnvironment.getApplication());
        // SITUATION_PUSH_OPENED runs the action as if the user had opened a notification, which is
        // the case where the link must be kept.
        UAirship.shared().getActionRegistry().run("deep_link_action", new ActionValue("myorange://about"),
                ActionArguments.SITUATION_PUSH_OPENED);

        // A null deep link here means that any screen other than home can only come from the link
        // stored by the action above.
        MainActivity shell = Backend.openShell(Subscription.POSTPAID, null);
        assertEquals(MenuItem.ABOUT, shell.currentItem);
    }

    @Test
    public void receivedPushOpensNoLink() {
        Backend.signIn("32470000002");
        Autopilot.automaticTakeOff(RuntimeEnvironment.getApplication());
        Bundle push = new Bundle();
        push.putString(PushMessage.EXTRA_ALERT, "A new offer");
        // The actions payload pairs an external URL action with a deep-link action, so the test
        // covers both kinds being left unrun for a push that is only received.
        push.putString(PushMessage.EXTRA_ACTIONS,
                "{\"open_external_url_action\": \"https://www.telco.example/offer\", \"deep_link_action\": \"myorange://about\"}");
        UAirship.shared().getPushManager().deliverPush(new PushMessage(push));

        MainActivity shell = Backend.openShell(Subscription.POSTPAID, null);
        assertEquals(MenuItem.HOME, shell.currentItem);
        Intent started;
        // Drains every activity started on the application, and none may be a view intent, which
        // is how opening the external URL would show up. An empty queue passes at once.
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            assertNotEquals(Intent.ACTION_VIEW, started.getAction());
        }
    }
}
