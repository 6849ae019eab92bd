// Stand-in for Urban Airship's AirshipConfigOptions (not served). The stand-in talks to no server, so it
// needs no app key or secret: the options carry nothing.
package com.urbanairship;

public class AirshipConfigOptions {
}
