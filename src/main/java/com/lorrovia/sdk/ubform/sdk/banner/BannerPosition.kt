package com.lorrovia.sdk.ubform.sdk.banner

/**
 * Where a campaign banner shows on screen.
 */
enum class BannerPosition(val position: String) {
    /**
     * Positions are compared exactly, so "Top" gives BOTTOM.
     */
    TOP("top"), BOTTOM("bottom");

    companion object {
        /** An unknown or missing position gives BOTTOM. */
        fun getEnumFromPosition(position: String?): BannerPosition =
            values().firstOrNull { it.position == position } ?: BOTTOM
    }
}
