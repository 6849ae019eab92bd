/*
 * Callback contract for passing a received deep-link URL to its listener.
 */
package com.orange.airship.listener;

public interface MyODeepLinkListener {

    void onDeepLinkReceived(String deepLinkURL);
}
