package com.v3d.equalcore.external.manager;

import android.webkit.WebView;

import com.v3d.equalcore.external.manager.onclick.EQOnClickScenario;
import com.v3d.equalcore.inpc.client.youtube.YoutubePlayerView;

import java.util.List;

/**
 * Runs the on-click scenarios and owns the player and web views they use. A view handed over
 * through a setter is released by the SDK, either by releaseResources or by the matching
 * releaseVideoResources or releaseWebResources call. Callers should not reuse a view after it has
 * been released.
 */
public interface EQOnClickManager extends EQManagerInterface {

    /**
     * Provides a list of scenarios available
     *
     * @return the list of scenarios available
     */
    public List<EQOnClickScenario> getScenariosAvailable();

    /**
     * Provides one of the {@link EQOnClickScenario} scenario contract. It can be null if no scenario contract match the provided scenario ID
     *
     * @param idOnClickScenario Id of the onclick scenario to execute
     * @return One of the {@link EQOnClickScenario} scenario contract or null
     */
    public EQOnClickScenario getScenario(final int idOnClickScenario);

    /**
     * Builds a youtube player view to insert on the button position
     *
     * @return the youtube player view to execute
     */
    public YoutubePlayerView getYouTubePlayerView();

    /**
     * Sets a youtube player view to the SDK to release resources when leaving the current view
     *
     * @param surfaceView The current surface view
     */
    public void setYouTubePlayerView(YoutubePlayerView surfaceView);

    /**
     * Releases all the resources used on the scenarios
     */
    public void releaseResources();

    /**
     * Sets a webView component to the SDK to release resources on the scenarios.
     * This object is managed by the library. If a second execution is performed on the same webview it won't be recreated.
     * A webview it is null by default
     *
     * @param webView A webView to be released when the SDK scenario is done
     */
    public void setWebViewComponent(WebView webView);

    /**
     * Release the currently used video resources
     */
    public void releaseVideoResources();

    /**
     * Release the currently used web resources
     */
    public void releaseWebResources();


}
