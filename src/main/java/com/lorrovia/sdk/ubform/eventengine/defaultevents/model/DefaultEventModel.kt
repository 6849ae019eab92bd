package com.lorrovia.sdk.ubform.eventengine.defaultevents.model

/**
 * One default event of a campaign, as stored in the defaultevents table.
 */
data class DefaultEventModel(
    val id: String?,
    val targetingId: String?,
    val campaignId: String?,
    val campaignFormId: String?,
    val modules: String?,
    val bannerPosition: String?,
    val createdAt: String?,
    val resetDuration: Int,
    val lastModifiedTime: Long?
)
