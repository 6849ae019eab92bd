/*
 * Calls WebRequestResponseHandler's static buildResponse and buildUrl directly, with request maps
 * holding a URL and a request id and no backend. The response tests check the reply map: the
 * copied request id, the response code and the object the URL's parser builds. The URL test checks
 * which entries become the query string for a GET and for a POST request.
 */
package com.orange.handlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.orange.Start;
import com.orange.models.UserProfileModel;
import com.orange.utils.MobistarConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;

/** Backend replies: the common fields, the session errors and the payload the URL's parser builds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Start.Host.class)
public class WebRequestResponseHandlerTest {

    public static HashMap<String, Object> request(String url, int id) {
        HashMap<String, Object> request = new HashMap<>();
        request.put("URL", url);
        request.put("REQUEST_ID", id);
        return request;
    }

    @Test
    public void profileReplyCarriesTheParsedProfile() {
        String body = "{\"responseCode\":0,\"responseMessage\":\"OK\",\"httpCode\":200,"
                + "\"userProfile\":{\"customerType\":\"PREPAID\",\"userProfileInfo\":[{\"MSISDN\":\"32470123456\"}]}}";
        // The profile URL selects the parser, so the "response" entry holds a UserProfileModel
        // built from the userProfile object.
        HashMap<String, Object> response = WebRequestResponseHandler.buildResponse(request(MobistarConstants.SUSER_PROFILE_API, 2), body, 200);

        assertEquals(2, response.get("REQUEST_ID"));
        assertEquals(0, response.get("responseCode"));
        UserProfileModel profile = (UserProfileModel) response.get("response");
        assertEquals("PREPAID", profile.getCustomerType());
        // The MSISDN comes from the first entry of userProfileInfo in the body.
        assertEquals("32470123456", profile.getMSISDN());
    }

    @Test
    public void sessionErrorsAskForANewAuthentication() {
        String expired = "{\"responseCode\":-1,\"responseMessage\":\"KO\",\"httpCode\":200,"
                + "\"errorInfo\":[{\"errorCode\":\"SAL_0084\",\"errorMessage\":\"expired\"}]}";
        // Error code SAL_0084 inside a 200 reply becomes code -2, the same code that a bare HTTP
        // 401 gets below.
        assertEquals(-2, WebRequestResponseHandler.buildResponse(request(MobistarConstants.SINVOICES_API, 3), expired, 200).get("responseCode"));
        assertEquals(-2, WebRequestResponseHandler.buildResponse(request(MobistarConstants.SINVOICES_API, 3), null, 401).get("responseCode"));

        // HTTP code -1 with no body gives code -1, a non-null error message and no payload.
        HashMap<String, Object> down = WebRequestResponseHandler.buildResponse(request(MobistarConstants.SINVOICES_API, 3), null, -1);
        assertEquals(-1, down.get("responseCode"));
        assertNotNull(down.get("errorMessage"));
        assertNull(down.get("response"));
    }

    @Test
    public void getRequestsSendTheirParametersAsQuery() {
        HashMap<String, Object> request = request(MobistarConstants.SUSER_PROFILE_API, 2);
        request.put("type", "Prepaid");
        HashMap<String, String> params = new HashMap<>();
        params.put("msisdn", "32470 123");
        request.put("REQUEST_PARAMS", params);
        // With no REQUEST_TYPE, both the type entry and the REQUEST_PARAMS entry go into the query
        // after a question mark.
        String url = WebRequestResponseHandler.buildUrl(request);

        assertTrue(url.startsWith(MobistarConstants.SUSER_PROFILE_API + "?"));
        assertTrue(url.contains("type=Prepaid"));
        // The space in the parameter value is form-encoded as a plus sign.
        assertTrue(url.contains("msisdn=32470+123"));

        request.put("REQUEST_TYPE", "post");
        // For a post request only the type entry stays in the URL. The whole string is compared,
        // so the parameters must be absent and no other entry may appear.
        assertEquals(MobistarConstants.SUSER_PROFILE_API + "?type=Prepaid", WebRequestResponseHandler.buildUrl(request));
    }
}
