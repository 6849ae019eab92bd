/*
 * Builds, once at construction, the two processors that turn Android telephony objects into radio
 * indicator values: one for cell info and one for cell location, signal strength and telephony
 * manager data. Every radio technology gets a source extractor made of RadioKpiProcessor objects,
 * each given an indicator extractor or a list of them, an optional converter and a validator. The
 * running Android API level decides which extractors are built, and some slots stay null or get an
 * extractor built with no processors on older levels. The service state extractor and the NR
 * signal strength extractor are each built once and handed to both processors, so the two
 * processors share those instances.
 */
package com.v3d.android.library.radio.radio.processing.factory

import android.os.Build
import android.telephony.CellInfoWcdma
import android.telephony.CellSignalStrengthLte
import android.telephony.SignalStrength

import com.v3d.android.library.core.OpenForTesting
import com.v3d.android.library.core.provider.extractor.abstracts.IndicatorExtractor
import com.v3d.android.library.core.provider.extractor.validators.AutoIntegerValidator
import com.v3d.android.library.core.reflection.ReflectionFactory
import com.v3d.android.library.radio.radio.processing.abstracts.RadioKpiProcessor
import com.v3d.android.library.radio.radio.processing.converters.abstracts.CharSequenceToStringConverter
import com.v3d.android.library.radio.radio.processing.converters.abstracts.RadioMccConverter
import com.v3d.android.library.radio.radio.processing.converters.abstracts.RadioMncConverter
import com.v3d.android.library.radio.radio.processing.converters.gsm.GsmCidConverter
import com.v3d.android.library.radio.radio.processing.converters.gsm.GsmDistanceFromCellConverter
import com.v3d.android.library.radio.radio.processing.converters.gsm.GsmRadioMccConverter
import com.v3d.android.library.radio.radio.processing.converters.gsm.GsmRadioMncConverter
import com.v3d.android.library.radio.radio.processing.converters.gsm.GsmRssiDbmConverter
import com.v3d.android.library.radio.radio.processing.converters.gsm.GsmServedSignalConverter
import com.v3d.android.library.radio.radio.processing.converters.lte.LteCid4GConverter
import com.v3d.android.library.radio.radio.processing.converters.lte.LteENodeBConverter
import com.v3d.android.library.radio.radio.processing.converters.lte.LteRadioMccConverter
import com.v3d.android.library.radio.radio.processing.converters.lte.LteRadioMncConverter
import com.v3d.android.library.radio.radio.processing.converters.lte.LteServedQualityConverter
import com.v3d.android.library.radio.radio.processing.converters.lte.LteServedSignalConverter
import com.v3d.android.library.radio.radio.processing.converters.lte.LteSignalStrengthSnrConverter
import com.v3d.android.library.radio.radio.processing.converters.lte.exceptions.LteCellInfoBandConverter
import com.v3d.android.library.radio.radio.processing.converters.lte.exceptions.LteCellInfoDistanceFromCellConverter
import com.v3d.android.library.radio.radio.processing.converters.lte.exceptions.LteCellInfoServedQualityConverter
import com.v3d.android.library.radio.radio.processing.converters.lte.exceptions.LteCellInfoServedSignalConverter
import com.v3d.android.library.radio.radio.processing.converters.nr.NrBandConverter
import com.v3d.android.library.radio.radio.processing.converters.tdscdma.TdscdmaCidConverter
import com.v3d.android.library.radio.radio.processing.converters.wcdma.WcdmaCidConverter
import com.v3d.android.library.radio.radio.processing.converters.wcdma.WcdmaRadioMccConverter
import com.v3d.android.library.radio.radio.processing.converters.wcdma.WcdmaRadioMncConverter
import com.v3d.android.library.radio.radio.processing.converters.wcdma.WcdmaRncConverter
import com.v3d.android.library.radio.radio.processing.converters.wcdma.WcdmaRssiDbmConverter
import com.v3d.android.library.radio.radio.processing.converters.wcdma.WcdmaServedQualityConverter
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.CellInfoGsmRadioSourceExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.CellInfoLteRadioSourceExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.CellInfoNrRadioSourceExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.CellInfoSourceProcessor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.CellInfoTdscdmaRadioSourceExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.CellInfoWcdmaRadioSourceExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm.CellInfoGsmCidIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm.CellInfoGsmDistanceFromCellIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm.CellInfoGsmLacIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm.CellInfoGsmMccIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm.CellInfoGsmMccStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm.CellInfoGsmMncIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm.CellInfoGsmMncStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm.CellInfoGsmOperatorAlphaLongIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm.CellInfoGsmRssiDbmIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm.CellInfoGsmServedSignalIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.gsm.CellInfoGsmTimingAdvanceIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteBandIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteBandwidthIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteCidIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteCqiIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteCqiReflectionIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteDistanceFromCellIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteEarfcnIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteMccIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteMccStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteMncIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteMncStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteOperatorAlphaLongIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLtePciIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteRssiDbmIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteServedQualityIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteServedQualityReflectionIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteServedSignalIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteSnrIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteSnrReflectionIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteTacIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.lte.CellInfoLteTimingAdvanceIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr.CellInfoNrArfcnIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr.CellInfoNrBandIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr.CellInfoNrCsiRsrpIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr.CellInfoNrCsiRsrqIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr.CellInfoNrCsiSinrIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr.CellInfoNrMccIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr.CellInfoNrMncIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr.CellInfoNrNciIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr.CellInfoNrOperatorAlphaLongIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr.CellInfoNrPciIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr.CellInfoNrSsRsrpIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr.CellInfoNrSsRsrqIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr.CellInfoNrSsSinrIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.nr.CellInfoNrTacIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.tdscdma.CellInfoTdscdmaAsuLevelIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.tdscdma.CellInfoTdscdmaCidIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.tdscdma.CellInfoTdscdmaCpidIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.tdscdma.CellInfoTdscdmaDbmIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.tdscdma.CellInfoTdscdmaLacIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.tdscdma.CellInfoTdscdmaLevelIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.tdscdma.CellInfoTdscdmaMccStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.tdscdma.CellInfoTdscdmaMncStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.tdscdma.CellInfoTdscdmaOperatorAlphaLongIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.tdscdma.CellInfoTdscdmaRscpIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.tdscdma.CellInfoTdscdmaUarfcnIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma.CellInfoWcdmaCidIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma.CellInfoWcdmaEcnoIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma.CellInfoWcdmaEcnoStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma.CellInfoWcdmaLacIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma.CellInfoWcdmaMccIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma.CellInfoWcdmaMccStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma.CellInfoWcdmaMncIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma.CellInfoWcdmaMncStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma.CellInfoWcdmaOperatorAlphaLongIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma.CellInfoWcdmaPscIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma.CellInfoWcdmaRssiDbmIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.cellinfo.indicators.wcdma.CellInfoWcdmaRssiDbmStringIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.CellLocationGsmRadioSourceExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.CellLocationLteRadioSourceExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.CellLocationSourceProcessor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.CellLocationWcdmaRadioSourceExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.ServiceStateRadioSourceExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.SignalStrengthGsmRadioSourceExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.SignalStrengthLteRadioSourceExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.SignalStrengthNrRadioSourceExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.SignalStrengthWcdmaRadioSourceExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.TelephonyManagerRadioSourceExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons.CellLocationCidIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons.CellLocationLacIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons.OperatorNameIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons.TelephonyManagerMccIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.commons.TelephonyManagerMncIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.gsm.SignalStrengthGsmRssiDbmIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.SignalStrengthLteCqiReflectionIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.SignalStrengthLteRssiDbmReflectionIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.SignalStrengthLteServedQualityReflectionIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.SignalStrengthLteServedSignalReflectionIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.SignalStrengthLteSnrIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.SignalStrengthLteSnrReflectionIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.lte.exceptions.SignalStrengthLteRssiDbmTCTReflectionIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.nr.SignalStrengthNrRsrpExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.nr.SignalStrengthNrRsrqExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.nr.SignalStrengthNrSinrExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.wcdma.CellLocationPscIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.wcdma.SignalStrengthWcdmaServedQualityCdmaEcioIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.extractors.celllocation.indicators.wcdma.SignalStrengthWcdmaServedQualityWcdmaEcioIndicatorExtractor
import com.v3d.android.library.radio.radio.processing.validators.AutoStringValidator
import com.v3d.android.library.radio.radio.processing.validators.BandValidator
import com.v3d.android.library.radio.radio.processing.validators.BandwidthValidator
import com.v3d.android.library.radio.radio.processing.validators.Cid4GValidator
import com.v3d.android.library.radio.radio.processing.validators.CidValidator
import com.v3d.android.library.radio.radio.processing.validators.CqiValidator
import com.v3d.android.library.radio.radio.processing.validators.DistanceFromCellValidator
import com.v3d.android.library.radio.radio.processing.validators.EarfcnValidator
import com.v3d.android.library.radio.radio.processing.validators.LacValidator
import com.v3d.android.library.radio.radio.processing.validators.PciValidator
import com.v3d.android.library.radio.radio.processing.validators.PscValidator
import com.v3d.android.library.radio.radio.processing.validators.RncValidator
import com.v3d.android.library.radio.radio.processing.validators.RsrpValidator
import com.v3d.android.library.radio.radio.processing.validators.RsrqValidator
import com.v3d.android.library.radio.radio.processing.validators.SnrValidator
import com.v3d.android.library.radio.radio.processing.validators.TacValidator
import com.v3d.android.library.radio.radio.processing.validators.TimingAdvanceValidator
import com.v3d.android.library.radio.radio.processing.validators.gsm.GsmRssiDbmValidator
import com.v3d.android.library.radio.radio.processing.validators.gsm.GsmServedSignalValidator
import com.v3d.android.library.radio.radio.processing.validators.lte.LteRssiDbmValidator
import com.v3d.android.library.radio.radio.processing.validators.nr.NrCsiRsrpValidator
import com.v3d.android.library.radio.radio.processing.validators.nr.NrCsiRsrqValidator
import com.v3d.android.library.radio.radio.processing.validators.nr.NrCsiSinrValidator
import com.v3d.android.library.radio.radio.processing.validators.nr.NrNciValidator
import com.v3d.android.library.radio.radio.processing.validators.nr.NrNrarfcnValidator
import com.v3d.android.library.radio.radio.processing.validators.nr.NrPciValidator
import com.v3d.android.library.radio.radio.processing.validators.nr.NrSsRsrpValidator
import com.v3d.android.library.radio.radio.processing.validators.nr.NrSsRsrqValidator
import com.v3d.android.library.radio.radio.processing.validators.nr.NrSsSinrValidator
import com.v3d.android.library.radio.radio.processing.validators.nr.NrTacValidator
import com.v3d.android.library.radio.radio.processing.validators.tdscdma.TdscdmaAsuLevelValidator
import com.v3d.android.library.radio.radio.processing.validators.tdscdma.TdscdmaCidValidator
import com.v3d.android.library.radio.radio.processing.validators.tdscdma.TdscdmaCpidValidator
import com.v3d.android.library.radio.radio.processing.validators.tdscdma.TdscdmaDbmValidator
import com.v3d.android.library.radio.radio.processing.validators.tdscdma.TdscdmaLacValidator
import com.v3d.android.library.radio.radio.processing.validators.tdscdma.TdscdmaLevelValidator
import com.v3d.android.library.radio.radio.processing.validators.tdscdma.TdscdmaRscpValidator
import com.v3d.android.library.radio.radio.processing.validators.tdscdma.TdscdmaUarfcnValidator
import com.v3d.android.library.radio.radio.processing.validators.wcdma.WcdmaEcnoValidator
import com.v3d.android.library.radio.radio.processing.validators.wcdma.WcdmaServedQualityValidator

