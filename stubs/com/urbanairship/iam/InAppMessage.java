// Stand-in for Urban Airship's in-app message (not served). In-app messaging is not part of the push
// stand-in: no message is ever made, so it carries nothing.
package com.urbanairship.iam;

public class InAppMessage {
}
