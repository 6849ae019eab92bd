/*
 * Gives fragments the same reply handling as BaseActivity. Every reply reaches onUpdateUI and goes
 * through handleResponse. A -2 reply stores its request id in pendingRequestId and sends the
 * authentication with this fragment as listener. The successful authentication reply then calls
 * sendCurrentRequest with the stored id on currentFragment, or on this fragment when that is null.
 * Subclasses set currentFragment before sending and override sendCurrentRequest to resend.
 */
package com.orange.general.ui;

import android.content.DialogInterface;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.orange.listeners.IUIListener;
import com.orange.managers.BusinessManagerFactory;
import com.orange.myorange.obe.R;
import com.orange.utils.MUtility;
import com.orange.utils.MobistarConstants;

import java.util.HashMap;

/**
 * Base of the app's fragments, with the same reply handling as BaseActivity: -2 authenticates
 * (request 1) and then has the current fragment resend its request, -1 shows the error message.
 */
public abstract class BaseFragment extends Fragment implements IUIListener, DialogInterface.OnClickListener {

    /**
     * The fragment asked to resend once the authentication succeeds.
     */
    public BaseFragment currentFragment;
    /**
     * Starts at 0, so a successful authentication reply with no -2 before it resends request 0.
     */
    public int pendingRequestId;

    public void setCurrentFragment(BaseFragment fragment) {
        currentFragment = fragment;
    }

    public void authenticate() {
        HashMap<String, Object> request = new HashMap<>();
        request.put("URL", MobistarConstants.SAUTHENTICATE_API);
        request.put("REQUEST_ID", BaseActivity.AUTHENTICATION_REQUEST_ID);
        request.put("REQUEST_TYPE", "post");
        // As a result, the authentication reply comes back to this fragment's onUpdateUI, not to
        // the activity's.
        request.put("LISTENER", this);
        BusinessManagerFactory.getBusinessManager(BusinessManagerFactory.MAIN).sendRequest(request);
    }

    /** Default answer of the fragment's message dialogs: the dialog closes. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /** Resends the request of the given id; fragments that send requests override it. */
    public void sendCurrentRequest(int requestId) {
    }

    /** Whether a failed reply shows its error message in a dialog. */
    public boolean shouldShowErrorDialog() {
        return true;
    }

    @Override
    public void onUpdateUI(HashMap<String, Object> response) {
        handleResponse(response);
    }

    public void passResultToSuper(HashMap<String, Object> response) {
        handleResponse(response);
    }

    public final void handleResponse(HashMap<String, Object> response) {
        Object code = response.get("responseCode");
        Object id = response.get("REQUEST_ID");
        // Replies without an integer code and id are ignored. So are replies that arrive after the
        // fragment has left its activity, since the dialogs need one.
        if (!(code instanceof Integer) || !(id instanceof Integer) || getActivity() == null) {
            return;
        }
        int responseCode = (Integer) code;
        int requestId = (Integer) id;
        BaseFragment target = currentFragment != null ? currentFragment : this;
        if (requestId == BaseActivity.AUTHENTICATION_REQUEST_ID) {
            MUtility.hideProgress();
            // Only a successful authentication resends; any other code ends the retry.
            if (responseCode == 0) {
                target.sendCurrentRequest(pendingRequestId);
            } else if (getActivity() instanceof BaseActivity) {
                ((BaseActivity) getActivity()).onAuthenticationFailed(response);
            } else {
                MUtility.showErrorDialog(getActivity(), errorMessage(response), null);
            }
        } else if (responseCode == -2) {
            // Remembers which request to resend after the authentication reply with code 0.
            pendingRequestId = requestId;
            authenticate();
        } else if (responseCode == -1) {
            MUtility.hideProgress();
            // A subclass can turn the dialog off, but the progress is hidden either way.
            if (shouldShowErrorDialog()) {
                MUtility.showErrorDialog(getActivity(), errorMessage(response), (DialogInterface.OnClickListener) null);
            }
        }
    }

    public String errorMessage(HashMap<String, Object> response) {
        Object message = response.get("errorMessage");
        // Falls back to the generic technical error text when the reply has no non-empty string
        // message.
        return message instanceof String && !TextUtils.isEmpty((String) message)
                ? (String) message : getString(R.string.technical_error);
    }
}
