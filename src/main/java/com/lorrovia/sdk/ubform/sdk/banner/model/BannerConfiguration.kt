package com.lorrovia.sdk.ubform.sdk.banner.model

/**
 * Corner radius and paddings of a banner, in dp.
 */
data class BannerConfiguration(
    val cornerRadius: Int? = null,
    val leftPadding: Int? = null,
    val topPadding: Int? = null,
    val rightPadding: Int? = null,
    val bottomPadding: Int? = null
)
