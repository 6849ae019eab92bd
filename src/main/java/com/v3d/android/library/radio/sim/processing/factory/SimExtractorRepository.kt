/*
 * Wires one SIM source extractor out of per-indicator processors, each fed an ordered list of
 * indicator extractors. The platform-API extractor always comes first. A reflection-based
 * extractor is appended only when the helpers below allow it, which depends on SIM count, API
 * level and whether a TelephonyManager reflection helper could be obtained. Converter lists are
 * built with the same length as the extractor lists they accompany. Everything is built eagerly in
 * the constructor and exposed through a single property.
 */
package com.v3d.android.library.radio.sim.processing.factory

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

import com.v3d.android.library.core.anonymous.KpiAnonymousFilter
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.provider.extractor.validators.AutoIntegerValidator
import com.v3d.android.library.core.reflection.ReflectionFactory
import com.v3d.android.library.core.reflection.ReflectionHelper
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapper
import com.v3d.android.library.radio.sim.processing.TelephonyManagerWrapperSimSourceExtractor
import com.v3d.android.library.radio.sim.processing.abstracts.SimKpiProcessor
import com.v3d.android.library.radio.sim.processing.abstracts.SimSourceExtractor
import com.v3d.android.library.radio.sim.processing.converters.MccConverter
import com.v3d.android.library.radio.sim.processing.converters.MncConverter
import com.v3d.android.library.radio.sim.processing.converters.SimStatusConverter
import com.v3d.android.library.radio.sim.processing.extractors.ActiveModemCountSimExtractor
import com.v3d.android.library.radio.sim.processing.extractors.DefaultDataSubscriptionIdSimExtractor
import com.v3d.android.library.radio.sim.processing.extractors.DefaultSmsSubscriptionIdSimExtractor
import com.v3d.android.library.radio.sim.processing.extractors.DefaultVoiceSubscriptionIdSimExtractor
import com.v3d.android.library.radio.sim.processing.extractors.ImsiSimExtractor
import com.v3d.android.library.radio.sim.processing.extractors.MsisdnSimExtractor
import com.v3d.android.library.radio.sim.processing.extractors.OperatorLabelSimExtractor
import com.v3d.android.library.radio.sim.processing.extractors.OperatorNumericCodeSimExtractor
import com.v3d.android.library.radio.sim.processing.extractors.PhoneCountSimExtractor
import com.v3d.android.library.radio.sim.processing.extractors.SimStatusSimExtractor
import com.v3d.android.library.radio.sim.processing.extractors.SlotIndexSimExtractor
import com.v3d.android.library.radio.sim.processing.extractors.SubscriptionIdentifierSimExtractor
import com.v3d.android.library.radio.sim.processing.extractors.reflection.DefaultDataSubscriptionIdSimReflectionExtractor
import com.v3d.android.library.radio.sim.processing.extractors.reflection.DefaultSmsSubscriptionIdSimReflectionExtractor
import com.v3d.android.library.radio.sim.processing.extractors.reflection.DefaultVoiceSubscriptionIdSimReflectionExtractor
import com.v3d.android.library.radio.sim.processing.extractors.reflection.ImsiReflectionExtractor
import com.v3d.android.library.radio.sim.processing.extractors.reflection.MsisdnReflectionExtractor
import com.v3d.android.library.radio.sim.processing.extractors.reflection.OperatorLabelReflectionExtractor
import com.v3d.android.library.radio.sim.processing.extractors.reflection.OperatorNumericCodeReflectionExtractor
import com.v3d.android.library.radio.sim.processing.extractors.reflection.PhoneCountReflectionExtractor
import com.v3d.android.library.radio.sim.processing.extractors.reflection.SimStatusReflectionExtractor
import com.v3d.android.library.radio.sim.processing.processors.DefaultDataSubscriptionIdSimProcessor
import com.v3d.android.library.radio.sim.processing.processors.DefaultSmsSubscriptionIdSimProcessor
import com.v3d.android.library.radio.sim.processing.processors.DefaultVoiceSubscriptionIdSimProcessor
import com.v3d.android.library.radio.sim.processing.processors.ImsiSimProcessor
import com.v3d.android.library.radio.sim.processing.processors.MccSimProcessor
import com.v3d.android.library.radio.sim.processing.processors.MncSimProcessor
import com.v3d.android.library.radio.sim.processing.processors.MsisdnSimProcessor
import com.v3d.android.library.radio.sim.processing.processors.PhoneCountSimProcessor
import com.v3d.android.library.radio.sim.processing.processors.SimStatusSimProcessor
import com.v3d.android.library.radio.sim.processing.processors.SlotIndexSimProcessor
import com.v3d.android.library.radio.sim.processing.processors.SubscriptionIdentifierSimProcessor
import com.v3d.android.library.radio.sim.processing.validators.DefaultDataSubscriptionIdIndicatorValidator
import com.v3d.android.library.radio.sim.processing.validators.DefaultIndicatorValidator
import com.v3d.android.library.radio.sim.processing.validators.DefaultSmsSubscriptionIdIndicatorValidator
import com.v3d.android.library.radio.sim.processing.validators.DefaultVoiceSubscriptionIdIndicatorValidator
import com.v3d.android.library.radio.sim.processing.validators.ImsiIndicatorValidator
import com.v3d.android.library.radio.sim.processing.validators.MccIndicatorValidator
import com.v3d.android.library.radio.sim.processing.validators.MncIndicatorValidator
import com.v3d.android.library.radio.sim.processing.validators.MsisdnIndicatorValidator
import com.v3d.android.library.radio.sim.processing.validators.PhoneCountIndicatorValidator
import com.v3d.android.library.radio.sim.processing.validators.SimStatusIndicatorValidator
import com.v3d.android.library.radio.sim.processing.validators.SlotIndexIndicatorValidator

