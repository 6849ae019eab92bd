/*
 * Keeps a snapshot of the device's SIMs, one extended record per active subscription, and reports
 * changes to registered callbacks. start seeds the snapshot and then registers a
 * subscription-change listener on the executor. On each event the listener re-reads the SIMs, and
 * only when the new list differs does it replace the snapshot and post a before/after pair to the
 * callbacks. Each read builds a telephony manager wrapper through the factory and extracts the
 * record through the slot repository. Callbacks added or removed while running get a change from
 * or to an empty list, and the provider's monitor keeps these in order with the posted fan-outs.
 */
package com.v3d.android.library.radio.sim

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import com.v3d.android.library.core.anonymous.KpiAnonymousFilter
import com.v3d.android.library.core.extensions.SubscriptionManagerCompat
import com.v3d.android.library.core.provider.InformationProvider
import com.v3d.android.library.core.reflection.ReflectionFactory
import com.v3d.android.library.logger.EQLog
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapperFactory
import com.v3d.android.library.radio.sim.processing.factory.SimExtractorRepository
import java.util.concurrent.ExecutorService

/** Provide Sim information.*/
class SimInformationProvider : InformationProvider<SimInformationProviderCallback> {

    /**
     * Cached snapshot that start and the listener replace, stop empties, and
     * getSubscriptionIdentifier, addCallback and removeCallback read; it stays empty until start
     * runs with a non-null subscription manager.
     */
    private var simInformationList : MutableList<SimInformationExtended> = mutableListOf()

    private val anonymousFilter: KpiAnonymousFilter

    constructor(
        context: Context,
        kpiAnonymousFilter: KpiAnonymousFilter,
        telephonyManager: TelephonyManager? = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager,
        subscriptionManager: SubscriptionManager? = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager
    ) : super(context) {
        this.anonymousFilter = kpiAnonymousFilter
        this.telephonyManager = telephonyManager
        // The order of these steps matters: the wrapper factory needs the first repository's
        // extractor, simSlotCount comes from the factory, and the slot repository needs that
        // count.
        this.simExtractorRepository = SimExtractorRepository(context, kpiAnonymousFilter)
        this.telephonyManagerWrapperFactory = TelephonyManagerWrapperFactory(context, simExtractorRepository.simSourceExtractor)
        this.simSlotCount = telephonyManagerWrapperFactory.simSlotCount
        this.slotSimExtractorRepository = SimExtractorRepository(context, simSlotCount, kpiAnonymousFilter, ReflectionFactory())
        this.subscriptionManager = subscriptionManager
        this.subscriptionsChangedListener = object : SubscriptionManager.OnSubscriptionsChangedListener() {
            override fun onSubscriptionsChanged() {
                super.onSubscriptionsChanged()
                // Runs on the executor passed to start; this path reads, compares and replaces the
                // stored list while holding the provider lock, then posts the notification.
                synchronized(this@SimInformationProvider) {
                    // Both the read and the swap run under the provider monitor, so two events
                    // can't interleave and lose an update between the compare and the replace.
                    val current = this@SimInformationProvider.retrieveSimInformations(subscriptionManager)
                    // Copied so that the list handed to callbacks as previous isn't emptied later
                    // by stop(), which clears the stored list in place.
                    val previous = this@SimInformationProvider.simInformationList.toList()
                    // List equality compares element by element, so a repeated event that yields
                    // the same SIMs in the same order sends no notification.
                    if (previous != current) {
                        this@SimInformationProvider.simInformationList = current.toMutableList()
                        // The callbacks run later through post, not on the executor thread; they
                        // receive the exact previous and current lists compared here.
                        this@SimInformationProvider.post { notifySimInformationCallbacks(this@SimInformationProvider, this@SimInformationProvider, previous, current) }
                    }
                }
            }
        }
    }

