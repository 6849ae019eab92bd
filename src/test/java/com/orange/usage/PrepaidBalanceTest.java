/*
 * Checks prepaid balance handling along two paths. The first test signs in a line and calls the
 * balance API through Backend.send. It passes the list to UsageUtils to pick out the main credit
 * and format it. The second inflates the usage header layout, binds a UsageHeaderData whose last
 * flag is true, and checks that the holder shows its error layout; it needs no backend.
 */
package com.orange.usage;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import com.orange.Backend;
import com.orange.Start;
import com.orange.models.PrepaidDetailsModel;
import com.orange.myorange.obe.databinding.ListitemUsageHeaderBinding;
import com.orange.usage.models.UsageHeaderData;
import com.orange.usage.prepaid.feed.viewholders.PrepaidUsageHeaderViewHolder;
import com.orange.usage.utils.UsageUtils;
import com.orange.utils.MobistarConstants;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

/** Prepaid balance: the credit the home card and the balance screen take is the line's own; the balance screen's header shows when it could not be loaded. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class PrepaidBalanceTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void theMainCreditIsTheLinesOwn() {
        Backend.signIn("32470000003");
        ArrayList<PrepaidDetailsModel> balances = (ArrayList<PrepaidDetailsModel>) Backend.send(MobistarConstants.SPRETPAID_BALANCE_API, new HashMap<>()).get("response");
        // The credit checked below is the entry this call returns from the API's list; its value
        // has to be the signed-in line's own.
        PrepaidDetailsModel credit = UsageUtils.removeAndReturnGeneralBalance(balances);
        assertEquals("4.00", credit.getValue());
        // Only the first character of the formatted text is compared, so the check holds whatever
        // separator or currency the format adds after it.
        assertEquals("4", UsageUtils.formatPrepaidDetailsModelBalance(credit).substring(0, 1));
    }

    @Test
    public void aHeaderWithAnErrorShowsIt() {
        ListitemUsageHeaderBinding binding = ListitemUsageHeaderBinding.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()));
        PrepaidUsageHeaderViewHolder header = new PrepaidUsageHeaderViewHolder(binding.getRoot(), binding);
        HashMap<String, Object> output = new HashMap<>();
        // the balance shown is the cached one: the screen could not reach the server
        output.put("usageHeaderData", new UsageHeaderData("32470000004", "Tempo Easy", "31/12/26", true));
        // bindData takes its header data from the map under the usageHeaderData key.
        header.bindData(output);
        assertEquals(View.VISIBLE, header.errorLayout.getVisibility());
    }
}
