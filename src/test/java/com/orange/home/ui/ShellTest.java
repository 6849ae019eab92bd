/*
 * Exercises MainActivity end to end under Robolectric with native graphics. It covers menu taps,
 * links set at launch or passed to openShell, push actions, going from contact to questions and
 * back, a feedback form sent to the forms server, recreation, and a shell with no SIM. Most tests
 * sign a line in, open the shell through Backend, and then wait on the content fragment or the
 * shown texts. content() reads the fragment in the layout_content container, and find() searches a
 * view tree for a view of a given class.
 */
package com.orange.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorrovia.sdk.ubform.sdk.field.view.RatingFieldView;
import com.lorrovia.sdk.ubform.sdk.page.view.FormPageView;
import com.orange.Backend;
import com.orange.Start;
import com.orange.application.MMApplication;
import com.orange.contact.data.ContactData;
import com.orange.contact.ui.ContactFragment;
import com.orange.general.enums.Subscription;
import com.orange.models.ContactModel;
import com.orange.menu.enums.MenuItem;
import com.orange.myorange.obe.R;
import com.orange.nosim.ui.NoSimFragment;
import com.orange.questions.ui.QuestionsFragment;
import com.urbanairship.Autopilot;
import com.urbanairship.UAirship;
import com.urbanairship.actions.ActionArguments;
import com.urbanairship.actions.ActionValue;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import standin.Servers;

/** The app shell: its menu, what it hands the screens it opens, and the links it is given. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Start.Host.class)
public class ShellTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    /**
     * The fragment now placed in the shell's content container, or null if it holds none.
     */
    private static Fragment content(MainActivity shell) {
        return shell.getSupportFragmentManager().findFragmentById(R.id.layout_content);
    }

    @Test
    public void menuRowOpensUsageWithTheAccountsData() {
        Backend.signIn("32470000002");
        MainActivity shell = Backend.openShell(Subscription.POSTPAID, null);
        // the row's tap as MenuView hands it on (the menu's reveal needs the device's renderer)
        shell.onMenuItemClicked(MenuItem.USAGEPOSTPAID);

        View usage = shell.findViewById(R.id.layout_content);
        // the account's number and the period of its balances
        Backend.await(() -> Backend.texts(usage).contains("0470 00 00 02 | ")
                && Backend.texts(usage).contains("From 01/12/2026 to 31/12/2026"));
        assertEquals(MenuItem.USAGEPOSTPAID, shell.currentItem);
    }

    @Test
    public void linkGivenAtLaunchOpensOnceSignedIn() {
        ((MMApplication) RuntimeEnvironment.getApplication()).setDeepLink("invoices");
        // Before sign-in the shell shows LOGIN, and the link set on the application is still held
        // for the signed-in shell below.
        MainActivity login = Backend.openShell(Subscription.EXPLICITAUTH, null);
        assertEquals(MenuItem.LOGIN, login.currentItem);

        Backend.signIn("32470000002");
        assertEquals(MenuItem.INVOICES, Backend.openShell(Subscription.POSTPAID, null).currentItem);
    }

    @Test
    public void openedPushWebLinkOpensWithTheShell() {
        // a signed-in user opens a push with a web link (the sign-in starts with clean settings)
        Backend.signIn("32470000001");
        // The push SDK is taken off by hand so that its action registry exists before the action
        // runs on it.
        Autopilot.automaticTakeOff(RuntimeEnvironment.getApplication());
        UAirship.shared().getActionRegistry().run("open_external_url_action",
                new ActionValue("https://www.example.org/offer"), ActionArguments.SITUATION_PUSH_OPENED);
        // The browser intent is read from the application's started activities only after the
        // shell opens.
        Backend.openShell(Subscription.PREPAID, null);
        Intent browser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("https://www.example.org/offer"), browser.getData());
    }

    @Test
    public void contactCallUsOpensTheQuestionsAndBackComesBack() {
        Backend.signIn("32470000001");
        MainActivity shell = Backend.openShell(Subscription.PREPAID, "myorange://contact");
        // Every contact row with the call-us title is selected, because the loop does not stop at
        // the first match.
        for (ContactModel row : ContactData.getContactData()) {
            if (row.getTitle() == R.string.title_call_us) {
                ((ContactFragment) content(shell)).onContactSelected(row);
            }
        }
        // The wait also needs questions to be non-null, so it ends only once the fragment's list
        // has arrived, not just when the fragment is placed.
        Backend.await(() -> content(shell) instanceof QuestionsFragment
                && ((QuestionsFragment) content(shell)).questions != null);

        // Back is the fragment's own back button in its view, not the activity's back press.
        content(shell).getView().findViewById(R.id.button_left_back).performClick();
        Backend.await(() -> content(shell) instanceof ContactFragment);
    }

    @Test
    public void feedbackEntryShowsTheFormAndSendsTheAnswers() throws Exception {
        // the forms stand-in runs with the others (Backend.start)
        Servers forms = Backend.servers;
        Backend.signIn("32470000001");
        MainActivity shell = Backend.openShell(Subscription.PREPAID, null);
        shell.onMenuItemClicked(MenuItem.FEEDBACK);
        View content = shell.findViewById(R.id.layout_content);
        FormPageView[] page = new FormPageView[1];
        Backend.await(() -> (page[0] = find(content, FormPageView.class)) != null);

        ((RatingFieldView) page[0].getFieldViews().get(0)).getRatingBar().setRating(5);
        page[0].getMainButton().performClick();
        // Answers are looked up by app id and form name on the forms server, so the wait ends once
        // the send has reached it.
        Backend.await(() -> !forms.forms.answers("YOUR_LORROVIA_APP_ID", "feedback").isEmpty());
        // Once the answers are sent, the shell goes back to the home entry.
        Backend.await(() -> shell.currentItem == MenuItem.HOME);
    }

    @Test
    public void languageChangeKeepsTheShownEntry() {
        Backend.signIn("32470000001");
        Intent intent = Backend.openShell(Subscription.PREPAID, "myorange://settings").getIntent();
        // the settings' language change recreates the shell
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The assertion checks that the settings entry is still the current item after the
        // recreation.
        shell.get().recreate();
        assertEquals(MenuItem.SETTINGS, shell.get().currentItem);
    }

    @Test
    public void noSimUserGetsTheNoSimScreenAndMenu() {
        // No line is signed in here, because the NOSIM subscription alone decides the content and
        // the menu.
        MainActivity shell = Backend.openShell(Subscription.NOSIM, null);
        assertTrue(content(shell) instanceof NoSimFragment);
        assertEquals(MenuItem.getNoSimMenuItems(), shell.menuView.menuItems);
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * match in child order, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                T found = find(((android.view.ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
