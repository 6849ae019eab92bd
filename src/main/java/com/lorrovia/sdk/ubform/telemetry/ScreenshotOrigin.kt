/*
 * Labels where a screenshot was taken, each with its telemetry string.
 */
package com.lorrovia.sdk.ubform.telemetry

enum class ScreenshotOrigin(val origin: String) {
    VIEW("View"), ACTIVITY("Activity")
}
