package com.lorrovia.sdk.ubform.sdk.form

/**
 * Kind of form, or the moment a campaign is about to show.
 */
enum class FormType {
    /**
     * CAMPAIGN_BEFORE_SHOW marks a moment, not a kind of form.
     */
    PASSIVE_FEEDBACK, CAMPAIGN, CAMPAIGN_BEFORE_SHOW
}
