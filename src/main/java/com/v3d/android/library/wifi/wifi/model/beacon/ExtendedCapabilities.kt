package com.v3d.android.library.wifi.wifi.model.beacon

/**
 * Define a set of extended abilities on the current beacon.
 * @param bssTransition Basic Service Set (BSS) Transition Management
 */
data class ExtendedCapabilities(val bssTransition: Boolean) {}
