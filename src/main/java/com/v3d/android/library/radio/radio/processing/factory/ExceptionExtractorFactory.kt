/*
 * Picks, per device, which validator, converter or extractor implementation handles each radio
 * signal indicator, by testing manufacturer and model strings against fixed substrings or by
 * equality. Each choice lives in a @VisibleForTesting function that takes the strings as
 * arguments, so tests can pass any pair, and a matching property getter feeds it
 * Build.MANUFACTURER and Build.MODEL. Where branches chain, the first test that matches wins, so
 * the order of checks decides the outcome when a device matches several. Some choices return null
 * instead of an object, and callers of those getters must handle it.
 */
package com.v3d.android.library.radio.radio.processing.factory

import android.os.Build
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.SignalStrength

import androidx.annotation.VisibleForTesting

import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorConverter
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorValidator
import com.v3d.android.library.radio.radio.processing.converters.gsm.GsmRssiDbmConverter
import com.v3d.android.library.radio.radio.processing.converters.lte.LteRssiDbmConverter
import com.v3d.android.library.radio.radio.processing.converters.lte.exceptions.LteRssiDbmS7Converter
import com.v3d.android.library.radio.radio.processing.converters.wcdma.WcdmaRssiDbmConverter
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons.SignalStrengthIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.SignalStrengthLteCqiStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.SignalStrengthLteRssiDbmStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.SignalStrengthLteServedQualityStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.SignalStrengthLteServedSignalStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.SignalStrengthLteSnrStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.exceptions.SignalStrengthLteCqiGwHuaweiStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.exceptions.SignalStrengthLteRssiDbmGwHuaweiStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.exceptions.SignalStrengthLteRssiDbmSamsungS8StringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.exceptions.SignalStrengthLteServedQualityGwHuaweiStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.exceptions.SignalStrengthLteServedSignalGwHuaweiStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.exceptions.SignalStrengthLteSnrGwHuaweiStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.wcdma.SignalStrengthWcdmaCdmaDbmIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.wcdma.SignalStrengthWcdmaRssiDbmIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.wcdma.SignalStrengthWcdmaServedQualityCdmaEcioSonyM5DualStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.wcdma.SignalStrengthWcdmaServedQualityCdmaEcioStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.validators.gsm.GsmRssiDbmValidator
import com.v3d.android.library.radio.radio.processing.validators.gsm.GsmServedSignalValidator
import com.v3d.android.library.radio.radio.processing.validators.gsm.exceptions.GsmRssiDbmSamsungValidator
import com.v3d.android.library.radio.radio.processing.validators.gsm.exceptions.GsmServedSignalSamsungValidator
import com.v3d.android.library.radio.radio.processing.validators.wcdma.WcdmaRssiDbmValidator
import com.v3d.android.library.radio.radio.processing.validators.wcdma.exceptions.WcdmaRssiDbmGwHuaweiValidator
import com.v3d.android.library.radio.radio.processing.validators.wcdma.exceptions.WcdmaRssiDbmS7Validator

import java.util.Locale

/**
 * Factory for signal strength indicator extractors (extractors for different tech signal strength/rsrq/cqi/etc.). Some models need another extractor
 */
object ExceptionExtractorFactory {
    /**
     * Check if manufacturer is Huawei
     */
    fun isHuaweiManufacturer(manufacturer: String?): Boolean {
        // A null manufacturer yields false through the elvis; otherwise this is a lowercase
        // substring match, so any casing or surrounding text in the manufacturer string still
        // matches.
        return manufacturer?.lowercase(Locale.getDefault())?.contains("huawei") ?: false
    }

    /**
     * Check if model is from Samsung
     */
    fun isSamsungModel(model: String?): Boolean {
        // Matches any model containing "sm-" after lowercasing, e.g. "SM-A515F" becomes "sm-a515f"
        // and returns true; null returns false. Both model checks below imply this one.
        return model?.lowercase(Locale.getDefault())?.contains("sm-") ?: false
    }

    /**
     * Check if model is Samsung S7 (SM-G93...)
     */
    fun isSamsungG93Model(model: String?): Boolean {
        // A narrower prefix test: "SM-G930F" becomes "sm-g930f" and matches, while "SM-G950F" does
        // not.
        return model?.lowercase(Locale.getDefault())?.contains("sm-g93") ?: false
    }

    /**
     * Check if model is Samsung S8 or S9 (SM-G95... or SM-G96...)
     */
    fun isSamsungG95OrG96Model(model: String?): Boolean {
        // Either substring is enough, and the elvis turns a null model into false rather than
        // null.
        return model?.lowercase(Locale.getDefault())?.let { lowercaseModel ->
            lowercaseModel.contains("sm-g95") || lowercaseModel.contains("sm-g96")
        }
                ?: false
    }

