/*
 * Exercises prepaid plan change and option management against the shared Backend. The plan tests
 * drive ChangePrepaidPlanActivity directly, selecting a plan through its listener method. One
 * checks both the started success screen and the tariffPlan stored on the backend account; another
 * builds the activity in steps so its layout comes late. The options test runs the splash screen
 * first, reads ManageOptionsActivity's static option list, opens TravelDataControl for the first
 * option and sends the offered-options request for a sibling line. The last test needs no backend
 * and checks that TravelDataControlFragment keeps its amount across a save and rebuild of its
 * activity.
 */
package com.orange.tariff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.orange.Backend;
import com.orange.Start;
import com.orange.models.OfferedOptionsModel;
import com.orange.models.TravelDataModel;
import com.orange.myorange.obe.R;
import com.orange.splash.ui.SplashActivity;
import com.orange.tariff.ui.ChangePrepaidPlanActivity;
import com.orange.tariff.ui.ChangePrepaidPlanSuccessActivity;
import com.orange.tariff.ui.ManageOptionsActivity;
import com.orange.tariff.ui.TravelDataControl;
import com.orange.tariff.ui.TravelDataControlFragment;
import com.orange.utils.MobistarConstants;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;

/** Change prepaid plan and manage options, through their screens against the backend. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class PrepaidPlanAndOptionsTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void changingThePrepaidPlanSwapsTheLinesTariff() {
        Backend.signIn("32470000001");
        ChangePrepaidPlanActivity screen = Robolectric.buildActivity(ChangePrepaidPlanActivity.class).setup().get();
        // the user picks Tempo Giga, the plan the line does not have
        screen.onPrepaidPlanSelected(0, screen.buildPrepaidPlans().get(0));
        // The send button submits the plan picked just above; the success screen is expected only
        // after the backend has taken the change.
        screen.findViewById(R.id.button_send).performClick();
        // A one-slot array lets the lambda keep the started intent, since a lambda can capture
        // only effectively final locals.
        Intent[] next = new Intent[1];
        Backend.await(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(ChangePrepaidPlanSuccessActivity.class.getName(), next[0].getComponent().getClassName());
        // The plan id is read back from the backend's own account record, so the change is checked
        // on the server side and not only on screen.
        assertEquals("57", Backend.servers.backend.account("32470000001").get("tariffPlan").getAsString());
    }

    @Test
    public void planScreenLaidOutLateStillPicksTheFirstPlan() {
        Backend.signIn("32470000001");
        // Only create() runs here; the later lifecycle steps wait until the main looper has been
        // advanced, so layout happens after the delay.
        ActivityController<ChangePrepaidPlanActivity> screen = Robolectric.buildActivity(ChangePrepaidPlanActivity.class).create();
        // a slow device: the list is not laid out within 100 ms of creation
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The rest of the lifecycle runs only now, after 200 ms of posted main-looper tasks have
        // already run.
        screen.start().resume().visible();
        // once it is, the first plan is picked, as the user sees it
        Backend.await(() -> "Change plan for Tempo Giga".contentEquals(screen.get().sendButton.getText()));
    }

    @Test
    public void optionsShowTheLinesOwnOptions() {
        Backend.signIn("32470000002");
        // the splash screen stores what the line's profile allows (see and add options)
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Backend.await(() -> shadowOf(splash).getNextStartedActivity() != null);
        ManageOptionsActivity own = Robolectric.buildActivity(ManageOptionsActivity.class).setup().get();
        // mActivatedOptionList is static, so the test waits until the screen has filled it, as
        // well as drawn the Data heading, before reading it.
        Backend.await(() -> Backend.texts(own.getWindow().getDecorView()).contains("Data") && ManageOptionsActivity.mActivatedOptionList != null);
        assertEquals("Roaming Europe", ManageOptionsActivity.mActivatedOptionList.get(0).getProductName());
        assertTrue(ManageOptionsActivity.mActivatedOptionList.get(0).getTdcAvailable());
        // its row shows its name, and its travel data limit may be changed
        View row = own.findViewById(R.id.tariff_option_list);
        Backend.await(() -> Backend.texts(row).contains("Roaming Europe | 3.00"));
        // The first activated option goes in as the offeredData extra of the intent that starts
        // TravelDataControl.
        Intent limit = new Intent(own, TravelDataControl.class).putExtra("offeredData", ManageOptionsActivity.mActivatedOptionList.get(0));
        // The activate button being shown is what marks the limit as changeable for an option
        // whose getTdcAvailable() is true.
        assertTrue(Robolectric.buildActivity(TravelDataControl.class, limit).setup().get().findViewById(R.id.btn_activate).isShown());
        // asked for a sibling line, the options are that line's
        HashMap<String, Object> sibling = new HashMap<>();
        sibling.put("secondaryMsisdn", "32470000003");
        // Backend.send calls the API with the given parameters; the response entry of its result
        // is cast unchecked to the list of offered option groups.
        ArrayList<OfferedOptionsModel> offered = (ArrayList<OfferedOptionsModel>) Backend.send(MobistarConstants.SHAND_GET_OFFERED_OPTIONS_API, sibling).get("response");
        assertEquals("1 GB extra data", offered.get(0).getOfferedOptionsDataModel().get(0).getProductName());
    }

    @Test
    public void travelDataPageComesBackWithItsScreen() {
        TravelDataModel data = new TravelDataModel();
        data.setAmount("500");
        data.setUnit("EURO");
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The page is added under android.R.id.content with the tag page, so it can be found by
        // that tag after the rebuild.
        screen.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TravelDataControlFragment(data), "page").commitNow();
        // the system makes the screen and its page again from their saved state, as after a rotation
        Bundle state = new Bundle();
        // The bundle receives the activity's saved state, which includes its fragment manager and
        // the page it holds.
        screen.saveInstanceState(state);
        // setup(state) builds a new activity from that bundle, so the page found below is the one
        // the fragment manager recreated, not the instance added above.
        FragmentActivity again = Robolectric.buildActivity(FragmentActivity.class).setup(state).get();
        TravelDataControlFragment page = (TravelDataControlFragment) again.getSupportFragmentManager().findFragmentByTag("page");
        // The field shows 500 only if the recreated page still has the amount of its travel data.
        assertEquals("500", page.amountText.getText().toString());
    }
}
