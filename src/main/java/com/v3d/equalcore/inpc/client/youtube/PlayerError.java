package com.v3d.equalcore.inpc.client.youtube;

import androidx.annotation.NonNull;

/**
 * Error reported by the player page, keyed by the code the IFrame player sends.
 */
public enum PlayerError {
    InvalidParameter("2"),
    Html5Error("5"),
    VideoNotFound("100"),
    NotEmbeddable("101"),
    /**
     * A second code that also means not embeddable; lookup is by code, so both constants are
     * needed.
     */
    NotEmbeddable2("150"),
    /**
     * Its code "unknown" also matches itself in the lookup.
     */
    Unknown("unknown");

    private String mJavascriptCode;

    PlayerError(String javascriptCode) {
        mJavascriptCode = javascriptCode;
    }

    @NonNull
    public static PlayerError getPlayerError(String javascriptCode) {
        // Like PlayerState, an unmatched code gives Unknown instead of null.
        if (javascriptCode != null) {
            for (PlayerError error : PlayerError.values()) {
                // equals is called on the argument, which the null check above keeps from being
                // null.
                if (javascriptCode.equals(error.mJavascriptCode)) {
                    return error;
                }
            }
        }
        return Unknown;
    }
}