    /**
     * Check if model is Sony M5 Dual E5633
     */
    fun isSonyE5633Model(manufacturer: String?, model: String?): Boolean {
        // The manufacturer is compared ignoring case, but the model substring is case-sensitive,
        // so "e5633" would not match. A null on either side makes its == true comparison false, so
        // both strings must be present.
        return manufacturer?.let{ it.equals("SONY", true)} == true && model?.contains("E5633") == true
    }

    /**
     * Check if model is a Sony F83xx
     */
    fun isSonyF83Model(manufacturer: String?, model: String?): Boolean {
        // Same shape as the check above with the "F83" model substring, e.g. model "F8331" with
        // manufacturer "sony" matches.
        return manufacturer?.let{ it.equals("SONY", true)} == true && model?.contains("F83") == true
    }

    /**
     * Only the model decides here: a model passing the "sm-" test gets the alternate validator,
     * and every other model gets GsmRssiDbmValidator.
     */
    @VisibleForTesting
    fun getCellInfoGsmRssiValidator(
            manufacturer: String?,
            model: String?
    ): IndicatorValidator<CellInfoGsm, Int> {
        return if (isSamsungModel(model)) {
            GsmRssiDbmSamsungValidator()
        } else {
            GsmRssiDbmValidator()
        }
    }

    /**
     * Same model-only rule as the GSM RSSI validator choice, applied to the served-signal
     * validators.
     */
    @VisibleForTesting
    fun getCellInfoGsmServedSignalValidator(
            manufacturer: String?,
            model: String?
    ): IndicatorValidator<CellInfoGsm, Int> {
        return if (isSamsungModel(model)) {
            GsmServedSignalSamsungValidator()
        } else {
            GsmServedSignalValidator()
        }
    }

    /**
     * The manufacturer test runs first, so a device that also matches the "sm-g93" model test
     * still gets WcdmaRssiDbmGwHuaweiValidator.
     */
    @VisibleForTesting
    fun getCellInfoWcdmaRssiDbmValidator(manufacturer: String?, model: String?): IndicatorValidator<CellInfoWcdma, Int> {
        return if (isHuaweiManufacturer(manufacturer)) {
            WcdmaRssiDbmGwHuaweiValidator()
        } else if (isSamsungG93Model(model)) {
            WcdmaRssiDbmS7Validator()
        } else {
            WcdmaRssiDbmValidator()
        }
    }

    /**
     * The model alone decides; the "sm-g93" branch returns a type assignable to
     * LteRssiDbmConverter<CellInfoLte>, so callers see one type either way.
     */
    @VisibleForTesting
    fun getLteRssiDbmConverter(model: String?): LteRssiDbmConverter<CellInfoLte> {
        return if (isSamsungG93Model(model)) {
            LteRssiDbmS7Converter()
        } else {
            LteRssiDbmConverter()
        }
    }

    /**
     * Inverted test: devices matching the manufacturer check get null instead of a converter, and
     * all others get a new GsmRssiDbmConverter.
     */
    @VisibleForTesting
    fun getSignalStrengthGsmRssiDbmIndicatorConverter(manufacturer: String?): IndicatorConverter<SignalStrength, Int, Int>? {
        return if (!isHuaweiManufacturer(manufacturer)) {
            GsmRssiDbmConverter()
        } else null
    }

    /**
     * Two-way manufacturer switch between the alternate and the default LTE CQI string extractor.
     */
    @VisibleForTesting
    fun getSignalStrengthLteCqiStringIndicatorExtractor(manufacturer: String?): SignalStrengthIndicatorExtractor<Int> {
        return if (isHuaweiManufacturer(manufacturer)) {
            SignalStrengthLteCqiGwHuaweiStringIndicatorExtractor()
        } else {
            SignalStrengthLteCqiStringIndicatorExtractor()
        }
    }

    /**
     * The manufacturer test precedes the "sm-g95"/"sm-g96" model test, so a device matching both
     * gets the manufacturer-specific extractor.
     */
    @VisibleForTesting
    fun getSignalStrengthLteRssiDbmStringIndicatorExtractor(
            manufacturer: String?,
            model: String?
    ): SignalStrengthIndicatorExtractor<Int> {
        return if (isHuaweiManufacturer(manufacturer)) {
            SignalStrengthLteRssiDbmGwHuaweiStringIndicatorExtractor()
        } else if (isSamsungG95OrG96Model(model)) {
            SignalStrengthLteRssiDbmSamsungS8StringIndicatorExtractor()
        } else {
            SignalStrengthLteRssiDbmStringIndicatorExtractor()
        }
    }

