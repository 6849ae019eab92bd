/*
 * Provides empty implementations of every player callback, so a subclass overrides only the events
 * it needs. Each method ignores its arguments and returns at once.
 */
package com.v3d.equalcore;

import com.v3d.equalcore.inpc.client.youtube.PlaybackQuality;
import com.v3d.equalcore.inpc.client.youtube.PlayerError;
import com.v3d.equalcore.inpc.client.youtube.PlayerState;
import com.v3d.equalcore.inpc.client.youtube.YoutubePlayerView;

public class YoutubePlayerListenerAdapter {

    public void onStateChange(YoutubePlayerView youTubePlayer, PlayerState state) {

    }

    /**
     * Receives the playback position in seconds as a float and does nothing unless overridden.
     */
    public void onCurrentSecond(YoutubePlayerView youTubePlayer, float second) {

    }

    /**
     * Receives the loaded fraction as a double and does nothing unless overridden.
     */
    public void onVideoLoadedFraction(YoutubePlayerView youTubePlayer, double loadedFraction) {

    }

    public void onPlaybackQualityChange(YoutubePlayerView youTubePlayer, PlaybackQuality playbackQuality) {

    }

    public void onError(YoutubePlayerView youTubePlayer, PlayerError playerError) {

    }
}
