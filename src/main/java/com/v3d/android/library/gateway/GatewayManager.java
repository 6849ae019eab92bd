/*
 * Keeps one process-wide manager that remembers which gateway data fetcher is in use and stores
 * the login that last worked, in a private preferences file. Call initialize before getInstance.
 * Selection asks the GatewaySelector only when no fetcher is cached, saves the result in the
 * atomic reference and then passes it to the callback. authenticate works only with the cached
 * fetcher. automaticAuthentication chains selection, the stored credentials and authenticate, so
 * each path ends in exactly one onAuthenticationCompleted call.
 */
package com.v3d.android.library.gateway;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.v3d.android.library.gateway.callback.GatewayAuthenticationCallback;
import com.v3d.android.library.gateway.callback.GatewayDataFetcherSelectorCallback;
import com.v3d.android.library.gateway.internal.DigestCredentials;
import com.v3d.android.library.gateway.internal.GatewaySelector;
import com.v3d.android.library.gateway.model.GatewayDataFetcherConfiguration;
import com.v3d.android.library.gateway.model.UserCredentials;
import com.v3d.android.library.gateway.model.abstracts.GatewayDataFetcher;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Manages communication and stores GatewayDataFetcher the user can access.
 */
public class GatewayManager {

    /**
     * Configuration list that the one-argument selectGateway passes to the selector.
     */
    public static final LiveboxConfigurations DEFAULT_CONFIGURATIONS = new LiveboxConfigurations();
    /**
     * Left null until initialize runs, and getInstance throws while it is null.
     */
    public static GatewayManager instance;
    /**
     * Cached fetcher. Null means none is selected. A non-null value makes selectGateway return it
     * without probing, until reset clears it.
     */
    public final AtomicReference<GatewayDataFetcher<?, ?, ?, ?, ?, ?, ?>> fetcherRef = new AtomicReference<>();
    /**
     * Holds the "username" and "password" keys, which are written only after a successful
     * authenticate.
     */
    public final SharedPreferences preferences;
    public final GatewaySelector selector;



    /**
     * Verify if the Gateway Manager is initialized or not
     * @return A Gateway Manager
     */
    @NonNull
    public static GatewayManager getInstance() {
        // Fails at once instead of returning null, so callers must have called initialize earlier.
        if (instance == null)
            throw new UnsupportedOperationException("You must initialize the singleton first.");

        return instance;
    }

    /**
     * Initialize the Gateway Manager
     * @param context A context
     */
    public static synchronized void initialize(@NonNull Context context) {
        // The null check runs under the class lock, so repeated or concurrent calls keep the first
        // instance and ignore later contexts.
        if (instance == null)
            instance = new GatewayManager(context);
    }

    /**
     * Verify if authentication is ok with the data entered
     * @param username Username entered
     * @param password Password entered
     * @param gatewayAuthenticationCallback Callback to the authentication result
     */
    public void authenticate(@Nullable final String username, @Nullable final String password, @NonNull final GatewayAuthenticationCallback gatewayAuthenticationCallback) {

        // No selection is started here. If nothing was selected beforehand, the method goes
        // straight to the false result.
        final GatewayDataFetcher<?, ?, ?, ?, ?, ?, ?> dataFetcher = getGatewayDataFetcher();

        if (dataFetcher != null) {
            dataFetcher.authenticate(username, password, success -> {
                // If the authentication went well, store the credentials
                if (success) {
                    // Saved only on success, so a failed attempt keeps the earlier credentials.
                    // Null arguments are stored as well, and apply writes in the background.
                    preferences
                            .edit()
                            .putString("username", username)
                            .putString("password", password)
                            .apply();
                }

                // Provide results
                gatewayAuthenticationCallback.onAuthenticationCompleted(success);
            });
        }

        // Unavailable gateway
        else {
            // Here the callback runs on the calling thread, before this method returns.
            gatewayAuthenticationCallback.onAuthenticationCompleted(false);
        }
    }

