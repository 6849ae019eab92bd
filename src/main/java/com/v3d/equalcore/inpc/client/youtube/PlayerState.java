/*
 * Translates the state codes the player reports as strings, such as "1" for Playing, into
 * constants; a null or unmatched code, like "4", resolves to Unknown.
 */
package com.v3d.equalcore.inpc.client.youtube;

import androidx.annotation.NonNull;

/**
 * List of all player states
 *
 */
public enum PlayerState {
    Unstarted("-1"),
    Ended("0"),
    Playing("1"),
    Paused("2"),
    Buffering("3"),
    Queued("5"),
    Unknown("unknown");

    private String mJavascriptCode;

    PlayerState(String javascriptCode) {
        mJavascriptCode = javascriptCode;
    }

    /**
     * Get the player state from the JavacriptCode
     */
    @NonNull
    public static PlayerState getPlayerState(String javascriptCode) {
        if (javascriptCode != null) {
            for (PlayerState state : PlayerState.values()) {
                // The comparison is on strings, so "01" or " 1" would not match Playing.
                if (javascriptCode.equals(state.mJavascriptCode)) {
                    return state;
                }
            }
        }
        return Unknown;
    }
}
