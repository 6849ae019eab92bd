package com.v3d.equalcore;

import android.util.Base64;

import com.google.protobuf.MessageLite;
import com.v3d.android.library.core.client.API;
import com.v3d.android.library.core.extensions.StringExtensionKt;
import com.v3d.android.library.ticket.TicketLibrary;
import com.v3d.equalcore.internal.services.information.InformationAPIErrorResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import fr.v3d.model.proto.WebServiceResponse;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * A form request to the portal whose subclasses fill {@link #parameters} (for example a Base64
 * protobuf message under "data"). The portal answers with a {@link WebServiceResponse}; a response
 * with no error gives null.
 */
public abstract class ApiRequest extends API<InformationAPIErrorResponse> {

    protected final Map<String, String> parameters;

    public ApiRequest(String endpoint) {
        // The same map goes to the base request and to the parameters field, so entries that
        // subclasses add reach the base request's form data.
        this(endpoint, new HashMap<>());
    }

    private ApiRequest(String endpoint, Map<String, String> parameters) {
        super(endpoint, Method.POST_FORM_DATA, parameters, new HashMap<>());
        this.parameters = parameters;
    }

    public abstract InformationAPIErrorResponse parseError(WebServiceResponse response);

    @Override
    public InformationAPIErrorResponse getValue(Response response) throws IOException {
        ResponseBody body = response.body();
        // An HTTP failure or a missing body becomes an error holding the status code and message,
        // and nothing is parsed.
        if (!response.isSuccessful() || body == null) {
            return new InformationAPIErrorResponse(response.code(), response.message());
        }
        // The body is read once as bytes. Bytes that do not parse as a WebServiceResponse throw an
        // IOException out of this method.
        return parseError(WebServiceResponse.parseFrom(body.bytes()));
    }

    protected String encodeMessage(MessageLite message) {
        // NO_WRAP keeps the encoding on one line, with no newlines inside the form field.
        return Base64.encodeToString(message.toByteArray(), Base64.NO_WRAP);
    }

    /** SHA-1 of the dqa id, the timestamp in seconds and the salt, as the ticket requests sign. */
    protected byte[] computeHash(String dqaId, int timestamp) {
        // The parts are joined with no separator: id "abc" and timestamp 42 hash "abc42" followed
        // by the salt.
        return StringExtensionKt.sha1(dqaId + timestamp + TicketLibrary.ticketSalt);
    }
}
