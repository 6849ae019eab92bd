package com.v3d.android.library.core.extensions

import android.net.ConnectivityManager
import androidx.annotation.Keep

@Keep
object ConnectivityManagerExtension {
    // Network mode
    @Suppress("DEPRECATION") //Those legacy values from ConnectivityManager have been deprecated
    const val TYPE_MOBILE = ConnectivityManager.TYPE_MOBILE

    @Suppress("DEPRECATION") //Those legacy values from ConnectivityManager have been deprecated
    const val TYPE_WIFI = ConnectivityManager.TYPE_WIFI
}