import java.util.Collections

/**
 * The only constructor input is the ReflectionFactory. It is passed to the LTE cell info builder
 * and to the LTE and WCDMA signal strength builders, and each of them asks it for its own
 * reflection helper.
 */
@OpenForTesting
class RadioProcessorRepository(reflectionFactory: ReflectionFactory) {

  /**
   * Always assigned in init from the GSM, WCDMA, TD-SCDMA, LTE and NR cell info extractors plus
   * the NR signal strength and service state extractors.
   */
  val cellInfoSourceProcessor: CellInfoSourceProcessor
  /**
   * Declared with a nullable type, although the init block shown always assigns a constructed
   * CellLocationSourceProcessor; callers still have to handle null because of the declared type.
   */
  val cellLocationSourceProcessor: CellLocationSourceProcessor?

  init {
    // Create extractors
    val serviceStateExtractor = createServiceStateExtractor()

    // Every create method builds new objects and reads no field of this class, so calling them
    // from init before either field is assigned does not depend on field order.
    val cellInfoGsmExtractor = createCellInfoGsmExtractor()
    val cellInfoWcdmaExtractor = createCellInfoWcdmaExtractor()
    val cellInfoLteExtractor = createCellInfoLteExtractor(reflectionFactory)
    val cellInfoTdscdmaExtractor = createCellInfoTdscdmaExtractor()
    val cellInfoNrExtractor = createCellInfoNrExtractor()
    // Built once and reused: this same instance goes into both cellInfoSourceProcessor and
    // cellLocationSourceProcessor, as does serviceStateExtractor.
    val signalStrengthNrExtractor = createSignalStrengthNrExtractor()

    // The argument order here is positional and differs from the creation order above: TD-SCDMA
    // comes before LTE. Swapping two extractors of different types would not compile, but keep the
    // order if the constructor changes.
    cellInfoSourceProcessor = CellInfoSourceProcessor(
        cellInfoGsmExtractor,
        cellInfoWcdmaExtractor,
        cellInfoTdscdmaExtractor,
        cellInfoLteExtractor,
        cellInfoNrExtractor,
        signalStrengthNrExtractor,
        serviceStateExtractor
    )

    // The cell location extractors only cover GSM, WCDMA and LTE; there is no TD-SCDMA or NR cell
    // location builder in this class.
    val cellLocationGsmExtractor = createCellLocationGsmExtractor()
    val cellLocationWcdmaExtractor = createCellLocationWcdmaExtractor()
    val cellLocationLteExtractor = createCellLocationLteExtractor()

    // WCDMA and LTE signal strength builders each ask reflectionFactory for a helper on
    // SignalStrength, so each gets its own helper call rather than a shared one.
    val signalStrengthGsmExtractor = createSignalStrengthGsmExtractor()
    val signalStrengthWcdmaExtractor = createSignalStrengthWcdmaExtractor(reflectionFactory)
    val signalStrengthLteExtractor = createSignalStrengthLteExtractor(reflectionFactory)

    // Supplies MCC and MNC read through the telephony manager extractors, converted and validated
    // as strings.
    val telephonyManagerExtractor = createTelephonyManagerExtractor()

    // The NR signal strength and service state extractors passed here are the same instances given
    // to cellInfoSourceProcessor above; the trailing comma after the last argument is allowed by
    // Kotlin.
    cellLocationSourceProcessor = CellLocationSourceProcessor(
        cellLocationGsmExtractor,
        cellLocationWcdmaExtractor,
        cellLocationLteExtractor,
        signalStrengthGsmExtractor,
        signalStrengthWcdmaExtractor,
        signalStrengthLteExtractor,
        signalStrengthNrExtractor,
        telephonyManagerExtractor,
        serviceStateExtractor,
    )
  }

