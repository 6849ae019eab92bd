/*
 * Describes which gateway to reach: box type, URL scheme and an optional address, with value
 * equality over all three. BoxType maps textual keys to box families and lists candidate host
 * names for each family. Protocol maps scheme strings to HTTP or HTTPS. Builder assembles a
 * configuration from loosely typed input and yields null when the type key is unknown or the
 * protocol is unset.
 */
package com.v3d.android.library.gateway.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public class GatewayDataFetcherConfiguration {
    @NonNull
    public final BoxType mType;
    @NonNull
    public final Protocol mProtocol;
    @Nullable
    public final String mAddress;

    public GatewayDataFetcherConfiguration(@NonNull BoxType type, @NonNull Protocol protocol, @Nullable String address) {
        mType = type;
        mProtocol = protocol;
        mAddress = address;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GatewayDataFetcherConfiguration that = (GatewayDataFetcherConfiguration) o;

        // Both enum comparisons reduce to identity, because enums do not override equals.
        if (!mType.equals(that.mType)) return false;
        if (mProtocol != that.mProtocol) return false;
        // Two null addresses count as equal, which matches hashCode using 0 for a null address.
        return mAddress != null ? mAddress.equals(that.mAddress) : that.mAddress == null;
    }

    @Nullable
    public String getAddress() {
        return mAddress;
    }

    @NonNull
    public Protocol getProtocol() {
        return mProtocol;
    }

    @NonNull
    public BoxType getType() {
        return mType;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier combination in the same field order as equals, so equal
        // configurations get equal hashes.
        int result = mType.hashCode();
        result = 31 * result + mProtocol.hashCode();
        result = 31 * result + (mAddress != null ? mAddress.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "GatewayDataFetcherConfiguration{" +
                "mType=" + mType +
                ", mProtocol=" + mProtocol +
                ", mAddress='" + mAddress + '\'' +
                '}';
    }

    public enum Protocol {
        HTTP("http"),
        HTTPS("https");
        @NonNull
        public final String scheme;

        Protocol(@NonNull String scheme) {
            this.scheme = scheme;
        }

        /**
         * Matches against toString, which returns the lowercase scheme, ignoring case, so "HTTPS"
         * and "https" both give HTTPS; any other text gives null.
         */
        @Nullable
        public static Protocol getProtocol(@NonNull String scheme) {
            for (Protocol protocol : values()) {
                if (protocol.toString().equalsIgnoreCase(scheme)) {
                    return protocol;
                }
            }
            return null;
        }

        @NonNull
        @Override
        public String toString() {
            return scheme;
        }
    }

    public enum BoxType {
        BBOX("bbox"), BBOX_DIGEST("bbox_digest"), LIVEBOX("mib4");
        @NonNull
        public final String key;

        BoxType(@NonNull String key) {
            this.key = key;
        }

        /**
         * Matches the key, not the constant name, ignoring case: "MIB4" gives LIVEBOX, while
         * "livebox" gives null because no key equals it.
         */
        @Nullable
        public static BoxType getBoxType(@NonNull String value) {
            for (BoxType type : values()) {
                if (type.key.equalsIgnoreCase(value)) {
                    return type;
                }
            }
            return null;
        }

        /**
         * Builds a new mutable list on each call, so callers may change it freely. BBOX and
         * BBOX_DIGEST share one host, and LIVEBOX yields eight candidate names in order. A null
         * type throws NullPointerException at the switch.
         */
        @SuppressWarnings("ArraysAsListWithZeroOrOneArgument")
        @NonNull
        public static ArrayList<String> getUrlsFromBoxType(BoxType type) {
            ArrayList<String> addresses = new ArrayList<>();

            switch (type) {
                case BBOX:
                case BBOX_DIGEST:
                    // Add BBOX addresses
                    addresses.addAll(Collections.singletonList("mabbox.bytel.fr"));
                    break;
                case LIVEBOX:
                    addresses.addAll(Arrays.asList("livebox",
                            "liveboxfibra",
                            "funbox",
                            "internetbox",
                            "internetbox.home",
                            "internet.o2",
                            "myhome",
                            "myhomev6"));
                    break;
                default:
                    break;
            }
            return addresses;
        }
    }

    /**
     * Mutable collector that holds the box type as a raw key string and only validates it in
     * build.
     */
    public static class Builder {
        public Protocol protocol;
        public String type;
        public String address = null;

        public Builder() {
        }

        public GatewayDataFetcherConfiguration build() {
            // potentially null values
            BoxType boxType = type != null ? BoxType.getBoxType(type) : null;

            // A missing or unknown type key, or an unset protocol, gives null instead of a
            // configuration; the address may stay null.
            if (boxType == null || protocol == null) {
                return null;
            }
            return new GatewayDataFetcherConfiguration(boxType, protocol, address);
        }

        public void setAddress(@Nullable String address) {
            this.address = address;
        }

        public void setProtocol(@Nullable Protocol protocol) {
            this.protocol = protocol;
        }

        /**
         * Expects a BoxType key such as "mib4", not the enum constant name, because build resolves
         * it with getBoxType.
         */
        public void setType(@Nullable String type) {
            this.type = type;
        }
    }
}
