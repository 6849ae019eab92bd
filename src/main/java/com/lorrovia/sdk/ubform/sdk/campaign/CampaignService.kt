package com.lorrovia.sdk.ubform.sdk.campaign

import com.lorrovia.sdk.ubform.sdk.form.model.FormModel
import kotlinx.coroutines.flow.Flow
import java.util.concurrent.ConcurrentHashMap

/**
 * Fetches the form of a campaign, with the given custom variables.
 */
interface CampaignService {
    /**
     * Typed as ConcurrentHashMap so LorroviaInternal.customVariables can be passed as it is.
     */
    fun getCampaignForm(campaignFormId: String, customVariables: ConcurrentHashMap<String, String>): Flow<FormModel>
}
