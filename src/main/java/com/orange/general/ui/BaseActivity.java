package com.orange.general.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.orange.general.enums.Subscription;
import com.orange.home.ApiError;
import com.orange.home.models.HomeFeedData;
import com.orange.listeners.IUIListener;
import com.orange.managers.BusinessManagerFactory;
import com.orange.myorange.obe.R;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import java.util.HashMap;

/**
 * Base of the app's screens. It runs the implicit authentication (request 1) and handles the
 * common outcomes of a reply: -2 (session to renew) authenticates and then asks the current screen
 * to send its request again (sendCurrentRequest), -1 shows the error message. When the
 * authentication itself fails, the user is sent to the explicit login.
 */
public abstract class BaseActivity extends AppCompatActivity implements IUIListener, DialogInterface.OnClickListener {

    public static final int AUTHENTICATION_REQUEST_ID = 1;
    /** The profile request, the first one sent after an authentication at start. */
    public static final int PROFILE_REQUEST_ID = 2;

    /** The screen that gets the resend once the authentication succeeded. */
    public BaseActivity currentActivity;
    /** The request to resend after the authentication. */
    public int pendingRequestId = PROFILE_REQUEST_ID;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Until setCurrentActivity changes it, the resend goes to this screen itself.
        currentActivity = this;
    }

    public void setCurrentActivity(BaseActivity activity) {
        currentActivity = activity;
    }

    /** Sends the authentication request; its reply comes back to onUpdateUI as request 1. */
    public void authenticate() {
        HashMap<String, Object> request = new HashMap<>();
        request.put("URL", MobistarConstants.SAUTHENTICATE_API);
        request.put("REQUEST_ID", AUTHENTICATION_REQUEST_ID);
        request.put("REQUEST_TYPE", "post");
        request.put("LISTENER", this);
        BusinessManagerFactory.getBusinessManager(BusinessManagerFactory.MAIN).sendRequest(request);
    }

    /** Default answer of the screen's message dialogs: the dialog closes. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Resends the request of the given id; screens that send requests override it. */
    public void sendCurrentRequest(int requestId) {
    }

    @Override
    public void onUpdateUI(HashMap<String, Object> response) {
        handleResponse(response);
    }

    /** Lets helper classes hand a reply to the common handling of this base class. */
    public void passResultToSuper(HashMap<String, Object> response) {
        handleResponse(response);
    }

    public final void handleResponse(HashMap<String, Object> response) {
        Object code = response.get("responseCode");
        Object id = response.get("REQUEST_ID");
        // A reply without an integer code and id is ignored.
        if (!(code instanceof Integer) || !(id instanceof Integer)) {
            return;
        }
        int responseCode = (Integer) code;
        int requestId = (Integer) id;
        BaseActivity target = currentActivity != null ? currentActivity : this;
        if (requestId == AUTHENTICATION_REQUEST_ID) {
            MUtility.hideProgress();
            if (responseCode == 0) {
                // The resend goes to the current screen, which may differ from the one that got
                // the -2.
                target.sendCurrentRequest(pendingRequestId);
            } else {
                onAuthenticationFailed(response);
            }
        } else if (responseCode == -2) {
            // Only one pending request is kept: a second -2 before the authentication reply
            // replaces the first id.
            pendingRequestId = requestId;
            authenticate();
        } else if (responseCode == -1) {
            MUtility.hideProgress();
            MUtility.showErrorDialog(this, errorMessage(response), null);
        }
    }

    /** The implicit authentication failed: after the message, the explicit login opens. */
    public void onAuthenticationFailed(HashMap<String, Object> response) {
        // With the token removed, later requests go out with no Cookie header at all.
        MUtility.removeFromSetting(this, MobistarConstants.AUTHENTICATION_TOKEN);
        MUtility.removeFromSetting(this, MobistarConstants.COOKIE_TYPE);
        MUtility.showErrorDialog(this, errorMessage(response), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                openExplicitLogin();
            }
        });
    }

    /**
     * Opens the app shell in its explicit-login mode. The shell is named, not referenced, so that
     * this base of every screen does not depend on the shell and all the screens it hosts.
     */
    public void openExplicitLogin() {
        HomeFeedData data = new HomeFeedData(Subscription.EXPLICITAUTH, null, null, null, null, new ApiError());
        Intent intent = new Intent().setClassName(this, "com.orange.home.ui.MainActivity");
        intent.putExtra("homeFeedData", data);
        intent.putExtra("subscription", Subscription.EXPLICITAUTH);
        // An existing shell instance is brought to the top with the screens above it closed; this
        // screen finishes too.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public String errorMessage(HashMap<String, Object> response) {
        Object message = response.get("errorMessage");
        // Falls back to the generic technical error when the message is missing, not a string, or
        // empty.
        return message instanceof String && !TextUtils.isEmpty((String) message)
                ? (String) message : getString(R.string.technical_error);
    }
}