    /**
     * Like the first constructor, this one updates the stored list under the provider lock inside
     * the listener, and the posted notification only fans out to callbacks.
     */
    constructor(
        context: Context,
        kpiAnonymousFilter: KpiAnonymousFilter,
        telephonyManager: TelephonyManager? = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager,
        subscriptionManager: SubscriptionManager? = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager,
        handler: Handler,
        executor: ExecutorService
    ) : super(context, handler, executor) {
        this.anonymousFilter = kpiAnonymousFilter
        this.telephonyManager = telephonyManager
        this.simExtractorRepository = SimExtractorRepository(context, kpiAnonymousFilter)
        this.telephonyManagerWrapperFactory = TelephonyManagerWrapperFactory(context, simExtractorRepository.simSourceExtractor)
        this.simSlotCount = telephonyManagerWrapperFactory.simSlotCount
        this.slotSimExtractorRepository = SimExtractorRepository(context, simSlotCount, kpiAnonymousFilter, ReflectionFactory())
        this.subscriptionManager = subscriptionManager
        this.subscriptionsChangedListener = object : SubscriptionManager.OnSubscriptionsChangedListener() {
            override fun onSubscriptionsChanged() {
                super.onSubscriptionsChanged()
                synchronized(this@SimInformationProvider) {
                    val current = this@SimInformationProvider.retrieveSimInformations(subscriptionManager)
                    val previous = this@SimInformationProvider.simInformationList.toList()
                    if (previous != current) {
                        this@SimInformationProvider.simInformationList = current.toMutableList()
                        this@SimInformationProvider.post { notifySimInformationCallbacks(this@SimInformationProvider, this@SimInformationProvider, previous, current) }
                    }
                }
            }
        }
    }

    /** Notifies the callbacks without updating the stored list. */
    private fun notifySimInformationCallbacks(
        simInformationProvider: SimInformationProvider,
        lock : Any,
        previousSimInformations: List<SimInformationExtended>,
        currentSimInformations: List<SimInformationExtended>
    ) {
        // The lock passed in is the provider itself, so its string form starts the log line.
        EQLog.v(simInformationProvider.TAG, "$lock onSimInformationsChanged($previousSimInformations, $currentSimInformations)")

        // This is the same monitor that guards the @Synchronized addCallback and removeCallback,
        // so a callback can't be added or removed halfway through a fan-out.
        synchronized(lock) {
            for (callback in simInformationProvider.callbacks) {
                callback.onSimInformationsChanged(previousSimInformations, currentSimInformations)
            }
        }
    }

    private val telephonyManager: TelephonyManager?

    /* SimExtractorRepository used by the telephony manager wrapper factory */
    private val simExtractorRepository: SimExtractorRepository

    /* SimExtractorRepository used to extract the information of each sim */
    private val slotSimExtractorRepository: SimExtractorRepository

    /* Number of sim slots reported by the wrapper factory */
    private val simSlotCount: Int
    private val telephonyManagerWrapperFactory: TelephonyManagerWrapperFactory

    internal val subscriptionManager : SubscriptionManager?

    private val subscriptionsChangedListener : SubscriptionManager.OnSubscriptionsChangedListener

