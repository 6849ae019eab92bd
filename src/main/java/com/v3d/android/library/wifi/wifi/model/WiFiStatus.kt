package com.v3d.android.library.wifi.wifi.model

/**
 * Derived from the wifi adapter state and the connection data in WifiInformation.
 */
enum class WiFiStatus {
	/**
	 * The wifi status is unknown.
	 */
	UNKNOWN,
	/**
	 * The wifi status is disabled.
	 */
	DISABLED,
	/**
	 * The wifi is being enabled.
	 */
	SEARCHING,
	/**
	 * The wifi is connected.
	 */
	CONNECTED,
	/**
	 * The wifi is disconnected.
	 */
	DISCONNECTED
}
