package com.lorrovia.sdk.ubform.sdk.campaign.model

/**
 * A campaign active on the server.
 */
data class CampaignModel(val campaignId: String)