    /**
     * Two-way manufacturer switch for the LTE served-quality string extractor.
     */
    @VisibleForTesting
    fun getSignalStrengthLteServedQualityStringIndicatorExtractor(manufacturer: String?): SignalStrengthIndicatorExtractor<Int> {
        return if (isHuaweiManufacturer(manufacturer)) {
            SignalStrengthLteServedQualityGwHuaweiStringIndicatorExtractor()
        } else {
            SignalStrengthLteServedQualityStringIndicatorExtractor()
        }
    }

    /**
     * Two-way manufacturer switch for the LTE served-signal string extractor.
     */
    @VisibleForTesting
    fun getSignalStrengthLteServedSignalStringIndicatorExtractor(manufacturer: String?): SignalStrengthIndicatorExtractor<Int> {
        return if (isHuaweiManufacturer(manufacturer)) {
            SignalStrengthLteServedSignalGwHuaweiStringIndicatorExtractor()
        } else {
            SignalStrengthLteServedSignalStringIndicatorExtractor()
        }
    }

    /**
     * The "F83" test runs before the manufacturer substring test, so a matching device gets null
     * even if it would also pass the later check; the nullable return type passes that null on to
     * callers.
     */
    @VisibleForTesting
    fun getSignalStrengthLteSnrStringIndicatorExtractor(
            manufacturer: String?,
            model: String?
    ): SignalStrengthIndicatorExtractor<Int>? {
        return if (isSonyF83Model(manufacturer, model)) {
            // No SNR extractor for these Sony models
            null
        } else if (isHuaweiManufacturer(manufacturer)) {
            SignalStrengthLteSnrGwHuaweiStringIndicatorExtractor()
        } else {
            SignalStrengthLteSnrStringIndicatorExtractor()
        }
    }

    /**
     * Mirrors the GSM converter choice: null for a matching manufacturer, a new
     * WcdmaRssiDbmConverter otherwise.
     */
    @VisibleForTesting
    fun getSignalStrengthWcdmaRssiDbmIndicatorConverter(manufacturer: String?): IndicatorConverter<SignalStrength, Int, Int>? {
        return if (!isHuaweiManufacturer(manufacturer)) {
            WcdmaRssiDbmConverter()
        } else null
    }

    /**
     * Matching manufacturers read this value through SignalStrengthWcdmaCdmaDbmIndicatorExtractor
     * instead of the RSSI extractor; the return type is the broader IndicatorExtractor, which both
     * classes satisfy.
     */
    @VisibleForTesting
    fun getSignalStrengthWcdmaRssiDbmIndicatorExtractor(manufacturer: String?): IndicatorExtractor<SignalStrength, Int> {
        return if (isHuaweiManufacturer(manufacturer)) {
            SignalStrengthWcdmaCdmaDbmIndicatorExtractor()
        } else {
            SignalStrengthWcdmaRssiDbmIndicatorExtractor()
        }
    }

    /**
     * Same branch order and classes as the CellInfoWcdma validator choice, but typed for
     * SignalStrength input, so each of these three validator classes is assignable to both
     * validator types.
     */
    @VisibleForTesting
    fun getSignalStrengthWcdmaRssiDbmValidator(
            manufacturer: String?,
            model: String?
    ): IndicatorValidator<SignalStrength, Int> {
        return if (isHuaweiManufacturer(manufacturer)) {
            WcdmaRssiDbmGwHuaweiValidator()
        } else if (isSamsungG93Model(model)) {
            WcdmaRssiDbmS7Validator()
        } else {
            WcdmaRssiDbmValidator()
        }
    }

    /**
     * Both returning branches require the same manufacturer, and "F83" is tested before "E5633".
     * Any other device, including one with a null manufacturer or model, falls through to null.
     */
    @VisibleForTesting
    fun getSignalStrengthWcdmaServedQualityCdmaEcioStringIndicatorExtractor(
            manufacturer: String?,
            model: String?
    ): SignalStrengthIndicatorExtractor<Int>? {
        // Only these Sony models get an Ec/Io extractor
        if (isSonyF83Model(manufacturer, model)) {
            return SignalStrengthWcdmaServedQualityCdmaEcioStringIndicatorExtractor()
        } else if (isSonyE5633Model(manufacturer, model)) {
            return SignalStrengthWcdmaServedQualityCdmaEcioSonyM5DualStringIndicatorExtractor()
        }
        return null
    }

    /**
     * Every getter reruns its selection and constructs a new object on each access; read once and
     * keep the result if one instance should be reused.
     */
    val cellInfoGsmRssiValidator: IndicatorValidator<CellInfoGsm, Int>
        get() {
            // The manufacturer is passed even though this selection ignores it.
            return getCellInfoGsmRssiValidator(Build.MANUFACTURER, Build.MODEL)
        }

