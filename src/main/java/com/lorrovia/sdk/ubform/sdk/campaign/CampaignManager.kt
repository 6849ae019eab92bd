/*
 * Contract for listing the campaigns currently active on the server and for showing a campaign's
 * form.
 */
package com.lorrovia.sdk.ubform.sdk.campaign

import com.lorrovia.sdk.ubform.sdk.campaign.model.CampaignModel
import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import kotlinx.coroutines.flow.Flow

/**
 * Lists the active campaigns and shows one.
 */
interface CampaignManager {
    fun getRemoteActiveCampaigns(): Flow<List<CampaignModel>>
    /**
     * The Boolean tells the caller whether the campaign was shown.
     */
    fun displayCampaign(formModel: FormModel, campaignId: String): Boolean
}
