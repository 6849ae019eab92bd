package com.lorrovia.sdk.ubform.eventengine.defaultevents.dispatcher

import com.lorrovia.sdk.ubform.LorroviaInternal
import com.lorrovia.sdk.ubform.LorroviaInternalInterface
import com.lorrovia.sdk.ubform.db.campaign.defaultevent.DefaultEventDao
import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEventModel
import com.lorrovia.sdk.ubform.sdk.banner.BannerPosition
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignManager
import com.lorrovia.sdk.ubform.sdk.campaign.CampaignService
import com.lorrovia.sdk.ubform.utils.ext.getTimeInSeconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.single
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap

/**
 * Class to receive events of type DefaultEvent and display the Campaign associated for it.
 */
class DefaultEventDispatcher(
    private val campaignService: CampaignService,
    private val campaignManager: CampaignManager,
    private val coroutineScope: CoroutineScope,
    private val defaultEventDao: DefaultEventDao,
    private val lorroviaInternal: LorroviaInternalInterface = LorroviaInternal.getInstance()
) : BannerDispatcher {
    companion object {
        /**
         * 12 * 3600 * 1000 = 43,200,000 ms; the Long suffix keeps the product in Long arithmetic.
         */
        private const val TWELVE_HOURS_IN_MILLISECONDS = 12 * 3600 * 1000L
        private const val CAMPAIGN_SHOWN_KEY = "CampaignShown"
        private const val CAMPAIGN_LAST_SHOWN_TIME_KEY = "CampaignLastShownTime"
    }

    /**
     * Checks if campaign should be displayed or not for given event.
     *
     * @param defaultEvent received event.
     *
     * @return if campaign was displayed or not.
     */

    private suspend fun displayCampaignForEvent(defaultEvent: DefaultEventModel): Boolean {
        // The form id is required; an event without one throws here instead of returning false.
        val campaignId = defaultEvent.campaignFormId!!
        val modelFlow = campaignService.getCampaignForm(campaignId, ConcurrentHashMap())
        // A failed fetch, or a flow that emits zero or more than one value, makes single() throw;
        // runCatching turns that into null so the method returns false.
        runCatching {
            modelFlow.single()
        }.getOrNull()?.apply {
            val footerLogoClickability = lorroviaInternal.footerLogoClickability
            val updatedModel = copy(
                position = BannerPosition.getEnumFromPosition(defaultEvent.bannerPosition),
                isFooterLogoClickable = footerLogoClickability
            )
            // The theme is merged into the copy that is displayed
            lorroviaInternal.theme?.let { updatedModel.mergeTheme(it) }
            var displayed = false
            // displayCampaign runs on the main thread; the result is captured in a local because
            // withContext returns the lambda value, which is discarded here.
            withContext(Dispatchers.Main) {
                displayed = campaignManager.displayCampaign(
                    updatedModel,
                    defaultEvent.campaignId!!
                )
            }
            return displayed
        }
        return false
    }

    /**
     * Adds the event to the queue when its campaign has not been shown yet.
     *
     */
    override suspend fun onEventCreated(defaultEvent: DefaultEventModel) = coroutineScope
        .async(Dispatchers.IO) {
            // The tracking key combines a prefix and the campaign id, e.g. "CampaignShown:abc"; a
            // non-null entry means the campaign was already shown, so the event is not queued.
            val tracking = defaultEventDao.getTracking("$CAMPAIGN_SHOWN_KEY:${defaultEvent.campaignId}").single()
            if (tracking == null) {
                defaultEventDao.addEventToQueue(defaultEvent.campaignId!!, defaultEvent.createdAt!!).single()
            }
        }.await()

    /**
     * Displays the campaigns of the queued events.
     *
     */
    override fun onEventDisplay() {
        coroutineScope.launch(Dispatchers.IO) {
            val ids = defaultEventDao.getEventsInQueue().single()
            // Nothing is queued, so the remote campaign fetch is skipped.
            if (ids.isEmpty()) return@launch
            val remoteCampaigns = campaignManager.getRemoteActiveCampaigns().single()
            val events = defaultEventDao.getByIds(ids).single()
            events.forEach { event ->
                    val filteredCampaigns = remoteCampaigns
                        .filter { campaignInfoModel -> campaignInfoModel.campaignId == event.campaignId }
                    // Events whose campaign is not among the remote active campaigns are skipped
                    // and stay queued.
                    if (filteredCampaigns.isEmpty()) return@forEach
                    if (displayCampaignForEvent(event)) {
                        defaultEventDao.updateTracking("$CAMPAIGN_SHOWN_KEY:${event.campaignId}", true).single()
                        // The whole queue is cleared after the first campaign shown, but later
                        // events in the same loop are still processed from the already loaded
                        // list.
                        defaultEventDao.emptyEventQueue().single()
                        val instance = Calendar.getInstance()
                        defaultEventDao.updateTracking(
                            "$CAMPAIGN_LAST_SHOWN_TIME_KEY:${event.campaignId}",
                            instance.getTimeInSeconds().toString()
                        ).single()
                    }
            }
        }
    }

    /**
     * Refetches the remote active campaigns when the last fetch is older than twelve hours.
     *
     */
    override suspend fun refreshEvents() {
        val lastFetchTime = defaultEventDao.getLastFetchTime().single()
        val currentTime = System.currentTimeMillis()
        // If the last fetch time is older than 12 hours, we need to update it
        if (currentTime - lastFetchTime <= TWELVE_HOURS_IN_MILLISECONDS) return
        campaignManager.getRemoteActiveCampaigns().single()
    }
}
