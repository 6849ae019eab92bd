package com.lorrovia.sdk.ubform.utils.ext

import java.util.Calendar

/** Seconds since the epoch of this calendar's time. */
fun Calendar.getTimeInSeconds(): Long = timeInMillis / 1000