    /**
     * Select the default gateway and authenticate against it automatically using the stored {@link UserCredentials}
     * @param gatewayAuthenticationCallback Callback to authentication result
     */
    public void automaticAuthentication(@NonNull final GatewayAuthenticationCallback gatewayAuthenticationCallback) {
        // If a fetcher is already cached, this lambda runs at once with it and no probing happens.
        selectGateway(dataFetcher -> {
            // We found a gateway
            if (dataFetcher != null) {
                // Read again on each call, so this uses whatever the last successful authenticate
                // stored.
                final UserCredentials savedCredentials = getUserCredentials();

                // We have stored credentials, authenticate
                if (savedCredentials != null)
                    authenticate(savedCredentials.getUsername(), savedCredentials.getPassword(), gatewayAuthenticationCallback);
                    // We don't have stored credentials, we didn't authenticate
                else
                    gatewayAuthenticationCallback.onAuthenticationCompleted(false);
            }

            // No gateway found
            else {
                gatewayAuthenticationCallback.onAuthenticationCompleted(false);
            }
        });
    }

    /**
     * Return the gateway you can currently use
     * @return A gateway as a {@link GatewayDataFetcher}
     */
    @Nullable
    public GatewayDataFetcher<?, ?, ?, ?, ?, ?, ?> getGatewayDataFetcher() {
        return fetcherRef.get();
    }

    /**
     * Return the user credentials saved
     * @return A {@link UserCredentials} containing the credentials used for authentication
     */
    @Nullable
    public UserCredentials getUserCredentials() {
        final String username = preferences.getString("username", null);
        final String password = preferences.getString("password", null);

        // Credentials are returned when either key exists. For example, a stored username with no
        // password gives UserCredentials with a null password. Only when both keys are missing is
        // the result null.
        return (username != null || password != null) ? new UserCredentials(username, password) : null;
    }

    /**
     * Forget the currently selected gateway
     */
    public void reset() {
        // Stored credentials are kept, so the next selectGateway probes again and
        // automaticAuthentication can log in with the old credentials.
        fetcherRef.set(null);
    }

    /**
     * Select the default gateway
     * @param callback A callback used to get the result
     */
    public synchronized void selectGateway(@NonNull GatewayDataFetcherSelectorCallback callback) {
        selectGateway(DEFAULT_CONFIGURATIONS, callback);
    }



    public GatewayManager(@NonNull Context context) {
        // Passes a handler on the main looper to the selector.
        this(context, new Handler(Looper.getMainLooper()));
    }

    /**
     * Creates a new manager; selection results are delivered through the given handler.
     */
    public GatewayManager(@NonNull Context context, @NonNull Handler handler) {
        // MODE_PRIVATE limits the preferences file to this app.
        preferences = context.getSharedPreferences("com.v3d.android.library.gateway.gateway_manager", Context.MODE_PRIVATE);
        selector = new GatewaySelector(context, new DigestCredentials(), handler);
    }

    /**
     * Select the gateways from a custom list
     * @param configurations A custom list of gateway configurations to test
     * @param callback       A callback used to get the result
     */
    public synchronized void selectGateway(@NonNull List<GatewayDataFetcherConfiguration> configurations, @NonNull GatewayDataFetcherSelectorCallback callback) {
        // Read once, so the cache check and the value returned below are the same fetcher.
        GatewayDataFetcher fetcher = fetcherRef.get();

        if (selector != null && fetcher == null) {
            selector.selectFetcher(configurations, selectedFetcher -> {
                // Stored before the callback runs, even when it is null. A failed selection
                // therefore leaves the cache empty, and the next call tries again.
                fetcherRef.set(selectedFetcher);
                callback.onSelectionComplete(selectedFetcher);
            });
        } else {
            // Runs on the caller's thread with the cached fetcher, without going through the
            // selector or its handler.
            callback.onSelectionComplete(fetcher);
        }
    }
}
