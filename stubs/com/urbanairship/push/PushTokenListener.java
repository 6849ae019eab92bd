// Stand-in for Urban Airship's PushTokenListener (not served). The stand-in has no push provider, so no
// token is ever issued.
package com.urbanairship.push;

public interface PushTokenListener {

    void onPushTokenUpdated(String token);
}
