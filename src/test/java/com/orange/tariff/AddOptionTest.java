/*
 * Gets the offered options for a postpaid line straight from the backend. It builds the
 * confirmation screen with the first data item of the first offer and with ManageOptionsActivity's
 * simple name as the screen it came from. Tapping Accept must lead the backend to list
 * OPT_DATA_5GB among the account's activated options.
 */
package com.orange.tariff;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.gson.JsonPrimitive;
import com.orange.Backend;
import com.orange.Start;
import com.orange.models.OfferedOptionsModel;
import com.orange.tariff.ui.ConfirmationActivity;
import com.orange.tariff.ui.ManageOptionsActivity;
import com.orange.utils.MobistarConstants;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

/** Add an option: accepting an offered option on its confirmation screen activates it on the line. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class AddOptionTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void acceptedOptionIsActivated() {
        Backend.signIn("32470000002");
        // The reply is cast without a check, so a reply of another shape fails with a
        // ClassCastException rather than an assertion.
        ArrayList<OfferedOptionsModel> offered = (ArrayList<OfferedOptionsModel>) Backend.send(MobistarConstants.SHAND_GET_OFFERED_OPTIONS_API, new HashMap<>()).get("response");
        // The screen gets the offered item and the name of the screen it is opened from, as a
        // plain string.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmationActivity.class)
                .putExtra("offeredData", offered.get(0).getOfferedOptionsDataModel().get(0))
                .putExtra("fromScreen", ManageOptionsActivity.class.getSimpleName());
        ConfirmationActivity confirmation = Robolectric.buildActivity(ConfirmationActivity.class, intent).setup().get();

        Backend.tap(confirmation.getWindow().getDecorView(), "Accept");
        // No assert follows, so this wait is the test's only check of the outcome: it holds until
        // the option's code appears in activatedOptions.
        Backend.await(() -> Backend.servers.backend.account("32470000002").getAsJsonArray("activatedOptions").toString().contains("OPT_DATA_5GB"));
    }
}
