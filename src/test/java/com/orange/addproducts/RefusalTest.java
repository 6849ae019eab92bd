/*
 * Builds two incomplete call-back requests: a sales request with an empty zip code, and a care
 * request whose number is a single space. Each goes through its repository with a token fetched
 * from the backend, and both results must carry ERROR status. The test then reads the account's
 * remaining SMS count on the backend to show that the refusal consumed nothing.
 */
package com.orange.addproducts;

import static org.junit.Assert.assertEquals;

import androidx.lifecycle.LiveData;

import com.orange.Backend;
import com.orange.Start;
import com.orange.addproducts.repositories.CallITRepository;
import com.orange.esim.repositories.ResourceR;
import com.orange.models.CallITRequest;
import com.orange.models.contactInfo;
import com.orange.smscallmeback.repositories.SmsCallBackRequestRepository;
import com.orange.utils.MobistarConstants;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/** Call-back requests without a zip code, or without a number to call, come back refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class RefusalTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        Backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        Backend.stop();
    }

    @Test
    public void incompleteCallBackRequestsAreRefused() {
        Backend.signIn("32470000002");
        // The token is the "response" entry of the reply to the JWT token request, sent with no
        // parameters. Both repositories below take it.
        String token = (String) Backend.send(MobistarConstants.JWT_TOKEN_API, new HashMap<>()).get("response");
        CallITRequest sales = new CallITRequest();
        sales.setProduct("postpaid");
        sales.setZipCode("");
        // result returns the first non-null value the LiveData holds, and that value's status must
        // be ERROR.
        assertEquals(ResourceR.Status.ERROR, result(new CallITRepository().getProduct(sales, token, "en")).status);

        contactInfo care = new contactInfo();
        // A single space rather than an empty string, so the number is blank without being empty.
        care.setMsisdn(" ");
        assertEquals(ResourceR.Status.ERROR, result(new SmsCallBackRequestRepository().sendSmsRequest(token, care)).status);
        // a refused request uses up none of the day's messages
        assertEquals(3, Backend.servers.backend.account("32470000002").getAsJsonObject("callMeBack").get("availableSMS").getAsInt());
    }

    /**
     * Waits through Backend.await until the LiveData holds a value and returns that value. A value
     * set after the condition first holds is not seen by the caller.
     */
    private static <T> ResourceR<T> result(LiveData<ResourceR<T>> data) {
        Backend.await(() -> data.getValue() != null);
        return data.getValue();
    }
}
