/*
 * Converts string maps to Bundles and back; toMap skips any key whose value is not a non-null
 * string.
 */
package com.lorrovia.sdk.ubform.utils.ext

import android.os.Bundle

fun Map<String, String>.toBundle(): Bundle {
    val bundle = Bundle()
    for (key in keys) bundle.putString(key, get(key))
    return bundle
}

fun Bundle.toMap(): Map<String, String> {
    val result = HashMap<String, String>()
    for (key in keySet()) getString(key)?.let { result[key] = it }
    return result
}
