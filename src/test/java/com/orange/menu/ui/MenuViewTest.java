/*
 * Checks that the shell's navigation menu over the prepaid home screen is hidden and keeps the
 * user's number off screen until the menu button is clicked. After the click the menu must be
 * shown and hold the number. The test waits for the decor view to be laid out and idles the main
 * looper briefly, so layout and posted work have run before the hidden state is checked.
 */
package com.orange.menu.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.orange.Backend;
import com.orange.Start;
import com.orange.general.enums.Subscription;
import com.orange.home.ui.MainActivity;
import com.orange.myorange.obe.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The shell's menu: hidden over the home screen until the menu button opens it with the user's number. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Start.Host.class)
public class MenuViewTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void menuIsHiddenUntilTheButtonOpensIt() {
        Backend.signIn("32470000001");
        MainActivity shell = Backend.openShell(Subscription.PREPAID, null);
        View menu = shell.findViewById(R.id.layout_navigation_menu);
        View screen = shell.getWindow().getDecorView();
        // the screen is drawn before the user taps
        Backend.await(() -> screen.getWidth() > 0);
        // Idling the main looper for 100 ms runs the tasks posted for that span, so a menu shown
        // by delayed work would already be visible to the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertFalse(menu.isShown());
        // The whole screen is searched, not just the menu, so the number must appear nowhere
        // before the click.
        assertFalse(Backend.texts(screen), Backend.texts(screen).contains("0470 00 00 01"));

        // performClick calls the listener at once on this thread, so the checks that follow need
        // no wait.
        shell.menuButton.performClick();
        assertTrue(menu.isShown());
        assertTrue(Backend.texts(menu), Backend.texts(menu).contains("0470 00 00 01"));
    }
}