    val cellInfoGsmServedSignalValidator: IndicatorValidator<CellInfoGsm, Int>
        get() {
            return getCellInfoGsmServedSignalValidator(Build.MANUFACTURER, Build.MODEL)
        }

    /**
     * Resolves from the live device strings through the WCDMA validator selection above.
     */
    val cellInfoWcdmaRssiDbmValidator: IndicatorValidator<CellInfoWcdma, Int>
        get() {
            return getCellInfoWcdmaRssiDbmValidator(Build.MANUFACTURER, Build.MODEL)
        }

    val cellInfoWcdmaServedSignalValidator: IndicatorValidator<CellInfoWcdma, Int>
        get() {
            return getCellInfoWcdmaRssiDbmValidator(Build.MANUFACTURER, Build.MODEL)
        }

    /**
     * Only Build.MODEL is passed because the LTE converter choice depends on the model alone.
     */
    val lteRssiDbmConverter: LteRssiDbmConverter<CellInfoLte>
        get() {
            return getLteRssiDbmConverter(Build.MODEL)
        }
    /**
     * Null on devices that pass the manufacturer test.
     */
    val signalStrengthGsmRssiDbmIndicatorConverter: IndicatorConverter<SignalStrength, Int, Int>?
        get() {
            return getSignalStrengthGsmRssiDbmIndicatorConverter(Build.MANUFACTURER)
        }

    /**
     * Resolved from the manufacturer only.
     */
    val signalStrengthLteCqiStringIndicatorExtractor: SignalStrengthIndicatorExtractor<Int>
        get() {
            return getSignalStrengthLteCqiStringIndicatorExtractor(Build.MANUFACTURER)
        }

    /**
     * Needs both strings because the choice tests the manufacturer first, then the model.
     */
    val signalStrengthLteRssiDbmStringIndicatorExtractor: SignalStrengthIndicatorExtractor<Int>
        get() {
            return getSignalStrengthLteRssiDbmStringIndicatorExtractor(
                    Build.MANUFACTURER,
                    Build.MODEL
            )
        }

    /**
     * Resolved from the manufacturer only.
     */
    val signalStrengthLteServedQualityStringIndicatorExtractor: SignalStrengthIndicatorExtractor<Int>
        get() {
            return getSignalStrengthLteServedQualityStringIndicatorExtractor(Build.MANUFACTURER)
        }

    /**
     * Resolved from the manufacturer only.
     */
    val signalStrengthLteServedSignalStringIndicatorExtractor: SignalStrengthIndicatorExtractor<Int>
        get() {
            return getSignalStrengthLteServedSignalStringIndicatorExtractor(Build.MANUFACTURER)
        }

    /**
     * Null on devices matching the "F83" model test; callers must check before use.
     */
    val signalStrengthLteSnrStringIndicatorExtractor: SignalStrengthIndicatorExtractor<Int>?
        get() {
            return getSignalStrengthLteSnrStringIndicatorExtractor(
                    Build.MANUFACTURER,
                    Build.MODEL
            )
        }

    /**
     * Null on devices that pass the manufacturer test, like the GSM converter getter.
     */
    val signalStrengthWcdmaRssiDbmIndicatorConverter: IndicatorConverter<SignalStrength, Int, Int>?
        get() {
            return getSignalStrengthWcdmaRssiDbmIndicatorConverter(Build.MANUFACTURER)
        }

    /**
     * Never null; the branches differ only in which extractor class is constructed.
     */
    val signalStrengthWcdmaRssiDbmIndicatorExtractor: IndicatorExtractor<SignalStrength, Int>
        get() {
            return getSignalStrengthWcdmaRssiDbmIndicatorExtractor(Build.MANUFACTURER)
        }

    /**
     * Uses the same manufacturer-then-model order as the CellInfoWcdma validator getter.
     */
    val signalStrengthWcdmaRssiDbmValidator: IndicatorValidator<SignalStrength, Int>
        get() {
            return getSignalStrengthWcdmaRssiDbmValidator(Build.MANUFACTURER, Build.MODEL)
        }
    /**
     * Null on every device except the two matching model tests, so callers must treat a missing
     * extractor as the usual case.
     */
    val signalStrengthWcdmaServedQualityCdmaEcioStringIndicatorExtractor: SignalStrengthIndicatorExtractor<Int>?
        get() {
            return getSignalStrengthWcdmaServedQualityCdmaEcioStringIndicatorExtractor(
                    Build.MANUFACTURER,
                    Build.MODEL
            )
        }
}
