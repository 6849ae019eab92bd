// Stand-in for Urban Airship's NotificationActionButtonInfo (not served). The stand-in's notifications carry
// no buttons, so none is ever made; the type is the one that the listeners name.
package com.urbanairship.push;

public class NotificationActionButtonInfo {
}
