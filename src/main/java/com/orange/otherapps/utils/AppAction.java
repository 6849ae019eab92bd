/*
 * Choices a listed app offers; OtherAppsFragment's listener handles all except NONE.
 */
package com.orange.otherapps.utils;

public enum AppAction {
    OPENWITHSCHEME, OPENWITHPLAYSTOREURL, INSTALL, MOREINFO, OPEN, NONE
}
