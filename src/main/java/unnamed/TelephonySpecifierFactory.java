package unnamed;

import android.net.TelephonyNetworkSpecifier;

/**
 * Creates the builders of the network specifiers that pin a request to one subscription (API 30+).
 */
public final class TelephonySpecifierFactory {

    private TelephonySpecifierFactory() {
    }

    /**
     * Gives a fresh builder on every call. TelephonyNetworkSpecifier exists only from API 30.
     */
    public static TelephonyNetworkSpecifier.Builder newBuilder() {
        return new TelephonyNetworkSpecifier.Builder();
    }
}