/**
 * Build sim source extractors depending on sim count
 */
class SimExtractorRepository {
    /**
     * Assigned once, as the last step of the main constructor; it is the only thing this class
     * exposes after construction.
     */
    val simSourceExtractor: SimSourceExtractor<TelephonyManagerWrapper>

    /**
     * Passing Int.MAX_VALUE as the SIM count puts every count-gated indicator on the multi-SIM
     * path. Below API 28, reflection extractors are added whenever the factory returns a helper.
     */
    @JvmOverloads
    constructor(context: Context, pKpiAnonymousFilter: KpiAnonymousFilter) : this(context, Int.MAX_VALUE, pKpiAnonymousFilter, ReflectionFactory())

    /**
     * simCount only matters through buildSimCountExtractors; phone count and default-subscription
     * extractors ignore it.
     */
    constructor(context: Context,
                simCount: Int,
                kpiAnonymousFilter: KpiAnonymousFilter,
                reflectionFactory: ReflectionFactory) {

        // The result is checked for null. When it is null, no TelephonyManager-based reflection
        // extractor is built, and every count-gated or phone-count list holds just the platform
        // extractor.
        val reflectionHelper = reflectionFactory.getReflectionHelper(TelephonyManager::class.java)
        // Shared by the default subscription id reflection extractors
        val defaultSubscriptionReflectionHelper = ReflectionHelper<TelephonyManager>()

        // Build extractors
        val simStatusApiLevelExtractors = buildSimCountExtractors(simCount,
                SimStatusSimExtractor(context),
                if (reflectionHelper != null) SimStatusReflectionExtractor(context, reflectionHelper) else null)
        // Holds one SimStatusConverter per status extractor. For example, two SIMs on API 27 with
        // a helper gives two extractors and two converters, while API 28 or higher gives one of
        // each.
        val simStatusApiLevelProcessors: MutableList<SimStatusConverter> = mutableListOf()
        for (i in simStatusApiLevelExtractors.indices) {
            // One processor per indicator extractor
            simStatusApiLevelProcessors.add(SimStatusConverter())
        }

        // Operator Code Mcc + Mnc
        val operatorNumericApiLevelExtractors = buildSimCountExtractors(simCount,
                OperatorNumericCodeSimExtractor(context),
                if (reflectionHelper != null) OperatorNumericCodeReflectionExtractor(context, reflectionHelper) else null)
        // The MCC and MNC converter lists are filled in the same loop, so both stay the same
        // length as the shared operator numeric extractor list.
        val operatorNumericMccApiLevelProcessors: MutableList<MccConverter> = mutableListOf()
        val operatorNumericMncApiLevelProcessors: MutableList<MncConverter> = mutableListOf()
        for (i in operatorNumericApiLevelExtractors.indices) {
            // One processor per indicator extractor
            operatorNumericMccApiLevelProcessors.add(MccConverter())
            operatorNumericMncApiLevelProcessors.add(MncConverter())
        }

        // Extractors and processors
        val subscriptionIdentifierExtractor = SubscriptionIdentifierSimProcessor(SubscriptionIdentifierSimExtractor(context), AutoIntegerValidator())
        val slotIndexExtractor = SlotIndexSimProcessor(SlotIndexSimExtractor(context), SlotIndexIndicatorValidator())
        // Receives the status extractor list and its matching converter list built above.
        val simStatusLevelProcessor = SimStatusSimProcessor(simStatusApiLevelExtractors, simStatusApiLevelProcessors, SimStatusIndicatorValidator())

        val imsiApiLevelExtractors = buildSimCountExtractors(simCount,
                ImsiSimExtractor(context),
                if (reflectionHelper != null) ImsiReflectionExtractor(context, reflectionHelper) else null)
        // IMSI and MSISDN are the only processors given the anonymous filter; the rest get only
        // extractors, converters and validators.
        val imsiSimProcessor = ImsiSimProcessor(imsiApiLevelExtractors, ImsiIndicatorValidator(), kpiAnonymousFilter)

        val operatorNameExtractor = buildSimCountExtractors(simCount,
                OperatorLabelSimExtractor(context),
                if (reflectionHelper != null) OperatorLabelReflectionExtractor(context, reflectionHelper) else null)
        // Operator label goes through the generic SimKpiProcessor, with no converter list.
        val operatorNameProcessor = SimKpiProcessor(operatorNameExtractor, DefaultIndicatorValidator())

        // MCC and MNC processors receive the same extractor list instance, each paired with its
        // own converter list.
        val mccProcessor = MccSimProcessor(operatorNumericApiLevelExtractors, operatorNumericMccApiLevelProcessors, MccIndicatorValidator())
        val mncProcessor = MncSimProcessor(operatorNumericApiLevelExtractors, operatorNumericMncApiLevelProcessors, MncIndicatorValidator())

        val msisdnApiLevelExtractors = buildSimCountExtractors(simCount,
                MsisdnSimExtractor(context),
                if (reflectionHelper != null) MsisdnReflectionExtractor(context, reflectionHelper) else null)
        val msisdnProcessor = MsisdnSimProcessor(msisdnApiLevelExtractors, MsisdnIndicatorValidator(), kpiAnonymousFilter)

        // The three default-subscription processors always get both extractors, whatever the SIM
        // count, API level or factory result, because their reflection side uses the locally
        // created helper.
        val voiceSubscriptionIdentifierSimProcessor = DefaultVoiceSubscriptionIdSimProcessor(
                buildExtractorPair(
                        DefaultVoiceSubscriptionIdSimExtractor(context),
                        DefaultVoiceSubscriptionIdSimReflectionExtractor(context, defaultSubscriptionReflectionHelper)),
                DefaultVoiceSubscriptionIdIndicatorValidator())

        val dataSubscriptionIdentifierSimProcessor = DefaultDataSubscriptionIdSimProcessor(
                buildExtractorPair(
                        DefaultDataSubscriptionIdSimExtractor(context),
                        DefaultDataSubscriptionIdSimReflectionExtractor(context, defaultSubscriptionReflectionHelper)),
                DefaultDataSubscriptionIdIndicatorValidator())

        val smsSubscriptionIdentifierSimProcessor = DefaultSmsSubscriptionIdSimProcessor(
                buildExtractorPair(
                        DefaultSmsSubscriptionIdSimExtractor(context),
                        DefaultSmsSubscriptionIdSimReflectionExtractor(context, defaultSubscriptionReflectionHelper)),
                DefaultSmsSubscriptionIdIndicatorValidator())

        // Phone count skips the SIM-count and API 28 gate. It picks the active-modem extractor on
        // API 30 and above, otherwise the phone-count one, and appends reflection whenever the
        // factory supplied a helper.
        val phoneCountApiLevelExtractors = buildPhoneCountExtractors(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                    ActiveModemCountSimExtractor(context) // From API30 only
                else
                    PhoneCountSimExtractor(context),
                if (reflectionHelper != null) PhoneCountReflectionExtractor(context, reflectionHelper) else null
        )
        val phoneCountProcessor = PhoneCountSimProcessor(phoneCountApiLevelExtractors, PhoneCountIndicatorValidator())

        // Creation of extractor with all our processors
        simSourceExtractor = TelephonyManagerWrapperSimSourceExtractor(
                subscriptionIdentifierExtractor, slotIndexExtractor, simStatusLevelProcessor,
                imsiSimProcessor, operatorNameProcessor, mccProcessor, mncProcessor,
                msisdnProcessor, voiceSubscriptionIdentifierSimProcessor, dataSubscriptionIdentifierSimProcessor, smsSubscriptionIdentifierSimProcessor, phoneCountProcessor)
    }