    /** Return the current list of SimInformation.*/
    private fun retrieveSimInformations(subscriptionManager: SubscriptionManager?): List<SimInformationExtended> {
        val result = mutableListOf<SimInformationExtended>()
        // Without READ_PHONE_STATE the method returns an empty list. The listener then sees that
        // as a change, and callbacks are told that every SIM has gone.
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            if(subscriptionManager != null) {
                // A null subscription list yields no records. Each active subscription yields at
                // most one: with two subscriptions and one null wrapper, the result holds one
                // entry.
                subscriptionManager.activeSubscriptionInfoList?.forEach {
                    val simInformation = SimInformation(it)
                    val telephonyManagerWrapper = telephonyManagerWrapperFactory.getTelephonyManagerWrapper(telephonyManager, simInformation, simSlotCount)
                    telephonyManagerWrapper?.let {telephonyManagerWrapper ->
                        val simInformationExtended = slotSimExtractorRepository.simSourceExtractor.getSimInformationExtended(telephonyManagerWrapper)
                        result.add(simInformationExtended)
                    }
                }
            } else {
                // With no subscription manager, a single wrapper is built with no SimInformation,
                // so the result has at most one record.
                val telephonyManagerWrapper = telephonyManagerWrapperFactory.getTelephonyManagerWrapper(telephonyManager, null, simSlotCount)
                telephonyManagerWrapper?.let {
                    val simInformationExtended = slotSimExtractorRepository.simSourceExtractor.getSimInformationExtended(it)
                    result.add(simInformationExtended)
                }
            }
            EQLog.v(TAG, "Did retrieve current sim informations ($result)")
        } else {
            EQLog.v(TAG, "Could not retrieve current sim informations : READ_PHONE_STATE permission not granted")
        }
        return result
    }

    /** Return the current SIM information of Device.*/
    val simInformations: List<SimInformationExtended>
        get() = retrieveSimInformations(subscriptionManager).toList()

    /** Return the subscription id of the sim in slot.*/
    fun getSubscriptionIdentifier(simSlotIndex: Int) = simInformationList.toList().find { it.slotIndex == simSlotIndex }?.subscriptionIdentifier

    internal val onSubscriptionsChangedListener : SubscriptionManager.OnSubscriptionsChangedListener
        get() = subscriptionsChangedListener

    override fun requiredPermissions(): List<String> = listOf(Manifest.permission.READ_PHONE_STATE)

    override fun start() {
        // With a null subscription manager start does nothing: no snapshot, no listener, and
        // callbacks get no change events.
        subscriptionManager?.let { subscriptionManager ->
            this.simInformationList = retrieveSimInformations(subscriptionManager).toMutableList()
            SubscriptionManagerCompat.addOnSubscriptionsChangedListener(
                subscriptionManager = subscriptionManager, listener = onSubscriptionsChangedListener, executor = executor
            )
        }
    }

    override fun stop() {
        subscriptionManager?.removeOnSubscriptionsChangedListener(onSubscriptionsChangedListener)
        // Clearing in place is why the listener copies the previous list before it posts.
        simInformationList.clear()
    }

    /** Add a callback and, when running, notify it with the known SIM information.*/
    @Synchronized
    override fun addCallback(callback: SimInformationProviderCallback): Boolean {
        val inserted = super.addCallback(callback)
        // The check uses contains, not inserted, so a callback that was already registered gets
        // the current snapshot again while the provider runs.
        if (this.callbacks.contains(callback) && running) {
            val simInformations = this.simInformationList.toList()
            // An empty previous list makes the new callback see every current SIM as newly added.
            callback.onSimInformationsChanged(listOf(), simInformations)
        }
        return inserted
    }

    @Synchronized
    override fun removeCallback(callback: SimInformationProviderCallback): Boolean {
        // Sent before the removal, while the callback is still registered, so it sees every SIM
        // leave (an empty current list).
        if (this.callbacks.contains(callback) && running) {
            val simInformations = this.simInformationList.toList()
            callback.onSimInformationsChanged(simInformations, listOf())
        }
        return super.removeCallback(callback)
    }

    @SuppressLint("HardwareIds")
    fun simInformationExtended(subscriptionIdentifier: Int?): SimInformationExtended? {
        // Each branch triggers a fresh retrieval through simInformations. A null identifier picks
        // the first SIM whose dataEnabled is true, or null if none is.
        if (subscriptionIdentifier != null) {
            return this.simInformations
                .find {
                    return@find it.subscriptionIdentifier == subscriptionIdentifier
                }
        } else {
            return this.simInformations.find {it.dataEnabled}
        }
    }

    /** Return the current Sim state of Device.*/
    internal fun simStatus(): SimStatus {
        // Returns UNKNOWN when no TelephonyManager is available.
        return this.telephonyManager?.simState?.let { SimStatus.getSimStatus(it) } ?: SimStatus.UNKNOWN
    }
}
