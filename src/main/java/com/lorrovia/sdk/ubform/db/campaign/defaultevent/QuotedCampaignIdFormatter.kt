package com.lorrovia.sdk.ubform.db.campaign.defaultevent

/**
 * Wraps an id as a SQL literal, e.g. it's becomes 'it''s'.
 */
internal object QuotedCampaignIdFormatter : (String) -> CharSequence {
    // Single quotes are doubled so the id stays inside its SQL string literal
    override fun invoke(campaignId: String): CharSequence = "'${campaignId.replace("'", "''")}'"
}
