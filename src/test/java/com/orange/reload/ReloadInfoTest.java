/*
 * Calls the prepaid reload-info API directly through Backend.send for two numbers and checks the
 * raw reply maps. For a prepaid number the reply lists amounts, and its second entry is 15 in EUR.
 * For a postpaid number the reply carries a false eligibility value and a non-empty error message.
 */
package com.orange.reload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.orange.Backend;
import com.orange.Start;
import com.orange.models.ReloadModel;
import com.orange.utils.MobistarConstants;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

/** Reload: a prepaid number gets euro amounts to choose from; a postpaid one a refusal with its reason. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class ReloadInfoTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void prepaidNumberGetsEuroAmountsAndPostpaidOneARefusal() {
        Backend.signIn("32470000001");
        // info sends the number as otherMsisdn, so the signed-in line asks about the given number,
        // written in its national form.
        HashMap<String, Object> reply = info("0470000001");
        // These casts are unchecked, so a reply of another shape fails with a ClassCastException,
        // not with an assertion message.
        ArrayList<ReloadModel> amounts = (ArrayList<ReloadModel>) ((HashMap<String, Object>) reply.get("response")).get("reloadAmountList");
        // the amount the reload screen preselects: 15, in euro
        assertEquals("EUR", amounts.get(1).getAmountType());
        assertEquals("15", amounts.get(1).getAmount());

        HashMap<String, Object> refused = info("0470000002");
        // The expected value is a Boolean false compared with equals, so a string "false" in the
        // reply would not match.
        assertEquals(false, ((HashMap<String, Object>) refused.get("response")).get("reloadEligibilityValue"));
        // A missing errorMessage is null after the cast and would throw here instead of failing
        // the assertion.
        assertFalse(((String) refused.get("errorMessage")).isEmpty());
    }

    /**
     * Each call builds a fresh params map that carries only the number.
     */
    private static HashMap<String, Object> info(String number) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("otherMsisdn", number);
        return Backend.send(MobistarConstants.SPREPAID_RELOAD_INFO_API, params);
    }
}
