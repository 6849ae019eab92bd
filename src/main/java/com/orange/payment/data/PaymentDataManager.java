/*
 * Runs both halves of a hosted checkout payment for one host screen. startPayment gets a JWT
 * token, creates the checkout, stores its details through PaymentUtils and opens
 * PaymentOptionsActivity for a result. Later, getPaymentStatus gets a token again and reads the
 * checkout status by the host's channel. It then finds the stored details by merchant reference
 * and opens PaymentStatusActivity. Each network answer arrives through a one-shot LiveData
 * observer.
 */
package com.orange.payment.data;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.orange.database.UserProfileDataSource;
import com.orange.esim.repositories.ResourceR;
import com.orange.jwttoken.data.JwtTokenDataManager;
import com.orange.jwttoken.listeners.JwtTokenListener;
import com.orange.models.CheckoutStatusResponse;
import com.orange.models.HostedCheckoutRequest;
import com.orange.models.HostedCheckoutResponse;
import com.orange.payment.PaymentOptionsActivity;
import com.orange.payment.PaymentStatusActivity;
import com.orange.payment.interfaces.PaymentStatusListener;
import com.orange.payment.repositories.CheckoutStatusRepository;
import com.orange.payment.repositories.HostedCheckoutRepository;
import com.orange.utils.MUtility;

/**
 * Runs an online payment for a host screen (reload or invoices): it creates a hosted checkout and
 * opens its payment page, and, when the payment page returns to the app, reads the checkout status
 * and shows it.
 */
public class PaymentDataManager {

    /**
     * Sent as the productId path segment of the status request, through PaymentHost.getChannel.
     */
    public static final String CHANNEL_RELOAD = "RELOAD";
    public static final String CHANNEL_INVOICE = "INVOICE";

    /**
     * Each host pairs the return deep link host with a channel; its name(), such as RELOAD, also
     * prefixes the stored checkout keys.
     */
    public enum PaymentHost {
        INVOICES("invoices", CHANNEL_INVOICE), RELOAD("reload", CHANNEL_RELOAD);

        private final String path;
        private final String channel;

        PaymentHost(String path, String channel) {
            this.path = path;
            this.channel = channel;
        }

        /** First part of the return deep link, the host of "myorange://reload/". */
        public String getPath() {
            return path;
        }

        public String getChannel() {
            return channel;
        }
    }

    public enum PaymentStatus {
        PAYMENT_CREATED, IN_PROGRESS, CANCELLED_BY_CONSUMER, NO_BANKING_APP, REFUSED, OTHER;

        /** Status of the checkout as the server names it; unknown or missing names are OTHER. */
        public static PaymentStatus fromValue(String value) {
            // Matching ignores case, so "refused" gives REFUSED; null, empty or an unlisted name
            // such as "done" gives OTHER.
            if (!TextUtils.isEmpty(value)) {
                for (PaymentStatus status : values()) {
                    if (status.name().equalsIgnoreCase(value)) {
                        return status;
                    }
                }
            }
            return OTHER;
        }
    }

    /**
     * Cast to Activity for the progress indicator and for startActivityForResult, so it must be an
     * Activity or those casts throw ClassCastException.
     */
    public final Context context;
    public final PaymentHost host;
    public final PaymentStatusListener listener;

    public PaymentDataManager(Context context, PaymentHost host, PaymentStatusListener listener) {
        this.context = context;
        this.host = host;
        this.listener = listener;
    }

