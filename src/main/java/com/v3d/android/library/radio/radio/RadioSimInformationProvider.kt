/*
 * Builds the list of RadioInformation for one SIM subscription, or for the default telephony
 * manager, and reports changes to registered callbacks. The constructor scopes the
 * TelephonyManager and creates the manager, callback and timer around it, and none of these exists
 * without a TelephonyManager. The manager reports cell changes back through its Callback methods.
 * Each report posts a job that rebuilds the list from cells, service state, data status and SIM
 * information, and it notifies callbacks only when the result differs from the stored list. start
 * seeds the initial state and registers the callback through softReboot, which registers again
 * only when the granted event set changes. stop unregisters the callback and stops the timer and
 * manager.
 */
package com.v3d.android.library.radio.radio

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.ServiceState
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import com.v3d.android.library.core.provider.InformationProvider
import com.v3d.android.library.core.reflection.ReflectionFactory
import com.v3d.android.library.logger.EQLog
import com.v3d.android.library.radio.extensions.TelephonyManagerExtension
import com.v3d.android.library.radio.radio.helper.DataStatusHelper
import com.v3d.android.library.radio.radio.helper.NetworkStatusHelper
import com.v3d.android.library.radio.radio.helper.NetworkTypeHelper
import com.v3d.android.library.radio.radio.helper.TelephonyManagerHelper
import com.v3d.android.library.radio.radio.model.CellInformation
import com.v3d.android.library.radio.radio.model.DataStatus
import com.v3d.android.library.radio.radio.model.RadioInformation
import com.v3d.android.library.radio.radio.processing.factory.RadioProcessorRepository
import com.v3d.android.library.radio.sim.SimInformationProvider

import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

