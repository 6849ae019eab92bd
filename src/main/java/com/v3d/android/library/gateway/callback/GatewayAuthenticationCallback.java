package com.v3d.android.library.gateway.callback;

/**
 * Callback after your authentication to the gateway
 * {@code onAuthenticationCompleted} Return a boolean to know the authentication went well or not
 */
public interface GatewayAuthenticationCallback {

	void onAuthenticationCompleted(boolean success);
}