  /**
   * Builds the GSM cell info extractor. Timing advance and distance from cell exist only from API
   * 26 (O); operator name only from API 28 (P); CID, LAC, RSSI and served signal are always built.
   */
  fun createCellInfoGsmExtractor(): CellInfoGsmRadioSourceExtractor {
    // On API 25 and below this slot is null, and the GSM source extractor receives null for timing
    // advance.
    val timingAdvanceProcessor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) RadioKpiProcessor(
        CellInfoGsmTimingAdvanceIndicatorExtractor(), TimingAdvanceValidator()
    ) else null
    // Distance goes through GsmDistanceFromCellConverter before DistanceFromCellValidator, so the
    // validator sees the converted value rather than the raw indicator.
    val distanceFromCellProcessor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) RadioKpiProcessor(
        CellInfoGsmDistanceFromCellIndicatorExtractor(),
        GsmDistanceFromCellConverter(),
        DistanceFromCellValidator()
    ) else null
    // Three cases: on API 28 and above the MCC is read as a string and only validated; on API 26
    // or 27 it is read with the integer extractor and turned into a string by
    // GsmRadioMccConverter; below 26 there is no MCC processor at all. Example: API 27 picks the
    // second branch. The when order matters because P is above O; putting the O branch first would
    // hide the P branch.
    val mccStringProcessor = when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
        RadioKpiProcessor(
            CellInfoGsmMccStringIndicatorExtractor(),
            AutoStringValidator()
        )
      }

      Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
        RadioKpiProcessor(
            CellInfoGsmMccIndicatorExtractor(),
            GsmRadioMccConverter(),
            AutoStringValidator()
        )
      }

      else -> {
        null
      }
    }
    val mncStringProcessor = when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
        RadioKpiProcessor(
            CellInfoGsmMncStringIndicatorExtractor(),
            AutoStringValidator()
        )
      }

      Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> {
        RadioKpiProcessor(
            CellInfoGsmMncIndicatorExtractor(),
            GsmRadioMncConverter(),
            AutoStringValidator()
        )
      }

      else -> {
        null
      }
    }
    // Wraps the operator name with CharSequenceToStringConverter so AutoStringValidator gets a
    // String; null below API 28.
    val operatorAlphaLongProcessor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) RadioKpiProcessor(
        CellInfoGsmOperatorAlphaLongIndicatorExtractor(),
        CharSequenceToStringConverter(),
        AutoStringValidator()
    ) else null
    // The raw CID goes through GsmCidConverter before CidValidator, while LAC below is validated
    // without any converter.
    val cidProcessor = RadioKpiProcessor(
        CellInfoGsmCidIndicatorExtractor(),
        GsmCidConverter(),
        CidValidator()
    )
    val lacProcessor = RadioKpiProcessor(
        CellInfoGsmLacIndicatorExtractor(),
        LacValidator()
    )
    val rssiDbmProcessor = RadioKpiProcessor(
        CellInfoGsmRssiDbmIndicatorExtractor(),
        GsmRssiDbmConverter(),
        GsmRssiDbmValidator()
    )
    val servedSignalProcessor = RadioKpiProcessor(
        CellInfoGsmServedSignalIndicatorExtractor(),
        GsmServedSignalConverter(),
        GsmServedSignalValidator()
    )
    // Arguments are positional and do not follow the creation order above: operator name, MCC,
    // MNC, CID, LAC, RSSI, served signal, then timing advance and distance last. The first three
    // and the last two may be null depending on API level.
    return CellInfoGsmRadioSourceExtractor(
        operatorAlphaLongProcessor,
        mccStringProcessor,
        mncStringProcessor,
        cidProcessor,
        lacProcessor,
        rssiDbmProcessor,
        servedSignalProcessor,
        timingAdvanceProcessor,
        distanceFromCellProcessor
    )
  }

  /**
   * Builds the LTE cell info extractor. Several indicators combine a public-API extractor (from
   * API 26 on) with a reflection extractor on CellSignalStrengthLte that is always present; others
   * depend on API 28 or 29, and the rest are built on every level.
   */
  fun createCellInfoLteExtractor(reflectionFactory: ReflectionFactory): CellInfoLteRadioSourceExtractor {
    // EARFCN is validated as read, with no converter.
    val earfncProcessor = RadioKpiProcessor(
        CellInfoLteEarfcnIndicatorExtractor(),
        EarfcnValidator()
    )
    // The band is read, passed through LteCellInfoBandConverter and then BandValidator.
    val bandProcessor = RadioKpiProcessor(
        CellInfoLteBandIndicatorExtractor(),
        LteCellInfoBandConverter(),
        BandValidator()
    )
    // Unlike GSM, there is no null case: on API 28 and above the string MCC extractor is used, on
    // any older level the integer extractor with LteRadioMccConverter.
    val mccProcessor = when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
        RadioKpiProcessor(
            CellInfoLteMccStringIndicatorExtractor(),
            AutoStringValidator()
        )
      }

      else -> {
        RadioKpiProcessor(
            CellInfoLteMccIndicatorExtractor(),
            LteRadioMccConverter(),
            AutoStringValidator()
        )
      }
    }
    // Same two-way choice as MCC, with LteRadioMncConverter on levels below 28.
    val mncProcessor = when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
        RadioKpiProcessor(
            CellInfoLteMncStringIndicatorExtractor(),
            AutoStringValidator()
        )
      }

      else -> {
        RadioKpiProcessor(
            CellInfoLteMncIndicatorExtractor(),
            LteRadioMncConverter(),
            AutoStringValidator()
        )
      }
    }
    // Operator name, like GSM and WCDMA, is only read from API 28 on and is null otherwise.
    val operatorAlphaLongProcessor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) RadioKpiProcessor(
        CellInfoLteOperatorAlphaLongIndicatorExtractor(),
        CharSequenceToStringConverter(),
        AutoStringValidator()
    ) else null
    // Bandwidth is null below API 28.
    val bandwidthProcessor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) RadioKpiProcessor(
        CellInfoLteBandwidthIndicatorExtractor(),
        BandwidthValidator()
    ) else null
    // RSSI and served signal are only read from API 29 (Q); on API 28 both slots are null even
    // though bandwidth is already present.
    val rssiDbmProcessor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) RadioKpiProcessor(
        CellInfoLteRssiDbmIndicatorExtractor(),
        LteRssiDbmValidator()
    ) else null
    // Served signal is converted by LteCellInfoServedSignalConverter and then checked with
    // RsrpValidator.
    val servedSignalProcessor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) RadioKpiProcessor(
        CellInfoLteServedSignalIndicatorExtractor(),
        LteCellInfoServedSignalConverter(),
        RsrpValidator()
    ) else null

    // One helper for CellSignalStrengthLte is shared by the three reflection extractors below:
    // CQI, served quality and SNR.
    val reflectionHelper =
      reflectionFactory.getReflectionHelper(CellSignalStrengthLte::class.java)

    // CellInfoLteCidIndicatorExtractor feeds three processors in this method: this one through
    // LteCid4GConverter, cidProcessor without a converter, and enodebProcessor through
    // LteENodeBConverter. Each gets its own extractor instance.
    val cid4GProcessor = RadioKpiProcessor(
        CellInfoLteCidIndicatorExtractor(),
        LteCid4GConverter(),
        Cid4GValidator()
    )
    // Same extractor and validator as cid4GProcessor, but with no converter, so the raw cell
    // identity is what gets validated.
    val cidProcessor = RadioKpiProcessor(
        CellInfoLteCidIndicatorExtractor(),
        Cid4GValidator(), // Used for validation on CID values
    )
    // The public-API extractor is added only from O on, while the reflection extractor is always
    // present. The list therefore holds one entry below O and two from O on, with the public one
    // first.
    val cqiExtractors = listOfNotNull(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          // Added only from API 26 on; listOfNotNull drops the null so the list never holds a null
          // entry.
          CellInfoLteCqiIndicatorExtractor()
        } else {
          null
        },
        CellInfoLteCqiReflectionIndicatorExtractor(reflectionHelper)
    )
    // This processor gets the extractor list and a validator but no converter list.
    val cqiProcessor = RadioKpiProcessor(cqiExtractors, CqiValidator())
    // The eNodeB value is derived from the same CID through LteENodeBConverter and checked only by
    // the generic AutoIntegerValidator, not by Cid4GValidator.
    val enodebProcessor = RadioKpiProcessor(
        CellInfoLteCidIndicatorExtractor(),
        LteENodeBConverter(),
        AutoIntegerValidator()
    )
    // PCI is validated as read.
    val pciProcessor = RadioKpiProcessor(
        CellInfoLtePciIndicatorExtractor(),
        PciValidator()
    )
    // Same shape as the CQI list: one reflection extractor below API 26, two entries from API 26
    // on with the public extractor first.
    val servedQualityExtractors = listOfNotNull(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          CellInfoLteServedQualityIndicatorExtractor()
        } else {
          null
        },
        CellInfoLteServedQualityReflectionIndicatorExtractor(reflectionHelper)
    )
    // Collections.nCopies makes one converter entry per extractor, so the converter list always
    // has the same length as servedQualityExtractors. Example: on API 25 the list has one
    // extractor and gets one converter; on API 26 it has two and gets two references to the same
    // LteCellInfoServedQualityConverter instance.
    val servedQualityProcessor = RadioKpiProcessor(
        servedQualityExtractors,
        Collections.nCopies(servedQualityExtractors.size, LteCellInfoServedQualityConverter()),
        RsrqValidator()
    )
    // Same one-or-two entry pattern as CQI and served quality, sharing the reflection helper built
    // above.
    val snrExtractors = listOfNotNull(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          CellInfoLteSnrIndicatorExtractor()
        } else {
          null
        },
        CellInfoLteSnrReflectionIndicatorExtractor(reflectionHelper)
    )
    // Like CQI, SNR has no converter list, only the extractors and SnrValidator.
    val snrProcessor = RadioKpiProcessor(snrExtractors, SnrValidator())
    val tacProcessor = RadioKpiProcessor(
        CellInfoLteTacIndicatorExtractor(),
        TacValidator()
    )
    // Timing advance and distance from cell are built on every API level here, unlike the GSM
    // builder, which gates both at API 26.
    val timingAdvanceProcessor = RadioKpiProcessor(
        CellInfoLteTimingAdvanceIndicatorExtractor(),
        TimingAdvanceValidator()
    )
    // Distance goes through LteCellInfoDistanceFromCellConverter before DistanceFromCellValidator.
    val distanceFromCellProcessor = RadioKpiProcessor(
        CellInfoLteDistanceFromCellIndicatorExtractor(),
        LteCellInfoDistanceFromCellConverter(),
        DistanceFromCellValidator()
    )
    // Eighteen positional arguments whose order does not match the creation order above; operator
    // name, bandwidth, RSSI and served signal may be null depending on API level. Note that
    // cidProcessor and cid4GProcessor go to different slots, so swapping them would still compile
    // because both have the same type.
    return CellInfoLteRadioSourceExtractor(
        operatorAlphaLongProcessor,
        mccProcessor,
        mncProcessor,
        cidProcessor,
        tacProcessor,
        rssiDbmProcessor,
        servedSignalProcessor,
        servedQualityProcessor,
        cqiProcessor,
        snrProcessor,
        pciProcessor,
        enodebProcessor,
        cid4GProcessor,
        timingAdvanceProcessor,
        earfncProcessor,
        bandwidthProcessor,
        distanceFromCellProcessor,
        bandProcessor
    )
  }

  /**
   * NR cell info is only read from API 29 (Q); below that the extractor is built with its
   * no-argument constructor.
   */
  fun createCellInfoNrExtractor(): CellInfoNrRadioSourceExtractor {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      val operatorAlphaLongProcessor = RadioKpiProcessor(
          CellInfoNrOperatorAlphaLongIndicatorExtractor(),
          CharSequenceToStringConverter(),
          AutoStringValidator()
      )
      // NR MCC and MNC are read directly as strings and only validated, with no converter and no
      // API-level fallback.
      val mccProcessor = RadioKpiProcessor(
          CellInfoNrMccIndicatorExtractor(),
          AutoStringValidator()
      )
      val mncProcessor = RadioKpiProcessor(
          CellInfoNrMncIndicatorExtractor(),
          AutoStringValidator()
      )
      // Band needs API 30 (R); on API 29 this is null while every other NR processor is built.
      val bandProcessor = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) RadioKpiProcessor(
          CellInfoNrBandIndicatorExtractor(),
          NrBandConverter(),
          BandValidator()
      ) else null
      val nciProcessor = RadioKpiProcessor(
          CellInfoNrNciIndicatorExtractor(),
          NrNciValidator()
      )
      val tacProcessor = RadioKpiProcessor(
          CellInfoNrTacIndicatorExtractor(),
          NrTacValidator()
      )
      val pciProcessor = RadioKpiProcessor(
          CellInfoNrPciIndicatorExtractor(),
          NrPciValidator()
      )
      // ARFCN is validated with NrNrarfcnValidator, as read.
      val arfcRadioKpiProcessor = RadioKpiProcessor(
          CellInfoNrArfcnIndicatorExtractor(),
          NrNrarfcnValidator()
      )
      // Three CSI-based and three SS-based measures follow, each with its own NR validator and no
      // converter.
      val csiRsrpProcessor = RadioKpiProcessor(
          CellInfoNrCsiRsrpIndicatorExtractor(),
          NrCsiRsrpValidator()
      )
      val csiRsrqProcessor = RadioKpiProcessor(
          CellInfoNrCsiRsrqIndicatorExtractor(),
          NrCsiRsrqValidator()
      )
      val csiSrinProcessor = RadioKpiProcessor(
          CellInfoNrCsiSinrIndicatorExtractor(),
          NrCsiSinrValidator()
      )
      val ssRsrpProcessor = RadioKpiProcessor(
          CellInfoNrSsRsrpIndicatorExtractor(),
          NrSsRsrpValidator()
      )
      val ssRsrqProcessor = RadioKpiProcessor(
          CellInfoNrSsRsrqIndicatorExtractor(),
          NrSsRsrqValidator()
      )
      val ssSinrProcessor = RadioKpiProcessor(
          CellInfoNrSsSinrIndicatorExtractor(),
          NrSsSinrValidator()
      )
      // Fourteen positional arguments; bandProcessor is the only one that can be null inside this
      // branch.
      CellInfoNrRadioSourceExtractor(
          operatorAlphaLongProcessor,
          mccProcessor,
          mncProcessor,
          bandProcessor,
          nciProcessor,
          tacProcessor,
          pciProcessor,
          arfcRadioKpiProcessor,
          csiRsrpProcessor,
          csiRsrqProcessor,
          csiSrinProcessor,
          ssRsrpProcessor,
          ssRsrqProcessor,
          ssSinrProcessor
      )
    } else {
      // Chosen on API 28 and below, so the CellInfoSourceProcessor always receives a non-null NR
      // extractor.
      CellInfoNrRadioSourceExtractor()
    }
  }

  /**
   * TD-SCDMA cell info is only read from API 29; older levels get the extractor built with no
   * processors.
   */
  fun createCellInfoTdscdmaExtractor(): CellInfoTdscdmaRadioSourceExtractor {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      val operatorAlphaLongProcessor = RadioKpiProcessor(
          CellInfoTdscdmaOperatorAlphaLongIndicatorExtractor(),
          CharSequenceToStringConverter(),
          AutoStringValidator()
      )
      // Only CID has a converter (TdscdmaCidConverter); every other TD-SCDMA indicator goes
      // straight to its validator.
      val cidProcessor = RadioKpiProcessor(
          CellInfoTdscdmaCidIndicatorExtractor(),
          TdscdmaCidConverter(),
          TdscdmaCidValidator()
      )
      val cpidProcessor = RadioKpiProcessor(
          CellInfoTdscdmaCpidIndicatorExtractor(),
          TdscdmaCpidValidator()
      )
      val lacProcessor = RadioKpiProcessor(
          CellInfoTdscdmaLacIndicatorExtractor(),
          TdscdmaLacValidator()
      )
      // MCC and MNC are read as strings on every level this branch runs, so no integer fallback
      // exists here.
      val mccStringProcessor = RadioKpiProcessor(
          CellInfoTdscdmaMccStringIndicatorExtractor(),
          AutoStringValidator()
      )
      val mncStringProcessor = RadioKpiProcessor(
          CellInfoTdscdmaMncStringIndicatorExtractor(),
          AutoStringValidator()
      )
      val uarfcnProcessor = RadioKpiProcessor(
          CellInfoTdscdmaUarfcnIndicatorExtractor(),
          TdscdmaUarfcnValidator()
      )
      val asuLevelProcessor = RadioKpiProcessor(
          CellInfoTdscdmaAsuLevelIndicatorExtractor(),
          TdscdmaAsuLevelValidator()
      )
      val dbmProcessor = RadioKpiProcessor(
          CellInfoTdscdmaDbmIndicatorExtractor(),
          TdscdmaDbmValidator()
      )
      val levelProcessor = RadioKpiProcessor(
          CellInfoTdscdmaLevelIndicatorExtractor(),
          TdscdmaLevelValidator()
      )
      val rscpProcessor = RadioKpiProcessor(
          CellInfoTdscdmaRscpIndicatorExtractor(),
          TdscdmaRscpValidator()
      )
      // Eleven positional arguments, none of them null, in an order that differs from the creation
      // order above: CID and LAC precede CPID.
      CellInfoTdscdmaRadioSourceExtractor(
          operatorAlphaLongProcessor,
          mccStringProcessor,
          mncStringProcessor,
          cidProcessor,
          lacProcessor,
          cpidProcessor,
          uarfcnProcessor,
          asuLevelProcessor,
          dbmProcessor,
          levelProcessor,
          rscpProcessor
      )
    } else {
      // Reached on API 28 and below.
      CellInfoTdscdmaRadioSourceExtractor()
    }
  }

  /**
   * Builds the WCDMA cell info extractor, mostly passing RadioKpiProcessor objects inline. Both
   * RSSI lists use listOf rather than listOfNotNull, so they keep two slots and may hold null
   * entries.
   */
  fun createCellInfoWcdmaExtractor(): CellInfoWcdmaRadioSourceExtractor {
    // Both RSSI processors share the same extractors and converters
    val rssiDbmExtractors = listOf(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
          // Only on API 30 and above. Together with the check below, the list is [string
          // extractor, null] on API 30+, [null, null] on API 29, and [null, integer extractor]
          // below 29.
          CellInfoWcdmaRssiDbmStringIndicatorExtractor()
        } else {
          null
        },
        // From API 29 the ASU level is taken from the RSCP whenever one is reported, so it is no
        // RSSI there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
          CellInfoWcdmaRssiDbmIndicatorExtractor()
        } else {
          null
        }
    )
    // Two entries to line up with the two extractor slots: the first (string) slot has no
    // converter and the second (integer) slot uses WcdmaRssiDbmConverter.
    val rssiDbmConverters = listOf(null, WcdmaRssiDbmConverter<CellInfoWcdma>())
    // Arguments by position: operator name, MCC, MNC, CID, LAC, RSSI, PSC, RNC, a second RSSI
    // processor and Ec/No. CellInfoWcdmaCidIndicatorExtractor feeds both CID (through
    // WcdmaCidConverter) and RNC (through WcdmaRncConverter). The two RSSI processors are separate
    // objects built from the same list objects and validator from ExceptionExtractorFactory.
    return CellInfoWcdmaRadioSourceExtractor(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          // Null below API 28, as for the GSM and LTE operator name.
          RadioKpiProcessor(CellInfoWcdmaOperatorAlphaLongIndicatorExtractor(), CharSequenceToStringConverter(), AutoStringValidator())
        } else {
          null
        },
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          // From API 28 the MCC is read as a string and only validated; older levels use the
          // integer extractor with WcdmaRadioMccConverter.
          RadioKpiProcessor(CellInfoWcdmaMccStringIndicatorExtractor(), AutoStringValidator())
        } else {
          RadioKpiProcessor(
              CellInfoWcdmaMccIndicatorExtractor(),
              WcdmaRadioMccConverter(),
              AutoStringValidator()
          )
        },
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
          // Same split for the MNC, with WcdmaRadioMncConverter below API 28.
          RadioKpiProcessor(CellInfoWcdmaMncStringIndicatorExtractor(), AutoStringValidator())
        } else {
          RadioKpiProcessor(
              CellInfoWcdmaMncIndicatorExtractor(),
              WcdmaRadioMncConverter(),
              AutoStringValidator()
          )
        },
        RadioKpiProcessor(
            CellInfoWcdmaCidIndicatorExtractor(),
            WcdmaCidConverter(),
            CidValidator()
        ),
        RadioKpiProcessor(
            CellInfoWcdmaLacIndicatorExtractor(),
            LacValidator()
        ),
        RadioKpiProcessor(
            rssiDbmExtractors,
            rssiDbmConverters,
            ExceptionExtractorFactory.cellInfoWcdmaRssiDbmValidator
        ),
        RadioKpiProcessor(
            CellInfoWcdmaPscIndicatorExtractor(),
            PscValidator()
        ),
        RadioKpiProcessor(
            CellInfoWcdmaCidIndicatorExtractor(),
            WcdmaRncConverter(),
            RncValidator()
        ),
        RadioKpiProcessor(
            rssiDbmExtractors,
            rssiDbmConverters,
            ExceptionExtractorFactory.cellInfoWcdmaRssiDbmValidator
        ),
        RadioKpiProcessor(
            listOf(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                  // The Ec/No list also keeps two slots: [integer extractor, string extractor] on
                  // API 30+, [null, string extractor] on API 29 and [null, null] below 29.
                  CellInfoWcdmaEcnoIndicatorExtractor()
                } else {
                  null
                },
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                  // Starts at API 29, one level earlier than the first slot.
                  CellInfoWcdmaEcnoStringIndicatorExtractor()
                } else {
                  null
                }
            ),
            WcdmaEcnoValidator()
        )
    )
  }

  /**
   * GSM cell location: CID through GsmCidConverter and CidValidator, and LAC validated as read,
   * with no API-level checks.
   */
  fun createCellLocationGsmExtractor(): CellLocationGsmRadioSourceExtractor {
    return CellLocationGsmRadioSourceExtractor(
        RadioKpiProcessor(
            CellLocationCidIndicatorExtractor(),
            GsmCidConverter(),
            CidValidator()
        ),
        RadioKpiProcessor(
            CellLocationLacIndicatorExtractor(),
            LacValidator()
        )
    )
  }

  /**
   * LTE cell location mirrors the LTE cell info CID handling: the CID extractor feeds a raw
   * processor with Cid4GValidator, an eNodeB processor through LteENodeBConverter, and a converted
   * 4G CID processor. The LAC extractor's value is checked with TacValidator here rather than
   * LacValidator.
   */
  fun createCellLocationLteExtractor(): CellLocationLteRadioSourceExtractor {
    return CellLocationLteRadioSourceExtractor(
        RadioKpiProcessor(
            CellLocationCidIndicatorExtractor(),
            Cid4GValidator()
        ),
        RadioKpiProcessor(
            CellLocationLacIndicatorExtractor(),
            TacValidator()
        ),
        RadioKpiProcessor(
            CellLocationCidIndicatorExtractor(),
            LteENodeBConverter(),
            AutoIntegerValidator()
        ),
        RadioKpiProcessor(
            CellLocationCidIndicatorExtractor(),
            LteCid4GConverter(),
            Cid4GValidator()
        )
    )
  }

  /**
   * WCDMA cell location: the CID extractor feeds both the CID processor (WcdmaCidConverter) and
   * the RNC processor (WcdmaRncConverter); LAC and PSC are validated as read.
   */
  fun createCellLocationWcdmaExtractor(): CellLocationWcdmaRadioSourceExtractor {
    return CellLocationWcdmaRadioSourceExtractor(
        RadioKpiProcessor(
            CellLocationCidIndicatorExtractor(),
            WcdmaCidConverter(),
            CidValidator()
        ),
        RadioKpiProcessor(
            CellLocationLacIndicatorExtractor(),
            LacValidator()
        ),
        RadioKpiProcessor(
            CellLocationPscIndicatorExtractor(),
            PscValidator()
        ),
        RadioKpiProcessor(
            CellLocationCidIndicatorExtractor(),
            WcdmaRncConverter(),
            RncValidator()
        )
    )
  }

  /**
   * Only the operator name is read from service state. The one instance returned is shared by both
   * source processors in init.
   */
  fun createServiceStateExtractor(): ServiceStateRadioSourceExtractor {
    return ServiceStateRadioSourceExtractor(
        RadioKpiProcessor(
            OperatorNameIndicatorExtractor(),
            AutoStringValidator()
        )
    )
  }

  /**
   * The RSSI converter comes from ExceptionExtractorFactory, while the extractor and validator are
   * built here.
   */
  fun createSignalStrengthGsmExtractor(): SignalStrengthGsmRadioSourceExtractor {
    val rssiDbmProcessor = RadioKpiProcessor(
        SignalStrengthGsmRssiDbmIndicatorExtractor(),
        ExceptionExtractorFactory.signalStrengthGsmRssiDbmIndicatorConverter,
        GsmRssiDbmValidator()
    )
    // The same processor is passed for both slots
    return SignalStrengthGsmRadioSourceExtractor(rssiDbmProcessor, rssiDbmProcessor)
  }

  /**
   * Builds the LTE signal strength extractor from a SignalStrength reflection helper plus string
   * extractors from ExceptionExtractorFactory. Reflection extractors are added only on API 28 and
   * below; the factory-provided extractors are added on every level.
   */
  fun createSignalStrengthLteExtractor(reflectionFactory: ReflectionFactory): SignalStrengthLteRadioSourceExtractor {
    val reflectionHelper =
      reflectionFactory.getReflectionHelper(SignalStrength::class.java)
    // On API 28 and below the list is [reflection extractor, factory string extractor]; from API
    // 29 it holds only the factory extractor.
    val cqiProcessor = RadioKpiProcessor(
        mutableListOf<IndicatorExtractor<SignalStrength, Int>>().apply {
          if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            add(SignalStrengthLteCqiReflectionIndicatorExtractor(reflectionHelper))
          }
          add(ExceptionExtractorFactory.signalStrengthLteCqiStringIndicatorExtractor)
        },
        CqiValidator()
    )
    // The first reflection extractor is always present and the factory extractor is always last;
    // the second reflection extractor only joins on API 28 and below. Example: API 28 gives three
    // entries, API 29 gives two.
    val rssiDbmProcessor = RadioKpiProcessor(
        mutableListOf<IndicatorExtractor<SignalStrength, Int>>().apply {
          add(SignalStrengthLteRssiDbmReflectionIndicatorExtractor(reflectionHelper))
          if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            add(SignalStrengthLteRssiDbmTCTReflectionIndicatorExtractor(reflectionHelper))
          }
          add(ExceptionExtractorFactory.signalStrengthLteRssiDbmStringIndicatorExtractor)
        },
        LteRssiDbmValidator()
    )
    // One entry from API 29 on (the factory extractor), two on API 28 and below with the
    // reflection extractor first.
    val servedQualityExtractors = listOfNotNull(
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
          SignalStrengthLteServedQualityReflectionIndicatorExtractor(reflectionHelper)
        } else {
          null
        },
        ExceptionExtractorFactory.signalStrengthLteServedQualityStringIndicatorExtractor,
    )
    // nCopies sizes the converter list from the final extractor count, so API 28 gets two
    // LteServedQualityConverter references and API 29 gets one.
    val servedQualityProcessor = RadioKpiProcessor(
        servedQualityExtractors,
        Collections.nCopies(servedQualityExtractors.size, LteServedQualityConverter()),
        RsrqValidator()
    )
    // SignalStrengthGsmRssiDbmIndicatorExtractor is always the first entry and the factory
    // extractor is always last; the reflection extractor sits between them only on API 28 and
    // below. Example: API 28 gives three entries, API 29 gives two.
    val servedSignalExtractors = listOfNotNull(
        SignalStrengthGsmRssiDbmIndicatorExtractor(),
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
          SignalStrengthLteServedSignalReflectionIndicatorExtractor(reflectionHelper)
        } else {
          null
        },
        ExceptionExtractorFactory.signalStrengthLteServedSignalStringIndicatorExtractor
    )
    // One LteServedSignalConverter reference per extractor, so every entry, including the first,
    // goes through the same converter before RsrpValidator.
    val servedSignalProcessor = RadioKpiProcessor(
        servedSignalExtractors,
        Collections.nCopies(servedSignalExtractors.size, LteServedSignalConverter()),
        RsrpValidator()
    )
    // The two version checks are complementary (Q is the level after P), so exactly one of the
    // first two entries is kept. The list therefore has two entries on every level: [public
    // extractor, factory extractor] on API 29+ and [reflection extractor, factory extractor] on
    // API 28 and below.
    val snrExtractors = listOfNotNull(
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
          SignalStrengthLteSnrIndicatorExtractor()
        } else {
          null
        },
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
          SignalStrengthLteSnrReflectionIndicatorExtractor(reflectionHelper)
        } else {
          null
        },
        ExceptionExtractorFactory.signalStrengthLteSnrStringIndicatorExtractor,
    )
    // Because the SNR list always has two entries, this always builds two
    // LteSignalStrengthSnrConverter references.
    val snrProcessor = RadioKpiProcessor(
        snrExtractors,
        Collections.nCopies(snrExtractors.size, LteSignalStrengthSnrConverter()),
        SnrValidator()
    )
    // Five positional arguments: RSSI, served signal, served quality, CQI and SNR; their order
    // differs from the creation order above.
    return SignalStrengthLteRadioSourceExtractor(
        rssiDbmProcessor,
        servedSignalProcessor,
        servedQualityProcessor,
        cqiProcessor,
        snrProcessor
    )
  }

  /**
   * NR signal strength is read from API 29 with SS-based RSRP, RSRQ and SINR validators. This
   * instance is shared by both source processors in init.
   */
  fun createSignalStrengthNrExtractor(): SignalStrengthNrRadioSourceExtractor {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      SignalStrengthNrRadioSourceExtractor(
          RadioKpiProcessor(
              SignalStrengthNrRsrpExtractor(),
              NrSsRsrpValidator()
          ),
          RadioKpiProcessor(
              SignalStrengthNrRsrqExtractor(),
              NrSsRsrqValidator()
          ),
          RadioKpiProcessor(
              SignalStrengthNrSinrExtractor(),
              NrSsSinrValidator()
          )
      )
    } else {
      // Used on API 28 and below, so both processors still receive a non-null NR signal strength
      // extractor.
      SignalStrengthNrRadioSourceExtractor()
    }
  }

  /**
   * Builds the WCDMA signal strength extractor. The RSSI extractor, converter and validator all
   * come from ExceptionExtractorFactory, and served quality combines two reflection extractors
   * with a factory string extractor.
   */
  fun createSignalStrengthWcdmaExtractor(reflectionFactory: ReflectionFactory): SignalStrengthWcdmaRadioSourceExtractor {
    val reflectionHelper = reflectionFactory.getReflectionHelper(SignalStrength::class.java)
    // A single processor instance, passed twice below, so both slots of the source extractor refer
    // to the same object. The cell info WCDMA builder, by contrast, creates two separate RSSI
    // processors.
    val signalStrengthWcdmaRssiDbmProcessor = RadioKpiProcessor(
        ExceptionExtractorFactory.signalStrengthWcdmaRssiDbmIndicatorExtractor,
        ExceptionExtractorFactory.signalStrengthWcdmaRssiDbmIndicatorConverter,
        ExceptionExtractorFactory.signalStrengthWcdmaRssiDbmValidator
    )
    // The two reflection extractors share the helper built above. listOfNotNull keeps whichever of
    // the three entries are non-null, in this order.
    val servedQualityExtractors = listOfNotNull(
        SignalStrengthWcdmaServedQualityWcdmaEcioIndicatorExtractor(reflectionHelper),
        SignalStrengthWcdmaServedQualityCdmaEcioIndicatorExtractor(reflectionHelper),
        ExceptionExtractorFactory.signalStrengthWcdmaServedQualityCdmaEcioStringIndicatorExtractor
    )
    // The converter list is sized from servedQualityExtractors, so it matches whatever count
    // listOfNotNull kept.
    return SignalStrengthWcdmaRadioSourceExtractor(
        signalStrengthWcdmaRssiDbmProcessor,
        signalStrengthWcdmaRssiDbmProcessor,
        RadioKpiProcessor(
            servedQualityExtractors,
            Collections.nCopies(servedQualityExtractors.size, WcdmaServedQualityConverter()),
            WcdmaServedQualityValidator()
        )
    )
  }

  /**
   * MCC and MNC are read through the telephony manager extractors and turned into strings by
   * RadioMccConverter and RadioMncConverter before AutoStringValidator. No API-level checks apply
   * here.
   */
  fun createTelephonyManagerExtractor(): TelephonyManagerRadioSourceExtractor {
    return TelephonyManagerRadioSourceExtractor(
        RadioKpiProcessor(
            TelephonyManagerMccIndicatorExtractor(),
            RadioMccConverter(),
            AutoStringValidator()
        ),
        RadioKpiProcessor(
            TelephonyManagerMncIndicatorExtractor(),
            RadioMncConverter(),
            AutoStringValidator()
        )
    )
  }
}
