/*
 * Tracks radio information for every active SIM. It subscribes to a SIM information provider and
 * keeps one RadioSimInformationProvider per SIM, creating and dropping them as SIMs appear and
 * disappear. Each per-SIM provider reports changes back to this provider's
 * onRadioInformationsChanged, which forwards them to this provider's own listeners. New listeners
 * are given the current state at once, and removed listeners are told that everything is gone.
 * Most work is posted through the base provider and done under this object's monitor, the same one
 * held by the @Synchronized add and remove methods.
 */
package com.v3d.android.library.radio.radio

import android.content.Context
import android.os.Handler
import android.telephony.TelephonyManager
import com.v3d.android.library.core.OpenForTesting
import com.v3d.android.library.core.provider.InformationProvider
import com.v3d.android.library.core.reflection.ReflectionFactory
import com.v3d.android.library.logger.EQLog
import com.v3d.android.library.radio.radio.model.RadioInformation
import com.v3d.android.library.radio.radio.processing.factory.RadioProcessorRepository
import com.v3d.android.library.radio.sim.SimInformation
import com.v3d.android.library.radio.sim.SimInformationProvider
import com.v3d.android.library.radio.sim.SimInformationProviderCallback
import java.util.concurrent.ExecutorService

@OpenForTesting
open class RadioInformationProvider : InformationProvider<RadioInformationProviderCallback>, SimInformationProviderCallback, RadioInformationProviderCallback {

    /**
     * One ReflectionFactory is shared by the processor repository and by every per-SIM provider
     * built in addCallback(callback, simInformation).
     */
    private val reflectionFactory = ReflectionFactory()
    private val radioProcessorRepository = RadioProcessorRepository(reflectionFactory)
    /**
     * Per-SIM providers keyed by SimInformation: entries are created lazily in addCallback and
     * dropped in removeCallback once the provider reports it is no longer running.
     */
    internal val radioSimInformationProviders = mutableMapOf<SimInformation, RadioSimInformationProvider>()
    private val simInformationProvider: SimInformationProvider
    private val telephonyManager: TelephonyManager?
    private val carrierAggregation4GReceiver: CarrierAggregation4GBroadcastReceiver

    /**
     * The telephony manager defaults to the system service and is null when that service is not a
     * TelephonyManager; it is passed unchanged to each per-SIM provider.
     */
    constructor(context: Context, simInformationProvider: SimInformationProvider, telephonyManager: TelephonyManager? = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager) :
            super(context) {
        this.simInformationProvider = simInformationProvider
        this.telephonyManager = telephonyManager
        carrierAggregation4GReceiver = CarrierAggregation4GBroadcastReceiver(context)
    }

    /**
     * Same as the first constructor, but the handler and executor go to the base provider, so
     * callers who want the default telephony manager must pass the later arguments by name.
     */
    constructor(context: Context, simInformationProvider: SimInformationProvider, telephonyManager: TelephonyManager? = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager, handler: Handler, executor: ExecutorService) :
            super(context, handler, executor) {
        this.simInformationProvider = simInformationProvider
        this.telephonyManager = telephonyManager
        carrierAggregation4GReceiver = CarrierAggregation4GBroadcastReceiver(context)
    }

    /**
     * SIMs are matched by subscription identifier only, so two SimInformation values with the same
     * identifier count as the same SIM here.
     */
    private fun containsSimInformation(simInformations: List<SimInformation>, simInformation: SimInformation): Boolean {
        return simInformations.any { it.subscriptionIdentifier == simInformation.subscriptionIdentifier }
    }

    /**
     * False when no per-SIM provider exists, otherwise true as soon as one of them needs a soft
     * reboot.
     */
    override fun needSoftReboot(): Boolean {
        return if (radioSimInformationProviders.isEmpty()) {
            false
        } else {
            radioSimInformationProviders.any { (_, radioSimInformationProvider) ->
                radioSimInformationProvider.needSoftReboot()
            }
        }
    }

    override fun onRadioInformationsChanged(
        previousRadioInformations: List<RadioInformation>,
        currentRadioInformations: List<RadioInformation>
    ) {
        // Forwarding is posted and runs under this provider's monitor, so listeners are not
        // notified while a @Synchronized add or remove method is changing the per-SIM map.
        post({
            synchronized(this@RadioInformationProvider) {
                EQLog.v(
                    TAG,
                    "[radio changed] Running with ${previousRadioInformations.size} to ${currentRadioInformations.size}"
                )
                callbacks.forEach {
                    it.onRadioInformationsChanged(previousRadioInformations, currentRadioInformations)
                }
            }
        }, "radio changed")
    }

