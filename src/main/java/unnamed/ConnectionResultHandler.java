/*
 * Runnable that delivers one connection result to the connection registered under the owner's API
 * key. On success it marks the owner connected, then either hands off to the owner's sign-in
 * handling or fetches the remote service with the connectionless, non-sign-in scopes. If that
 * fetch throws SecurityException, the client is disconnected and a new ConnectionResult with code
 * 10 goes to the connection's zar. A failed result goes to zar unchanged.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.GoogleApiManager;
import com.google.android.gms.common.api.internal.zabq;

public final class ConnectionResultHandler implements Runnable {
    public final ConnectionResult connectionResult;

    public final ClientConnectionOwner owner;

    public ConnectionResultHandler(ClientConnectionOwner owner, ConnectionResult connectionResult) {
        this.owner = owner;
        this.connectionResult = connectionResult;
    }

    @Override
    public final void run() {
        zabq connection = (zabq) GoogleApiManager.t(this.owner.apiManager).get(ClientConnectionOwner.getApiKey(this.owner));
        // With no connection under this key, the result is dropped and the owner's state is left
        // untouched.
        if (connection == null) {
            return;
        }
        if (this.connectionResult.isSuccess()) {
            ClientConnectionOwner.setConnected(this.owner, true);
            if (ClientConnectionOwner.getClient(this.owner).requiresSignIn()) {
                ClientConnectionOwner.handleSignInRequired(this.owner);
                return;
            }
            try {
                ClientConnectionOwner.getClient(this.owner).getRemoteService(null, ClientConnectionOwner.getClient(this.owner).getScopesForConnectionlessNonSignIn());
            } catch (SecurityException e) {
                Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                ClientConnectionOwner.getClient(this.owner).disconnect("Failed to get service from broker.");
                connection.zar(new ConnectionResult(10), null);
            }
        } else {
            connection.zar(this.connectionResult, null);
        }
    }
}
