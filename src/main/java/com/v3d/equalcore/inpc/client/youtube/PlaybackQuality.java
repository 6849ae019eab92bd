/*
 * Maps the quality names used by the embedded player's JavaScript API to enum constants and back.
 * Each constant keeps its name string, and a lookup by exact string match turns a reported name
 * into a constant, falling back to Unknown.
 */
package com.v3d.equalcore.inpc.client.youtube;

import androidx.annotation.NonNull;

/**
 * All the possible quality playbacks
 *
 */

public enum PlaybackQuality {
    TINY("tiny"),
    SMALL("small"),
    MEDIUM("medium"),
    LARGE("large"),
    HD720("hd720"),
    HD1080("hd1080"),
    HD1440("hd1440"),
    HD2160("hd2160"),
    HighRes("highres"),
    Auto("auto"),
    Default("default"),
    Unknown("unkwnon");

    /**
     * Get the PlaybackQuality from the javascript code
     */
    @NonNull
    public static PlaybackQuality getPlaybackQuality(String javascriptCode) {
        // A null or unrecognised code, e.g. "4k", yields Unknown rather than null, so callers
        // never need a null check.
        if (javascriptCode != null) {
            // This is a linear scan in declaration order; the codes are all distinct, so at most
            // one constant can match.
            for (PlaybackQuality quality : PlaybackQuality.values()) {
                if (javascriptCode.equals(quality.getJavascriptCode())) {
                    return quality;
                }
            }
        }
        return Unknown;
    }

    /**
     * The javascriptCode
     */
    private String mJavascriptCode;

    PlaybackQuality(String javascriptCode) {
        mJavascriptCode = javascriptCode;
    }

    /**
     * Get the javascriptCode of a PlaybackQuality
     */
    public String getJavascriptCode() {
        return mJavascriptCode;
    }
}