    /**
     * Always returns exactly two entries, with the platform extractor at index 0 and the
     * reflection extractor at index 1. Neither argument is nullable here.
     */
    fun <O> buildExtractorPair(pIndicatorExtractor: IndicatorExtractor<TelephonyManagerWrapper, O>, pIndicatorReflectionExtractor: IndicatorExtractor<TelephonyManagerWrapper, O>): List<IndicatorExtractor<TelephonyManagerWrapper, O>> {
        return mutableListOf<IndicatorExtractor<TelephonyManagerWrapper, O>>().apply {
            this.add(pIndicatorExtractor)
            this.add(pIndicatorReflectionExtractor)
        }
    }

    /**
     * Decides whether a reflection extractor joins the list. A count of 1 or less, including 0 or
     * negative values, or API 28 or higher, yields only the platform extractor.
     */
    fun <O> buildSimCountExtractors(pSimCount: Int,
                                pIndicatorExtractor: IndicatorExtractor<TelephonyManagerWrapper, O>,
                                pIndicatorReflectionExtractor: IndicatorExtractor<TelephonyManagerWrapper, O>?): List<IndicatorExtractor<TelephonyManagerWrapper, O>> {
        // Examples: count 2 on API 27 with a non-null reflection extractor gives two entries;
        // count 2 on API 28 gives one; count 1 on API 27 gives one.
        if (pSimCount <= 1 || Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return listOf(pIndicatorExtractor)
        }
        // The platform extractor is always at index 0. A null reflection extractor is skipped, so
        // the list can still have length 1 on the multi-SIM path.
        return mutableListOf<IndicatorExtractor<TelephonyManagerWrapper, O>>().apply {
            this.add(pIndicatorExtractor)
            if (pIndicatorReflectionExtractor != null) {
                this.add(pIndicatorReflectionExtractor)
            }
        }
    }

    /**
     * Works like buildExtractorPair but tolerates a null reflection extractor, giving one or two
     * entries with no SIM-count or API-level check.
     */
    fun <O> buildPhoneCountExtractors(pIndicatorExtractor: IndicatorExtractor<TelephonyManagerWrapper, O>,
                                  pIndicatorReflectionExtractor: IndicatorExtractor<TelephonyManagerWrapper, O>?): List<IndicatorExtractor<TelephonyManagerWrapper, O>> {
        return mutableListOf<IndicatorExtractor<TelephonyManagerWrapper, O>>().apply {
            this.add(pIndicatorExtractor)
            if (pIndicatorReflectionExtractor != null) {
                this.add(pIndicatorReflectionExtractor)
            }
        }
    }
}