    /**
     * Creates the hosted checkout and opens its payment page for the given request code. The
     * listener hears onSuccess once the page is opened, onError when no checkout could be created.
     */
    public void startPayment(int requestCode, HostedCheckoutRequest request) {
        MUtility.showProgress((Activity) context);
        // true here, so a missing token also reports onError to the listener, as a failed checkout
        // does.
        withToken(true, token -> observeOnce(new HostedCheckoutRepository().createHostedCheckout(request, token), resource -> {
            MUtility.hideProgress();
            HostedCheckoutResponse response = resource.responseData;
            // The URL is null when there is no response body or neither redirect field is set, and
            // the check below treats both as a failure.
            String url = response == null ? null : getRedirectUrl(response);
            if (resource.status != ResourceR.Status.SUCCESS || TextUtils.isEmpty(url)) {
                MUtility.showErrorDialog(context, null);
                listener.onError();
                return;
            }
            // Joins the ids from the answer with the line from the request, and the bill number
            // and amount only when the request has payment info; otherwise the amount stays -1.
            PaymentDeepLinkInfo info = new PaymentDeepLinkInfo(response.getHostedCheckoutId(), response.getMerchantReference());
            info.setMsisdn(request.getMsisdnReloaded());
            if (request.getPaymentInfo() != null) {
                info.setInternalBillno(request.getPaymentInfo().getBillInternalNo());
                info.setAmount(request.getPaymentInfo().getTotalAmount());
            }
            // Stored under host name and merchant reference, e.g. RELOAD_456, so getPaymentStatus
            // can find it from the return link; an empty merchant reference stores nothing.
            PaymentUtils.saveCheckoutId(context, info, host.name());
            ((Activity) context).startActivityForResult(PaymentOptionsActivity.getIntent(context, url, host), requestCode);
            listener.onSuccess();
        }));
    }

    /**
     * Reads the status of a checkout the payment page returned to the app, and shows it.
     */
    public void getPaymentStatus(String checkoutId, String merchantId) {
        MUtility.showProgress((Activity) context);
        // false here: a missing token only shows the error dialog without calling the listener,
        // and a failed status read below does the same.
        withToken(false, token -> observeOnce(new CheckoutStatusRepository().getCheckoutStatus(host.getChannel(), checkoutId, token), resource -> {
            MUtility.hideProgress();
            CheckoutStatusResponse response = resource.responseData;
            if (resource.status != ResourceR.Status.SUCCESS || response == null) {
                MUtility.showErrorDialog(context, null);
                return;
            }
            // Null when nothing was stored for this merchant reference or the link carried none;
            // the status screen receives it as it is.
            PaymentDeepLinkInfo info = PaymentUtils.getSavedCheckoutId(context, merchantId, host.name());
            // PaymentStatusActivity keeps this callback statically, so it is set before that
            // screen starts; only Try again reaches the listener.
            PaymentStatusActivity.setPaymentStatusCallBack(new PaymentStatusActivity.PaymentStatusCallback() {
                @Override
                public void onTryAgain() {
                    listener.onTryAgain();
                }

                @Override
                public void onClose() {
                }
            });
            context.startActivity(PaymentStatusActivity.getIntent(context, host, PaymentStatus.fromValue(response.getStatus()),
                    info, response.getPaymentId()));
        }));
    }

    private String getRedirectUrl(HostedCheckoutResponse response) {
        if (!TextUtils.isEmpty(response.getRedirectUrl())) {
            return response.getRedirectUrl();
        }
        return TextUtils.isEmpty(response.getPartialRedirectUrl()) ? null : "https://" + response.getPartialRedirectUrl();
    }

    private interface TokenAction {
        void run(String token);
    }

    /** Runs the action with a JWT token; without one, shows an error and, if asked, tells the listener. */
    private void withToken(boolean reportError, TokenAction action) {
        JwtTokenDataManager tokenDataManager = new JwtTokenDataManager(context, new JwtTokenListener() {
            @Override
            public void onJwtTokenAvailable(String jwtToken) {
                action.run(jwtToken);
            }

            @Override
            public void onJwtTokenNotAvailable() {
                MUtility.hideProgress();
                MUtility.showErrorDialog(context, null);
                if (reportError) {
                    listener.onError();
                }
            }
        });
        tokenDataManager.getApiData(context, UserProfileDataSource.getUserProfileData().getBSCS_ID(), null);
    }

    /**
     * Registers without a lifecycle owner and removes itself before forwarding, so the observer
     * sees only the first value and the LiveData then drops it; if no value arrives it stays
     * registered.
     */
    private static <T> void observeOnce(LiveData<T> liveData, Observer<T> observer) {
        liveData.observeForever(new Observer<T>() {
            @Override
            public void onChanged(T value) {
                liveData.removeObserver(this);
                observer.onChanged(value);
            }
        });
    }
}