    override fun onSimInformationsChanged(previousSimInformations: List<SimInformation>, currentSimInformations: List<SimInformation>) {
        post({
            EQLog.v(TAG, "[sim changed] Running with ${previousSimInformations.size} to ${currentSimInformations.size}")
            // Diff by subscription identifier: with previous {1, 2} and current {2, 3}, this
            // provider is detached from SIM 1 and attached to SIM 3, and SIM 2 is left untouched.
            previousSimInformations.filter {
                !containsSimInformation(currentSimInformations, it)
            }.forEach {
                removeCallback(this, it)
            }
            currentSimInformations.filter {
                !containsSimInformation(previousSimInformations, it)
            }.forEach {
                addCallback(this, it)
            }
        }, "sim changed")
    }

    /**
     * A null identifier gathers information from every SIM, otherwise only from providers whose
     * key has that identifier; the result is a new read-only list, empty when nothing matches.
     */
    fun radioInformations(subscriptionIdentifier: Int? = null): List<RadioInformation> {
        val radioInformations = mutableListOf<RadioInformation>()

        val radioSimInformationProvidersToUse = if (subscriptionIdentifier != null) {
            // Iterates a copy of the map rather than the live one.
            radioSimInformationProviders.toMap().filter { subscriptionIdentifier == it.key.subscriptionIdentifier }.values
        } else {
            radioSimInformationProviders.toMap().values
        }

        radioSimInformationProvidersToUse.forEach { radioSimInformationProvider ->
            radioInformations.addAll(radioSimInformationProvider.radioInformations)
        }

        return radioInformations.toList()
    }

    /**
     * The base soft reboot runs first, then only those per-SIM providers that report needing one
     * are rebooted.
     */
    override fun softReboot() {
        super.softReboot()
        radioSimInformationProviders.filter { it.value.needSoftReboot() }.forEach {
            it.value.softReboot()
        }
    }

    /**
     * The carrier aggregation receiver is registered before subscribing to SIM changes, so it is
     * already registered when those changes create per-SIM providers that share it; stop undoes
     * both steps in reverse order.
     */
    override fun start() {
        carrierAggregation4GReceiver.registerReceiver()
        simInformationProvider.addCallback(this)
    }

    override fun stop() {
        simInformationProvider.removeCallback(this)
        carrierAggregation4GReceiver.unregisterReceiver()
    }

    @Synchronized
    override fun addCallback(callback: RadioInformationProviderCallback): Boolean {
        val callbackAdded = super.addCallback(callback)

        // A listener added while running gets, synchronously, one call per SIM going from an empty
        // list to that SIM's current radio information; mapValues serves only to iterate.
        if (running) {
            radioSimInformationProviders.toMap().mapValues { (_, radioSimInformationProvider) ->
                synchronized(this@RadioInformationProvider) {
                    EQLog.v(TAG, "[add callback] Running")
                    callback.onRadioInformationsChanged(
                        emptyList(),
                        radioSimInformationProvider.radioInformations
                    )
                }
            }
        }

        return callbackAdded
    }

    @Synchronized
    override fun removeCallback(callback: RadioInformationProviderCallback): Boolean {
        // Unlike addCallback, this change to an empty list is posted and runs after
        // super.removeCallback has dropped the listener; it is delivered straight to the callback,
        // so it still arrives.
        if (running) {
            radioSimInformationProviders.toMap().mapValues { (_, simRadioReceiver) ->
                post({
                    synchronized(this@RadioInformationProvider) {
                        EQLog.v(TAG, "[remove callback] Running")
                        callback.onRadioInformationsChanged(
                            simRadioReceiver.radioInformations,
                            emptyList()
                        )
                    }
                }, "remove callback")
            }
        }

        return super.removeCallback(callback)
    }

    @Synchronized
    fun removeCallback(callback: RadioInformationProviderCallback, simInformation: SimInformation) {
        radioSimInformationProviders[simInformation]?.let { simRadioReceiver ->
            simRadioReceiver.removeCallback(callback)

            // When this provider is the only listener left on the SIM's provider, it is detached
            // as well, leaving that provider with no listeners.
            if (simRadioReceiver.callbacks.let { it.size == 1 && it.contains(this@RadioInformationProvider) }) {
                simRadioReceiver.removeCallback(this@RadioInformationProvider)
            }

            // The entry is dropped only when the per-SIM provider reports it is no longer running;
            // otherwise it stays in the map.
            if (!simRadioReceiver.running) {
                radioSimInformationProviders.remove(simInformation)
            }
        }
    }

    @Synchronized
    fun addCallback(callback: RadioInformationProviderCallback, simInformation: SimInformation) {
        // The first call for a SIM builds its provider from the shared repository, receiver, SIM
        // provider, reflection factory and telephony manager; later calls reuse it.
        val simRadioReceiver = radioSimInformationProviders.getOrPut(simInformation) {
            RadioSimInformationProvider(context, radioProcessorRepository, carrierAggregation4GReceiver, simInformationProvider, simInformation.subscriptionIdentifier, reflectionFactory, telephonyManager)
        }
        simRadioReceiver.addCallback(callback)
    }
}