class RadioSimInformationProvider constructor(
    context: Context,
    radioProcessorRepository: RadioProcessorRepository,
    carrierAggregation4GBroadcastReceiver: CarrierAggregation4GBroadcastReceiver,
    private val simInformationProvider: SimInformationProvider,
    internal val subscriptionIdentifier: Int?,
    private val reflectionFactory: ReflectionFactory,
    defaultTelephonyManager: TelephonyManager? = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
) : InformationProvider<RadioInformationProviderCallback>(context), RadioInformationManager.Callback {

    /**
     * Holds the last list passed to callbacks. The notify job replaces it under the provider lock
     * and never mutates it in place.
     */
    private var currentRadioInformations: MutableList<RadioInformation> = ArrayList()

    /**
     * Returns a copy taken at read time.
     */
    internal val radioInformations: List<RadioInformation>
        get() = currentRadioInformations.toList()

    /**
     * This and the three fields below stay null when no TelephonyManager is available.
     */
    internal val telephonyManager: TelephonyManager?
    internal val radioInformationManager: RadioInformationManager?

    internal val telephonyCallbackCompat: TelephonyCallbackCompat?
    internal val radioInformationProviderTimer: RadioInformationProviderTimer?

    private var listenedEvents = emptyList<TelephonyCallbackCompat.EventType>()

    init {
        this.telephonyManager = if (subscriptionIdentifier != null) {
            defaultTelephonyManager?.createForSubscriptionId(subscriptionIdentifier)
        } else {
            // With no id there is no subscription to scope a manager to, so the default manager
            // is used as it is.
            defaultTelephonyManager
        }
        // This provider is the manager's Callback, so cell changes return through
        // onCellInformationChanged and onCellInformationsChanged.
        this.radioInformationManager = telephonyManager?.let { telephonyManager ->
            RadioInformationManager(
                context, telephonyManager, radioProcessorRepository, carrierAggregation4GBroadcastReceiver,
                Executors.newSingleThreadExecutor(), this
            )
        }

        this.telephonyCallbackCompat = telephonyManager?.let { telephonyManager ->
            TelephonyCallbackCompat(telephonyManager, radioInformationManager, this)
        }
        // The callback exists exactly when the telephony manager does, so the timer is created
        // whenever a telephony manager is available.
        this.radioInformationProviderTimer = if (telephonyManager != null && telephonyCallbackCompat != null) {
            RadioInformationProviderTimer(context, telephonyManager, radioInformationManager)
        } else {
            null
        }
    }

    override fun requiredPermissions(): List<String> {
        return listOf(Manifest.permission.READ_PHONE_STATE)
    }

    override fun anyOfPermissions(): List<String> {
        return listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    private fun getCellInformations(): List<CellInformation> = radioInformationManager?.getAllCellInformations() ?: emptyList()

    private fun getDataStatus(): DataStatus {
        return telephonyManager?.let {
            // The flag is true below API 26 or without ACCESS_NETWORK_STATE. Only otherwise is
            // isDataEnabled read. With no telephony manager, the status is UNKNOWN.
            val dataStatusFlag = when {
                Build.VERSION.SDK_INT < Build.VERSION_CODES.O -> true
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED -> true
                else -> it.isDataEnabled
            }
            DataStatusHelper.getDataStatus(it.dataState, dataStatusFlag)
        } ?: DataStatus.UNKNOWN
    }

    private fun buildRadioInformations(
        cellInformations: List<CellInformation>,
        serviceState: ServiceState?,
        dataStatus: DataStatus
    ): List<RadioInformation> {
        // SIM information, NR state and network type are computed once and shared by every element
        // built below.
        val simInformationExtended = simInformationProvider.simInformationExtended(subscriptionIdentifier)
        val radioInformations = mutableListOf<RadioInformation>()
        val nrState = NetworkTypeHelper.instance.getNrState(serviceState, cellInformations)
        val networkType = NetworkTypeHelper.instance.getNetworkType(context, telephonyManager, nrState)

        // Each cell gives one element, so three cells give three. With no cells, a single element
        // with a null cell still carries the network type, SIM information and data status.
        if (cellInformations.isNotEmpty()) {
            cellInformations.forEach { cellInformation ->
                val networkStatus = NetworkStatusHelper
                    .getNetworkStatus(cellInformation, simInformationExtended, serviceState, context.contentResolver)

                val element = RadioInformation(networkType, simInformationExtended, cellInformation, networkStatus, dataStatus, nrState)
                radioInformations.add(element)
            }
        } else {
            val networkStatus = NetworkStatusHelper.getNetworkStatus(null, simInformationExtended, serviceState, context.contentResolver)
            val radioInformation = RadioInformation(networkType, simInformationExtended, null, networkStatus, dataStatus, nrState)
            radioInformations.add(radioInformation)
        }
        return radioInformations
    }

    private fun notifyCallbacksAsync(cellInformations: List<CellInformation>, serviceState: ServiceState?) {
        val provider = this
        // The cell list and service state are captured when this is called, but data status is
        // read when the posted job runs.
        post({
            synchronized(provider) {
                EQLog.v(TAG, "[notify callbacks] Running for ${provider.callbacks.size}")
                val previousRadioInformations = provider.currentRadioInformations.toList()
                val radioInformations = provider.buildRadioInformations(cellInformations, serviceState, provider.getDataStatus())
                // The lists are compared by equality, so an identical rebuild neither notifies nor
                // replaces the stored list. Callbacks get the old list first, and the new list is
                // stored only after every callback returns.
                if (previousRadioInformations != radioInformations) {
                    provider.callbacks.forEach { callback ->
                        callback.onRadioInformationsChanged(previousRadioInformations, radioInformations)
                    }
                    provider.currentRadioInformations = radioInformations.toMutableList()
                }
            }
        }, "notify callbacks")
    }

    /**
     * The arguments are ignored. The list is rebuilt from the manager's full current cell list and
     * a fresh service state.
     */
    override fun onCellInformationChanged(previousCellInformation: CellInformation?, currentCellInformation: CellInformation) {
        notifyCallbacksAsync(getCellInformations(), TelephonyManagerHelper.getServiceState(context, telephonyManager, radioInformationManager))
    }

    /**
     * The list is rebuilt the same way as for a single-cell change.
     */
    override fun onCellInformationsChanged(previousCellInformations: List<CellInformation>, currentCellInformations: List<CellInformation>) {
        notifyCallbacksAsync(getCellInformations(), TelephonyManagerHelper.getServiceState(context, telephonyManager, radioInformationManager))
    }

    /**
     * Returns true when the granted event set differs from the set registered last, which includes
     * the empty list after stop.
     */
    override fun needSoftReboot(): Boolean {
        val eventTypes = telephonyCallbackCompat?.grantedEvents() ?: emptyList()
        return listenedEvents != eventTypes
    }

    override fun softReboot() {
        super.softReboot()
        val eventTypes = telephonyCallbackCompat?.grantedEvents() ?: emptyList()
        // The callback is registered only when the granted set has changed, and listenedEvents is
        // updated before registering.
        if (eventTypes != listenedEvents) {
            listenedEvents = eventTypes
            // Start listening for phone changes
            telephonyCallbackCompat?.let { callback ->
                telephonyManager?.let { telephonyManager ->
                    with(TelephonyManagerExtension) {
                        telephonyManager.registerTelephonyCallback(executor, callback)
                    }
                }
            }
            EQLog.i(TAG, "Did start to listen $listenedEvents on $telephonyCallbackCompat")
        }
    }

    @Synchronized
    override fun start() {
        radioInformationProviderTimer?.start()

        // Seed the initial cell location and cell infos before listening
        val callback = telephonyCallbackCompat ?: return
        telephonyManager?.let { telephonyManager ->
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)) {
                try {
                    val cellLocation = TelephonyManagerHelper.getCellLocation(context, telephonyManager)
                    EQLog.v(TAG, "Will start with $cellLocation")
                    callback.onCellLocationChangedAsync(cellLocation)?.get(1, TimeUnit.SECONDS)
                    val cellInfos = telephonyManager.allCellInfo
                    EQLog.v(TAG, "Will start with $cellInfos")
                    callback.computeCellInfos(cellInfos)?.get(1, TimeUnit.SECONDS)
                } catch (e: Exception) {
                    EQLog.d(TAG, "Failed to initialize $this due to $e")
                }
            }
            // Registration follows whether or not seeding ran or succeeded, but only when a
            // telephony manager exists.
            softReboot()
        }
    }

    /**
     * Unregistering clears the registered event list, so a later start registers the callback
     * again.
     */
    @Synchronized
    override fun stop() {
        // Need to stop listening for changes
        telephonyCallbackCompat?.let { callback ->
            telephonyManager?.let { telephonyManager ->
                with(TelephonyManagerExtension) {
                    telephonyManager.unregisterTelephonyCallback(callback)
                }
                listenedEvents = emptyList()
                EQLog.i(TAG, "Did stop to listen $callback")
            }
        }
        radioInformationProviderTimer?.stop()
        // The manager is stopped last, after the callback is unregistered and the timer is
        // stopped.
        radioInformationManager?.stop()
    }
}
